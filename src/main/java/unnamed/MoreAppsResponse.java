package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the more-apps API (moreapp.php): the maker's apps, which RecommendAppsActivity shows, and
 * the store path of the maker's app list, which MarketApiListener opens under "market://" when no
 * apps come, e.g. "details?id=com.example.app".
 */
public class MoreAppsResponse {
    @SerializedName("url")
    public String url;
    @SerializedName("apps")
    public ArrayList<AppItem> apps;
}
