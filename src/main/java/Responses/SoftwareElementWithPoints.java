/*
 * Extends SoftwareElement with a list of PointData entries parsed from the JSON key data. It
 * mirrors SoftwareElementWithPath, with a different element type.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SoftwareElementWithPoints extends SoftwareElement {

    /**
     * Same JSON key as the path variant. The subclass a reply is parsed into decides whether data
     * becomes PointData or PathData.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<PointData> data;

    public SoftwareElementWithPoints(Integer sID, String title, String icon, String httpIcon, ArrayList<PointData> data) {
        super(sID, title, icon, httpIcon);
        this.data = data;
    }

    public ArrayList<PointData> getData() {
        return data;
    }

    public void setData(ArrayList<PointData> data) {
        this.data = data;
    }

}
