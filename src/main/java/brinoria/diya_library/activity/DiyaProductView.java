/*
 * Fetches one product by id from the shop's server, fills the screen with it, and offers cart,
 * wishlist, go-to-cart and share actions. onCreate reads the intent extras and wires the four
 * cards, then loadProduct sends the request. Its reply stores the product in diyaSingleProduct,
 * which the share card needs before it does anything. The cart and wishlist cards share one static
 * helper, send, which checks the network and registration, posts the action, and on success saves
 * the new counts to preferences and the product id to a local SQLite table. addToCart and openCart
 * are static so other screens, such as the product list, can reuse them.
 */
package brinoria.diya_library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.pojo.DiyaCartWishlist;
import brinoria.diya_library.pojo.DiyaSingleProduct;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import brinoria.diya_library.register.DiyaActivityMobileVerify;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One product (extra "product_id"): picture, title, prices and description
 * (action=single_product), with "Add to cart", "Wishlist", "Go to cart" and "Share" (its title and
 * link, through the shop's share chooser). Started with
 * "activity_from" = "diyastore" by a link from outside the shop, back then opens the shop home.
 */
public class DiyaProductView extends AppCompatActivity {

    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    /**
     * Both are read from the intent with "" prefixed, so a missing extra becomes the text "null".
     * activity_from decides what back does.
     */
    public String product_id = "", activity_from = "";
    public TextView text_title, text_price, text_old_price, text_description, text_warning;
    public ImageView image_product;
    public CardView card_add_cart, card_wishlist, card_go_cart, card_share;
    public ProgressBar progress;
    public View layout_product;
    /**
     * Stays null until a successful reply, so before then the share card does nothing.
     */
    public DiyaSingleProduct diyaSingleProduct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_product_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.diya_app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        product_id = "" + getIntent().getStringExtra("product_id");
        activity_from = "" + getIntent().getStringExtra("activity_from");
        text_title = findViewById(R.id.text_title);
        text_price = findViewById(R.id.text_price);
        text_old_price = findViewById(R.id.text_old_price);
        text_description = findViewById(R.id.text_description);
        text_warning = findViewById(R.id.text_warning);
        image_product = findViewById(R.id.image_product);
        progress = findViewById(R.id.progress);
        layout_product = findViewById(R.id.layout_product);
        card_add_cart = findViewById(R.id.card_add_cart);
        card_wishlist = findViewById(R.id.card_wishlist);
        card_go_cart = findViewById(R.id.card_go_cart);
        card_share = findViewById(R.id.card_share);
        card_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart(DiyaProductView.this, product_id, null);
            }
        });
        card_wishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(DiyaProductView.this, "add_wishlist", product_id, "wishlist", "Added to your wishlist", null);
            }
        });
        card_go_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCart(DiyaProductView.this);
            }
        });
        card_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (diyaSingleProduct != null && !isFinishing()) {
                    // With a deep link, the shared text is the title, a newline and the link;
                    // without one, it is just the title.
                    String link = diyaSingleProduct.getDeep_link() == null ? "" : "\n" + diyaSingleProduct.getDeep_link();
                    UseMe.shareDialog(DiyaProductView.this, diyaSingleProduct.getTitle() + link).show();
                }
            }
        });
        loadProduct();
    }

    /**
     * Requests the product named by product_id, then fills the panel on success or shows a warning
     * in its place on any other outcome.
     */
    private void loadProduct() {
        // Without a connection no request is sent, and the warning replaces the product panel.
        if (!UseMe.isNetworkAvailable(this)) {
            showWarning(UseString.NET_CHECK_LOAD);
            return;
        }
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "single_product");
        map.put("product_id", product_id);
        // The user's id, language, app and mobile number from preferences go with the request;
        // each value is prefixed with "" so the map only holds non-null strings.
        map.put("user_id", "" + diyaSharedPreference.getString(this, "USER_ID"));
        map.put("lang", "" + diyaSharedPreference.getString(this, "USER_LANGUAGE"));
        map.put("from_app", "" + diyaSharedPreference.getString(this, "USER_APP"));
        map.put("mobileno", "" + diyaSharedPreference.getString(this, "USER_MOBILE"));
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).getSingleProduct(map).enqueue(new Callback<List<DiyaSingleProduct>>() {
            @Override
            public void onResponse(Call<List<DiyaSingleProduct>> call, Response<List<DiyaSingleProduct>> response) {
                progress.setVisibility(View.GONE);
                List<DiyaSingleProduct> body = response.body();
                // Only a non-empty list whose first entry has status "Success" counts. A null
                // body, an empty list or any other status shows the not-available message.
                if (body == null || body.isEmpty() || !"Success".equals(body.get(0).getStatus())) {
                    showWarning("This product is not available");
                    return;
                }
                diyaSingleProduct = body.get(0);
                layout_product.setVisibility(View.VISIBLE);
                text_title.setText("" + diyaSingleProduct.getTitle());
                getSupportActionBar().setTitle("" + diyaSingleProduct.getTitle());
                text_price.setText("\u20b9" + diyaSingleProduct.getTotalAmt());
                text_old_price.setText("\u20b9" + diyaSingleProduct.getProAmt());
                // The old price shows only when it differs, as text, from the current price. For
                // example, 500 and 450 show both, while 450 and 450 hide the old one.
                text_old_price.setVisibility(("" + diyaSingleProduct.getProAmt()).equals("" + diyaSingleProduct.getTotalAmt()) ? View.GONE : View.VISIBLE);
                text_description.setText(Html.fromHtml("" + diyaSingleProduct.getDiscription()));
                // The image field can hold several addresses separated by commas, and only the
                // first is shown. For example, "a.jpg,b.jpg" loads "a.jpg".
                String image = "" + diyaSingleProduct.getImage();
                // Glide refuses a screen that was closed before the reply came.
                if (isDestroyed()) {
                    return;
                }
                Glide.with(DiyaProductView.this).load(image.split(",")[0]).placeholder(R.drawable.diya_image_loading).into(image_product);
            }

            @Override
            public void onFailure(Call<List<DiyaSingleProduct>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                showWarning(UseString.RESPONSE_MSG);
            }
        });
    }

    /**
     * Used for no network, an unusable reply and a failed call alike: the product panel is hidden
     * and only the message is left.
     */
    private void showWarning(String message) {
        layout_product.setVisibility(View.GONE);
        text_warning.setVisibility(View.VISIBLE);
        text_warning.setText(message);
    }

    /**
     * Puts one of the product in the user's cart (action=add_cart). Someone not yet registered
     * is sent to mobile verification first. On success the cart count is stored, the product id
     * is kept in the table addtocart and done (if any) runs.
     */
    public static void addToCart(Activity activity, String product_id, Runnable done) {
        send(activity, "add_cart", product_id, "addtocart", "Added to your cart", done);
    }

    /**
     * Shared body of addToCart and the wishlist card. action is the server action, table names the
     * local table whose column is table + "_id", and message is the toast shown on success. done
     * runs only after a successful reply, never after no network, an unregistered user or a
     * failure.
     */
    private static void send(final Activity activity, String action, final String product_id, final String table, final String message, final Runnable done) {
        final DiyaSharedPreference prefs = new DiyaSharedPreference();
        if (!UseMe.isNetworkAvailable(activity)) {
            UseMe.toast_center(activity, UseString.NET_CHECK);
            return;
        }
        // Users who are not registered are sent to mobile verification, and no request is made
        // from here.
        if (!prefs.getString(activity, "USER_REG_STATUS").equals("SUCCESS")) {
            Intent intent = new Intent(activity, DiyaActivityMobileVerify.class);
            intent.putExtra("click_from", "my_cart");
            activity.startActivity(intent);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);
        map.put("product_id", product_id);
        // Each call adds a quantity of one.
        map.put("qty", "1");
        map.put("user_id", "" + prefs.getString(activity, "USER_ID"));
        map.put("mobileno", "" + prefs.getString(activity, "USER_MOBILE"));
        map.put("from_app", "" + prefs.getString(activity, "USER_APP"));
        map.put("lang", "" + prefs.getString(activity, "USER_LANGUAGE"));
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).getCartWishlist(map).enqueue(new Callback<List<DiyaCartWishlist>>() {
            @Override
            public void onResponse(Call<List<DiyaCartWishlist>> call, Response<List<DiyaCartWishlist>> response) {
                List<DiyaCartWishlist> body = response.body();
                if (body == null || body.isEmpty() || !"Success".equals(body.get(0).getStatus())) {
                    UseMe.toast_center(activity, UseString.RESPONSE_MSG);
                    return;
                }
                // The server's cart and wishlist totals replace the stored counts, so screens
                // reading these preferences see the totals after this change.
                prefs.putInt(activity, "USER_CART_COUNT", Integer.parseInt(body.get(0).getCartItem()));
                prefs.putInt(activity, "USER_WISHLIST_COUNT", Integer.parseInt(body.get(0).getWishlistItem()));
                SQLiteDatabase db = activity.openOrCreateDatabase("diya_database", Context.MODE_PRIVATE, null);
                // For the wishlist this becomes INSERT INTO wishlist (wishlist_id) VALUES (?),
                // with the product id bound as the parameter.
                db.execSQL("INSERT INTO " + table + " (" + table + "_id) VALUES (?)", new Object[]{product_id});
                db.close();
                UseMe.toast_center(activity, message);
                if (done != null) {
                    done.run();
                }
            }

            @Override
            public void onFailure(Call<List<DiyaCartWishlist>> call, Throwable t) {
                UseMe.toast_center(activity, UseString.RESPONSE_MSG);
            }
        });
    }

    /** Opens the cart, or mobile verification for someone not yet registered. */
    public static void openCart(Activity activity) {
        // Uses the same registration test as send, so an unregistered user lands on verification
        // instead of the cart.
        if (!new DiyaSharedPreference().getString(activity, "USER_REG_STATUS").equals("SUCCESS")) {
            Intent intent = new Intent(activity, DiyaActivityMobileVerify.class);
            intent.putExtra("click_from", "my_cart");
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, DiyaMyCard.class));
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from a link outside the shop, back opens the shop home marked as coming from
        // a deep link. In every case this screen then finishes.
        if (activity_from.equals("diyastore")) {
            Intent intent = new Intent(this, DiyaMainPage.class);
            intent.putExtra("activity_from", "deeplink");
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key, including the shop-home
        // case.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
