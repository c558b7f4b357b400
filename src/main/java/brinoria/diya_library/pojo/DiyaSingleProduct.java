/*
 * Holds one product record decoded by Gson from the list that DiyaAPIInterface.getSingleProduct
 * returns. Gson fills the private fields directly by reflection, matching each JSON key named in
 * @SerializedName, so the getters expose whatever the server sent. The setters are for building or
 * changing a record in code. Every field is a String, and any key absent from the response leaves
 * its field null.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

public class DiyaSingleProduct {

    /**
     * Getters return the raw field, so a caller gets null for any key the server left out and must
     * check before use.
     */
    public String getCartListIn() {
        return cartListIn;
    }

    public String getDeep_link() {
        return deep_link;
    }

    /**
     * This field is declared apart from the others but mapped the same way. Gson reads field
     * declarations, not getters, so renaming or moving the Java field is harmless, while changing
     * the quoted key breaks decoding.
     */
    @SerializedName("cart_list_in")
    private String cartListIn;

    public String getDiscountAmt() {
        return discountAmt;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public String getDiscription() {
        return discription;
    }

    public String getDiscriptions() {
        return discriptions;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getProAmt() {
        return proAmt;
    }

    public String getShippingAmt() {
        return shippingAmt;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtags() {
        return subtags;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getWeight() {
        return weight;
    }

    public String getWishlistIn() {
        return wishlistIn;
    }

    @SerializedName("deep_link")
    private String deep_link;

    /**
     * Amounts are kept as text. Gson's string adapter also accepts JSON numbers, so a server value
     * of 120.5 arrives here as "120.5". Callers must parse it themselves and handle null or
     * non-numeric text.
     */
    @SerializedName("discount_amt")
    private String discountAmt;

    @SerializedName("discount_percentage")
    private String discountPercentage;

    @SerializedName("discription")
    private String discription;

    /**
     * The keys discription and discriptions are distinct and fill two separate fields; the Java
     * names copy the keys as they stand.
     */
    @SerializedName("discriptions")
    private String discriptions;

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    @SerializedName("pro_amt")
    private String proAmt;

    @SerializedName("shipping_amt")
    private String shippingAmt;

    @SerializedName("shipping_charges")
    private String shippingCharges;

    @SerializedName("status")
    private String status;

    @SerializedName("subtags")
    private String subtags;

    @SerializedName("title")
    private String title;

    @SerializedName("total_amt")
    private String totalAmt;

    /**
     * The value is stored as given, and nothing here checks that it is non-empty or a usable URL.
     */
    @SerializedName("video_url")
    private String video_url;

    @SerializedName("weight")
    private String weight;

    @SerializedName("wishlist_in")
    private String wishlistIn;

    /**
     * Setters only write the field. Gson does not call them while decoding, so logic added here
     * would not run for server data.
     */
    public void setCartListIn(String cartListIn) {
        this.cartListIn = cartListIn;
    }

    public void setDeep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public void setDiscriptions(String discriptions) {
        this.discriptions = discriptions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setProAmt(String proAmt) {
        this.proAmt = proAmt;
    }

    public void setShippingAmt(String shippingAmt) {
        this.shippingAmt = shippingAmt;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtags(String subtags) {
        this.subtags = subtags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWishlistIn(String wishlistIn) {
        this.wishlistIn = wishlistIn;
    }
}
