/*
 * Gson maps the log-in reply: status and statustext come from the envelope, and data is a
 * LoginResponse1Data whose userID names the user. data is null whenever the reply has no data key.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the log-in. data holds the user's id when the credentials are right.
 */
public class LoginResponse1 {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("statustext")
    @Expose
    private String statustext;

    @SerializedName("data")
    @Expose
    private LoginResponse1Data data;

    public LoginResponse1(String status, String statustext, LoginResponse1Data data) {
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

    public LoginResponse1Data getData() {
        return data;
    }
}
