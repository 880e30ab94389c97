/*
 * Gson model pairing a text label with its numeric eID, read from the JSON keys text and eID.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Eidos {
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Integer rather than int, so a missing or null eID stays null instead of becoming zero.
     */
    @SerializedName("eID")
    @Expose
    private Integer eID;

    public Eidos(String text, Integer eID) {
        this.text = text;
        this.eID = eID;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer geteID() {
        return eID;
    }

    public void seteID(Integer eID) {
        this.eID = eID;
    }

}
