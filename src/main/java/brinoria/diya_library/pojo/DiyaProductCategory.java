/*
 * One category row as Gson reads it from a list; id and category are both strings and are null
 * when their key is absent.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/** One category of getProductCategory. */
public class DiyaProductCategory {
    @SerializedName("id")
    private String id;
    @SerializedName("category")
    private String category;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }
}
