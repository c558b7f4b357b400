/*
 * Verifies the OTP typed into MainActivity, then either finishes the activity or opens a
 * payment-method dialog. With network available and a non-empty entry equal to activity.otpCode,
 * it writes the phone number, session token, order token and selected method into storeHelper
 * under fixed keys. If the PDR_STORE_BUY flag is "yes", it clears that flag. It then finishes
 * early when the pending product id is already among the comma-separated order tokens; otherwise
 * it builds the payment dialog and hides the gpay and ppay options when their app packages are not
 * installed. The five option listeners share the same one-element holder arrays, and the pay
 * button listener gets eView.
 */
package quadevik.ui;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoria.pdf_store.MainActivity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class OtpVerifyClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OtpVerifyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;

        // Without network nothing is read or stored, and only the no_network_pdf string is shown
        // as a toast.
        if (CommonUtils.isNetworkAvailable(activity)) {
            String enterdOtp = activity.otpPinView.getText().toString();

            // An empty entry and a wrong code both end in the same "Enter the correct OTP" toast.
            if (!TextUtils.isEmpty(enterdOtp)) {
                // OTP values are masked so they do not end up in the log
                System.out.println("server== " + "otp==" + "****");
                System.out.println("server== " + "pinotp==" + "****");
                // Logs the Uid stored before this verification; on success it is overwritten just
                // below with the phone number.
                System.out.println("server== " + "pinotp33==" + activity.storeHelper.getString(activity, "Uid"));
                // Plain string equality against activity.otpCode; a null otpCode makes equals
                // return false, so it counts as a wrong OTP rather than throwing.
                if (enterdOtp.equals(activity.otpCode)) {
                    CommonUtils.showToast(activity, "OTP verified successfully");
                    // The pairing is exactly as written: Uid gets phoneNumber, mobile_no gets
                    // sessionToken, purchased_book gets orderToken and status gets selectedMethod,
                    // and readers of these keys rely on that mapping.
                    activity.storeHelper.putString(activity, "Uid", activity.phoneNumber);
                    activity.storeHelper.putString(activity, "mobile_no", activity.sessionToken);
                    activity.storeHelper.putString(activity, "purchased_book", activity.orderToken);
                    activity.storeHelper.putString(activity, "status", activity.selectedMethod);
                    // equals is called on the stored value itself, so this relies on getString
                    // returning a non-null string for an unset key.
                    if (activity.storeHelper.getString(activity, "PDR_STORE_BUY").equals("yes")) {
                        // Clearing the flag first means both the already-purchased exit and the
                        // payment dialog path leave it empty.
                        activity.storeHelper.putString(activity, "PDR_STORE_BUY", "");

                        // orderToken was just stored as purchased_book; splitting on commas gives
                        // the owned ids, so "12,40" yields "12" and "40".
                        String[] purchasedIds = activity.orderToken.split(",");

                        for (int i = 0; i < purchasedIds.length; ++i) {
                            // The "" + prefix turns a null stored id into the text "null" instead
                            // of throwing. Matching is exact, so a token with a space after its
                            // comma would not match.
                            if (purchasedIds[i].equals("" + activity.storeHelper.getString(activity, "PDR_STORE_BUY_product_id"))) {
                                CommonUtils.showToast(activity, "PDF already purchased ");
                                activity.storeHelper.putString(activity, "view_pdf", "");
                                activity.storeHelper.putString(activity, "but_click_load", "onload");
                                // The adapter is static and may not exist yet, so the refresh runs
                                // only when it has been set.
                                if (PdfBooksFragment.adapter != null) {
                                    PdfBooksFragment.adapter.notifyDataSetChanged();
                                }

                                activity.finish();
                                return;
                            }
                        }

                        // The dialog is kept in the activity field loadingDialog, which the
                        // listeners built below can reach through the activity they receive.
                        activity.loadingDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        activity.loadingDialog.setContentView(R.layout.payment_dialog);
                        // One-element arrays serve as mutable holders, passed by reference, for
                        // the selected view and image.
                        View[] pView = new View[]{(View) null};
                        View[] eView = new View[]{(View) null};
                        android.widget.ImageView[] pImageView = new android.widget.ImageView[]{(android.widget.ImageView) null};
                        android.widget.ImageView[] eImageView = new android.widget.ImageView[]{(android.widget.ImageView) null};
                        final ImageView img_close = (ImageView) activity.loadingDialog
                                .findViewById(R.id.img_close);
                        final LinearLayout gpay = (LinearLayout) activity.loadingDialog
                                .findViewById(R.id.g_pay);
                        final LinearLayout ppay = (LinearLayout) activity.loadingDialog
                                .findViewById(R.id.p_pay);
                        final LinearLayout othpay = (LinearLayout) activity.loadingDialog
                                .findViewById(R.id.other_pay);
                        final LinearLayout netpay = (LinearLayout) activity.loadingDialog
                                .findViewById(R.id.net_pay);
                        final LinearLayout cardpay = (LinearLayout) activity.loadingDialog
                                .findViewById(R.id.card_pay);


                        final ImageView select_gpay_img = (ImageView) activity.loadingDialog
                                .findViewById(R.id.select_gpay_img);
                        final ImageView select_ppay_img = (ImageView) activity.loadingDialog
                                .findViewById(R.id.select_ppay_img);
                        final ImageView select_othpay_img = (ImageView) activity.loadingDialog
                                .findViewById(R.id.select_othpay_img);
                        final ImageView select_netpay_img = (ImageView) activity.loadingDialog
                                .findViewById(R.id.select_netpay_img);
                        final ImageView select_cardpay_img = (ImageView) activity.loadingDialog
                                .findViewById(R.id.select_cardpay_img);
                        final TextView intimete_tv = (TextView) activity.loadingDialog
                                .findViewById(R.id.intimate_text);
                        final TextView btnOK = (TextView) activity.loadingDialog
                                .findViewById(R.id.btn_ok);
                        // Both texts show the value stored under PDR_STORE_BUY_dis_amount; a
                        // stored "49" shows "₹ 49" and "PAY ₹ 49".
                        intimete_tv.setText("₹ " + activity.storeHelper.getString(activity, "PDR_STORE_BUY_dis_amount"));
                        btnOK.setText("PAY ₹ " + activity.storeHelper.getString(activity, "PDR_STORE_BUY_dis_amount"));


                        // hide payment options whose apps are not installed
                        boolean installed = false;

                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // so installed becomes true only if the call returns.
                        try {
                            PackageManager packageManager = activity.getPackageManager();
                            packageManager.getPackageInfo("com.google.android.apps.nbu.paisa.user", PackageManager.GET_ACTIVITIES);
                            installed = true;
                        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                        }

                        if (!installed) {
                            gpay.setVisibility(View.GONE);
                        }


                        // The second check works the opposite way, assuming the app is present and
                        // clearing the flag in the catch, and reaches the same kind of result.
                        installed = true;

                        try {
                            PackageManager packageManager = activity.getPackageManager();
                            packageManager.getPackageInfo("com.phonepe.app", PackageManager.GET_ACTIVITIES);
                        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                            installed = false;
                        }

                        if (!installed) {
                            ppay.setVisibility(View.GONE);
                        }

                        // Each option gets its own listener class, with identical arguments except
                        // for its own selection image.
                        gpay.setOnClickListener(new MainOptionSelectorListener(activity, eView, pView, eImageView, select_gpay_img, pImageView, btnOK));
                        ppay.setOnClickListener(new MainMethodSelector(activity, eView, pView, eImageView, select_ppay_img, pImageView, btnOK));
                        othpay.setOnClickListener(new MainMethodSelector2(activity, eView, pView, eImageView, select_othpay_img, pImageView, btnOK));
                        netpay.setOnClickListener(new MainMethodSelector3(activity, eView, pView, eImageView, select_netpay_img, pImageView, btnOK));
                        cardpay.setOnClickListener(new MainMethodSelector4(activity, eView, pView, eImageView, select_cardpay_img, pImageView, btnOK));
                        img_close.setOnClickListener(new ExitAfterViewListener(activity));
                        btnOK.setOnClickListener(new PayButtonListener(activity, eView));
                        // Showing a dialog for a finishing activity can fail with a window token
                        // error, so show is skipped in that case.
                        if (!activity.isFinishing()) {
                            activity.loadingDialog.show();
                        }

                        // The key listener is attached even when the dialog was not shown.
                        activity.loadingDialog.setOnKeyListener(new DialogKeyListener(activity));
                    } else {
                        // With no pending store purchase, it only stores but_click_load as onload
                        // and tab position 0, then finishes.
                        activity.storeHelper.putString(activity, "but_click_load", "onload");
                        activity.storeHelper.putInt(activity, "tabs_pos_but_click", 0);
                        activity.finish();
                    }
                } else {
                    CommonUtils.showToast(activity, "Enter the correct OTP");
                }
            } else {
                CommonUtils.showToast(activity, "Enter the correct OTP");
            }
        } else {
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.no_network_pdf));
        }


    }
}
