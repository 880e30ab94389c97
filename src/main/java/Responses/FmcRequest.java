/*
 * Holds one request record parsed by Gson from JSON. It carries category and subcategory names and
 * ids, date, coordinates, free text, address, pID, status text and number, requesting user, notes
 * and photo. Every scalar value except statusNum is kept as a String, coordinates and ids
 * included, so callers convert them before any arithmetic or map work. Implementing Serializable
 * lets a whole record be put into an Intent extra and rebuilt on the receiving screen.
 */
package Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization covers every field. The fields are Strings, an Integer and a List, so a record
 * serializes as long as the notes list and its elements are serializable at runtime.
 */
public class FmcRequest implements Serializable {

    @SerializedName("aID")
    @Expose
    private String aID;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("catID")
    @Expose
    private String catID;
    @SerializedName("subcategory")
    @Expose
    private String subcategory;
    @SerializedName("subcatID")
    @Expose
    private String subcatID;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Latitude and longitude stay as text. Parse them, for example with Double.parseDouble, before
     * building a map position; that call throws on an empty or non-numeric string.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    /**
     * The JSON key req_text maps to the camel-cased reqText.
     */
    @SerializedName("req_text")
    @Expose
    private String reqText;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("pID")
    @Expose
    private String pID;
    /**
     * current_status holds the status as text, while status_num below carries it as a number.
     * Nothing in this class keeps the two in step.
     */
    @SerializedName("current_status")
    @Expose
    private String currentStatus;
    /**
     * Integer, so an absent status_num leaves it null; unboxing it into an int would then throw.
     */
    @SerializedName("status_num")
    @Expose
    private Integer statusNum;
    @SerializedName("request_user")
    @Expose
    private String requestUser;
    /**
     * Elements are typed Object, so Gson fills them with its generic JSON forms (maps, lists,
     * strings, numbers) rather than a specific class. An absent notes key reads back as null, not
     * an empty list.
     */
    @SerializedName("notes")
    @Expose
    private List<Object> notes = null;
    @SerializedName("photo")
    @Expose
    private String photo;

    /**
     * Gson does not need this constructor to parse. It serves code that builds a record by hand,
     * with the arguments in field order.
     */
    public FmcRequest(String aID, String category, String catID, String subcategory, String subcatID, String date, String lat, String lng, String reqText, String address, String pID, String currentStatus, Integer statusNum, String requestUser, List<Object> notes, String photo) {
        this.aID = aID;
        this.category = category;
        this.catID = catID;
        this.subcategory = subcategory;
        this.subcatID = subcatID;
        this.date = date;
        this.lat = lat;
        this.lng = lng;
        this.reqText = reqText;
        this.address = address;
        this.pID = pID;
        this.currentStatus = currentStatus;
        this.statusNum = statusNum;
        this.requestUser = requestUser;
        this.notes = notes;
        this.photo = photo;
    }

    public String getaID() {
        return aID;
    }

    public void setaID(String aID) {
        this.aID = aID;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCatID() {
        return catID;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public String getSubcatID() {
        return subcatID;
    }

    public void setSubcatID(String subcatID) {
        this.subcatID = subcatID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getReqText() {
        return reqText;
    }

    public void setReqText(String reqText) {
        this.reqText = reqText;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getpID() {
        return pID;
    }

    public void setpID(String pID) {
        this.pID = pID;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public Integer getStatusNum() {
        return statusNum;
    }

    public void setStatusNum(Integer statusNum) {
        this.statusNum = statusNum;
    }

    public String getRequestUser() {
        return requestUser;
    }

    public void setRequestUser(String requestUser) {
        this.requestUser = requestUser;
    }

    public List<Object> getNotes() {
        return notes;
    }

    public void setNotes(List<Object> notes) {
        this.notes = notes;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
