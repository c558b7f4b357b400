/*
 * Models the getHome reply for Gson as five arrays, each mapped to a nested row type, covering
 * banners, categories, the user, the cart and wishlist counts, and the support texts. Gson fills
 * every field by reflection from its @SerializedName key, and there are no setters, so an instance
 * stays as parsed. Each block comes as a list even where one row is expected, so a single value is
 * read from an element of its list, and a list is null when its key is absent.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of getHome: banners, categories, the user, cart count and support texts. */
public class DiyaHome {

    /**
     * Gson matches the key slidar exactly; the field reads nothing under any other spelling.
     */
    @SerializedName("slidar")
    private List<Slidar> slidar;
    @SerializedName("category")
    private List<Category> category;
    @SerializedName("user_details")
    private List<UserDetail> userDetails;
    @SerializedName("cart_wishlist")
    private List<CartWishlist> cartWishlist;
    @SerializedName("other_details")
    private List<OtherDetail> otherDetails;

    public List<Slidar> getSlidar() {
        return slidar;
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<UserDetail> getUserDetails() {
        return userDetails;
    }

    public List<CartWishlist> getCartWishlist() {
        return cartWishlist;
    }

    public List<OtherDetail> getOtherDetails() {
        return otherDetails;
    }

    /** One banner; status "No Data" on the first one means there is no banner. */
    public static class Slidar {
        @SerializedName("link")
        private String link;
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * A banner row carries status beside link and image, so an empty-banner reply can still be
         * one Slidar whose link and imageUrl are null when their keys are absent.
         */
        @SerializedName("status")
        private String status;

        public String getLink() {
            return link;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class Category {
        /**
         * Carries the same two keys as DiyaProductCategory in a separate class, so a key change
         * has to be made in both.
         */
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

    /** Stored as JSON and read back as DiyaOtpCheck.UserDtail, so the keys match it. */
    public static class UserDetail {
        @SerializedName("user_status")
        private String userStatus;
        @SerializedName("name")
        private String name;
        @SerializedName("login_mobile")
        private String loginMobile;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("email")
        private String email;
        @SerializedName("pincode")
        private String pincode;
        @SerializedName("state_name")
        private String state_name;
        @SerializedName("address")
        private String address;
        @SerializedName("user_id")
        private String user_id;
        @SerializedName("state_id")
        private String state_id;

        public String getUserStatus() {
            return userStatus;
        }

        public String getName() {
            return name;
        }

        public String getLoginMobile() {
            return loginMobile;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getPincode() {
            return pincode;
        }

        public String getState_name() {
            return state_name;
        }

        public String getAddress() {
            return address;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getState_id() {
            return state_id;
        }
    }

    /** Counts of the user's cart and wishlist, as integer strings. */
    public static class CartWishlist {
        /**
         * Counts arrive as strings: Integer.parseInt("2") gives 2, while null throws
         * NumberFormatException.
         */
        @SerializedName("cart_item")
        private String cartItem;
        @SerializedName("wishlist_item")
        private String wishlistItem;

        public String getCartItem() {
            return cartItem;
        }

        public String getWishlistItem() {
            return wishlistItem;
        }
    }

    /** HTML for the support dialog and the orders info dialog. */
    public static class OtherDetail {
        /**
         * Both values are raw HTML strings; nothing here strips or renders the markup.
         */
        @SerializedName("contact")
        private String contact;
        @SerializedName("info")
        private String info;

        public String getContact() {
            return contact;
        }

        public String getInfo() {
            return info;
        }
    }
}
