/*
 * Loads the cart on every onResume through loadCart, which either fills arrayListCart and the
 * totals or goes to showWarning with an empty list. Removing a row sends remove_cart and then
 * reloads the whole cart, so the list and totals come from the server's answer rather than from
 * local edits. placeOrder needs a loaded cart: it copies the last reply into preferences before
 * starting DiyaActivityPlaceOrder. USER_CART_COUNT follows the total quantity, or is set to 0 when
 * the cart comes back empty.
 */
package brinoria.diya_library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.pojo.DiyaCartList;
import brinoria.diya_library.pojo.DiyaCartWishlist;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's cart (action=cart_list): its rows with a "Remove" each, the totals and "Place
 * order". Placing the order stores the cart's totals, payment ways, courier choices and rows
 * under the ARRAY_USER_* keys and COD_FLAG, which DiyaActivityPlaceOrder reads.
 */
public class DiyaMyCard extends AppCompatActivity {

    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    /**
     * Backing list of CartAdapter. It is cleared on every reply and every warning before it is
     * refilled, so rows never pile up across reloads.
     */
    public ArrayList<DiyaCartList.CartListDetail> arrayListCart = new ArrayList<>();
    /**
     * Holds the first row of the last usable cart reply. It can still hold an older reply after a
     * null or failed load, so placeOrder also checks arrayListCart, which those paths empty.
     */
    public DiyaCartList diyaCartList;
    public RecyclerView cart_list;
    public TextView text_total_amount, text_warning;
    public CardView card_place_order;
    public ProgressBar progress;
    public View layout_total;
    public CartAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_my_cart);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Cart");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        cart_list = findViewById(R.id.cart_list);
        text_total_amount = findViewById(R.id.text_total_amount);
        text_warning = findViewById(R.id.text_warning);
        card_place_order = findViewById(R.id.card_place_order);
        progress = findViewById(R.id.progress);
        layout_total = findViewById(R.id.layout_total);
        cart_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CartAdapter();
        cart_list.setAdapter(adapter);
        card_place_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeOrder();
            }
        });
    }

    /**
     * Reloading on resume picks up changes made elsewhere, for example after coming back from
     * checkout.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCart();
    }

    /**
     * Builds the fields that every cart call sends: the action plus the stored user id, mobile,
     * language and app. A new map is returned each time, so callers can add their own keys.
     */
    private HashMap<String, String> request(String action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);
        map.put("user_id", "" + diyaSharedPreference.getString(this, "USER_ID"));
        map.put("mobileno", "" + diyaSharedPreference.getString(this, "USER_MOBILE"));
        map.put("lang", "" + diyaSharedPreference.getString(this, "USER_LANGUAGE"));
        map.put("from_app", "" + diyaSharedPreference.getString(this, "USER_APP"));
        return map;
    }

    public void loadCart() {
        // With no network the call is skipped, and the warning shows the retry text instead of the
        // spinner.
        if (!UseMe.isNetworkAvailable(this)) {
            showWarning(UseString.NET_CHECK_LOAD);
            return;
        }
        progress.setVisibility(View.VISIBLE);
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).getCartList(request("cart_list")).enqueue(new Callback<List<DiyaCartList>>() {
            @Override
            public void onResponse(Call<List<DiyaCartList>> call, Response<List<DiyaCartList>> response) {
                progress.setVisibility(View.GONE);
                List<DiyaCartList> body = response.body();
                arrayListCart.clear();
                // A null or empty body counts as a failure and leaves USER_CART_COUNT as it was.
                if (body == null || body.isEmpty()) {
                    showWarning(UseString.RESPONSE_MSG);
                    return;
                }
                diyaCartList = body.get(0);
                // A status other than Success, or a reply with no rows, both mean an empty cart,
                // and the stored count is reset to 0.
                if (!"Success".equals(diyaCartList.getStatus()) || diyaCartList.getCartListDetails() == null || diyaCartList.getCartListDetails().isEmpty()) {
                    diyaSharedPreference.putInt(DiyaMyCard.this, "USER_CART_COUNT", 0);
                    showWarning("Your cart is empty!");
                    return;
                }
                arrayListCart.addAll(diyaCartList.getCartListDetails());
                adapter.notifyDataSetChanged();
                // Totals come from the first ItemDetail. For example, totals of 2 items, 5 pieces
                // and 450 give "2 items, 5 pieces: ₹450", and USER_CART_COUNT becomes 5.
                DiyaCartList.ItemDetail total = diyaCartList.getItemDetails().get(0);
                diyaSharedPreference.putInt(DiyaMyCard.this, "USER_CART_COUNT", Integer.parseInt(total.getTotalQty()));
                text_total_amount.setText(total.getTotalCart() + " items, " + total.getTotalQty() + " pieces: \u20b9" + total.getTotalAmt());
                text_warning.setVisibility(View.GONE);
                layout_total.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<DiyaCartList>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                showWarning(UseString.RESPONSE_MSG);
            }
        });
    }

    /**
     * Shared empty state for every failure path and the empty-cart path: the list is emptied and
     * redrawn, the totals bar is hidden and the message is shown.
     */
    private void showWarning(String message) {
        arrayListCart.clear();
        adapter.notifyDataSetChanged();
        layout_total.setVisibility(View.GONE);
        text_warning.setVisibility(View.VISIBLE);
        text_warning.setText(message);
    }

    /** Takes one cart row out (action=remove_cart) and reloads the cart. */
    public void removeItem(DiyaCartList.CartListDetail item) {
        // Sends both the cart row id and the product id along with the usual fields.
        HashMap<String, String> map = request("remove_cart");
        map.put("cart_id", "" + item.getCartId());
        map.put("product_id", "" + item.getId());
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).getCartWishlist(map).enqueue(new Callback<List<DiyaCartWishlist>>() {
            @Override
            public void onResponse(Call<List<DiyaCartWishlist>> call, Response<List<DiyaCartWishlist>> response) {
                // Any reply, whatever its status, triggers a full reload, so the screen shows what
                // the server now holds.
                loadCart();
            }

            @Override
            public void onFailure(Call<List<DiyaCartWishlist>> call, Throwable t) {
                // When the call fails the row stays in place and only a toast appears.
                UseMe.toast_center(DiyaMyCard.this, UseString.RESPONSE_MSG);
            }
        });
    }

    public void placeOrder() {
        // Does nothing when there are no rows, for example when the last load ended in a warning.
        if (diyaCartList == null || arrayListCart.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        // Each part of the reply is stored as JSON under its own key. All of them are written
        // before the place-order screen starts, because that screen reads them from preferences.
        diyaSharedPreference.putString(this, "ARRAY_USER_PAY_DETAILS", gson.toJson(diyaCartList.getItemDetails()));
        diyaSharedPreference.putString(this, "ARRAY_USER_PAYMENT_DETAILS_LIST", gson.toJson(diyaCartList.getPaymentDetails()));
        diyaSharedPreference.putString(this, "ARRAY_USER_ONLINE_DELIVERY_DETAILS_LIST", gson.toJson(diyaCartList.getOnlineDeliveryDetails()));
        diyaSharedPreference.putString(this, "ARRAY_USER_COD_DELIVERY_DETAILS_LIST", gson.toJson(diyaCartList.getCodDeliveryDetails()));
        diyaSharedPreference.putString(this, "ARRAY_USER_PLACE_ORDER_LIST", gson.toJson(diyaCartList.getCartListDetails()));
        // COD_FLAG takes the reply's cash-on-delivery flag as an int.
        diyaSharedPreference.putInt(this, "COD_FLAG", diyaCartList.getCodFlag());
        startActivity(new Intent(this, DiyaActivityPlaceOrder.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /** Cart rows: picture, title, price and quantity, and "Remove". */
    public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartHolder> {

        @NonNull
        @Override
        public CartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CartHolder(LayoutInflater.from(DiyaMyCard.this).inflate(R.layout.diya_layout_list_item_cart, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CartHolder holder, int position) {
            // The row is captured as final, so the Remove click removes the item bound at this
            // moment rather than whatever the position holds later.
            final DiyaCartList.CartListDetail item = arrayListCart.get(position);
            holder.text_title.setText("" + item.getTitle());
            // The price line shows the unit amount times the quantity, for example "₹120 × 3"; the
            // two are not multiplied out.
            holder.text_price.setText("\u20b9" + item.getProAmt() + " \u00d7 " + item.getQty());
            // The loading picture is shown while Glide fetches the product image.
            Glide.with(DiyaMyCard.this).load("" + item.getImage()).placeholder(R.drawable.diya_image_loading).into(holder.image_product);
            holder.text_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayListCart.size();
        }

        /**
         * Looks up the four views once per inflated row, so binding only has to set their
         * contents.
         */
        public class CartHolder extends RecyclerView.ViewHolder {
            public ImageView image_product;
            public TextView text_title, text_price, text_remove;

            public CartHolder(View itemView) {
                super(itemView);
                image_product = itemView.findViewById(R.id.image_product);
                text_title = itemView.findViewById(R.id.text_title);
                text_price = itemView.findViewById(R.id.text_price);
                text_remove = itemView.findViewById(R.id.text_remove);
            }
        }
    }
}
