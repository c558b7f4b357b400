package app.order.listeners;

import android.content.Intent;
import android.net.Uri;

import brinoria.diya_library.UseMe;
import brinoria.diya_library.activity.DiyaActivityPlaceOrder;

public final class UpiPayRunnable implements Runnable {
    public final DiyaActivityPlaceOrder activity;
    public final String upiPackage;
    public final String amount;
    public final String orderId;
    public final String upiId;

    public UpiPayRunnable(DiyaActivityPlaceOrder activity, String upiId, String orderId, String amount, String upiPackage) {
        super();
        this.activity = activity;
        this.upiId = upiId;
        this.orderId = orderId;
        this.amount = amount;
        this.upiPackage = upiPackage;
    }
    @Override
    public final void run() {
        DiyaActivityPlaceOrder activity = this.activity;
        String upiId = this.upiId;
        String orderId = this.orderId;
        String amount = this.amount;
        String upiPackage = this.upiPackage;
        System.out.println("== diya response UPI_ID : " + upiId);
        System.out.println("== diya response ORDER_ID : " + orderId);
        System.out.println("== diya response TXN_AMOUNT : " + amount);
        // transaction reference = epoch seconds followed by the user id
        String timestamp = System.currentTimeMillis()/1000 + "";
        // The reference is saved before the URI is built and is read back from preferences for the
        // tr parameter, so the stored value and the sent value match. Example: 1234 seconds and
        // user id 56 give 123456.
        activity.diyaSharedPreference.putString(activity, "upi_transaction_ref_id", "" +
                timestamp + activity.diyaSharedPreference.getString(activity, "USER_ID"));
        System.out.println("== diya response transaction_ref_id : " + timestamp);
        System.out.println("== diya response userid : " + activity.diyaSharedPreference.getString
                (activity, "USER_ID"));
        System.out.println("== diya response upi_transaction_ref_id : " + activity
                .diyaSharedPreference.getString(activity, "upi_transaction_ref_id"));
        // The tn note joins a fixed label, the value read for app_upi_ref_name and "UPI Payment"
        // with slashes.
        Uri uri = new Uri.Builder().scheme("upi").authority("pay").appendQueryParameter("pa",
                upiId +
                "").appendQueryParameter("pn", "Sample Mart").appendQueryParameter("tr", activity
                .diyaSharedPreference.getString(activity, "upi_transaction_ref_id") +
                "").appendQueryParameter("tn", "Sample Marts/" + UseMe
                .getContentFromMetaData(activity, "app_upi_ref_name") + "/UPI Payment").appendQueryParameter("am", amount + "").appendQueryParameter("cu", "INR").build();
        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);
        System.out.println("====upi_package : " + upiPackage);
        // trim lets "others" match even with surrounding spaces; any other value is set as the
        // target package.
        if (!upiPackage.trim().equals("others")) {
            upiPayIntent.setPackage(upiPackage);
        }
        Intent chooser = Intent.createChooser(upiPayIntent, "Pay with");
        // resolveActivity checks that some app can take the chooser before it starts, and the
        // result returns to the activity's onActivityResult with code 10001.
        if (chooser.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(chooser, 10001);
        } else {
            UseMe.toast_center(activity, "No UPI app found, please install one to continue");
        }
    }
}
