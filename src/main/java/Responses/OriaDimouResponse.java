/*
 * Gson model for a reply with a status, a status text and a data field that is an array of arrays
 * of Point objects. The nesting is two levels deep, so each inner list is one group of points,
 * reached as data.get(i).get(j).
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OriaDimouResponse {


    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statustext")
    @Expose
    private String statustext;

    /**
     * The full generic type on the field lets Gson build nested ArrayLists of Point rather than
     * raw maps. An empty outer array gives an empty list, while a missing key leaves the field
     * null.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<ArrayList<Point>> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatustext() {
        return statustext;
    }

    public void setStatustext(String statustext) {
        this.statustext = statustext;
    }

    public ArrayList<ArrayList<Point>> getData() {
        return data;
    }

    public void setData(ArrayList<ArrayList<Point>> data) {
        this.data = data;
    }

    public OriaDimouResponse(String status, String statustext, ArrayList<ArrayList<Point>> data) {
        this.status = status;
        this.statustext = statustext;
        this.data = data;
    }



}
