package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/** One suggestion of getSearchList: a product id and its title. */
public class DiyaSearchList {
    @SerializedName("status")
    private String status;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
