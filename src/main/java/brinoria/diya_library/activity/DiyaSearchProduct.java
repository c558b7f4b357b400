/*
 * Searches the shop's products in two server calls that both send the trimmed text of the search
 * box. Tapping the search card checks for text and a connection, then suggest asks for matching
 * titles. If any come back, they are shown in a dialog, and closing that dialog in any way runs
 * search; otherwise search runs at once. search replaces the grid's contents with the returned
 * products and shows a warning when the grid ends up empty. The grid reuses the product list's
 * adapter without a load-more listener, so scrolling never asks for more.
 */
package brinoria.diya_library.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.order.listeners.SearchItemClickListener;
import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.fragment.DiyaFragmentProductList;
import brinoria.diya_library.pojo.DiyaProduct;
import brinoria.diya_library.pojo.DiyaSearchList;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product search. "Search" asks for the titles that match the typed words (action=search_list)
 * and offers them in a dialog; a picked title goes into the box. When the dialog closes, the
 * products matching the box (action=search_product) are listed.
 */
public class DiyaSearchProduct extends AppCompatActivity {

    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    public EditText search_edit;
    public CardView card_search;
    public ProgressBar progress;
    public TextView text_warning;
    /**
     * The adapter holds this same list, so search clears and refills it in place and then notifies
     * the adapter.
     */
    public ArrayList<DiyaProduct> arrayListDiyaProduct = new ArrayList<>();
    public DiyaFragmentProductList.ProductAdapter adapter;
    /**
     * A new dialog is built on each suggest call that finds titles; this field keeps the latest
     * one.
     */
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_search_product);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Search");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        search_edit = findViewById(R.id.search_edit);
        card_search = findViewById(R.id.card_search);
        progress = findViewById(R.id.progress);
        text_warning = findViewById(R.id.text_warning);
        RecyclerView product_list = findViewById(R.id.product_list);
        product_list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new DiyaFragmentProductList.ProductAdapter(this, arrayListDiyaProduct, product_list);
        product_list.setAdapter(adapter);
        card_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text is refused before any network check or request.
                if (search_edit.getText().toString().trim().length() == 0) {
                    UseMe.toast_center(DiyaSearchProduct.this, "Type what you are looking for");
                } else if (!UseMe.isNetworkAvailable(DiyaSearchProduct.this)) {
                    UseMe.toast_center(DiyaSearchProduct.this, UseString.NET_CHECK);
                } else {
                    suggest();
                }
            }
        });
    }

    /**
     * Builds the parameters both calls share; only action differs ("search_list" or
     * "search_product"). The keyword is read from the box at call time, so a title placed there by
     * the dialog is what search sends.
     */
    private HashMap<String, String> request(String action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);
        map.put("keyword", search_edit.getText().toString().trim());
        map.put("user_id", "" + diyaSharedPreference.getString(this, "USER_ID"));
        map.put("lang", "" + diyaSharedPreference.getString(this, "USER_LANGUAGE"));
        map.put("from_app", "" + diyaSharedPreference.getString(this, "USER_APP"));
        return map;
    }

    /** Offers the matching titles; with none, the products are searched straight away. */
    public void suggest() {
        progress.setVisibility(View.VISIBLE);
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).getSearchList(request("search_list")).enqueue(new Callback<List<DiyaSearchList>>() {
            @Override
            public void onResponse(Call<List<DiyaSearchList>> call, Response<List<DiyaSearchList>> response) {
                progress.setVisibility(View.GONE);
                ArrayList<String> suggestions = new ArrayList<>();
                // Only entries with status "Success" become suggestions, so a null body or entries
                // with other statuses leave the list empty.
                if (response.body() != null) {
                    for (DiyaSearchList item : response.body()) {
                        if ("Success".equals(item.getStatus())) {
                            suggestions.add("" + item.getTitle());
                        }
                    }
                }
                // With no suggestions the product search runs directly, so the user still gets
                // results or the empty message.
                if (suggestions.isEmpty()) {
                    search();
                    return;
                }
                dialog = new Dialog(DiyaSearchProduct.this);
                dialog.setContentView(R.layout.diya_layout_dialog_search);
                ListView list = dialog.findViewById(R.id.search_list);
                list.setAdapter(new ArrayAdapter<>(DiyaSearchProduct.this, android.R.layout.simple_list_item_1, suggestions));
                list.setOnItemClickListener(new SearchItemClickListener(DiyaSearchProduct.this, suggestions, dialog));
                // Any dismissal, whether a pick or a cancel, runs the product search.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        search();
                    }
                });
                // If the reply arrives while the screen is finishing, the dialog is not shown, so
                // its dismiss listener and search never run.
                if (!isFinishing()) {
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<List<DiyaSearchList>> call, Throwable t) {
                // A failed suggestion call only shows a toast; no product search follows, and any
                // earlier results stay in the grid.
                progress.setVisibility(View.GONE);
                UseMe.toast_center(DiyaSearchProduct.this, UseString.RESPONSE_MSG);
            }
        });
    }

    /** Lists the products that match the text in the box. */
    public void search() {
        progress.setVisibility(View.VISIBLE);
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).getProduct(request("search_product")).enqueue(new Callback<List<DiyaProduct>>() {
            @Override
            public void onResponse(Call<List<DiyaProduct>> call, Response<List<DiyaProduct>> response) {
                progress.setVisibility(View.GONE);
                // Old results are cleared before the new ones are added, so every reply replaces
                // the grid rather than appending to it.
                arrayListDiyaProduct.clear();
                List<DiyaProduct> body = response.body();
                // A first entry with status "No Data" means no matches. A null or empty body also
                // leaves the grid empty.
                if (body != null && !body.isEmpty() && !"No Data".equals(body.get(0).getStatus())) {
                    arrayListDiyaProduct.addAll(body);
                }
                adapter.notifyDataSetChanged();
                // A null body gets the general response message and anything else gets "No
                // products found". Either text is visible only when the grid is empty.
                text_warning.setText(body == null ? UseString.RESPONSE_MSG : "No products found");
                text_warning.setVisibility(arrayListDiyaProduct.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<DiyaProduct>> call, Throwable t) {
                // A failed call leaves the previous results in the grid and shows the response
                // message.
                progress.setVisibility(View.GONE);
                text_warning.setText(UseString.RESPONSE_MSG);
                text_warning.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
