/*
 * Gson maps the category reply: status and statustext come from the platform's envelope, and data
 * is a list of Datum with one per category. Gson fills the fields by their SerializedName keys,
 * and data stays null when the key is absent.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The categories of points, each a Datum.
 */
public class KatigoriesDimouResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("statustext")
    @Expose
    private String statustext;

    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data;

    public KatigoriesDimouResponse(String status, String statustext, ArrayList<Datum> data) {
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

    public ArrayList<Datum> getData() {
        return data;
    }
}
