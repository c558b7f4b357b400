/*
 * Holds one entry of the list decoded from DiyaAPIInterface.getStateList. Gson sets the three
 * String fields from the keys english, id and status and leaves any absent key null; the setters
 * exist for building entries in code.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

public class DiyaStateList {
    public String getEnglish() {
        return english;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    @SerializedName("english")
    private String english;

    @SerializedName("id")
    private String id;

    @SerializedName("status")
    private String status;

    public void setEnglish(String english) {
        this.english = english;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
