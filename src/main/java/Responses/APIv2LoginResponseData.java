/*
 * Gson model for the data part of a login reply: a User object and the string under the JSON key
 * ic_key, each readable and replaceable through its accessor.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APIv2LoginResponseData {


    /**
     * SerializedName ties each field to its exact JSON key. Expose keeps the field in play when
     * Gson is set to skip unannotated fields.
     */
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("ic_key")
    @Expose
    private String ic_key;


    public APIv2LoginResponseData(User user, String ic_key) {
        this.user = user;
        this.ic_key = ic_key;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getIc_key() {
        return ic_key;
    }

    public void setIc_key(String ic_key) {
        this.ic_key = ic_key;
    }




}
