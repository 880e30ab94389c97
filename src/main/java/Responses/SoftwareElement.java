package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields that every software element has. Its subclasses add their own "data" list.
 */
public class SoftwareElement {

    @SerializedName("sID")
    @Expose
    private Integer sID;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("http_icon")
    @Expose
    private String httpIcon;

    public SoftwareElement(Integer sID, String title, String icon, String httpIcon) {
        this.sID = sID;
        this.title = title;
        this.icon = icon;
        this.httpIcon = httpIcon;
    }
}
