package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/** One language of getDiyaLanguage; the first element's status tells whether the list is good. */
public class DiyaLanguage {
    @SerializedName("status")
    private String status;
    @SerializedName("id")
    private String id;
    @SerializedName("lname")
    private String lname;
    @SerializedName("l_letter")
    private String l_letter;

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getLname() {
        return lname;
    }

    public String getL_letter() {
        return l_letter;
    }
}
