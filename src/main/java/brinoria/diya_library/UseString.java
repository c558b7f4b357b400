/*
 * Holds the shop's shared texts and server addresses as static fields that are not final, so
 * screens read them directly and any code may reassign them while the app runs.
 */
package brinoria.diya_library;

/**
 * The shop's fixed texts and addresses. Every base URL ends in "/", because the endpoint paths in
 * DiyaAPIInterface are relative to it.
 */
public class UseString {
    public static String BASE_URL = "https://shop.example/";
    public static String BASE_URL_FCM_REG = "https://shop.example/fcm/";
    public static String BASE_URL_FEEDBACK = "https://shop.example/feedback/";
    public static String BASE_URL_PAYMENT = "https://shop.example/paytm/";
    public static String BASE_URL_REFERRER = "https://shop.example/referrer/";

    /**
     * RESPONSE_MSG is the general failure text that the cart, account, wishlist and
     * cash-on-delivery screens show after a failed call or an unusable reply. NET_CHECK_LOAD is
     * what the cart shows when no network is found.
     */
    public static String NET_CHECK = "Please check your internet connection";
    public static String NET_CHECK_LOAD = "No internet connection. Connect to the internet and retry.";
    public static String RESPONSE_MSG = "Something went wrong. Please try again.";

    public static String URL_TERMS = "https://shop.example/terms.php";
    public static String URL_PRIVACY = "https://shop.example/privacy.php";
    public static String URL_REFUND = "https://shop.example/refund.php";
    public static String URL_ABOUT = "https://shop.example/about.php";
    public static String URL_SHIPPING = "https://shop.example/shipping.php";
}
