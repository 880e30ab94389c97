/*
 * Extends SoftwareElement with a list of PathData entries parsed from the JSON key data.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SoftwareElementWithPath extends SoftwareElement {

    @SerializedName("data")
    @Expose
    private ArrayList<PathData> data;

    /**
     * The first four arguments go to the SoftwareElement constructor; only data is stored in this
     * class.
     */
    public SoftwareElementWithPath(Integer sID, String title, String icon, String httpIcon, ArrayList<PathData> data) {
        super(sID, title, icon, httpIcon);
        this.data = data;
    }

    public ArrayList<PathData> getData() {
        return data;
    }

    public void setData(ArrayList<PathData> data) {
        this.data = data;
    }

}
