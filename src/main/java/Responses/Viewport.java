/*
 * Gson model for a viewport given as two corner objects, northeast and southwest.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Viewport {
    /**
     * The lower-case JSON keys northeast and southwest map to camel-cased fields. Each corner has
     * its own type, ViewportNorthEast and ViewportSouthWest.
     */
    @SerializedName("northeast")
    @Expose
    private ViewportNorthEast northEast;
    @SerializedName("southwest")
    @Expose
    private ViewportSouthWest southWest;

    public Viewport(ViewportNorthEast northEast, ViewportSouthWest southWest) {
        this.northEast = northEast;
        this.southWest = southWest;
    }

    public ViewportNorthEast getNorthEast() {
        return northEast;
    }

    public void setNorthEast(ViewportNorthEast northEast) {
        this.northEast = northEast;
    }

    public ViewportSouthWest getSouthWest() {
        return southWest;
    }

    public void setSouthWest(ViewportSouthWest southWest) {
        this.southWest = southWest;
    }

}
