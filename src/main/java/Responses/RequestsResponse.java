/*
 * Gson maps the reply to a request-list call: the envelope's status and statustext, and a
 * RequestsResponseData under data. Its getter is named getRequestsResponseData, not getData as in
 * the other replies.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a request list of one status. data holds the list itself.
 */
public class RequestsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("statustext")
    @Expose
    private String statustext;

    @SerializedName("data")
    @Expose
    private RequestsResponseData data;

    public RequestsResponse(String status, String statustext, RequestsResponseData data) {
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

    public RequestsResponseData getRequestsResponseData() {
        return data;
    }
}
