/*
 * Gson maps the software reply: the envelope's status and statustext, and data as a list of
 * CityPointsSoftware in the JSON array's order. A missing data key leaves the list null rather
 * than empty.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The software entries that are available, each a CityPointsSoftware.
 */
public class SoftwareResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("statustext")
    @Expose
    private String statustext;

    @SerializedName("data")
    @Expose
    private ArrayList<CityPointsSoftware> data;

    public SoftwareResponse(String status, String statustext, ArrayList<CityPointsSoftware> data) {
        this.status = status;
        this.statustext = statustext;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getStatustext() {
        return statustext;
    }

    public ArrayList<CityPointsSoftware> getData() {
        return data;
    }
}
