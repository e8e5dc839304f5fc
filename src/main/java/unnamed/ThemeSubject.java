package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serialized with Gson both for storage and for toString(). Renaming a serialized key makes stored
 * lists unreadable.
 */
public class ThemeSubject implements Serializable {
    @SerializedName("appId")
    public String appId;
    @SerializedName("name")
    public String name;
    @SerializedName("themes")
    public ArrayList<ThemeIndexBean> themes;
    // JSON keys of the fields below are kept as stored by earlier versions
    @SerializedName("a")
    public int type;
    @SerializedName("d")
    public int iconRes;
    @SerializedName("e")
    public boolean isDefault;

    /**
     * Builds a new Gson on every call.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
