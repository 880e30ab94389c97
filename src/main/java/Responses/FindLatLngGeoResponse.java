/*
 * Gson model for a reply holding a status string and a list of FindLatLngGeoResponseResult
 * entries.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FindLatLngGeoResponse {
    /**
     * The JSON key is the plural "results", while the field and its accessors use the singular
     * name. The annotation is what links them, so the field can be renamed safely but the key
     * cannot be changed.
     */
    @SerializedName("results")
    @Expose
    private ArrayList<FindLatLngGeoResponseResult> result;
    /**
     * Status arrives as raw text and nothing here interprets it; callers compare it themselves.
     */
    @SerializedName("status")
    @Expose
    private String status;


    public FindLatLngGeoResponse(ArrayList<FindLatLngGeoResponseResult> result, String status) {
        this.result = result;
        this.status = status;
    }

    public ArrayList<FindLatLngGeoResponseResult> getResult() {
        return result;
    }

    public void setResult(ArrayList<FindLatLngGeoResponseResult> result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
