/*
 * Describes one element of the getOrderList array as Gson fills it: the order's scalar fields plus
 * a nested list of its products. Because status sits on every element, the list's first element is
 * what signals whether any orders came back.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One order of getOrderList; the first element's status is "Success" when there are orders. */
public class DiyaOrderList {
    @SerializedName("status")
    private String status;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("track_id")
    private String trackId;
    @SerializedName("product_status")
    private String productStatus;
    @SerializedName("order_date")
    private String orderDate;
    @SerializedName("order_time")
    private String orderTime;
    /**
     * Same is_dispatch and track_url keys as DiyaOrderDetails.TrackDetail, here for the order as a
     * whole; both are strings.
     */
    @SerializedName("is_dispatch")
    private String isDispatch;
    @SerializedName("track_url")
    private String trackUrl;
    @SerializedName("invoice")
    private String invoice;

    public String getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTrackId() {
        return trackId;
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

    public String getIsDispatch() {
        return isDispatch;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public String getInvoice() {
        return invoice;
    }

    @SerializedName("product_details")
    private List<ProductDetail> productDetails;

    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    /** A product of the order. */
    public static class ProductDetail {
        /**
         * A lighter view than DiyaOrderDetails.ProductDetail, with only the name and image keys;
         * Gson skips any other product keys in the reply.
         */
        @SerializedName("product_name")
        private String productName;
        @SerializedName("product_image")
        private String productImage;

        public String getProductName() {
            return productName;
        }

        public String getProductImage() {
            return productImage;
        }
    }
}
