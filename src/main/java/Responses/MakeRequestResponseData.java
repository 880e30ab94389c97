/*
 * Gson model holding two string ids read from the JSON keys aID and pID, with a getter and setter
 * for each.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MakeRequestResponseData {
    /**
     * Both ids are Strings, like the aID and pID fields of FmcRequest, so they can be compared
     * with those without conversion.
     */
    @SerializedName("aID")
    @Expose
    private String aID;
    @SerializedName("pID")
    @Expose
    private String pID;

    public MakeRequestResponseData(String aID, String pID) {
        this.aID = aID;
        this.pID = pID;
    }

    public String getaID() {
        return aID;
    }

    public void setaID(String aID) {
        this.aID = aID;
    }

    public String getpID() {
        return pID;
    }

    public void setpID(String pID) {
        this.pID = pID;
    }

}
