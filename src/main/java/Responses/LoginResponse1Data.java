package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user's id, kept as the string sent.
 */
public class LoginResponse1Data {

    @SerializedName("userID")
    @Expose
    private String userID;

    public LoginResponse1Data(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
