/*
 * Gson model for a reply with a success flag and the list of FmcRequest records under the JSON key
 * data.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequestsResponseData {

    /**
     * Primitive boolean, so a reply without the success key reads as false rather than null.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Each element is a full FmcRequest, the type that RequestAdapter lists as cards.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<FmcRequest> allFmcRequests;

    public RequestsResponseData(boolean success, ArrayList<FmcRequest> allFmcRequests) {
        this.success = success;
        this.allFmcRequests = allFmcRequests;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ArrayList<FmcRequest> getAllFmcRequests() {
        return allFmcRequests;
    }

    public void setAllFmcRequests(ArrayList<FmcRequest> allFmcRequests) {
        this.allFmcRequests = allFmcRequests;
    }
}
