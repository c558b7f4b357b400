/*
 * Shows the full details of one order. The screen reads the order id from the launching intent,
 * posts an "orders_details" request through Retrofit, and fills the product, track, payment and
 * address views from the first element of the reply. Three panels (progress, content menu and
 * warning) are switched at every step, and each place that switches them shows one panel and hides
 * the other two. firstLoad runs the initial load, the pull-to-refresh and the warning button's
 * Retry. It refills five activity-level lists that the two inner adapters bind to. It also stores
 * cod_cancel, which the track rows read when they bind.
 */
package brinoria.diya_library.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.pojo.DiyaOrderDetails;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import brinoria.diya_library.timeline_view.TimelineView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity owns the view references, the lists the adapters read, and the two strings that
 * carry state between the loader and the track adapter.
 */
public class DiyaMyOrderView extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * Supplies the stored user values: USER_INFO for the info text, USER_MOBILE, USER_APP and
     * USER_LANGUAGE for the request, and USER_CART_COUNT, which is reset when the order is not
     * found.
     */
    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();

    public ImageView image_loading;

    /**
     * layout_progress, layout_menu and layout_warning are the three mutually exclusive panels;
     * parentLayout only anchors the offline Snackbar of the warning button.
     */
    public RelativeLayout parentLayout, layout_progress, layout_menu, layout_warning;
    public TextView warning_text, warning_text_click,
            text_total_items, text_total_items_quantity, text_total_items_amount, text_shipping_charge,
            text_total_amount, text_order_id, text_track_id, text_status, text_date_time, text_track, text_name, text_address, text_number, text_pincode, text_invoice;
    public ImageView warning_imageView;
    public RecyclerView recyclerView, recyclerViewTrack;
    public RecyclerViewAdapter recyclerViewAdapter;
    public RecyclerViewAdapterTrack recyclerViewAdapterTrack;
    public DiyaAPIInterface diyaApiInterface;
    /**
     * Holds every element of the last Success reply. Only index 0 is read, by the invoice click,
     * so that click depends on a completed load having filled it.
     */
    public ArrayList<DiyaOrderDetails> arrayListDiyaOrderDetails = new ArrayList<>();
    /**
     * Bound by reference to the product adapter. Besides real products it can receive a null entry
     * from the load-more callback, which the adapter turns into a footer row.
     */
    public ArrayList<DiyaOrderDetails.ProductDetail> arrayListProductDetails = new ArrayList<>();
    public ArrayList<DiyaOrderDetails.UserDetail> arrayListUserDetails = new ArrayList<>();
    public ArrayList<DiyaOrderDetails.PaymentDetail> arrayListPaymentDetails = new ArrayList<>();
    /**
     * Bound by reference to the track adapter, which draws one timeline row per entry.
     */
    public ArrayList<DiyaOrderDetails.TrackDetail> arrayListTrackDetails = new ArrayList<>();
    public LinearLayout layout_track_id;
    public CardView card_track, card_invoice;

    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView text_info;

    /**
     * order_id comes from the "order_id" intent extra and is sent with every request. cod_cancel
     * is the trimmed flag from the last Success reply; the value "1" hides the invoice card and
     * changes how undispatched track rows are drawn.
     */
    public String order_id = "", cod_cancel = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_myorder_view);
        // One API proxy per activity, built from the shared Retrofit instance, and reused by every
        // reload.
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar only exists after setSupportActionBar has installed the toolbar, so these
        // calls must come after it.
        getSupportActionBar().setTitle("Order Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow);

        Intent intent = getIntent();
        if (intent != null) {
            order_id = intent.getStringExtra("order_id");

        }

        image_loading = findViewById(R.id.image_loading);
        // Loads the loading animation into the progress panel. The same placeholder and error
        // image are used, so a failed load still shows something.
        Glide.with(DiyaMyOrderView.this)
                .load(R.drawable.diya_icon_loading).placeholder(R.drawable.diya_image_loading).error(R.drawable.diya_image_loading).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().fitCenter()
                .into(image_loading);

        recyclerView = findViewById(R.id.recyclerView);
        // Products scroll horizontally. The layout manager must be set before any adapter is
        // built, because both adapter constructors cast getLayoutManager() to LinearLayoutManager
        // for their scroll listeners.
        LinearLayoutManager verticalLayout = new LinearLayoutManager(DiyaMyOrderView.this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(verticalLayout);

        recyclerViewTrack = findViewById(R.id.recyclerViewTrack);
        // Track rows stack vertically as a timeline.
        LinearLayoutManager verticalLayout2 = new LinearLayoutManager(DiyaMyOrderView.this, RecyclerView.VERTICAL, false);
        recyclerViewTrack.setLayoutManager(verticalLayout2);

        parentLayout = findViewById(R.id.parentLayout);
        layout_progress = findViewById(R.id.layout_progress);
        layout_menu = findViewById(R.id.layout_menu);
        layout_warning = findViewById(R.id.layout_warning);

        warning_text_click = findViewById(R.id.warning_text_click);
        warning_text = findViewById(R.id.warning_text);

        warning_imageView = findViewById(R.id.warning_imageView);
        // The non-Success reply branch changes only the texts, so the image shown there is
        // whatever was set last; this default covers the case where no offline image was set
        // first.
        warning_imageView.setImageResource(R.drawable.diya_image_cart_empty);

        text_total_items = findViewById(R.id.text_total_items);
        text_total_items_quantity = findViewById(R.id.text_total_items_quantity);
        text_total_items_amount = findViewById(R.id.text_total_items_amount);
        text_shipping_charge = findViewById(R.id.text_shipping_charge);
        text_total_amount = findViewById(R.id.text_total_amount);
        text_order_id = findViewById(R.id.text_order_id);
        text_track_id = findViewById(R.id.text_track_id);
        text_status = findViewById(R.id.text_status);
        text_date_time = findViewById(R.id.text_date_time);
        text_track = findViewById(R.id.text_track);
        text_info = findViewById(R.id.text_info);
        text_invoice = findViewById(R.id.text_invoice);
        card_track = findViewById(R.id.card_track);
        card_invoice = findViewById(R.id.card_invoice);

        layout_track_id = findViewById(R.id.layout_track_id);
        // The track id row starts hidden and is hidden again after each successful load, so it is
        // never shown in this screen's flow.
        layout_track_id.setVisibility(View.GONE);
        text_name = findViewById(R.id.text_name);
        text_address = findViewById(R.id.text_address);
        text_number = findViewById(R.id.text_number);
        text_pincode = findViewById(R.id.text_pincode);

        // Shows the spinner panel before the network check below decides between loading and the
        // offline warning.
        layout_progress.setVisibility(View.VISIBLE);
        layout_menu.setVisibility(View.GONE);
        layout_warning.setVisibility(View.GONE);

        // USER_INFO is stored as HTML and is rendered as styled text, the same text the info
        // dialog shows.
        text_info.setText(Html.fromHtml(diyaSharedPreference.getString(DiyaMyOrderView.this,
                "USER_INFO")));

        // The button's current label decides its action. The non-Success branch sets "Shop now",
        // and tapping it closes the activity. Any other label, such as "Retry", shows the spinner
        // and reloads. Offline, neither happens and a Snackbar asks the user to check the
        // connection.
        warning_text_click.setOnClickListener((view) -> {
            if (UseMe.isNetworkAvailable(view.getContext())) {
                if (warning_text_click.getText().toString().equals("Shop now")) {
                    finish();
                } else {
                    layout_progress.setVisibility(View.VISIBLE);
                    layout_menu.setVisibility(View.GONE);
                    layout_warning.setVisibility(View.GONE);
                    firstLoad(view.getContext());
                }

            } else {
                Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_LONG).show();
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color, R.color.app_theme_color, R.color.app_theme_color);
        // Pull-to-refresh reloads the order when online. Offline it must stop the refresh spinner
        // itself, because firstLoad, the only other place that stops it, is not called.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (UseMe.isNetworkAvailable(DiyaMyOrderView.this)) {
                    // Rebinds the current rows before the reload; firstLoad then clears the lists
                    // and the reply builds new adapters.
                    if (recyclerViewAdapter != null) {
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                    layout_progress.setVisibility(View.VISIBLE);
                    layout_menu.setVisibility(View.GONE);
                    layout_warning.setVisibility(View.GONE);

                    firstLoad(DiyaMyOrderView.this);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    layout_progress.setVisibility(View.GONE);
                    layout_menu.setVisibility(View.GONE);
                    layout_warning.setVisibility(View.VISIBLE);

                    warning_imageView.setImageResource(R.drawable.diya_image_net_check);
                    warning_text.setText(UseString.NET_CHECK_LOAD);
                    // The Retry label routes the next warning-button tap to firstLoad.
                    warning_text_click.setText("Retry");
                }
            }
        });


        // Invoice click: offline it shows a toast; online it takes the invoice address of the
        // loaded order and hands it to UseMe.custom_tabs.
        text_invoice.setOnClickListener((view) -> {
            if (!UseMe.isNetworkAvailable(view.getContext())) {
                UseMe.toast_center(view.getContext(), UseString.NET_CHECK);
            } else {
                String url = "";
                // Reads the invoice of the latest loaded order, so it needs a completed Success
                // load.
                if (!arrayListDiyaOrderDetails.get(0).getInvoice().contains("https://")) {
                    url = "" + arrayListDiyaOrderDetails.get(0).getInvoice();
                } else {
                    url = arrayListDiyaOrderDetails.get(0).getInvoice();
                }
                UseMe.custom_tabs(view.getContext(), url + "");
            }
        });

        // The initial load mirrors the refresh logic: online it starts firstLoad behind the
        // spinner, offline it shows the network warning with Retry.
        if (UseMe.isNetworkAvailable(this)) {
            layout_progress.setVisibility(View.VISIBLE);
            layout_menu.setVisibility(View.GONE);
            layout_warning.setVisibility(View.GONE);
            firstLoad(this);
        } else {
            layout_progress.setVisibility(View.GONE);
            layout_menu.setVisibility(View.GONE);
            layout_warning.setVisibility(View.VISIBLE);

            warning_imageView.setImageResource(R.drawable.diya_image_net_check);
            warning_text.setText(UseString.NET_CHECK_LOAD);
            warning_text_click.setText("Retry");
        }
    }

    /**
     * Builds the form map and enqueues the request asynchronously. Retrofit on Android delivers
     * the callbacks on the main thread, so they can touch views directly. Every callback path ends
     * with setRefreshing(false), so a pull-to-refresh spinner stops whatever the outcome.
     */
    private void firstLoad(Context context) {
        // The lists are emptied before the request leaves, so the rows of a previous load are gone
        // while the new one is in flight.
        arrayListDiyaOrderDetails.clear();
        arrayListProductDetails.clear();
        arrayListUserDetails.clear();
        arrayListPaymentDetails.clear();
        arrayListTrackDetails.clear();
        System.out.println("== diya order_id " + order_id + "");
        // Each value is concatenated with "" so the map holds Strings. The keys action, order_id,
        // mobileno, from_app and lang are what the request sends.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("action", "orders_details");
        stringStringHashMap.put("order_id", "" + order_id);
        stringStringHashMap.put("mobileno", "" + diyaSharedPreference.getString(context, "USER_MOBILE"));
        stringStringHashMap.put("from_app", "" + diyaSharedPreference.getString(context, "USER_APP"));
        stringStringHashMap.put("lang", "" + diyaSharedPreference.getString(context, "USER_LANGUAGE"));

        diyaApiInterface.getOrderDetails(stringStringHashMap).enqueue(new Callback<List<DiyaOrderDetails>>() {
            @Override
            public void onFailure(Call<List<DiyaOrderDetails>> call, Throwable t) {
                // On failure the spinner is stopped, a toast is shown and the warning offers
                // "Retry".
                call.cancel();
                swipeRefreshLayout.setRefreshing(false);

                UseMe.toast_center(context, UseString.RESPONSE_MSG);
                showRetryWarning();
            }

            @Override
            public void onResponse(Call<List<DiyaOrderDetails>> call, Response<List<DiyaOrderDetails>> response) {
                // Three nested checks pick the outcome. A null body or an empty list shows a toast
                // and the Retry warning. A first element whose status is not "Success" shows the
                // empty-cart warning. Only "Success" fills the screen. For example, a reply of
                // [{status: "Failed"}] reaches the "Shop now" branch.
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        if (response.body().get(0).getStatus().equals("Success")) {

                            arrayListDiyaOrderDetails.clear();
                            arrayListProductDetails.clear();
                            arrayListUserDetails.clear();
                            arrayListPaymentDetails.clear();
                            arrayListTrackDetails.clear();
                            // All elements are kept, but every view and list below is filled from
                            // element 0 only.
                            arrayListDiyaOrderDetails.addAll(response.body());
                            // These lists are cleared just above, and the adapters below bind
                            // to these same list instances. A reload therefore refills them
                            // instead of appending to stale rows.
                            arrayListProductDetails.addAll(response.body().get(0).getProductDetails());
                            arrayListUserDetails.addAll(response.body().get(0).getUserDetails());
                            arrayListPaymentDetails.addAll(response.body().get(0).getPaymentDetails());
                            arrayListTrackDetails.addAll(response.body().get(0).getTrackDetails());

                            // A new adapter is built on each successful load. Its constructor
                            // clears the RecyclerView's scroll listeners first, so repeated
                            // reloads leave a single listener attached.
                            recyclerViewAdapter = new RecyclerViewAdapter(context, arrayListProductDetails, recyclerView);
                            recyclerView.setAdapter(recyclerViewAdapter);
                            // When scrolling reaches the end while offline, a null entry is
                            // appended. setLoadNoData(1) runs before notifyItemInserted, so when
                            // the null row's holder is created, the adapter inflates the footer
                            // layout that shows the network message. Online, the callback only
                            // logs the list size.
                            recyclerViewAdapter.setOnLoadMoreListener(new DiyaOnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    if (!UseMe.isNetworkAvailable(context)) {
                                        arrayListProductDetails.add(null);
                                        recyclerViewAdapter.setLoadNoData(1);
                                        // The null entry was just added at the last index, so
                                        // size() - 1 is its position.
                                        recyclerViewAdapter.notifyItemInserted(arrayListProductDetails.size() - 1);
                                    } else {
                                        System.out.println("=====load 2 " + arrayListProductDetails.size());
                                    }

                                }
                            });

                            // The track adapter gets no load-more listener, so its scroll checks
                            // never call one.
                            recyclerViewAdapterTrack = new RecyclerViewAdapterTrack(context, arrayListTrackDetails, recyclerViewTrack);
                            recyclerViewTrack.setAdapter(recyclerViewAdapterTrack);

                            // The totals come from the first payment detail. The item count and
                            // quantity are shown as plain numbers, and the three amounts get a
                            // rupee prefix.
                            text_total_items.setText("" + response.body().get(0).getPaymentDetails().get(0).getTotalCart());
                            text_total_items_quantity.setText("" + response.body().get(0).getPaymentDetails().get(0).getTotalQty());
                            text_total_items_amount.setText("₹" + response.body().get(0).getPaymentDetails().get(0).getProAmt());
                            text_shipping_charge.setText("₹" + response.body().get(0).getPaymentDetails().get(0).getShippingChages());
                            text_total_amount.setText("₹" + response.body().get(0).getPaymentDetails().get(0).getTotalAmt());
                            text_name.setText("" + response.body().get(0).getUserDetails().get(0).getName());
                            // Address and state name go on two lines of the same view.
                            text_address.setText("" + response.body().get(0).getUserDetails().get(0).getAddress() + "\n" + response.body().get(0).getUserDetails().get(0).getStateName());
                            text_number.setText("Phone Number : " + response.body().get(0).getUserDetails().get(0).getMobile());
                            text_pincode.setText("Pincode : " + response.body().get(0).getUserDetails().get(0).getPincode());
                            text_order_id.setText("" + response.body().get(0).getOrderId());
                            text_status.setText("" + response.body().get(0).getProductStatus());
                            text_date_time.setText("" + response.body().get(0).getOrderDate() + " " + response.body().get(0).getOrderTime());

                            // Re-hides the track id row after each load, matching its initial
                            // state.
                            layout_track_id.setVisibility(View.GONE);

                            // Stored before this callback returns. The track rows bind in a later
                            // layout pass, so they see the new value.
                            cod_cancel = response.body().get(0).getCod_cancel().trim();
                            // The invoice card shows only when the invoice text is non-blank and
                            // cod_cancel is not "1". For example, invoice "  " hides it, and a
                            // non-blank invoice with cod_cancel "1" also hides it.
                            if (response.body().get(0).getInvoice().trim().length() == 0) {
                                card_invoice.setVisibility(View.GONE);
                            } else {
                                if (cod_cancel.equals("1")) {
                                    card_invoice.setVisibility(View.GONE);
                                } else{
                                    card_invoice.setVisibility(View.VISIBLE);
                                }
                            }

                            // Success reveals the content panel and drops the spinner.
                            layout_progress.setVisibility(View.GONE);
                            layout_menu.setVisibility(View.VISIBLE);
                            layout_warning.setVisibility(View.GONE);
                        } else {
                            // A non-Success status resets the stored cart count to 0. Setting the
                            // label to "Shop now" makes the warning button close the screen
                            // instead of retrying.
                            diyaSharedPreference.putInt(DiyaMyOrderView.this, "USER_CART_COUNT", 0);
                            layout_progress.setVisibility(View.GONE);
                            layout_menu.setVisibility(View.GONE);
                            layout_warning.setVisibility(View.VISIBLE);

                            warning_text.setText("Your cart is empty!");
                            warning_text_click.setText("Shop now");
                        }
                    } else {
                        UseMe.toast_center(context, UseString.RESPONSE_MSG);
                        showRetryWarning();
                    }
                } else {
                    UseMe.toast_center(context, UseString.RESPONSE_MSG);
                    showRetryWarning();
                }
                // Runs after each branch of onResponse, stopping a pull-to-refresh spinner that
                // may still be showing.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Shared by onFailure, an empty reply and a null body. It sets the "Retry" label so the
     * warning button reloads rather than closes.
     */
    private void showRetryWarning() {
        layout_progress.setVisibility(View.GONE);
        layout_menu.setVisibility(View.GONE);
        layout_warning.setVisibility(View.VISIBLE);
        warning_text.setText(UseString.RESPONSE_MSG);
        warning_text_click.setText("Retry");
    }

    @SuppressLint("MissingInflatedId")
    private void infoDialog() {
        Dialog dialog;
        dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.diya_layout_dialog_alert);
        dialog.setCancelable(true);

        TextView inactive_content_txt = dialog.findViewById(R.id.inactive_content_txt);

        CardView card_retry = dialog.findViewById(R.id.card_retry);
        card_retry.setVisibility(View.GONE);

        TextView text_retry = dialog.findViewById(R.id.text_retry);

        TextView ok_txt = dialog.findViewById(R.id.ok_txt);
        ok_txt.setText("Close");

        ok_txt.setOnClickListener(view -> {
            dialog.dismiss();
        });

        inactive_content_txt.setText(Html.fromHtml(diyaSharedPreference.getString(DiyaMyOrderView.this, "USER_INFO")));

        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.diya_toolmenu_my_order, menu);
        menu.findItem(R.id.action_info).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.action_info) {
            infoDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds product rows. A null list entry becomes a footer row, whose layout depends on
     * VIEW_TYPE_NO_DATA at the moment the holder is created.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<DiyaOrderDetails.ProductDetail> arrayListAdapter;
        public Context activity;
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        /**
         * 0 means null entries inflate the loading layout; any other value means they inflate the
         * footer with a message. It is read in onCreateViewHolder, so it must be set before the
         * null row is inserted.
         */
        private int VIEW_TYPE_NO_DATA = 0;
        /**
         * Guards the scroll trigger. The first trigger sets it, and only setLoaded clears it, so
         * the listener fires at most once until that happens.
         */
        private boolean isLoading = false;
        private DiyaOnLoadMoreListener mDiyaOnLoadMoreListener;
        /**
         * Fires when the last visible position plus 1 reaches the item count. With 5 items and
         * last visible position 4, the check 5 <= 5 fires; with last visible position 3, the check
         * 5 <= 4 does not.
         */
        private final int visibleThreshold = 1;
        private int lastVisibleItem, totalItemCount;

        @Override
        public int getItemCount() {
            return arrayListAdapter == null ? 0 : arrayListAdapter.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Null entries, added only by the load-more callback, map to the loading type.
            return arrayListAdapter.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        public RecyclerViewAdapter(Context mcontext, final ArrayList<DiyaOrderDetails.ProductDetail> arrayListAdapter, RecyclerView recyclerView) {
            // Removes every scroll listener on the shared RecyclerView, including the one the
            // previous adapter added, before attaching this adapter's listener.
            recyclerView.clearOnScrollListeners();
            this.arrayListAdapter = arrayListAdapter;
            this.activity = mcontext;
            // The cast relies on onCreate having set a LinearLayoutManager before any load
            // finishes.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    System.out.println("total count : " + totalItemCount + "");
                    System.out.println("last count : " + lastVisibleItem + "");

                    // isLoading is set even when no listener is registered, so a missing listener
                    // still uses up the trigger.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (mDiyaOnLoadMoreListener != null) {
                            mDiyaOnLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            });
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // The holder's class, which onCreateViewHolder chose, decides what gets bound.
            if (holder instanceof DataViewHoldernew) {
                DataViewHoldernew dataViewHoldernew = (DataViewHoldernew) holder;
                dataViewHoldernew.text_title.setText(arrayListAdapter.get(position).getProductName().toString());
                dataViewHoldernew.text_amount.setText("₹" + arrayListAdapter.get(position).getProductAmt().toString());
                dataViewHoldernew.text_quantity.setText("Quantity : " + arrayListAdapter.get(position).getProductQty().toString());

                // The product image field may list several images separated by commas, and only
                // the first is shown. For example, "a.jpg,b.jpg" loads a.jpg; a value with no
                // comma is loaded whole.
                String[] arrayImage = arrayListAdapter.get(position).getProductImage().toString().split(",");
                Glide.with(activity)
                        .load(arrayImage[0]).placeholder(R.drawable.diya_image_loading).error(R.drawable.diya_image_loading).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().fitCenter()
                        .into(dataViewHoldernew.main_img);

                // Tapping the whole card and tapping "view details" do the same thing. Both open
                // the product screen with the product_id of the position captured at bind time, or
                // show a toast when offline.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UseMe.isNetworkAvailable(activity)) {
                            Intent intent = new Intent(v.getContext(), DiyaProductFullView.class);
                            intent.putExtra("product_id", arrayListAdapter.get(position).getProId());
                            startActivity(intent);
                        } else {
                            UseMe.toast_center(activity, UseString.NET_CHECK);
                        }

                    }
                });

                dataViewHoldernew.text_view_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UseMe.isNetworkAvailable(activity)) {
                            Intent intent = new Intent(view.getContext(), DiyaProductFullView.class);
                            intent.putExtra("product_id", arrayListAdapter.get(position).getProId());
                            startActivity(intent);
                        } else {
                            UseMe.toast_center(activity, UseString.NET_CHECK);
                        }

                    }
                });

            } else if (holder instanceof NoDataViewHolder) {
                NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
                // The footer text reflects connectivity at bind time: the network message offline,
                // a fixed "no more" text otherwise.
                if (!UseMe.isNetworkAvailable(activity)) {
                    noDataViewHolder.id_no.setText(UseString.NET_CHECK);
                } else {
                    noDataViewHolder.id_no.setText("No more admin details");
                }
            } else if (holder instanceof LoadingViewHolder) {
                // The loading row has nothing to bind; its progress bar runs from the layout as
                // inflated.
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // getItemViewType only returns 0 or 1, and both branches below assign a holder.
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == VIEW_TYPE_ITEM) {
                View v = LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_myorder, parent, false);
                viewHolder = new DataViewHoldernew(v);
            } else if (viewType == VIEW_TYPE_LOADING) {
                if (VIEW_TYPE_NO_DATA == 0) {
                    View v = LayoutInflater.from(activity).inflate(R.layout.diya_layout_cart_bottom, parent, false);
                    viewHolder = new LoadingViewHolder(v);
                } else {
                    View v = LayoutInflater.from(activity).inflate(R.layout.diya_layout_footer_layout, parent, false);
                    viewHolder = new NoDataViewHolder(v);
                }
            }
            return viewHolder;
        }

        /**
         * Holds the views of one product card, looked up once per inflated row.
         */
        public class DataViewHoldernew extends RecyclerView.ViewHolder {
            public ImageView main_img;
            public TextView text_title, text_amount, text_quantity, text_view_details;

            public DataViewHoldernew(View itemView) {
                super(itemView);
                main_img = (ImageView) itemView.findViewById(R.id.main_img);
                text_title = (TextView) itemView.findViewById(R.id.text_title);
                text_amount = (TextView) itemView.findViewById(R.id.text_amount);
                text_quantity = (TextView) itemView.findViewById(R.id.text_quantity);
                text_view_details = (TextView) itemView.findViewById(R.id.text_view_details);
            }

        }

        public class NoDataViewHolder extends RecyclerView.ViewHolder {
            public TextView id_no;

            public NoDataViewHolder(View view) {
                super(view);
                id_no = (TextView) view.findViewById(R.id.id_no);
            }
        }

        public class LoadingViewHolder extends RecyclerView.ViewHolder {
            public ProgressBar progressBar;

            public LoadingViewHolder(View view) {
                super(view);
                progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            }
        }

        /**
         * Any non-zero value switches later null rows to the footer layout; nothing here switches
         * back to 0.
         */
        public void setLoadNoData(int page) {
            VIEW_TYPE_NO_DATA = page;
        }

        /**
         * Clears the isLoading guard so the scroll listener can fire again.
         */
        public void setLoaded() {
            isLoading = false;
        }

        public void setOnLoadMoreListener(DiyaOnLoadMoreListener diyaOnLoadMoreListener) {
            this.mDiyaOnLoadMoreListener = diyaOnLoadMoreListener;
        }

    }

    /**
     * Binds the order's track steps as timeline rows. The colour, marker, opacity and track button
     * of each row come from its title, its dispatch flag and the activity's cod_cancel.
     */
    public class RecyclerViewAdapterTrack extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<DiyaOrderDetails.TrackDetail> arrayListAdapter;
        public Context activity;
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        private int VIEW_TYPE_NO_DATA = 0;
        private boolean isLoading = false;
        private DiyaOnLoadMoreListener mDiyaOnLoadMoreListener;
        private final int visibleThreshold = 1;
        private int lastVisibleItem, totalItemCount;

        @Override
        public int getItemCount() {
            return arrayListAdapter == null ? 0 : arrayListAdapter.size();
        }

        @Override
        public int getItemViewType(int position) {
            return arrayListAdapter.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        /**
         * Same constructor pattern as the product adapter, applied to the track RecyclerView; it
         * also needs a LinearLayoutManager already set.
         */
        public RecyclerViewAdapterTrack(Context mcontext, final ArrayList<DiyaOrderDetails.TrackDetail> arrayListAdapter, RecyclerView recyclerView) {
            recyclerView.clearOnScrollListeners();
            this.arrayListAdapter = arrayListAdapter;
            this.activity = mcontext;
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    System.out.println("total count : " + totalItemCount + "");
                    System.out.println("last count : " + lastVisibleItem + "");

                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (mDiyaOnLoadMoreListener != null) {
                            mDiyaOnLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            });
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            if (holder instanceof DataViewHoldernew) {
                DataViewHoldernew dataViewHoldernew = (DataViewHoldernew) holder;
                dataViewHoldernew.text_track_title.setText(arrayListAdapter.get(position).getTitle().toString());
                dataViewHoldernew.text_track_status.setText(arrayListAdapter.get(position).getStatus().toString());
                dataViewHoldernew.text_track_date_time.setText(arrayListAdapter.get(position).getOrderDateTime().toString());

                // A title containing "order" in any case, such as "Order Placed", is drawn as a
                // completed green step at full opacity with no track button.
                if (arrayListAdapter.get(position).getTitle().toLowerCase().contains("order")) {

                    dataViewHoldernew.timelineView.setEndLineColor(getResources().getColor(R.color.green), 0);
                    dataViewHoldernew.timelineView.setStartLineColor(getResources().getColor(R.color.green), 0);
                    dataViewHoldernew.timelineView.setMarker(getResources().getDrawable(R.drawable.diya_icon_marker_active));
                    dataViewHoldernew.timelineView.setMarkerColor(getResources().getColor(R.color.green));
                    dataViewHoldernew.layout_track.setAlpha(1f);

                    dataViewHoldernew.card_track.setVisibility(View.GONE);

                } else {

                    // A dispatched step ("1") is green and active. Its track button appears only
                    // when the track URL is non-blank after trimming.
                    if (arrayListAdapter.get(position).getIsDispatch().equals("1")) {
                        dataViewHoldernew.timelineView.setEndLineColor(getResources().getColor(R.color.green), 0);
                        dataViewHoldernew.timelineView.setStartLineColor(getResources().getColor(R.color.green), 0);
                        dataViewHoldernew.timelineView.setMarker(getResources().getDrawable(R.drawable.diya_icon_marker_active));
                        dataViewHoldernew.timelineView.setMarkerColor(getResources().getColor(R.color.green));
                        dataViewHoldernew.layout_track.setAlpha(1f);

                        if (arrayListAdapter.get(position).getTrackUrl().trim().length() != 0) {
                            dataViewHoldernew.card_track.setVisibility(View.VISIBLE);
                        } else {
                            dataViewHoldernew.card_track.setVisibility(View.GONE);
                        }

                    } else {
                        // An undispatched step is red either way. With cod_cancel "1" it keeps the
                        // active marker at full opacity and hides the track button. Otherwise, for
                        // example with isDispatch "0" and cod_cancel "", it gets the inactive
                        // marker, half opacity and a visible track button.
                        if (cod_cancel.equals("1")) {
                            dataViewHoldernew.timelineView.setEndLineColor(getResources().getColor(R.color.red), 0);
                            dataViewHoldernew.timelineView.setStartLineColor(getResources().getColor(R.color.red), 0);
                            dataViewHoldernew.timelineView.setMarker(getResources().getDrawable(R.drawable.diya_icon_marker_active));
                            dataViewHoldernew.timelineView.setMarkerColor(getResources().getColor(R.color.red));
                            dataViewHoldernew.layout_track.setAlpha(1f);
                            dataViewHoldernew.card_track.setVisibility(View.GONE);

                        }else{
                            dataViewHoldernew.timelineView.setEndLineColor(getResources().getColor(R.color.red), 0);
                            dataViewHoldernew.timelineView.setStartLineColor(getResources().getColor(R.color.red), 0);
                            dataViewHoldernew.timelineView.setMarker(getResources().getDrawable(R.drawable.diya_icon_marker_inactive));
                            dataViewHoldernew.timelineView.setMarkerColor(getResources().getColor(R.color.red));
                            dataViewHoldernew.layout_track.setAlpha(0.5f);
                            dataViewHoldernew.card_track.setVisibility(View.VISIBLE);

                        }
                    }
                }


                // The listener is re-attached on each bind. Online, it opens the track URL of the
                // bound position through UseMe.custom_tabs; offline, it shows a toast.
                dataViewHoldernew.card_track.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!UseMe.isNetworkAvailable(activity)) {
                            UseMe.toast_center(view.getContext(), UseString.NET_CHECK);
                        } else {
                            UseMe.custom_tabs(activity, "" + arrayListAdapter.get(position).getTrackUrl());
                        }
                    }
                });


            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder = null;
            // Only the item layout is inflated here; the track list is filled only from the
            // reply's track details.
            if (viewType == VIEW_TYPE_ITEM) {
                View v = LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_track, parent, false);
                viewHolder = new DataViewHoldernew(v);
            }
            return viewHolder;
        }

        /**
         * Holds the timeline view, the three texts, the track button card and the row container
         * whose alpha dims inactive steps.
         */
        public class DataViewHoldernew extends RecyclerView.ViewHolder {
            public TimelineView timelineView;
            public TextView text_track_title, text_track_status, text_track_date_time;
            public CardView card_track;
            public LinearLayout layout_track;

            public DataViewHoldernew(View itemView) {
                super(itemView);

                timelineView = (TimelineView) itemView.findViewById(R.id.timelineView);
                text_track_title = (TextView) itemView.findViewById(R.id.text_track_title);
                text_track_status = (TextView) itemView.findViewById(R.id.text_track_status);
                text_track_date_time = (TextView) itemView.findViewById(R.id.text_track_date_time);

                card_track = (CardView) itemView.findViewById(R.id.card_track);
                layout_track = (LinearLayout) itemView.findViewById(R.id.layout_track);

            }
        }

        /**
         * These three setters mirror the product adapter's load-more controls and act on this
         * adapter's own fields.
         */
        public void setLoadNoData(int page) {
            VIEW_TYPE_NO_DATA = page;
        }

        public void setLoaded() {
            isLoading = false;
        }

        public void setOnLoadMoreListener(DiyaOnLoadMoreListener diyaOnLoadMoreListener) {
            this.mDiyaOnLoadMoreListener = diyaOnLoadMoreListener;
        }

    }


}
