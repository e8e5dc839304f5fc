package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One app of the promo lists, read with Gson from the server or built from an installed package;
 * the mail API answers with the same object, carrying only its status code ("000" means sent).
 */
public class AppItem {
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("status_code")
    private String statusCode;
    /** Icon image bytes of an installed app; not part of the server's JSON. */
    private transient byte[] iconData;

    public AppItem() {
    }

    public AppItem(String name, String description, String packageName, byte[] iconData) {
        this.name = name;
        this.title = name;
        this.description = description;
        this.packageName = packageName;
        this.iconData = iconData;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The package the store link opens, which is the app's own package.
     */
    public String getStorePackage() {
        return packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public byte[] getIconData() {
        return iconData;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
