/*
 * Holds the getCartList reply as Gson fills it from JSON: a top-level status and COD flag, then
 * five lists of nested row types for totals, cart rows, payment ways and the online and
 * cash-on-delivery courier choices. Gson sets the private fields by reflection through their
 * @SerializedName keys, so the class has only getters and no setters. A key missing from the reply
 * leaves its field null, or 0 for the int. The same OnlineDeliveryDetails type serves both courier
 * lists.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of getCartList: the cart's rows, totals, payment ways and courier choices. */
public class DiyaCartList {

    @SerializedName("status")
    private String status;
    /**
     * Read as an int, unlike the string amounts around it; a reply without this key leaves it 0.
     */
    @SerializedName("cod_flag")
    private int codFlag;
    /**
     * The totals arrive as a JSON array, so they are read from an element of this list; a missing
     * array gives null rather than an empty list.
     */
    @SerializedName("item_details")
    private List<ItemDetail> itemDetails;
    @SerializedName("cart_list_details")
    private List<CartListDetail> cartListDetails;
    @SerializedName("payment_details")
    private List<PaymentDetail> paymentDetails;
    @SerializedName("online_delivery_details")
    private List<OnlineDeliveryDetails> onlineDeliveryDetails;
    /**
     * Shares its element type with the online list, so the same title and delivery_time keys are
     * read under either array.
     */
    @SerializedName("cod_delivery_details")
    private List<OnlineDeliveryDetails> codDeliveryDetails;

    public String getStatus() {
        return status;
    }

    public int getCodFlag() {
        return codFlag;
    }

    public List<ItemDetail> getItemDetails() {
        return itemDetails;
    }

    public List<CartListDetail> getCartListDetails() {
        return cartListDetails;
    }

    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    public List<OnlineDeliveryDetails> getOnlineDeliveryDetails() {
        return onlineDeliveryDetails;
    }

    public List<OnlineDeliveryDetails> getCodDeliveryDetails() {
        return codDeliveryDetails;
    }

    /** Totals of the cart; the amounts are integer strings. */
    public static class ItemDetail {
        @SerializedName("total_cart")
        private String totalCart;
        @SerializedName("total_qty")
        private String totalQty;
        @SerializedName("pro_amt")
        private String proAmt;
        /**
         * Gson matches keys exactly, so this key text must stay as the reply spells it; any other
         * spelling leaves the field null.
         */
        @SerializedName("shipping_chages")
        private String shippingChages;
        @SerializedName("total_amt")
        private String totalAmt;
        /**
         * The field and its getter keep the JSON key's underscore form, unlike the camelCase
         * fields beside them.
         */
        @SerializedName("cod_shipping_amt")
        private String cod_shipping_amt;

        public String getTotalCart() {
            return totalCart;
        }

        public String getTotalQty() {
            return totalQty;
        }

        public String getProAmt() {
            return proAmt;
        }

        public String getShippingChages() {
            return shippingChages;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public String getCod_shipping_amt() {
            return cod_shipping_amt;
        }
    }

    /** One cart row: the product id, the cart row id and the quantity. */
    public static class CartListDetail {
        @SerializedName("id")
        private String id;
        @SerializedName("cart_id")
        private String cartId;
        @SerializedName("title")
        private String title;
        @SerializedName("image")
        private String image;
        @SerializedName("pro_amt")
        private String proAmt;
        /**
         * Kept as a string like the amounts, so numeric use needs a parse: Integer.parseInt("3")
         * gives 3, while null or non-integer text throws NumberFormatException.
         */
        @SerializedName("qty")
        private String qty;

        public String getId() {
            return id;
        }

        public String getCartId() {
            return cartId;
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

        public String getQty() {
            return qty;
        }
    }

    /** One payment way: index 0 is cash on delivery, index 1 is online. */
    public static class PaymentDetail {
        public String title;
        public String des;
    }

    /** One courier choice and its delivery time (HTML). */
    public static class OnlineDeliveryDetails {
        public String title;
        /**
         * The underscore stays because this field name is itself the JSON key.
         */
        public String delivery_time;
    }
}
