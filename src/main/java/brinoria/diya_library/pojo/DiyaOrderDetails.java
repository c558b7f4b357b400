/*
 * Maps the getOrderDetails reply for Gson: scalar order fields, then four arrays for products, the
 * delivery address, the totals and the tracking steps, each with its own nested type. Gson sets
 * the private fields by reflection from the @SerializedName keys, so the getters are the only way
 * in, and nothing changes after parsing. The scalar fields are declared before the list fields,
 * but Gson matches by key, so neither field order nor JSON order matters.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of getOrderDetails: one order with its products, address, totals and tracking. */
public class DiyaOrderDetails {
    @SerializedName("status")
    private String status;
    /**
     * The id is a string, so an id with leading zeros keeps them.
     */
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("product_status")
    private String productStatus;
    @SerializedName("order_date")
    private String orderDate;
    @SerializedName("order_time")
    private String orderTime;
    @SerializedName("cod_cancel")
    private String cod_cancel;
    @SerializedName("invoice")
    private String invoice;

    public String getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getCod_cancel() {
        return cod_cancel;
    }

    public String getInvoice() {
        return invoice;
    }

    /**
     * Each block is read as a list even when it holds one row; a missing key leaves the list null
     * rather than empty.
     */
    @SerializedName("product_details")
    private List<ProductDetail> productDetails;
    @SerializedName("user_details")
    private List<UserDetail> userDetails;
    @SerializedName("payment_details")
    private List<PaymentDetail> paymentDetails;
    @SerializedName("track_details")
    private List<TrackDetail> trackDetails;

    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    public List<UserDetail> getUserDetails() {
        return userDetails;
    }

    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    public List<TrackDetail> getTrackDetails() {
        return trackDetails;
    }

    /** A product of the order; product_image is a comma list of picture URLs. */
    public static class ProductDetail {
        @SerializedName("product_name")
        private String productName;
        @SerializedName("product_amt")
        private String productAmt;
        @SerializedName("product_qty")
        private String productQty;
        /**
         * To get the URLs, "a.jpg,b.jpg".split(",") gives two entries, and a value with no comma
         * gives one; a null value must be checked before splitting.
         */
        @SerializedName("product_image")
        private String productImage;
        /**
         * The product id comes from the key pro_id here, not from id as in
         * DiyaCartList.CartListDetail.
         */
        @SerializedName("pro_id")
        private String proId;

        public String getProductName() {
            return productName;
        }

        public String getProductAmt() {
            return productAmt;
        }

        public String getProductQty() {
            return productQty;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProId() {
            return proId;
        }
    }

    /** Where the order goes. */
    public static class UserDetail {
        /**
         * Shares the name UserDetail with DiyaHome.UserDetail, but it is a different type with
         * only five keys and a camelCase stateName field.
         */
        @SerializedName("name")
        private String name;
        @SerializedName("address")
        private String address;
        @SerializedName("state_name")
        private String stateName;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("pincode")
        private String pincode;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getStateName() {
            return stateName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPincode() {
            return pincode;
        }
    }

    /** The order's totals. */
    public static class PaymentDetail {
        /**
         * Same keys as DiyaCartList.ItemDetail except cod_shipping_amt, which this class does not
         * read; Gson skips reply keys that have no matching field.
         */
        @SerializedName("total_cart")
        private String totalCart;
        @SerializedName("total_qty")
        private String totalQty;
        @SerializedName("pro_amt")
        private String proAmt;
        /**
         * As in DiyaCartList, the key must match the reply's spelling exactly or the field stays
         * null.
         */
        @SerializedName("shipping_chages")
        private String shippingChages;
        @SerializedName("total_amt")
        private String totalAmt;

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
    }

    /** One step of the tracking timeline; is_dispatch "1" = done. */
    public static class TrackDetail {
        @SerializedName("title")
        private String title;
        @SerializedName("status")
        private String status;
        @SerializedName("order_date_time")
        private String orderDateTime;
        /**
         * Held as text, so the done check is a string comparison against "1".
         */
        @SerializedName("is_dispatch")
        private String isDispatch;
        /**
         * A step without this key leaves trackUrl null.
         */
        @SerializedName("track_url")
        private String trackUrl;

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderDateTime() {
            return orderDateTime;
        }

        public String getIsDispatch() {
            return isDispatch;
        }

        public String getTrackUrl() {
            return trackUrl;
        }
    }
}
