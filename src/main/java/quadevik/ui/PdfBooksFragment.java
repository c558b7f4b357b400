/*
 * Shows the PDF books for one language and category, with a category spinner and swipe-to-refresh.
 * Creating the view calls loadCategories. Its reply fills categories and categoryNames in the same
 * order, puts an all-category entry with id "0" first and selects the stored category. Spinner
 * selections then clear books and call loadBooks, whose reply goes to ProductListScrollHelper; it
 * fills books, installs a new adapter and attaches the load-more listener. Every failed or null
 * reply replaces the list with emptyLayout, showing a no-network look or a books-not-found look
 * depending on the connection at that moment. onResume reloads the categories once when the
 * "lang_set_load" preference reads "onload".
 */
package quadevik.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import quadevik.ui.api.PdfApiService;
import quadevik.payment.QuadeVikFragment;

public class PdfBooksFragment extends Fragment {
    public PrefsHelper prefs;
    public AppCompatSpinner categorySpinner;
    public RecyclerView recyclerView;
    public PdfApiService pdfApi;
    public String languageId;
    /**
     * Rows shown by the list. loadBooks empties it, and ProductListScrollHelper appends the first
     * page of each load.
     */
    public ArrayList<HashMap<String, Object>> books = new ArrayList<>();
    /**
     * Static, so one adapter is shared by every instance of this fragment and can be reached as
     * PdfBooksFragment.adapter. It is replaced on each loadBooks call and again when the first
     * page arrives.
     */
    public static QuadeVikFragment adapter;
    /**
     * Category maps as received, with the all-category entry at index 0, so a spinner position is
     * also an index into this list.
     */
    public ArrayList<HashMap<String, Object>> categories = new ArrayList<>();
    /**
     * Display names in the same order as categories. Whether it is empty also decides which
     * not-found message is shown.
     */
    public ArrayList<String> categoryNames = new ArrayList<String>();
    public TextView langImage, langText, categoryText;
    public ProgressDialog pd;
    /**
     * Index in categories of the entry matching the stored "category_value"; 0 means the
     * all-category entry.
     */
    public int selectedCategory = 0;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.content_main1_pdf, container, false);
        prefs =new PrefsHelper();
        // Created once per view. Each request shows it and each reply dismisses it.
        pd = CommonUtils.showProgressDialog(getActivity(), getActivity().getResources().getString(R.string.loading_page_pdf),false);
        recyclerView =  v.findViewById(R.id.rc_view);
        categorySpinner = v.findViewById(R.id.category_spinner);
        pdfApi = PdfServiceFactory.getApiService();
        langImage =  v.findViewById(R.id.lang_img);
        langText = v.findViewById(R.id.lan_text);
        categoryText = v.findViewById(R.id.cat_text);
        // Read here and again in onResume when the language is reloaded; every category and book
        // request sends this value.
        languageId = prefs.getString(getActivity(),"Language_id");
        emptyLayout = v.findViewById(R.id.empty_lay);
        emptyImage =  v.findViewById(R.id.empty_imgg);
        emptyText =  v.findViewById(R.id.empty_txttt);
        swipeRefresh =   v.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_dark,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(new QuadeVikRefreshListener(this));
        // Also fires for the setSelection call made after the categories load, which is how the
        // first book list gets requested.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Ignore selections while a refresh is running
                if (!swipeRefresh.isRefreshing()) {
                    // Emptied before loadBooks, so on this path its "count" parameter is sent as
                    // "0".
                    books.clear();
                    loadBooks(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        langImage.setOnClickListener(new LanguageButtonListener(this));
        // Starts the chain that leads, through the spinner, to the first book request.
        loadCategories();
        return v;
    }


    /**
     * position must be a valid position in categories, because categories.get(position) throws
     * otherwise. Spinner positions match it because categoryNames is filled in the same order.
     */
    public final void loadBooks(int position) {

        // Position 0 is the all-category entry, so choosing it sends category "0".
        String categoryId = "" + categories.get(position).get("id");
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "get_product_list");
        // Read before books.clear() below. When called from onItemSelected the list is already
        // empty, so this is "0".
        map.put("count", "" + books.size());
        map.put("language", languageId);
        map.put("category", categoryId);
        books.clear();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list gets a new adapter over the emptied books before the request is sent; the reply
        // installs another one.
        adapter = new QuadeVikFragment(getActivity(), books, recyclerView, "allpdf");
        recyclerView.setAdapter(adapter);
        if (!pd.isShowing()) {
            pd.show();
        }
        pdfApi.request(map).enqueue(new ProductListScrollHelper());

    }
    public final void loadCategories() {

        // Reset so that, when no entry matches the stored category, the spinner falls back to the
        // all-category entry.
        selectedCategory = 0;
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "category");
        map.put("language", languageId);
        pd.show();
        pdfApi.request(map).enqueue(new Callback<ArrayList<HashMap<String, Object>>>() {
            @Override
            public void onFailure(Call<ArrayList<HashMap<String, Object>>> call, Throwable t) {
                // The reply may come after the user has left the screen.
                if (!isAdded()) {
                    return;
                }
                // Turns off the indicator, including the one that onResume turns on before calling
                // this method.
                swipeRefresh.setRefreshing(false);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                // The connection is checked when the reply arrives. Online keeps the filters
                // visible and shows the not-found image; offline hides them and shows the
                // no-network image and text.
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    categorySpinner.setVisibility(View.VISIBLE);
                    langImage.setVisibility(View.VISIBLE);
                    categoryText.setVisibility(View.VISIBLE);
                    langText.setVisibility(View.VISIBLE);
                    emptyImage.setImageResource(R.drawable.search_empty_state_pdf);
                    if (categoryNames.size() != 0) {
                        // Once categories are loaded, the message names the spinner's current
                        // item, for example "ALL CATEGORY PDF Books Not Found."; before any load
                        // it is the plain message.
                        emptyText.setText(categorySpinner.getSelectedItem().toString() + " PDF Books Not Found.");
                    } else {
                        emptyText.setText("PDF Books Not Found.");
                    }
                } else {
                    categorySpinner.setVisibility(View.GONE);
                    langImage.setVisibility(View.GONE);
                    categoryText.setVisibility(View.GONE);
                    langText.setVisibility(View.GONE);
                    emptyImage.setImageResource(R.drawable.quadevik_no_internet_pdf);
                    emptyText.setText(getActivity().getResources().getString(R.string.no_network_text_pdf));
                }
                System.out.println("error===" + t.getMessage());
            }

            @Override
            public void onResponse(Call<ArrayList<HashMap<String, Object>>> call, Response<ArrayList<HashMap<String, Object>>> response) {
                // The reply may come after the user has left the screen.
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    swipeRefresh.setRefreshing(false);
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    // Both lists are emptied so that a reload after a language change does not
                    // keep the entries of the earlier request.
                    categories.clear();
                    categoryNames.clear();
                    // Leading entry that stands for all categories
                    HashMap<String, Object> allCategory = new HashMap<>();
                    allCategory.put("id", "0");
                    allCategory.put("category", "ALL CATEGORY");
                    categories.add(0, allCategory);
                    // Server entries follow from index 1, and the loop below adds one name per
                    // entry, which keeps the positions aligned.
                    categories.addAll(response.body());
                    for (int i = 0; i < categories.size(); i++) {
                        // Each entry needs "category" and "id" values, because toString is called
                        // on both.
                        categoryNames.add(categories.get(i).get("category").toString());
                        // Preselect the category stored in the preferences
                        if (prefs.getString(getActivity(), "category_value").equals(categories.get(i).get("id").toString())) {
                            // When several entries match, the last one wins; when none matches,
                            // selectedCategory stays 0.
                            selectedCategory = i;
                        }
                    }
                    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_pdf, categoryNames);
                    categorySpinner.setAdapter(spinnerAdapter);
                    // The selection reaches onItemSelected, and because swipeRefresh was turned
                    // off above, its isRefreshing check lets loadBooks run.
                    categorySpinner.setSelection(selectedCategory);
                } else {
                    // A null body gets the same empty-state handling as a failure.
                    swipeRefresh.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    if (CommonUtils.isNetworkAvailable(getActivity())) {
                        categorySpinner.setVisibility(View.VISIBLE);
                        langImage.setVisibility(View.VISIBLE);
                        categoryText.setVisibility(View.VISIBLE);
                        langText.setVisibility(View.VISIBLE);
                        emptyImage.setImageResource(R.drawable.search_empty_state_pdf);
                        if (categoryNames.size() != 0) {
                            emptyText.setText(categorySpinner.getSelectedItem().toString() + " PDF Books Not Found.");
                        } else {
                            emptyText.setText("PDF Books Not Found.");
                        }
                    } else {
                        categorySpinner.setVisibility(View.GONE);
                        langImage.setVisibility(View.GONE);
                        categoryText.setVisibility(View.GONE);
                        langText.setVisibility(View.GONE);
                        emptyImage.setImageResource(R.drawable.quadevik_no_internet_pdf);
                        emptyText.setText(getActivity().getResources().getString(R.string.no_network_text_pdf));
                    }
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The language label is refreshed on every resume, but the list is reloaded only when the
        // flag below is set.
        langText.setText(prefs.getString(getActivity(), "Language"));
        if (prefs.getString(getActivity(), "lang_set_load").equals("onload")) {
            // The flag is cleared first, so the reload runs once for each time "onload" is stored.
            prefs.putString(getActivity(), "lang_set_load", "");
            if (CommonUtils.isNetworkAvailable(getActivity())) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                categorySpinner.setVisibility(View.VISIBLE);
                langImage.setVisibility(View.VISIBLE);
                categoryText.setVisibility(View.VISIBLE);
                langText.setVisibility(View.VISIBLE);
                // Turned on here and turned off again by the reply to loadCategories.
                swipeRefresh.setRefreshing(true);
                categoryNames.clear();
                // Re-read so that the category request and the book requests after it send the
                // language currently stored.
                languageId = prefs.getString(getActivity(), "Language_id");
                loadCategories();
            } else {
                swipeRefresh.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                categorySpinner.setVisibility(View.GONE);
                langImage.setVisibility(View.GONE);
                categoryText.setVisibility(View.GONE);
                langText.setVisibility(View.GONE);
                emptyImage.setImageResource(R.drawable.quadevik_no_internet_pdf);

                emptyText.setText(getActivity().getResources().getString(R.string.no_network_text_pdf));
            }
        }
    }

    /** Receives the reply of the request above. */
    public final class ProductListScrollHelper implements Callback<ArrayList<HashMap<String, Object>>> {
        /**
         * Refers to the enclosing fragment instance; this helper itself is handed to
         * ProductListLoadMoreListener in onResponse.
         */
        public final PdfBooksFragment fragment = PdfBooksFragment.this;

        @Override
        public void onFailure(Call<ArrayList<HashMap<String, Object>>> call, Throwable t) {
            // The reply may come after the user has left the screen.
            if (!isAdded()) {
                return;
            }
            // Same empty-state handling as for a failed category request.
            swipeRefresh.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            if (CommonUtils.isNetworkAvailable(getActivity())) {
                categorySpinner.setVisibility(View.VISIBLE);
                langImage.setVisibility(View.VISIBLE);
                categoryText.setVisibility(View.VISIBLE);
                langText.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.drawable.search_empty_state_pdf);
                if (categoryNames.size() != 0) {
                    emptyText.setText(categorySpinner.getSelectedItem().toString() + " PDF Books Not Found.");
                } else {
                    emptyText.setText("PDF Books Not Found.");
                }
            } else {
                categorySpinner.setVisibility(View.GONE);
                langImage.setVisibility(View.GONE);
                categoryText.setVisibility(View.GONE);
                langText.setVisibility(View.GONE);
                emptyImage.setImageResource(R.drawable.quadevik_no_internet_pdf);
                emptyText.setText(getActivity().getResources().getString(R.string.no_network_text_pdf));
            }
            System.out.println("error===" + t.getMessage());
        }

        @Override
        public void onResponse(Call<ArrayList<HashMap<String, Object>>> call, Response<ArrayList<HashMap<String, Object>>> response) {
            // The reply may come after the user has left the screen.
            if (!isAdded()) {
                return;
            }
            if (response.body() != null) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // loadBooks emptied books, so after this line it holds only this first page.
                books.addAll(response.body());
                System.out.println("response  " + response.body());
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Replaces the adapter created in loadBooks with one over the filled list, so the
                // static adapter now refers to this one.
                adapter = new QuadeVikFragment(getActivity(), books, recyclerView, "allpdf");
                recyclerView.setAdapter(adapter);
                swipeRefresh.setRefreshing(false);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Paging is attached only after a first page arrives, and only to this newest
                // adapter; failures and null bodies do not set it.
                adapter.onLoadMoreListener = new ProductListLoadMoreListener(this);
                // An empty first page shows the not-found state without a category name, unlike
                // the other empty-state paths.
                if (books.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    if (CommonUtils.isNetworkAvailable(getActivity())) {
                        categorySpinner.setVisibility(View.VISIBLE);
                        langImage.setVisibility(View.VISIBLE);
                        categoryText.setVisibility(View.VISIBLE);
                        langText.setVisibility(View.VISIBLE);
                        emptyImage.setImageResource(R.drawable.search_empty_state_pdf);
                        emptyText.setText("PDF Books Not Found.");
                    } else {
                        categorySpinner.setVisibility(View.GONE);
                        langImage.setVisibility(View.GONE);
                        categoryText.setVisibility(View.GONE);
                        langText.setVisibility(View.GONE);
                        emptyImage.setImageResource(R.drawable.quadevik_no_internet_pdf);
                        emptyText.setText(getActivity().getResources().getString(R.string.no_network_text_pdf));
                    }
                }
            } else {
                swipeRefresh.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    categorySpinner.setVisibility(View.VISIBLE);
                    langImage.setVisibility(View.VISIBLE);
                    categoryText.setVisibility(View.VISIBLE);
                    langText.setVisibility(View.VISIBLE);
                    emptyImage.setImageResource(R.drawable.search_empty_state_pdf);
                    if (categoryNames.size() != 0) {
                        emptyText.setText(categorySpinner.getSelectedItem().toString() + " PDF Books Not Found.");
                    } else {
                        emptyText.setText("PDF Books Not Found.");
                    }
                } else {
                    categorySpinner.setVisibility(View.GONE);
                    langImage.setVisibility(View.GONE);
                    categoryText.setVisibility(View.GONE);
                    langText.setVisibility(View.GONE);
                    emptyImage.setImageResource(R.drawable.quadevik_no_internet_pdf);
                    emptyText.setText(getActivity().getResources().getString(R.string.no_network_text_pdf));
                }
            }
        }
    }
}
