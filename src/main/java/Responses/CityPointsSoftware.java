/*
 * Gson fills one element of SoftwareResponse's data array from its title, logo and softID keys.
 * The softID is what a software DrawerItem carries as its id. setLogo lets the logo URL be
 * replaced after parsing.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One software entry with its title, its logo URL and its softID.
 */
public class CityPointsSoftware {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("softID")
    @Expose
    private Integer softID;

    public CityPointsSoftware(String title, String logo, Integer softID) {
        this.title = title;
        this.logo = logo;
        this.softID = softID;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getSoftID() {
        return softID;
    }
}
