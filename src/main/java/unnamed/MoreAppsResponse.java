package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the more-apps API (moreapp.php): the store path of the publisher's app list, which
 * MarketApiListener opens under "market://", e.g. "details?id=com.example.app".
 */
public class MoreAppsResponse {
    @SerializedName("url")
    public String url;
}
