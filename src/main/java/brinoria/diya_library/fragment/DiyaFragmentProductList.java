/*
 * Shows one category's products in a two-column grid and asks the server for more each time the
 * user scrolls to the end. onCreateView reads the category, builds a ProductAdapter over
 * arrayListDiyaProduct with a load-more listener that calls loadProducts, then loads the first
 * page. Two guards work together: the fragment's loading and endReached flags stop overlapping or
 * pointless requests, and the adapter's isLoading stops the scroll listener firing again until
 * setLoaded is called. ProductAdapter is a static nested class that needs only an Activity, a list
 * and the RecyclerView, so other screens reuse it.
 */
package brinoria.diya_library.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.R;
import brinoria.diya_library.UseString;
import brinoria.diya_library.activity.DiyaOnLoadMoreListener;
import brinoria.diya_library.activity.DiyaProductView;
import brinoria.diya_library.pojo.DiyaProduct;
import brinoria.diya_library.rectrofit.DiyaAPIInterface;
import brinoria.diya_library.rectrofit.DiyaRetrofitInstance;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of the shop home: the products of the category in argument "cat_id" ("" = all), two
 * to a row, loaded a page at a time (action=product_list, after the last id shown) as the user
 * scrolls. A row opens the product; its "Add to cart" adds one and tells the activity, which
 * redraws its cart badge.
 */
public class DiyaFragmentProductList extends Fragment {

    /** Told when a product of the list went into the cart. */
    public interface OnClickCallbackFromFragment {
        void onClick();
    }

    public DiyaSharedPreference diyaSharedPreference = new DiyaSharedPreference();
    public ArrayList<DiyaProduct> arrayListDiyaProduct = new ArrayList<>();
    public ProductAdapter adapter;
    public TextView text_no_data;
    public ProgressBar progress;
    public String cat_id = "";
    /**
     * loading is true while a request is in flight. endReached, once set, stops all further
     * loading for the life of this fragment.
     */
    private boolean endReached, loading;

    public DiyaFragmentProductList() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.diya_layout_fragment_product_list, container, false);
        if (getArguments() != null) {
            // An absent "cat_id" argument reads as "".
            cat_id = "" + getArguments().getString("cat_id", "");
        }
        text_no_data = view.findViewById(R.id.text_no_data);
        progress = view.findViewById(R.id.progress);
        RecyclerView product_list = view.findViewById(R.id.product_list);
        product_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ProductAdapter(getActivity(), arrayListDiyaProduct, product_list);
        adapter.setOnLoadMoreListener(new DiyaOnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadProducts();
            }
        });
        product_list.setAdapter(adapter);
        loadProducts();
        return view;
    }

    /** Asks for the next page; an answer with status "No Data" ends the list. */
    public void loadProducts() {
        // Skips the call while a page is on its way or after the server has reported no more data.
        if (endReached || loading) {
            return;
        }
        loading = true;
        Context context = getContext();
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "product_list");
        map.put("cat_id", cat_id);
        // This is the paging cursor: the id of the last product already shown, or "0" before the
        // first page. For example, after a page ending with id 42, the next request sends
        // last_id=42.
        map.put("last_id", arrayListDiyaProduct.isEmpty() ? "0" : "" + arrayListDiyaProduct.get(arrayListDiyaProduct.size() - 1).getId());
        map.put("user_id", "" + diyaSharedPreference.getString(context, "USER_ID"));
        map.put("lang", "" + diyaSharedPreference.getString(context, "USER_LANGUAGE"));
        map.put("from_app", "" + diyaSharedPreference.getString(context, "USER_APP"));
        map.put("mobileno", "" + diyaSharedPreference.getString(context, "USER_MOBILE"));
        DiyaRetrofitInstance.getInstance().create(DiyaAPIInterface.class).getProduct(map).enqueue(new Callback<List<DiyaProduct>>() {
            @Override
            public void onResponse(Call<List<DiyaProduct>> call, Response<List<DiyaProduct>> response) {
                // The flag is cleared before the isAdded check, so a reply that arrives after the
                // fragment has left still frees it.
                loading = false;
                // Once detached, the views may be gone, so nothing is touched.
                if (!isAdded()) {
                    return;
                }
                progress.setVisibility(View.GONE);
                List<DiyaProduct> body = response.body();
                // A null body, an empty list or a first entry with status "No Data" all end paging
                // for good. setLoaded is not called in this case, so the scroll trigger also stays
                // off.
                if (body == null || body.isEmpty() || "No Data".equals(body.get(0).getStatus())) {
                    endReached = true;
                } else {
                    arrayListDiyaProduct.addAll(body);
                    adapter.notifyDataSetChanged();
                    // Re-arms the adapter's scroll trigger for the next page.
                    adapter.setLoaded();
                }
                // A null body gets the general response message and anything else gets "No
                // products found"; the text shows only while the grid is empty.
                text_no_data.setText(body == null ? UseString.RESPONSE_MSG : "No products found");
                text_no_data.setVisibility(arrayListDiyaProduct.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<DiyaProduct>> call, Throwable t) {
                loading = false;
                if (!isAdded()) {
                    return;
                }
                progress.setVisibility(View.GONE);
                // After a failure the trigger is re-armed and endReached stays false, so the next
                // scroll to the end retries with the same last_id.
                adapter.setLoaded();
                // The message appears only when nothing has been shown yet; rows already loaded
                // stay in place.
                if (arrayListDiyaProduct.isEmpty()) {
                    text_no_data.setText(UseString.RESPONSE_MSG);
                    text_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Product rows: picture, title and price; a tap opens the product, "Add to cart" adds one.
     * Also used by the wishlist.
     */
    public static class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {
        public final Activity activity;
        public final List<DiyaProduct> products;
        private DiyaOnLoadMoreListener onLoadMoreListener;
        /**
         * Set when the scroll listener fires and cleared only by setLoaded, so onLoadMore is
         * called once until the owner reports that the page has arrived.
         */
        private boolean isLoading;

        public ProductAdapter(Activity activity, List<DiyaProduct> products, RecyclerView recyclerView) {
            this.activity = activity;
            this.products = products;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // The cast works for the GridLayoutManager set by the screens here, because
                    // that class extends LinearLayoutManager.
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Fires only on a downward scroll with the final row visible. For example,
                    // with 10 products and position 9 visible, 10 <= 9 + 1 holds. With no listener
                    // set, as in search, nothing happens.
                    if (!isLoading && onLoadMoreListener != null && dy > 0
                            && manager.getItemCount() <= manager.findLastVisibleItemPosition() + 1) {
                        isLoading = true;
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
        }

        public void setOnLoadMoreListener(DiyaOnLoadMoreListener listener) {
            onLoadMoreListener = listener;
        }

        public void setLoaded() {
            isLoading = false;
        }

        @NonNull
        @Override
        public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProductHolder(LayoutInflater.from(activity).inflate(R.layout.diya_layout_list_item_product, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
            // Holders are recycled, so both click listeners are set again on every bind with the
            // product at this position.
            final DiyaProduct product = products.get(position);
            holder.text_title.setText("" + product.getTitle());
            holder.text_price.setText("\u20b9" + product.getTotalAmt());
            Glide.with(activity).load("" + product.getImage()).placeholder(R.drawable.diya_image_loading).into(holder.image_product);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, DiyaProductView.class);
                    // With activity_from "home", back on the product screen simply closes it.
                    intent.putExtra("activity_from", "home");
                    intent.putExtra("product_id", "" + product.getId());
                    activity.startActivity(intent);
                }
            });
            holder.text_add_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds one unit through the shared cart helper; the callback runs only after
                    // the server confirms.
                    DiyaProductView.addToCart(activity, "" + product.getId(), new Runnable() {
                        @Override
                        public void run() {
                            // Only an activity that implements OnClickCallbackFromFragment is
                            // told; any other activity just gets the helper's toast.
                            if (activity instanceof OnClickCallbackFromFragment) {
                                ((OnClickCallbackFromFragment) activity).onClick();
                            }
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        /**
         * Looks up the row's views once so each bind only sets their contents.
         */
        public static class ProductHolder extends RecyclerView.ViewHolder {
            public ImageView image_product;
            public TextView text_title, text_price, text_add_cart;

            public ProductHolder(View itemView) {
                super(itemView);
                image_product = itemView.findViewById(R.id.image_product);
                text_title = itemView.findViewById(R.id.text_title);
                text_price = itemView.findViewById(R.id.text_price);
                text_add_cart = itemView.findViewById(R.id.text_add_cart);
            }
        }
    }
}
