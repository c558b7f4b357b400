/*
 * Reuses the product-search layout with its search bar hidden and a two-column grid, and reuses
 * the product list's adapter over arrayListDiyaProduct. The wishlist is requested only once, in
 * onCreate, so it is not refreshed when the user comes back to this screen. The reply fills the
 * list unless it is empty or its first row's status is "No Data".
 */
package brinoria.diya_library.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseString;
import brinoria.diya_library.fragment.DiyaFragmentProductList;
import brinoria.diya_library.pojo.DiyaProduct;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The products the user keeps in the wishlist (action=wishlist), shown like a product page. */
public class DiyaMyWishList extends AppCompatActivity {

    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    public ArrayList<DiyaProduct> arrayListDiyaProduct = new ArrayList<>();
    public DiyaFragmentProductList.ProductAdapter adapter;
    public ProgressBar progress;
    public TextView text_warning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_search_product);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Wishlist");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.layout_search).setVisibility(View.GONE);
        progress = findViewById(R.id.progress);
        text_warning = findViewById(R.id.text_warning);
        RecyclerView product_list = findViewById(R.id.product_list);
        product_list.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is handed this activity's list and the grid, and it is notified after rows
        // are added to that list.
        adapter = new DiyaFragmentProductList.ProductAdapter(this, arrayListDiyaProduct, product_list);
        product_list.setAdapter(adapter);
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "wishlist");
        map.put("user_id", "" + diyaSharedPreference.getString(this, "USER_ID"));
        map.put("mobileno", "" + diyaSharedPreference.getString(this, "USER_MOBILE"));
        map.put("lang", "" + diyaSharedPreference.getString(this, "USER_LANGUAGE"));
        map.put("from_app", "" + diyaSharedPreference.getString(this, "USER_APP"));
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).getProduct(map).enqueue(new Callback<List<DiyaProduct>>() {
            @Override
            public void onResponse(Call<List<DiyaProduct>> call, Response<List<DiyaProduct>> response) {
                progress.setVisibility(View.GONE);
                List<DiyaProduct> body = response.body();
                // A first row with the status "No Data" marks an empty wishlist, so nothing is
                // added; any other status counts as products.
                if (body != null && !body.isEmpty() && !"No Data".equals(body.get(0).getStatus())) {
                    arrayListDiyaProduct.addAll(body);
                    adapter.notifyDataSetChanged();
                }
                // The text depends on the body alone: a null body gives the failure message and
                // anything else gives the empty-wishlist text. For example, a body with products
                // still sets the empty text, but the next line hides it.
                text_warning.setText(body == null ? UseString.RESPONSE_MSG : "Your wishlist is empty!");
                // Visibility depends on the list, so the warning shows only when nothing was
                // added.
                text_warning.setVisibility(arrayListDiyaProduct.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<DiyaProduct>> call, Throwable t) {
                // Network errors show the general message with no retry; the screen must be opened
                // again to try once more.
                progress.setVisibility(View.GONE);
                text_warning.setText(UseString.RESPONSE_MSG);
                text_warning.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The up arrow behaves like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
