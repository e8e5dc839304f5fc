/*
 * A serializable holder for one theme index; toString gives its Gson JSON, e.g. index 3 gives
 * {"index":3}.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.Serializable;

public final class ThemeIndexBean implements Serializable {
    public int index;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
