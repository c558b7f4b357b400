/*
 * Fetches the signed-in user's orders through Retrofit and shows them as cards in a RecyclerView.
 * The request is built from identity and language values in shared preferences. When the list is
 * empty, the request fails or there is no network, a warning panel with an image and an action
 * label appears instead. firstLoad is the single loading path: onCreate, the warning action and
 * pull-to-refresh all call it. It clears the list, shows a shimmer placeholder and, on success,
 * installs a fresh adapter over the shared list. Back navigation depends on the "activity_from"
 * extra, and the inner adapter binds each order and wires its detail, tracking and invoice
 * actions.
 */
package brinoria.diya_library.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.pojo.DiyaOrderList;
import brinoria.diya_library.pojo.DiyaProduct;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import com.facebook.shimmer.ShimmerFrameLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiyaMyOrder extends AppCompatActivity {
    /**
     * Preference helper. Every read in this activity passes the activity as context along with a
     * fixed key.
     */
    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    public Toolbar toolbar;
    /**
     * Opened in onCreate and closed in onDestroy. No query runs on it in this class.
     */
    public SQLiteDatabase sqLiteDatabase;
    public TextView warning_text_click, warning_text;
    public ImageView warning_imageView;
    /**
     * layout_menu holds the list content and layout_warning the empty or error panel. Every state
     * change here sets both together, so one is shown while the other is hidden.
     */
    public RelativeLayout layout_menu, layout_warning, parentLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public DiyaAPIInterface diyaApiInterface;
    public RecyclerView recyclerView;
    public RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Backing list passed by reference to the adapter. firstLoad clears and refills this same
     * object, so the adapter reads the new rows directly.
     */
    public ArrayList<DiyaOrderList> arrayDiyaOrderList = new ArrayList<>();
    public DiyaProduct diyaProduct;
    public ArrayList<DiyaOrderList.ProductDetail> arrayOrderListProductDetail = new ArrayList<>();
    /**
     * firstLoad resets both to 0. load becomes 1 only after a successful fetch.
     */
    public int load = 0, load_more = 0;
    /**
     * activity_from comes from the launching intent and may be null. onBackPressed compares it as
     * "payment".equals(...), so null simply finishes.
     */
    public String category_id = "", activity_from = "";
    /**
     * Placeholder animation started at the beginning of each load and stopped on a successful
     * response.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Resets counters and empties the list before each request, so a refresh replaces rows instead
     * of appending to them.
     */
    private void firstLoad(final Context context) {
        load = 0;
        load_more = 0;
        arrayDiyaOrderList.clear();

        mShimmerViewContainer.startShimmer();
        mShimmerViewContainer.setVisibility(View.VISIBLE);

        // Request parameters. Each preference value has "" appended, so a null from the store
        // would be sent as the text "null" rather than as a missing value.
        Map<String, String> map = new HashMap<>();

        map.put("action", "my_orders");
        map.put("mobileno", diyaSharedPreference.getString(context, "USER_MOBILE") + "");
        map.put("user_id", diyaSharedPreference.getString(context, "USER_ID") + "");
        map.put("from_app", diyaSharedPreference.getString(context, "USER_APP") + "");
        map.put("lang", diyaSharedPreference.getString(context, "USER_LANGUAGE") + "");


        // Asynchronous request. The callbacks below update views and the action bar directly.
        Call<List<DiyaOrderList>> call_list = diyaApiInterface.getOrderList(map);
        call_list.enqueue(new Callback<List<DiyaOrderList>>() {
            @Override
            public void onResponse(final Call<List<DiyaOrderList>> call, final Response<List<DiyaOrderList>> response) {


                String status = "";

                // A null body goes to the generic error panel. Otherwise, only the first element's
                // status is checked, and on "Success" all elements are added.
                if (response.body() != null) {

                    status = response.body().get(0).getStatus();

                    if (status.equals("Success")) {
                        arrayDiyaOrderList.addAll(response.body());
                        // Removes the scroll listener of any earlier adapter, because each new
                        // adapter registers its own in its constructor. Without this, repeated
                        // loads would stack listeners.
                        recyclerView.clearOnScrollListeners();
                        recyclerViewAdapter = new RecyclerViewAdapter(context, arrayDiyaOrderList, recyclerView);
                        recyclerView.setAdapter(recyclerViewAdapter);

                        mShimmerViewContainer.stopShimmer();
                        mShimmerViewContainer.setVisibility(View.GONE);

                        load = 1;
                        // Title carries the count, e.g. three orders give "My Orders (3)".
                        getSupportActionBar().setTitle(new StringBuilder("My Orders (").append(arrayDiyaOrderList.size()).append(")").toString());
                    } else {
                        // Any status other than "Success" shows the empty-orders panel with "Shop
                        // now". The warning action handler treats that label as "close this
                        // screen".
                        layout_menu.setVisibility(View.GONE);
                        layout_warning.setVisibility(View.VISIBLE);
                        warning_imageView.setImageResource(R.drawable.diya_image_cart_empty);
                        warning_text.setText("Your order list is empty!");
                        warning_text_click.setText("Shop now");

                        getSupportActionBar().setTitle("My Orders");
                    }


                } else {
                    // Null body shows the generic error panel with "Try again". The warning action
                    // handler treats that label as "reload".
                    layout_menu.setVisibility(View.GONE);
                    layout_warning.setVisibility(View.VISIBLE);
                    warning_imageView.setImageResource(R.drawable.diya_image_something_wrong);
                    warning_text.setText(UseString.RESPONSE_MSG);
                    warning_text_click.setText("Try again");

                    getSupportActionBar().setTitle("My Orders");

                }

                // Stops the pull-to-refresh spinner in both response branches.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(final Call<List<DiyaOrderList>> call, final Throwable t) {
                // Network or conversion failure leads to the same error panel and "Try again"
                // label as a null body.
                call.cancel();
                swipeRefreshLayout.setRefreshing(false);
                layout_menu.setVisibility(View.GONE);
                layout_warning.setVisibility(View.VISIBLE);
                warning_imageView.setImageResource(R.drawable.diya_image_something_wrong);
                warning_text.setText(UseString.RESPONSE_MSG);
                warning_text_click.setText("Try again");
                getSupportActionBar().setTitle("My Orders");
            }
        });

    }

    /**
     * Dialog whose body is the HTML stored under "USER_INFO", rendered through Html.fromHtml. The
     * retry card is hidden, leaving only the Close text, and setCancelable(true) also lets the
     * back key dismiss it.
     */
    private void infoDialog() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.diya_layout_dialog_alert);
        dialog.setCancelable(true);

        TextView inactive_content_txt = dialog.findViewById(R.id.inactive_content_txt);
        CardView card_retry = dialog.findViewById(R.id.card_retry);
        card_retry.setVisibility(View.GONE);
        TextView text_retry = dialog.findViewById(R.id.text_retry);
        TextView ok_txt = dialog.findViewById(R.id.ok_txt);
        ok_txt.setText("Close");


        ok_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });

        inactive_content_txt.setText(Html.fromHtml(diyaSharedPreference.getString(this, "USER_INFO")));


        dialog.show();

    }

    /**
     * After a payment flow, back starts a screen instead of returning. DIRECT_APP 0 opens
     * DiyaMainPage; otherwise it opens the class UseMe.getOpenActivity returns, and if that is
     * null this activity stays open. activity_from is forwarded in both cases.
     */
    @Override
    public void onBackPressed() {

        if ("payment".equals(activity_from)) {
            if (diyaSharedPreference.getInt(this, "DIRECT_APP") == 0) {
                Intent intent = new Intent(this, DiyaMainPage.class);
                intent.putExtra("activity_from", activity_from);
                startActivity(intent);
                finish();
            } else {
                if (UseMe.getOpenActivity(this) != null) {
                    Intent intent = new Intent(this, UseMe.getOpenActivity(this));
                    intent.putExtra("activity_from", activity_from);
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            finish();
        }


    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_myorder);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("My Orders");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow);

        // getStringExtra yields null when the extra is absent.
        Intent intent = getIntent();
        if (intent != null) {
            activity_from = intent.getStringExtra("activity_from");
        }

        // Private database under a fixed name. It is kept open until onDestroy.
        sqLiteDatabase = openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null);

        warning_text_click = findViewById(R.id.warning_text_click);
        warning_text = findViewById(R.id.warning_text);
        warning_imageView = findViewById(R.id.warning_imageView);
        layout_menu = findViewById(R.id.layout_menu);
        layout_warning = findViewById(R.id.layout_warning);
        parentLayout = findViewById(R.id.parentLayout);

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);

        recyclerView = findViewById(R.id.recyclerView);
        // A GridLayoutManager with one span lays rows out as a vertical list. It extends
        // LinearLayoutManager, which the adapter constructor's cast requires.
        recyclerView.setLayoutManager(new GridLayoutManager(DiyaMyOrder.this, 1));

        // Service proxy that firstLoad uses for the order request.
        diyaApiInterface = DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class);


        // The action label chooses the behaviour: "Shop now" finishes the activity, and "Try
        // again" or "Retry" restores the list area and reloads. Connectivity is checked first, so
        // an offline tap only shows a Snackbar.
        warning_text_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (UseMe.isNetworkAvailable(DiyaMyOrder.this)) {


                    if (warning_text_click.getText().toString().equals("Shop now")) {
                        finish();
                    } else {
                        layout_menu.setVisibility(View.VISIBLE);
                        layout_warning.setVisibility(View.GONE);
                        firstLoad(DiyaMyOrder.this);
                    }

                } else {
                    Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_LONG).show();
                }

            }
        });


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.app_theme_color, R.color.app_theme_color, R.color.app_theme_color);
        // Pull-to-refresh reloads through firstLoad, whose callbacks stop the spinner. Offline,
        // firstLoad never runs, so the spinner is stopped here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (UseMe.isNetworkAvailable(DiyaMyOrder.this)) {
                    if (recyclerViewAdapter != null)
                        recyclerViewAdapter.notifyDataSetChanged();

                    layout_menu.setVisibility(View.VISIBLE);
                    layout_warning.setVisibility(View.GONE);
                    firstLoad(DiyaMyOrder.this);

                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    Snackbar.make(parentLayout, UseString.NET_CHECK, Snackbar.LENGTH_LONG).show();
                }
            }
        });

        // Initial load only when online. Otherwise the no-network panel shows "Retry", which the
        // action handler routes to firstLoad.
        if (UseMe.isNetworkAvailable(DiyaMyOrder.this)) {


            layout_menu.setVisibility(View.VISIBLE);
            layout_warning.setVisibility(View.GONE);
            firstLoad(this);


        } else {
            layout_menu.setVisibility(View.GONE);
            layout_warning.setVisibility(View.VISIBLE);
            warning_imageView.setImageResource(R.drawable.diya_image_net_check);
            warning_text.setText(UseString.NET_CHECK_LOAD);
            warning_text_click.setText("Retry");
        }
    }

    /**
     * Closes the database opened in onCreate before the base class tears down the activity.
     */
    @Override
    protected void onDestroy() {
        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.diya_toolmenu_my_order, menu);
        // Forces the info item visible whatever its default in the menu resource.
        MenuItem action_info = menu.findItem(R.id.action_info);
        action_info.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar arrow goes through onBackPressed, so the payment rerouting applies to it too.
     * The info item opens infoDialog, and both cases still fall through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.action_info) {
            infoDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter over the activity's order list. A null element is drawn as a loading or footer row,
     * and a scroll listener asks a registered listener for more rows near the end.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context activity;
        public ArrayList<DiyaOrderList> arrayListAdapter;
        /**
         * Filled on every scroll event and compared against visibleThreshold.
         */
        private int lastVisibleItem, totalItemCount;
        private DiyaOnLoadMoreListener mDiyaOnLoadMoreListener;
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        private int VIEW_TYPE_NO_DATA = 0;
        /**
         * Latch set once a load-more trigger fires. It blocks further triggers until setLoaded
         * clears it.
         */
        private boolean isLoading = false;
        private final int visibleThreshold = 1;

        public RecyclerViewAdapter(Context context, ArrayList<DiyaOrderList> arrayListAdapter1, RecyclerView recyclerView) {

            arrayListAdapter = arrayListAdapter1;
            activity = context;

            // Cast requires a LinearLayoutManager or a subclass. The GridLayoutManager set in
            // onCreate is one.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    System.out.println("total count : " + totalItemCount);
                    System.out.println("last count : " + lastVisibleItem);

                    if (!isLoading) {
                        // Fires when the last visible position is within visibleThreshold of the
                        // end. With 10 items, position 9 gives 10 <= 10 and fires, while position
                        // 8 gives 10 <= 9 and does not.
                        if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (mDiyaOnLoadMoreListener != null) {
                                mDiyaOnLoadMoreListener.onLoadMore();
                            }
                            // Latched even when no listener is registered, so later scrolls skip
                            // the check until setLoaded runs.
                            isLoading = true;
                        }
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows.
            return arrayListAdapter == null ? 0 : arrayListAdapter.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Null entries take the loading type, and any other entry the order row type.
            return arrayListAdapter.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


            if (holder instanceof DataViewHoldernew) {

                DataViewHoldernew viewHolder = (DataViewHoldernew) holder;


                viewHolder.text_order_id.setText(new StringBuilder("Order ID : ").append(arrayListAdapter.get(position).getOrderId()).toString());

                viewHolder.text_track_id.setText(new StringBuilder("").append(arrayListAdapter.get(position).getTrackId()).toString());

                viewHolder.text_status.setText(new StringBuilder("").append(arrayListAdapter.get(position).getProductStatus()).toString());

                // Date and time joined by a single space, e.g. an order date and "10:30" read
                // "<date> 10:30".
                viewHolder.text_date_time.setText(new StringBuilder("").append(arrayListAdapter.get(position).getOrderDate()).append(" ").append(arrayListAdapter.get(position).getOrderTime()).toString());

                // isDispatch "0" hides the tracking-id row, and any other value shows it. The
                // track card is hidden in both branches.
                if (arrayListAdapter.get(position).getIsDispatch().equals("0")) {
                    viewHolder.layout_track_id.setVisibility(View.GONE);
                    viewHolder.card_track.setVisibility(View.GONE);
                } else {
                    viewHolder.layout_track_id.setVisibility(View.VISIBLE);
                    viewHolder.card_track.setVisibility(View.GONE);
                }


                // The click handler captures the position bound here. When online it opens
                // DiyaMyOrderView with that row's order id; offline it shows a centered toast.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        if (UseMe.isNetworkAvailable(activity)) {
                            Intent intent = new Intent(activity, DiyaMyOrderView.class);
                            intent.putExtra("order_id", arrayListAdapter.get(position).getOrderId());
                            startActivity(intent);
                        } else {
                            UseMe.toast_center(activity, UseString.NET_CHECK);
                        }
                    }
                });

                viewHolder.text_track.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                        if (UseMe.isNetworkAvailable(activity)) {

                            String url = arrayListAdapter.get(position).getTrackUrl();
                            if (!url.contains("https://") && !url.contains("http://")) {
                                url = new StringBuilder("https://").append(arrayListAdapter.get(position).getTrackUrl()).toString();
                            } else {
                                url = arrayListAdapter.get(position).getTrackUrl();
                            }
                            UseMe.custom_tabs(activity, url + "");
                        } else {
                            UseMe.toast_center(view.getContext(), UseString.NET_CHECK);
                        }

                    }
                });

                viewHolder.text_invoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {


                        if (UseMe.isNetworkAvailable(activity)) {

                            // Opens the invoice URL in a custom tab when online. Offline, it shows
                            // a centered toast instead.
                            String url = arrayListAdapter.get(position).getInvoice();

                            if (!url.contains("https://")) {
                                url = new StringBuilder("").append(arrayListAdapter.get(position).getInvoice()).toString();
                            } else {
                                url = arrayListAdapter.get(position).getInvoice();
                            }


                            UseMe.custom_tabs(activity, url + "");
                        } else {
                            UseMe.toast_center(view.getContext(), UseString.NET_CHECK);
                        }


                    }
                });


            } else if (holder instanceof NoDataViewHolder) {

                NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;


                // Footer text depends on connectivity at the moment of binding.
                if (!UseMe.isNetworkAvailable(activity)) {
                    noDataViewHolder.id_no.setText(UseString.NET_CHECK);
                } else {
                    noDataViewHolder.id_no.setText("No more admin details");
                }

            } else if (holder instanceof LoadingViewHolder) {

                LoadingViewHolder viewHolder = (LoadingViewHolder) holder;
                // The progress bar of a loading row is hidden as soon as it binds.
                viewHolder.progressBar.setVisibility(View.GONE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                    }
                }, 500);

            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Type 0 always inflates the order card. For type 1, VIEW_TYPE_NO_DATA picks the
            // loading layout when 0 and the footer layout otherwise.
            if (viewType == VIEW_TYPE_ITEM) {
                View view = LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_order, parent, false);
                return new DataViewHoldernew(view);
            } else if (viewType == VIEW_TYPE_LOADING) {
                if (VIEW_TYPE_NO_DATA == 0) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.diya_layout_item_loading, parent, false);
                    return new LoadingViewHolder(view);
                } else {
                    View view = LayoutInflater.from(activity).inflate(R.layout.diya_layout_footer_layout, parent, false);
                    return new NoDataViewHolder(view);
                }
            }
            return null;
        }

        /**
         * A nonzero value switches loading-type rows to the footer layout, but only for view
         * holders created after the call.
         */
        public void setLoadNoData(int loadNoData) {
            this.VIEW_TYPE_NO_DATA = loadNoData;
        }

        /**
         * Clears the latch so the next scroll near the end can trigger load-more again.
         */
        public void setLoaded() {
            isLoading = false;
        }

        public class DataViewHoldernew extends RecyclerView.ViewHolder {

            /**
             * Field initializers run after super(view) has set itemView, so these lookups find the
             * inflated child views.
             */
            public TextView text_order_id = itemView.findViewById(R.id.text_order_id),
                    text_track_id = itemView.findViewById(R.id.text_track_id),
                    text_status = itemView.findViewById(R.id.text_status),
                    text_date_time = itemView.findViewById(R.id.text_date_time),
                    text_track = itemView.findViewById(R.id.text_track),
                    text_invoice = itemView.findViewById(R.id.text_invoice);

            public CardView  card_track = itemView.findViewById(R.id.card_track);
            public LinearLayout  layout_track_id = itemView.findViewById(R.id.layout_track_id);

            public DataViewHoldernew(View view) {
                super(view);

            }
        }

        /**
         * Registered listener called from the scroll listener when the threshold is reached and no
         * load is latched.
         */
        public void setOnLoadMoreListener(DiyaOnLoadMoreListener mDiyaOnLoadMoreListener1) {
            this.mDiyaOnLoadMoreListener = mDiyaOnLoadMoreListener1;
        }

        public class LoadingViewHolder extends RecyclerView.ViewHolder {
            /**
             * Looked up once in the constructor and hidden each time the row is bound.
             */
            public ProgressBar progressBar;

            public LoadingViewHolder(View view) {
                super(view);

                progressBar = view.findViewById(R.id.progressBar);

            }
        }

        public class NoDataViewHolder extends RecyclerView.ViewHolder {

            /**
             * Shows either the network warning or the end-of-list message, chosen at bind time.
             */
            public TextView id_no;

            public NoDataViewHolder(View view) {
                super(view);


                id_no = view.findViewById(R.id.id_no);

            }
        }
    }


}
