/*
 * Gson model wrapping the list of StoixeioKatagrafis entries found under the JSON key points.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoixeiaKatagrafisResponseData {

    /**
     * Null when the points key is absent and empty when the array is empty, so callers must tell
     * the two apart before iterating.
     */
    @SerializedName("points")
    @Expose
    private ArrayList<StoixeioKatagrafis> points;

    public ArrayList<StoixeioKatagrafis> getPoints() {
        return points;
    }

    public void setPoints(ArrayList<StoixeioKatagrafis> points) {
        this.points = points;
    }

    public StoixeiaKatagrafisResponseData(ArrayList<StoixeioKatagrafis> points) {
        this.points = points;
    }


}
