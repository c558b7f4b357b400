/*
 * One product row as Gson reads it from a product list array, with amounts, discount and two
 * membership flags all kept as strings.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/** One product of a product list (getProduct, getSearchList's products); status "No Data" when the page is empty. */
public class DiyaProduct {
    @SerializedName("status")
    private String status;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("pro_amt")
    private String proAmt;
    @SerializedName("total_amt")
    private String totalAmt;
    @SerializedName("discount_percentage")
    private String discountPercentage;
    /**
     * cart_list_in and wishlist_in are strings rather than booleans, so whatever marks a product
     * as in the cart or wishlist is compared as text; a missing key leaves null.
     */
    @SerializedName("cart_list_in")
    private String cartListIn;
    @SerializedName("wishlist_in")
    private String wishlistIn;

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getProAmt() {
        return proAmt;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public String getCartListIn() {
        return cartListIn;
    }

    public String getWishlistIn() {
        return wishlistIn;
    }
}
