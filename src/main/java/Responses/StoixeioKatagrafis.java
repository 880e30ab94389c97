/*
 * Gson fills one recorded point from the title, lat and lng keys of an element of the points list.
 * ShowAllPoints builds a LatLng from lat and lng for a marker and uses the title as the marker's
 * title.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recorded point: its title and its position.
 */
public class StoixeioKatagrafis {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("lat")
    @Expose
    private Double lat;

    @SerializedName("lng")
    @Expose
    private Double lng;

    public StoixeioKatagrafis(String title, Double lat, Double lng) {
        this.title = title;
        this.lat = lat;
        this.lng = lng;
    }

    public String getTitle() {
        return title;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
