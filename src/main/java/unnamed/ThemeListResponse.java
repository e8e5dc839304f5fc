package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the theme-list API (misc_api.php?function_id=3): the downloadable passcode subjects and
 * pattern subjects. ThemeSubjectsListener marks them type 1 and type 0.
 */
public class ThemeListResponse {
    @SerializedName("passcode")
    public ArrayList<ThemeSubject> passcodeSubjects;
    @SerializedName("pattern")
    public ArrayList<ThemeSubject> patternSubjects;
}
