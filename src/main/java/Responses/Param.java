/*
 * Gson model for one parameter entry: a title, an info text, a numeric paramID, a type string and
 * a fill mode number. Values are only stored and returned; no field is checked or interpreted
 * here.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Param {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * paramID and fillMode are Integer, so each is null when its key is missing.
     */
    @SerializedName("paramID")
    @Expose
    private Integer paramID;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The JSON key fill-mode contains a hyphen, which no Java identifier can hold. The annotation
     * is therefore the only link between that key and fillMode.
     */
    @SerializedName("fill-mode")
    @Expose
    private Integer fillMode;

    public Param(String title, String info, Integer paramID, String type, Integer fillMode) {
        this.title = title;
        this.info = info;
        this.paramID = paramID;
        this.type = type;
        this.fillMode = fillMode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Integer getParamID() {
        return paramID;
    }

    public void setParamID(Integer paramID) {
        this.paramID = paramID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getFillMode() {
        return fillMode;
    }

    public void setFillMode(Integer fillMode) {
        this.fillMode = fillMode;
    }

}
