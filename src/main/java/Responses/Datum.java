/*
 * Gson model for one JSON object carrying a title, a numeric sID and two icon strings, icon and
 * http_icon. Fields map one-to-one to JSON keys of the same name and are reached through plain
 * getters and setters.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * sID is an Integer, so it is null, not zero, when the key is absent from the JSON.
     */
    @SerializedName("sID")
    @Expose
    private Integer sID;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("http_icon")
    @Expose
    private String http_icon;

    /**
     * Gson fills these fields by reflection while parsing. This constructor serves code that
     * builds a Datum directly.
     */
    public Datum(String title, Integer sID, String icon, String http_icon) {
        this.title = title;
        this.sID = sID;
        this.icon = icon;
        this.http_icon = http_icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getsID() {
        return sID;
    }

    public void setsID(Integer sID) {
        this.sID = sID;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHttp_icon() {
        return http_icon;
    }

    public void setHttp_icon(String http_icon) {
        this.http_icon = http_icon;
    }

}
