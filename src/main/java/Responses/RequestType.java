/*
 * Gson model for one request type: its name, its numeric aID and the list of Eidos entries under
 * the JSON key eidi.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequestType {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Here aID is an Integer, whereas FmcRequest keeps its aID as a String, so matching the two
     * needs a conversion.
     */
    @SerializedName("aID")
    @Expose
    private Integer aID;
    /**
     * Each object in the nested JSON array is parsed into an Eidos with its text and eID. The
     * field is null if the key is missing and an empty list if the array is empty.
     */
    @SerializedName("eidi")
    @Expose
    private ArrayList<Eidos> eidi;


    public RequestType(String name, Integer aID, ArrayList<Eidos> eidi) {
        this.name = name;
        this.aID = aID;
        this.eidi = eidi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getaID() {
        return aID;
    }

    public void setaID(Integer aID) {
        this.aID = aID;
    }

    public ArrayList<Eidos> getEidi() {
        return eidi;
    }

    public void setEidi(ArrayList<Eidos> eidi) {
        this.eidi = eidi;
    }
}
