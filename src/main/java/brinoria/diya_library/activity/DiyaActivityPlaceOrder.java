package brinoria.diya_library.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.pojo.DiyaCartList;
import brinoria.diya_library.pojo.DiyaGetPayment;
import brinoria.diya_library.pojo.DiyaOtpCheck;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;
import static brinoria.diya_library.UseMe.isNetworkAvailable;
import static brinoria.diya_library.UseMe.mProgress;
import static brinoria.diya_library.UseMe.toast_center;
import static brinoria.diya_library.UseString.NET_CHECK;
import static brinoria.diya_library.UseString.RESPONSE_MSG;

public class DiyaActivityPlaceOrder extends AppCompatActivity {
    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    public Gson gson;
    public Type type;
    /**
     * Static flag shared across instances: updateAddress sets it to 1 before opening
     * DiyaMyAccount, and onResume resets it to 0 after rebuilding the courier rows once; onCreate
     * clears it so a fresh screen does not rebuild twice.
     */
    public static int load;
    public ArrayList<DiyaOtpCheck.UserDtail> arrayListUser = new ArrayList<>();
    /**
     * Selected courier titles; card_pay reads only index 0 and stores it as USER_COURIER_TYPE,
     * which orderParams later sends as postel_user; the row listeners clear it before adding so a
     * tap leaves exactly one entry.
     */
    public ArrayList<String> checkCourier = new ArrayList<>();
    public CardView card_pay;
    public TextView text_name, text_number, text_address, text_pay;
    public TextView text_email, text_pincode, text_state;
    public TextView text_total_items, text_total_items_quantity, text_total_items_amount;
    public TextView text_shipping_charge, text_cod_charge, text_total_amount;
    public DiyaAPIInterface diyaApiInterface;
    public Toolbar toolbar;
    public RadioButton radio_button_online_pay, radio_button_cod;
    /**
     * Filled from the first element of the getPaymentDetails response and read by
     * Send_Transaction_Details after the UPI app returns, so they must be set before upi_initial
     * launches the payment.
     */
    public  String CALLBACK_URL = "" ,CALLBACK_STATUS = "", TXNAMOUNT = "", ORDER_ID = "";
    public TextView text_title_online_pay, text_online_pay, text_title_cod, text_cod;
    public RelativeLayout layout_cod_charge;
    public LinearLayout layout_radio1, layout_radio2;
    /**
     * Static so the static Diya_Payment_Adapter can reach the dialog's confirm card;
     * Payment_dialog reassigns it each time a dialog is built, so only the newest dialog's card
     * blinks.
     */
    public static CardView pay_crd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_place_order);
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class);

        // Reset on every creation so a value left by an earlier instance cannot trigger the
        // onResume rebuild right after onCreate already built the courier rows.
        load = 0;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow);
        checkCourier.clear();
        gson = new Gson();
        // Only element 0 of the stored user list is used anywhere on this screen; an empty or
        // missing list makes the get(0) calls below throw.
        String arrayUserDetail = diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "ARRAY_USER_DETAILS");
        Type type = new TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {
        }.getType();
        arrayListUser = gson.fromJson(arrayUserDetail, type);

        card_pay = findViewById(R.id.card_pay);
        text_name = findViewById(R.id.text_name);
        text_number = findViewById(R.id.text_number);
        text_address = findViewById(R.id.text_address);
        text_email = findViewById(R.id.text_email);
        text_pincode = findViewById(R.id.text_pincode);
        text_state = findViewById(R.id.text_state);
        text_pay = findViewById(R.id.text_pay);

        radio_button_online_pay = findViewById(R.id.radio_button_online_pay);
        text_title_online_pay = findViewById(R.id.text_title_online_pay);
        text_online_pay = findViewById(R.id.text_online_pay);
        radio_button_cod = findViewById(R.id.radio_button_cod);
        text_title_cod = findViewById(R.id.text_title_cod);
        text_cod = findViewById(R.id.text_cod);
        layout_cod_charge = findViewById(R.id.layout_cod_charge);
        layout_radio1 = findViewById(R.id.layout_radio1);
        layout_radio2 = findViewById(R.id.layout_radio2);
        System.out.println("=== cod flag : " + diyaSharedPreference.getInt(DiyaActivityPlaceOrder.this, "COD_FLAG"));
        text_name.setText("" + arrayListUser.get(0).getName().toString().trim());
        text_number.setText("Phone number : " + arrayListUser.get(0).getLoginMobile().toString().trim());
        // Empty email, pincode or state rows are still given their label text but hidden with
        // GONE, so a later non-empty value only needs VISIBLE.
        if (arrayListUser.get(0).getEmail().toString().trim().length() == 0) {
            text_email.setText("Email : " + arrayListUser.get(0).getEmail().toString().trim());
            text_email.setVisibility(View.GONE);
        } else {
            text_email.setText("Email : " + arrayListUser.get(0).getEmail().toString().trim());
            text_email.setVisibility(View.VISIBLE);
        }
        if (arrayListUser.get(0).getPincode().toString().trim().length() == 0) {
            text_pincode.setText("Pincode : " + arrayListUser.get(0).getPincode().toString().trim());
            text_pincode.setVisibility(View.GONE);
        } else {
            text_pincode.setText("Pincode : " + arrayListUser.get(0).getPincode().toString().trim());
            text_pincode.setVisibility(View.VISIBLE);
        }
        if (arrayListUser.get(0).getState_name().toString().trim().length() == 0) {
            text_state.setText("State : " + arrayListUser.get(0).getState_name().toString().trim());
            text_state.setVisibility(View.GONE);
        } else {
            text_state.setText("State : " + arrayListUser.get(0).getState_name().toString().trim());
            text_state.setVisibility(View.VISIBLE);
        }
        text_address.setText("" + arrayListUser.get(0).getAddress().toString().trim());
        text_total_items = findViewById(R.id.text_total_items);
        text_total_items_quantity = findViewById(R.id.text_total_items_quantity);
        text_total_items_amount = findViewById(R.id.text_total_items_amount);
        text_shipping_charge = findViewById(R.id.text_shipping_charge);
        text_cod_charge = findViewById(R.id.text_cod_charge);
        text_total_amount = findViewById(R.id.text_total_amount);
        // setValues checks the online radio before attaching its listener, so no listener runs
        // during setup; the setChecked(true) calls below find the button already checked, and
        // CompoundButton fires no callback when the state does not change.
        setValues();
        // COD_FLAG 0 hides the cash-on-delivery row so only online payment can be chosen; any
        // other value shows both rows, with online selected by default.
        if (diyaSharedPreference.getInt(DiyaActivityPlaceOrder.this, "COD_FLAG") == 0) {
            layout_radio1.setVisibility(View.VISIBLE);
            layout_radio2.setVisibility(View.GONE);
            radio_button_online_pay.setChecked(true);
        } else {
            layout_radio1.setVisibility(View.VISIBLE);
            layout_radio2.setVisibility(View.VISIBLE);
            radio_button_online_pay.setChecked(true);
        }
        // Tapping the whole row selects its radio button; the check avoids re-setting an already
        // checked button, which would fire nothing anyway.
        layout_radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!radio_button_online_pay.isChecked()) {
                    radio_button_online_pay.setChecked(true);
                }
            }
        });
        layout_radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!radio_button_cod.isChecked()) {
                    radio_button_cod.setChecked(true);
                }
            }
        });
        // The courier title is saved before branching, because both the online order request and
        // the COD screen read USER_COURIER_TYPE from preferences instead of from this activity.
        card_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("==checkCourier : " + checkCourier.size());
                if (checkCourier.size() != 0) {
                    System.out.println("==checkCourier : " + checkCourier.get(0));
                    diyaSharedPreference.putString(DiyaActivityPlaceOrder.this, "USER_COURIER_TYPE", checkCourier.get(0));
                }
                // Online goes to the payment chooser dialog; COD first asks for confirmation, and
                // only when the network is available.
                if (radio_button_online_pay.isChecked()) {
                    payment(v);
                } else {
                    if (isNetworkAvailable(v.getContext())) {
                        warningDialog();
                    } else {
                        toast_center(v.getContext(), NET_CHECK);
                    }
                }
            }
        });
        // The online delivery list is used first because online payment is the checked option at
        // this point; the COD radio listener swaps in the COD list.
        setdynamicLayoutCourier(diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "ARRAY_USER_ONLINE_DELIVERY_DETAILS_LIST"));
    }

    /**
     * Fills the totals from element 0 of ARRAY_USER_PAY_DETAILS and the option texts from
     * ARRAY_USER_PAYMENT_DETAILS_LIST, where index 0 supplies the COD title and description and
     * index 1 the online one, so that list needs at least two entries.
     */
    private void setValues() {
        String arrayPayDetail = diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "ARRAY_USER_PAY_DETAILS");
        Type type = new TypeToken<ArrayList<DiyaCartList.ItemDetail>>() {
        }.getType();
        ArrayList arrayList = gson.fromJson(arrayPayDetail, type);
        text_total_items.setText("" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getTotalCart());
        text_total_items_quantity.setText("" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getTotalQty());
        text_total_items_amount.setText("₹" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getProAmt());
        text_shipping_charge.setText("₹" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getShippingChages());
        text_total_amount.setText("₹" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getTotalAmt());
        String arrayPaymentList = diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "ARRAY_USER_PAYMENT_DETAILS_LIST");
        type = new TypeToken<ArrayList<DiyaCartList.PaymentDetail>>() {
        }.getType();
        ArrayList arrayList0 = gson.fromJson(arrayPaymentList, type);
        text_title_cod.setText("" + ((DiyaCartList.PaymentDetail) arrayList0.get(0)).title);
        // Descriptions are HTML, so Html.fromHtml turns their tags into styled text instead of
        // showing them literally.
        text_cod.setText(Html.fromHtml("" + ((DiyaCartList.PaymentDetail) arrayList0.get(0)).des));
        text_title_online_pay.setText("" + ((DiyaCartList.PaymentDetail) arrayList0.get(1)).title);
        text_online_pay.setText(Html.fromHtml("" + ((DiyaCartList.PaymentDetail) arrayList0.get(1)).des));
        text_total_items.setText("" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getTotalCart());
        text_total_items_quantity.setText("" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getTotalQty());
        text_total_items_amount.setText("₹" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getProAmt());
        text_shipping_charge.setText("₹" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getShippingChages());
        text_total_amount.setText("₹" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getTotalAmt());
        radio_button_online_pay.setChecked(true);
        // The two radio buttons are not grouped, so each listener unchecks the other; unchecking
        // fires the other listener with isChecked false, which does nothing.
        radio_button_online_pay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout_cod_charge.setVisibility(View.GONE);
                    // Amounts must be whole-number strings for Integer.parseInt; for example
                    // proAmt "500" and shipping "40" give a total shown as ₹540, while "40.50"
                    // would throw NumberFormatException.
                    int amount = Integer.parseInt(((DiyaCartList.ItemDetail) arrayList.get(0)).getProAmt());
                    int shppingChartge = Integer.parseInt(((DiyaCartList.ItemDetail) arrayList.get(0)).getShippingChages());
                    int temp = amount + shppingChartge;
                    text_shipping_charge.setText("₹" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getShippingChages());
                    text_total_amount.setText("₹" + temp);
                    radio_button_cod.setChecked(false);
                    // Switching payment type swaps the courier list and resets the selection to
                    // its first row, because the online and COD delivery options are stored
                    // separately.
                    setdynamicLayoutCourier(diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "ARRAY_USER_ONLINE_DELIVERY_DETAILS_LIST"));
                }
            }
        });
        // Same as the online listener but uses cod_shipping_amt; for example proAmt "500" with
        // cod_shipping_amt "60" shows shipping ₹60 and total ₹560.
        radio_button_cod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout_cod_charge.setVisibility(View.GONE);
                    int amount = Integer.parseInt(((DiyaCartList.ItemDetail) arrayList.get(0)).getProAmt());
                    int shppingChartge = Integer.parseInt(((DiyaCartList.ItemDetail) arrayList.get(0)).getCod_shipping_amt());
                    int temp = amount + shppingChartge;
                    text_shipping_charge.setText("₹" + ((DiyaCartList.ItemDetail) arrayList.get(0)).getCod_shipping_amt());
                    text_total_amount.setText("₹" + temp);
                    radio_button_online_pay.setChecked(false);
                    setdynamicLayoutCourier(diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "ARRAY_USER_COD_DELIVERY_DETAILS_LIST"));
                }
            }
        });
    }

    /**
     * Rebuilds the courier rows from a JSON list, checks the first row and seeds checkCourier with
     * the first title; a null or unparseable string would make the size() call throw.
     */
    private void setdynamicLayoutCourier(String data) {
        checkCourier.clear();
        Type type = new TypeToken<ArrayList<DiyaCartList.OnlineDeliveryDetails>>() {
        }.getType();
        ArrayList arrayListOnlineDeliveryDetails = gson.fromJson(data, type);
        System.out.println("==title : " + arrayListOnlineDeliveryDetails.size());
        LinearLayout dynamicLayoutCourier = findViewById(R.id.dynamicLayoutCourier);
        // Old rows are removed first so switching payment type does not stack two lists.
        dynamicLayoutCourier.removeAllViews();
        for (int i = 0; i < arrayListOnlineDeliveryDetails.size(); i++) {
            System.out.println("==title : " + ((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(i)).title);
            System.out.println("==time : " + ((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(i)).delivery_time);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each option gets its own inflated row with its own radio button, so checking one
            // does not uncheck the others by itself; the refresh rebuild handles that.
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.diya_layout_dynamic1, null);
            TextView text_title1 = layout.findViewById(R.id.text_title1);
            TextView text_time1 = layout.findViewById(R.id.text_time1);
            text_title1.setText("" + ((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(i)).title);
            text_time1.setText(Html.fromHtml(((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(i)).delivery_time));
            final RadioButton radio_button1 = layout.findViewById(R.id.radio_button1);
            if (i == 0) {
                // Checked state is set before the listener is attached below, so building the rows
                // does not trigger a refresh.
                radio_button1.setChecked(true);
            } else {
                radio_button1.setChecked(false);
            }
            // Adds the first option's title once per row, so until a row is tapped every entry,
            // and index 0 read by card_pay, is the first option.
            checkCourier.add(((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(0)).title);
            System.out.println("==checkCourier : " + checkCourier.size());
            System.out.println("==checkCourier : " + checkCourier.get(0));
            // Copies the loop index into a local so the listener captures this row's position
            // rather than the changing loop variable.
            int finalI = i;
            radio_button1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Clearing first keeps at most one title; an uncheck event leaves the list
                    // empty until the next check adds one.
                    checkCourier.clear();
                    if (isChecked) {
                        checkCourier.add(((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(finalI)).title);
                        // Redrawing all rows from the same data leaves only the chosen title
                        // checked, acting as the grouping the separate radio buttons lack.
                        setdynamicLayoutCourierRefresh(data);
                    }
                }
            });
            LinearLayout layout_radio1 = layout.findViewById(R.id.layout_radio1);
            layout_radio1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!radio_button1.isChecked()) {
                        radio_button1.setChecked(true);
                    }
                }
            });
            dynamicLayoutCourier.addView(layout);
        }
    }

    /**
     * Same row building as setdynamicLayoutCourier, but each row is checked only when its title
     * equals checkCourier.get(0); the list must hold one entry when this is called, since index 0
     * is read unconditionally, and two options with the same title would both show as checked.
     */
    private void setdynamicLayoutCourierRefresh(String data) {
        Type type = new TypeToken<ArrayList<DiyaCartList.OnlineDeliveryDetails>>() {
        }.getType();
        ArrayList arrayListOnlineDeliveryDetails = gson.fromJson(data, type);
        System.out.println("==title : " + arrayListOnlineDeliveryDetails.size());
        System.out.println("==checkCourier : " + checkCourier.size());
        System.out.println("==checkCourier : " + checkCourier.get(0));
        LinearLayout dynamicLayoutCourier = findViewById(R.id.dynamicLayoutCourier);
        dynamicLayoutCourier.removeAllViews();
        for (int i = 0; i < arrayListOnlineDeliveryDetails.size(); i++) {
            System.out.println("==title : " + ((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(i)).title);
            System.out.println("==time : " + ((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(i)).delivery_time);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.diya_layout_dynamic1, null);
            TextView text_title1 = layout.findViewById(R.id.text_title1);
            TextView text_time1 = layout.findViewById(R.id.text_time1);
            text_title1.setText("" + ((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(i)).title);
            text_time1.setText(Html.fromHtml(((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(i)).delivery_time));
            final RadioButton radio_button1 = layout.findViewById(R.id.radio_button1);
            if (checkCourier.size() != 0) {
                if (checkCourier.get(0).equals(((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(i)).title)) {
                    radio_button1.setChecked(true);
                } else {
                    radio_button1.setChecked(false);
                }
            } else {
                radio_button1.setChecked(false);
            }
            // Listeners are re-attached to the fresh rows so a later tap goes through the same
            // clear, add and refresh cycle again.
            int finalI = i;
            radio_button1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkCourier.clear();
                    if (isChecked) {
                        checkCourier.add(((DiyaCartList.OnlineDeliveryDetails) arrayListOnlineDeliveryDetails.get(finalI)).title);
                        setdynamicLayoutCourierRefresh(data);
                    }
                }
            });
            LinearLayout layout_radio1 = layout.findViewById(R.id.layout_radio1);
            layout_radio1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!radio_button1.isChecked()) {
                        radio_button1.setChecked(true);
                    }
                }
            });
            dynamicLayoutCourier.addView(layout);
        }
    }

    /**
     * Confirmation dialog before cash on delivery; the view with id text_no is labelled Proceed
     * and opens DiyaActivityPaymentCod, while text_yes is labelled Cancel and only dismisses.
     */
    private void warningDialog() {
        final Dialog dialog = new Dialog(DiyaActivityPlaceOrder.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.diya_layout_dialog_warning);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView text_no = dialog.findViewById(R.id.text_no);
        TextView text_yes = dialog.findViewById(R.id.text_yes);
        AppCompatTextView text_head = dialog.findViewById(R.id.text_head);
        AppCompatTextView text_content = dialog.findViewById(R.id.text_content);
        text_no.setText("Proceed");
        text_yes.setText("Cancel");
        text_head.setVisibility(View.GONE);
        text_content.setText(Html.fromHtml("Are you sure want to proceed <font color=red>Cash On Delivery</font> payment option?"));
        text_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at confirm time, since it may have changed while
                // the dialog was open; when offline the dialog stays open and a toast is shown.
                if (isNetworkAvailable(v.getContext())) {
                    dialog.dismiss();
                    Intent intent = new Intent(v.getContext(), DiyaActivityPaymentCod.class);
                    startActivity(intent);
                } else {
                    toast_center(v.getContext(), NET_CHECK);
                }
            }
        });
        text_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sets load before leaving, so the next onResume rebuilds the courier rows for the current
     * payment type after the address is edited.
     */
    public void updateAddress(View v) {
        if (isNetworkAvailable(v.getContext())) {
            load = 1;
            Intent intent = new Intent(v.getContext(), DiyaMyAccount.class);
            intent.putExtra("activity_from", "my_place_order");
            startActivity(intent);
        } else {
            toast_center(v.getContext(), NET_CHECK);
        }
    }

    /**
     * gson is set in onCreate, so this block runs on every resume and re-reads the user details,
     * picking up changes saved by the address screen; the phone line here is filled from
     * getMobile, while onCreate uses getLoginMobile.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gson != null) {
            String arrayUserDetail = diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "ARRAY_USER_DETAILS");
            Type type = new TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {
            }.getType();
            arrayListUser = gson.fromJson(arrayUserDetail, type);
            text_name.setText("" + arrayListUser.get(0).getName().toString().trim());
            text_number.setText("Phone number : " + arrayListUser.get(0).getMobile().toString().trim());
            text_address.setText("" + arrayListUser.get(0).getAddress().toString().trim());
            if (arrayListUser.get(0).getEmail().toString().trim().length() == 0) {
                text_email.setText("Email : " + arrayListUser.get(0).getEmail().toString().trim());
                text_email.setVisibility(View.GONE);
            } else {
                text_email.setText("Email : " + arrayListUser.get(0).getEmail().toString().trim());
                text_email.setVisibility(View.VISIBLE);
            }
            if (arrayListUser.get(0).getPincode().toString().trim().length() == 0) {
                text_pincode.setText("Pincode : " + arrayListUser.get(0).getPincode().toString().trim());
                text_pincode.setVisibility(View.GONE);
            } else {
                text_pincode.setText("Pincode : " + arrayListUser.get(0).getPincode().toString().trim());
                text_pincode.setVisibility(View.VISIBLE);
            }
            if (arrayListUser.get(0).getState_name().toString().trim().length() == 0) {
                text_state.setText("State : " + arrayListUser.get(0).getState_name().toString().trim());
                text_state.setVisibility(View.GONE);
            } else {
                text_state.setText("State : " + arrayListUser.get(0).getState_name().toString().trim());
                text_state.setVisibility(View.VISIBLE);
            }
        }
        // Rebuilds only once per address edit; the rebuild resets the courier selection to the
        // first option of whichever list matches the checked payment type.
        if (load == 1) {
            load = 0;
            if (radio_button_online_pay.isChecked()) {
                setdynamicLayoutCourier(diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "ARRAY_USER_ONLINE_DELIVERY_DETAILS_LIST"));
            }
            if (radio_button_cod.isChecked()) {
                setdynamicLayoutCourier(diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "ARRAY_USER_COD_DELIVERY_DETAILS_LIST"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar's home arrow, enabled in onCreate, behaves like the back button; the event is
     * still passed to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the chooser entries: first any of two UPI app package names found installed, then
     * "Other UPI Pay" if at least one app was found, or else "UPI Pay", then "Net Banking" and
     * "Credit or Debit Card". With one app installed the list is [package, "Other UPI Pay", "Net
     * Banking", "Credit or Debit Card"]. The adapter and the confirm handler tell entries apart by
     * the "com." prefix and the "UPI Pay" suffix.
     */
    public  void payment(View view) {

        if (isNetworkAvailable(view.getContext())) {
            runOnUiThread(new Runnable() {
                public void run() {
                    List<String> applist = new ArrayList<>();
                    System.out.println("=== check gpay " + appInstalledOrNot("com.google.android.apps.nbu.paisa.user", DiyaActivityPlaceOrder.this));
                    if (appInstalledOrNot("com.google.android.apps.nbu.paisa.user", DiyaActivityPlaceOrder.this)) {
                        applist.add("com.google.android.apps.nbu.paisa.user");
                    }
                    if (appInstalledOrNot("com.phonepe.app", DiyaActivityPlaceOrder.this)) {
                        applist.add("com.phonepe.app");

                    }
                    if (applist.size() > 0) {
                        applist.add("Other UPI Pay");
                    } else {
                        applist.add("UPI Pay");
                    }
                    applist.add("Net Banking");
                    applist.add("Credit or Debit Card");
                    // view.getContext() is cast to Activity, so the tapped view must belong to an
                    // activity; the amount passed is the text already shown, including the ₹ sign.
                    Payment_dialog((Activity) view.getContext(), text_total_amount.getText().toString().trim(),getPackageManager(),applist);

                }
            });
        } else {
            toast_center(view.getContext(), NET_CHECK);
        }


    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not found, which this turns
     * into false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Static variant taking a context; it catches any exception, not only NameNotFoundException,
     * and reports it as not installed.
     */
    public static boolean appInstalledOrNot(String uri, Context context) {
        boolean installed = true;
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            System.out.println("=== check gpay try ");
        } catch (Exception e) {
            System.out.println("=== check gpay2 " + e.getMessage());
            installed = false;
        }
        return installed;
    }
    /**
     * List adapter for the payment chooser; check_list runs parallel to listApp by index and is
     * the same list object the confirm handler inspects, so a selection made here is what
     * onPaymentConfirmClick sees.
     */
    public static class Diya_Payment_Adapter extends BaseAdapter {
        public PackageManager pm;
        public List<String> listApp;
        public List<Boolean> check_list =   new ArrayList<>();

        public Context context;

        public Diya_Payment_Adapter(Context context, List<String> listApp, List<Boolean> check_list, PackageManager pm) {
            this.context = context;
            this.pm = pm;
            this.listApp = listApp;
            this.check_list = check_list;

        }

        // Marks only the tapped entry as selected
        private void onItemClick(int position, View v) {

            // Clearing every flag before setting one keeps the selection single;
            // notifyDataSetChanged then redraws rows so the old check mark disappears.
            for (int i = 0; i < check_list.size(); i++) {
                check_list.set(i, FALSE);
            }
            check_list.set(position, TRUE);

            notifyDataSetChanged();
        }


        public int getCount() {
            return listApp.size();
        }


        public Object getItem(int position) {

            return listApp.get(position);
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Rows are recycled through a view holder stored in the view's tag, so every field below
         * is set on each bind to overwrite what the reused row showed before.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;

            Payment_ViewHolder viewHolder;

            if (convertView == null) {

                viewHolder = new Payment_ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                v = inflater.inflate(R.layout.diya_layout_payment_list_item, parent, false);

                viewHolder.item_crd = v.findViewById(R.id.item_crd);
                viewHolder.item_text = v.findViewById(R.id.item_text);
                viewHolder.item_img = v.findViewById(R.id.item_img);
                viewHolder.item_check = v.findViewById(R.id.item_check);

                v.setTag(viewHolder);

            } else {

                viewHolder = (Payment_ViewHolder) v.getTag();

            }

            Drawable icon = null;


            // Entries starting with "com." are treated as package names, and their icon and label
            // come from the package manager; other entries are fixed labels with bundled icons.
            if (listApp.get(position).startsWith("com.")) {
                try {
                    icon = context.getPackageManager().getApplicationIcon(listApp.get(position));
                    viewHolder.item_img.setImageDrawable(icon);
                    ApplicationInfo ai;

                    ai = pm.getApplicationInfo(listApp.get(position), PackageManager.GET_META_DATA);

                    String applicationName = (String) pm.getApplicationLabel(ai);
                    viewHolder.item_text.setText(applicationName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {


                // Matched by prefix and suffix; endsWith("UPI Pay") covers both "UPI Pay" and
                // "Other UPI Pay".
                if (listApp.get(position).startsWith("Credit or ")) {
                    viewHolder.item_img.setImageResource(R.drawable.diya_image_credit_card);
                }
                if (listApp.get(position).startsWith("Net Banking")) {
                    viewHolder.item_img.setImageResource(R.drawable.diya_image_cashless_payment);
                }
                if (listApp.get(position).endsWith("UPI Pay")) {
                    viewHolder.item_img.setImageResource(R.drawable.diya_iamge_upi);
                }
                viewHolder.item_text.setText(listApp.get(position));
            }


            // Each bind of the selected row restarts the blink on the dialog's confirm card,
            // drawing the eye to the button once a method is picked.
            if (check_list.get(position)) {
                viewHolder.item_check.setVisibility(View.VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.blink);
                pay_crd.startAnimation(animation1);
            } else {
                viewHolder.item_check.setVisibility(View.GONE);
            }
            // The click listener is reassigned on every bind so a recycled row reports its current
            // position, not the one it was first created for.
            viewHolder.item_crd.setOnClickListener(view -> onItemClick(position, view));


            return v;
        }


    }

    public static class Payment_ViewHolder {

        public TextView item_text;
        public ImageView item_img;
        public ImageView item_check;
        public CardView item_crd;

    }
    /**
     * Builds the payment method dialog. pay_crd is assigned before the adapter is created because
     * getView reads that static field.
     */
    public  void Payment_dialog(Activity context, final String amount,PackageManager pm ,List<String> application_list) {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.diya_layout_payment_choose_dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        pay_crd = dialog.findViewById(R.id.pay_crd);

        TextView amount_txt = dialog.findViewById(R.id.amount_txt);
        TextView plan_name = dialog.findViewById(R.id.plan_name);
        TextView amount_txt_top = dialog.findViewById(R.id.amount_txt_top);
        ImageView image_logo = dialog.findViewById(R.id.image_logo);
        ListView payment_list = dialog.findViewById(R.id.payment_list);


        int res = R.drawable.diya_logo_english;


        // USER_LANGUAGE codes "2", "3", "4" and "5" each pick a matching logo; any other value,
        // including an empty one, keeps the English logo set above.
        if (diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "USER_LANGUAGE").trim().equals("2")) {
            res = R.drawable.diya_app_logo;
        } else if (diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "USER_LANGUAGE").trim().equals("3")) {
            res = R.drawable.diya_logo_telugu;
        } else if (diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "USER_LANGUAGE").trim().equals("5")) {
            res = R.drawable.diya_logo_kanada;
        } else if (diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "USER_LANGUAGE").trim().equals("4")) {
            res = R.drawable.diya_logo_hindi;
        }

        Glide.with(this).load("").placeholder(res).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(image_logo);


        amount_txt.setText("PAY NOW " + amount);
        amount_txt_top.setText("" + amount);
        plan_name.setText("Diya Store Payment");

        // Starts with every entry unselected, and is the same size as the app list so the adapter
        // and confirm handler can index both lists together.
        List<Boolean> check_list = new ArrayList<>();
        for (int i = 0; i < application_list.size(); i++) {
            check_list.add(i, false);
        }
        payment_list.setAdapter(new Diya_Payment_Adapter(context, application_list, check_list,pm));
        // The lambda captures the same check_list the adapter mutates, so the confirm click reads
        // the current selection.
        pay_crd.setOnClickListener(v -> onPaymentConfirmClick(check_list, context, application_list, dialog, v));
        dialog.setCancelable(true);
        // Back can close the dialog, but an outside touch cannot, so a stray tap does not discard
        // the chosen method.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Acts on the single selected index: a "UPI Pay" label opens the UPI chooser with any app,
     * another non-package label opens DiyaActivityPayment, and a package name targets that UPI
     * app. Nothing selected or no network shows a toast and keeps the dialog open.
     */
    private void onPaymentConfirmClick(List<Boolean> check_list, Activity context, List<String> application_list, Dialog dialog, View v) {



        if (!check_list.contains(TRUE)) {

            toast_center(context, "Select any one of the Payment method");
            return;
        }

        if (!isNetworkAvailable(context)) {
            toast_center(context, NET_CHECK);
            return;
        }
        for (int i = 0; i < check_list.size(); i++) {
            if (check_list.get(i)) {

                // The UPI-label check comes before the "com." check, since both labels need the
                // "others" route rather than the card or net-banking screen.
                if (application_list.get(i).endsWith("UPI Pay")) {
                    try {
                        dialog.dismiss();

                        getPaymentDetails(context, "others");


                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    return;

                } else if(!application_list.get(i).startsWith("com.")){
                    dialog.dismiss();
                    context.startActivity(new Intent(context, DiyaActivityPayment.class));
                    return;
                } else {

                    try {
                        dialog.dismiss();

                        // The dialog is dismissed before the request; an exception from starting
                        // the request shows a hint about the app account instead of crashing.
                        getPaymentDetails(context, "" + application_list.get(i));
                    } catch (Exception e) {
                        toast_center(context, "Please verify, if account added / registered in that app");
                        e.printStackTrace();
                    }

                }
            }
        }

    }

    /** The fields of an order: the cart's rows and total, the user's address, the chosen courier and the payment way. */
    public static Map<String, String> orderParams(Context context, String payment_type) {
        // Builds everything from preferences rather than activity fields, which lets this static
        // method be called with any context, including from other screens.
        DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
        Gson gson = new Gson();
        ArrayList<DiyaOtpCheck.UserDtail> arrayListUser = new ArrayList<>();

        String arrayUser = diyaSharedPreference.getString(context, "ARRAY_USER_DETAILS");
        Type type = new TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {
        }.getType();
        arrayListUser = gson.fromJson(arrayUser, type);


        String arrayPayDetail = diyaSharedPreference.getString(context, "ARRAY_USER_PAY_DETAILS");
        type = new TypeToken<ArrayList<DiyaCartList.ItemDetail>>() {
        }.getType();
        ArrayList arrayListUserPayDetail = gson.fromJson(arrayPayDetail, type);

        String arrayPlace = diyaSharedPreference.getString(context, "ARRAY_USER_PLACE_ORDER_LIST");
        type = new TypeToken<ArrayList<DiyaCartList.CartListDetail>>() {
        }.getType();
        ArrayList arrayListUserPlaceDetail = gson.fromJson(arrayPlace, type);
        String pro_id = "";
        String card_id = "";
        String total_qty = "";
        // Joins product ids, cart ids and quantities into comma lists kept parallel by index; for
        // example two rows with ids 12 and 15 and quantities 1 and 3 give pro_id "12,15" and
        // total_qty "1,3". An empty cart leaves all three as empty strings.
        for (int i = 0; i < arrayListUserPlaceDetail.size(); i++) {
            if (pro_id.equals("")) {
                pro_id = ((DiyaCartList.CartListDetail) arrayListUserPlaceDetail.get(i)).getId();
            } else {
                pro_id = pro_id + "," + ((DiyaCartList.CartListDetail) arrayListUserPlaceDetail.get(i)).getId();
            }
            if (card_id.equals("")) {
                card_id = ((DiyaCartList.CartListDetail) arrayListUserPlaceDetail.get(i)).getCartId();
            } else {
                card_id = card_id + "," + ((DiyaCartList.CartListDetail) arrayListUserPlaceDetail.get(i)).getCartId();
            }
            if (total_qty.equals("")) {
                total_qty = ((DiyaCartList.CartListDetail) arrayListUserPlaceDetail.get(i)).getQty();
            } else {
                total_qty = total_qty + "," + ((DiyaCartList.CartListDetail) arrayListUserPlaceDetail.get(i)).getQty();
            }
        }
        System.out.println("== diya login_mobile " + arrayListUser.get(0).getLoginMobile());

        System.out.println("== diya mobile " + arrayListUser.get(0).getMobile());

        System.out.println("== diya pro_id " + pro_id);

        Map<String, String> params = new HashMap<>();


        // Keys ending in [] name list fields for the server, whose values are the comma-joined
        // strings built above.
        params.put("pro_id[]", pro_id);
        params.put("card_id[]", "" + card_id);
        params.put("total_qty[]", "" + total_qty);
        // The total sent is the stored cart total, not the amount shown on screen after the radio
        // listeners changed the shipping charge.
        params.put("total_amt", "" + ((DiyaCartList.ItemDetail) arrayListUserPayDetail.get(0)).getTotalAmt());
        params.put("from_app", "" + diyaSharedPreference.getString(context, "USER_APP"));
        params.put("lang_id", "" + diyaSharedPreference.getString(context, "USER_LANGUAGE"));
        params.put("user_id", "" + arrayListUser.get(0).getUser_id());
        params.put("name", "" + arrayListUser.get(0).getName());
        params.put("mobile", "" + arrayListUser.get(0).getMobile());
        params.put("login_mobile", "" + arrayListUser.get(0).getLoginMobile());
        params.put("state", "" + arrayListUser.get(0).getState_id());
        params.put("email", "" + arrayListUser.get(0).getEmail());
        params.put("address", "" + arrayListUser.get(0).getAddress());
        params.put("pincode", "" + arrayListUser.get(0).getPincode());
        params.put("payment_type", payment_type);
        // USER_COURIER_TYPE is written by the pay card click, so the courier chosen on this screen
        // reaches the order only after that click.
        params.put("postel_user", "" + diyaSharedPreference.getString(context, "USER_COURIER_TYPE").trim());
        params.put("c", "" + diyaSharedPreference.getString(context, "USER_CAMPAIGN").trim());
        params.put("s", "" + diyaSharedPreference.getString(context, "USER_SOURCE").trim());
        params.put("m", "" + diyaSharedPreference.getString(context, "USER_MEDIUM").trim());
        return params;
    }

    /**
     * Requests an order from the payment endpoint and, when it returns an order id, launches the
     * UPI intent. payment_type is always "upi_payment" here, whichever app or the "others" route
     * was chosen; upi_package only affects which app receives the intent.
     */
    public void getPaymentDetails(Context context,String upi_package) {

        mProgress(context, "Loading...", FALSE).show();
        // enqueue runs the call in the background and delivers these callbacks on the main thread,
        // where the dialog and intent work is done.
        DiyaRetrofitInstance.getInstancePayment().create(DiyaAPIInterface.class).getPaymentDetails(orderParams(context, "upi_payment")).enqueue(new Callback<List<DiyaGetPayment>>() {
            @Override
            public void onResponse(Call<List<DiyaGetPayment>> call, Response<List<DiyaGetPayment>> response) {
                // Only element 0 of the response list is read; an empty ORDERID leaves the
                // callback fields unchanged and launches nothing, with only the progress dialog
                // dismissed.
                if (response.body() != null) {
                    mProgress.dismiss();
                    System.out.println("== diya response ORDER_ID : " + response.body().get(0).getORDERID());

                    System.out.println("== diya response TXN_AMOUNT : " + response.body().get(0).getTXNAMOUNT());

                    System.out.println("== diya response CALLBACK_URL : " + response.body().get(0).getCALLBACKURL());
                    if (response.body().get(0).getORDERID().trim().length() != 0) {
                        // The callback fields are stored before launching the UPI app, because the
                        // result arrives later in onActivityResult and Send_Transaction_Details
                        // reads them from these fields.
                        CALLBACK_URL = response.body().get(0).getCALLBACKURL();
                        TXNAMOUNT = "" + response.body().get(0).getTXNAMOUNT();
                        ORDER_ID = "" + response.body().get(0).getORDERID();
                        upi_initial("storepay@examplebank", response.body().get(0).getORDERID(), "" + response.body().get(0).getTXNAMOUNT(),upi_package);
                    }

                } else {
                    toast_center(context, RESPONSE_MSG);
                }
                // mProgress is a static dialog from UseMe, dismissed on every path so the loader
                // never stays on screen after a reply.
                mProgress.dismiss();
            }

            @Override
            public void onFailure(Call<List<DiyaGetPayment>> call, Throwable t) {
                call.cancel();
                System.out.println("== diya response error : " + t.getMessage());
                toast_center(context, RESPONSE_MSG);
                mProgress.dismiss();
            }
        });

    }
    public void upi_initial(String UPI_ID, String ORDER_ID, String TXN_AMOUNT, String upi_package) {

        runOnUiThread(new Runnable() {
            public void run() {
                System.out.println("== diya response UPI_ID : " + UPI_ID);

                System.out.println("== diya response ORDER_ID : " + ORDER_ID);

                System.out.println("== diya response TXN_AMOUNT : " + TXN_AMOUNT);

                // The reference is the current seconds since the epoch followed by USER_ID, for
                // example seconds 1000 and user id 42 give "100042"; it is stored in preferences
                // and read back for the tr parameter.
                String transaction_ref_id = Long.toString(System.currentTimeMillis() / 1000);

                diyaSharedPreference.putString(DiyaActivityPlaceOrder.this, "upi_transaction_ref_id", transaction_ref_id + diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "USER_ID"));

                System.out.println("== diya response transaction_ref_id : " + transaction_ref_id);
                System.out.println("== diya response userid : " + diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "USER_ID"));
                System.out.println("== diya response upi_transaction_ref_id : " + diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "upi_transaction_ref_id"));
                Uri uri = new Uri.Builder()
                        .scheme("upi")
                        .authority("pay")
                        .appendQueryParameter("pa", "" + UPI_ID)
                        .appendQueryParameter("pn", "Diya Store")
                        .appendQueryParameter("tr", "" + diyaSharedPreference.getString(DiyaActivityPlaceOrder.this, "upi_transaction_ref_id"))
                        .appendQueryParameter("tn", "Sri Diya Stores/"+UseMe.getContentFromMetaData(DiyaActivityPlaceOrder.this,"app_upi_ref_name")+"/UPI Payment")
                        .appendQueryParameter("am", "" + TXN_AMOUNT)
                        .appendQueryParameter("cu", "INR")
                        .build();


                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(uri);

                System.out.println("====upi_package : "+upi_package);
                // A specific package restricts the intent to that app; "others" leaves it open so
                // every installed UPI handler can be offered.
                if (!upi_package.trim().equals("others")) {
                    intent1.setPackage(upi_package);
                }

                // resolveActivity returns null when nothing can handle the link, which shows a
                // toast instead of failing to start; request code 10001 must match the check in
                // onActivityResult.
                Intent chooser = Intent.createChooser(intent1, "Pay with");
                if (chooser.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(chooser, 10001);
                } else {
                    toast_center(DiyaActivityPlaceOrder.this, "No UPI app found, please install one to continue");
                }

            }
        });
    }


    /**
     * Hands the parsed status plus the callback URL, amount and order id saved from
     * getPaymentDetails to DiyaActivityPaymentUpi.
     */
    private  void Send_Transaction_Details(String status) {
        System.out.println("==== CALLBACK : " + status);
        System.out.println("==== CALLBACK : " + CALLBACK_URL);
        System.out.println("==== CALLBACK : " + TXNAMOUNT);


        Intent intent_check = new Intent(DiyaActivityPlaceOrder.this, DiyaActivityPaymentUpi.class);

        intent_check.putExtra("url","" + CALLBACK_URL);
        intent_check.putExtra("status", "" + status);
        intent_check.putExtra("amount", "" + TXNAMOUNT);
        intent_check.putExtra("order_id", "" + ORDER_ID);
        startActivity(intent_check);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        Log.d("=====", "onActivityResult: "+data);

        if (requestCode == 10001) {


            Log.d("=====", "onActivityResult: "+data);

            // Intent data can be null when the UPI app returns nothing; the null is kept in the
            // list and upiPaymentDataOperation treats it as "discard".
            String trxt = data != null ? data.getStringExtra("response") : null;


            ArrayList<String> dataList = new ArrayList<>();
            dataList.add(trxt);
            Log.d("=====", "onActivityResult: "+dataList);
            upiPaymentDataOperation(DiyaActivityPlaceOrder.this, dataList);
        }
    }
    /**
     * Parses the UPI app's reply and always finishes by calling Send_Transaction_Details with
     * TXN_SUCCESS or TXN_FAILURE, unless the device is offline, in which case only a toast is
     * shown and nothing is sent.
     */
    public void upiPaymentDataOperation(Activity context, ArrayList<String> data) {

        if (!isNetworkAvailable(context)) {
            toast_center(context, NET_CHECK);
            return;
        }

        String str = data.get(0);
        Log.d("=====", "upiPaymentDataOperation: "+str);
        Log.d("UPIPAY", "upiPaymentDataOperation: "+str);
        // The UPI app returns its result as key=value pairs joined by '&'
        String response[] = (str == null ? "discard" : str).split("&");
        String response_status_check = "";
        String response_UPI = "";
        String payStatus = "";
        String payResponseCode = "";
        // Keys are compared case-insensitively. For example "txnId=ab1&Status=SUCCESS&txnRef=9"
        // sets payStatus to "success", payResponseCode to "9" and response_UPI to "ab1". A piece
        // without "=", such as "discard", marks the payment as cancelled, and split keeps only the
        // text between the first and second "=" as the value.
        for (String s : response) {
            String divide[] = s.split("=");
            if (divide.length >= 2) {
                if (divide[0].toLowerCase().equals("Status".toLowerCase())) {
                    payStatus = divide[1].toLowerCase();
                } else if (divide[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || divide[0].toLowerCase().equals("txnRef".toLowerCase())) {
                    payResponseCode = divide[1];
                } else if (divide[0].toLowerCase().equals("txnId".toLowerCase())) {
                    response_UPI = divide[1];
                }
            } else {
                response_status_check = "Payment cancelled by user.";
            }
        }


        // The success test uses the lower-cased status, so "SUCCESS" and "Success" both match and
        // are sent as TXN_SUCCESS. A cancel and any other status are both reported as TXN_FAILURE;
        // only the toast text differs.
        if (payStatus.equals("success")) {
            toast_center(context, "Transaction successful.");
            Log.d("UPI", "responseStr: " + payResponseCode);
            Send_Transaction_Details("TXN_" + payStatus.toUpperCase());
        } else if ("Payment cancelled by user.".equals(response_status_check)) {
            toast_center(context, "Payment cancelled by user.");
            Send_Transaction_Details("TXN_FAILURE");
        } else {
            toast_center(context, "Transaction failed.Please try again");
            Send_Transaction_Details("TXN_FAILURE");

        }


    }
}
