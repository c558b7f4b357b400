package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of getCartWishlist (add or remove a cart or wishlist row): "Success" and the user's
 * cart and wishlist counts after the change, as integer strings.
 */
public class DiyaCartWishlist {
    @SerializedName("status")
    private String status;
    @SerializedName("cart_item")
    private String cartItem;
    @SerializedName("wishlist_item")
    private String wishlistItem;

    public String getStatus() {
        return status;
    }

    public String getCartItem() {
        return cartItem;
    }

    public String getWishlistItem() {
        return wishlistItem;
    }
}
