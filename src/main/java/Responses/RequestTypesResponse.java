/*
 * Gson model for a reply made of a status, a status text and the list of RequestType entries under
 * the JSON key data.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequestTypesResponse {

    /**
     * status and statustext are kept as raw strings for the caller to inspect.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statustext")
    @Expose
    private String statustext;
    /**
     * JSON "data" lands in a field called requestTypes, and its accessors carry yet another name,
     * getRequestTypesResponseData and setRequestTypesResponseData. Only the annotation key matters
     * for parsing.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<RequestType> requestTypes;



    public RequestTypesResponse(String status, String statustext, ArrayList<RequestType> requestTypes) {
        this.status = status;
        this.statustext = statustext;
        this.requestTypes = requestTypes;
    }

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

    public ArrayList<RequestType> getRequestTypesResponseData() {
        return requestTypes;
    }

    public void setRequestTypesResponseData(ArrayList<RequestType> requestTypes) {
        this.requestTypes = requestTypes;
    }


}
