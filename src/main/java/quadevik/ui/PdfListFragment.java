/*
 * Lists the user's purchased PDFs in a RecyclerView. onCreateView inflates the layout, hides the
 * category and language controls, wires the buy-now button and pull-to-refresh, then calls PBooks.
 * PBooks empties the shared item list, attaches a new QuadeVikFragment adapter, shows a loading
 * dialog and enqueues a "my_product_list" request with the stored mobile number. ListCallback
 * fills the list or shows an empty panel whose image and text depend on network availability. The
 * public item and Adapter fields are also used by PdfPageLoadCallback.
 */
package quadevik.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import quadevik.payment.QuadeVikFragment;
import quadevik.ui.api.PdfApiService;

public class PdfListFragment extends Fragment {

    /**
     * ProductViewClickListener uses this as the index of the tab it selects.
     */
    public static final int DEFAULT_TYPE = 0;

    public RecyclerView rc_view;
    public SwipeRefreshLayout swipe_refresh_layout;
    public TextView lang_img, cat_text, lan_text;
    public QuadeVikFragment Adapter;
    /**
     * One list shared by each adapter built here, so the adapter shows whatever PBooks and the
     * callbacks put in it. A null last entry is treated by PdfPageLoadCallback as a placeholder.
     */
    public ArrayList<HashMap<String, Object>> item = new ArrayList<>();
    public Button puynow_but;
    public android.widget.RelativeLayout empty_lay;
    public android.widget.ImageView empty_img;
    public android.widget.TextView empty_txt;
    public PrefsHelper pref;
    public PdfApiService pdfApiService;
    public androidx.appcompat.widget.AppCompatSpinner category_spinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_main1_pdf, container, false);

        pref = new PrefsHelper();
        rc_view = rootView.findViewById(R.id.rc_view);
        category_spinner = rootView.findViewById(R.id.category_spinner);

        pdfApiService = PdfServiceFactory.getApiService();

        lang_img = rootView.findViewById(R.id.lang_img);
        cat_text = rootView.findViewById(R.id.cat_text);
        lan_text = rootView.findViewById(R.id.lan_text);

        pref.getString(getActivity(), "Language_id");

        // These controls are hidden, so this screen shows only the list, with no category or
        // language filter.
        category_spinner.setVisibility(View.GONE);
        lang_img.setVisibility(View.GONE);
        cat_text.setVisibility(View.GONE);
        lan_text.setVisibility(View.GONE);

        empty_lay = rootView.findViewById(R.id.empty_lay1);
        empty_img = rootView.findViewById(R.id.empty_imgg1);
        empty_txt = rootView.findViewById(R.id.empty_txttt1);
        puynow_but = rootView.findViewById(R.id.puynow_but);
        swipe_refresh_layout = rootView.findViewById(R.id.swipe_refresh_layout);

        // The buy-now button uses the shared ProductViewClickListener, which switches
        // MainProductView to tab DEFAULT_TYPE.
        puynow_but.setOnClickListener(ProductViewClickListener.INSTANCE);

        swipe_refresh_layout.setColorSchemeResources(
                android.R.color.holo_green_light,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // A pull-down gesture is handed to BooksRefreshListener along with this fragment.
        swipe_refresh_layout.setOnRefreshListener(new BooksRefreshListener(this));

        // Called last, after every view is looked up, because the callbacks touch rc_view,
        // empty_lay and swipe_refresh_layout.
        PBooks();
        return rootView;
    }

    public final void PBooks() {
        // Clearing first makes each call a full reload. The "count" parameter is computed from the
        // emptied list, so it is sent as "0".
        item.clear();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "my_product_list");
        params.put("count", TextUtil.createBuilderOf("").append(item.size()).toString());
        params.put("mobile", pref.getString(getActivity(), "mobile_no"));

        rc_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is attached to the empty list before the request, so the view has an adapter
        // while the reply is pending.
        Adapter = new QuadeVikFragment(getActivity(), this.item, rc_view, "mypdf");
        rc_view.setAdapter(Adapter);

        ProgressDialog loadingDialog = CommonUtils.showProgressDialog(getActivity(), getActivity().getResources().getString(R.string.loading_page_pdf), false);
        loadingDialog.show();

        // Retrofit on Android delivers ListCallback's methods on the main thread, so they can
        // change views directly.
        pdfApiService.getProductList(params).enqueue(new ListCallback());
    }

    /** Receives the reply of the request above. */
    public final class ListCallback implements Callback<ArrayList<HashMap<String, Object>>> {
        public final PdfListFragment fragment = PdfListFragment.this;

        @Override
        public void onResponse(Call<ArrayList<HashMap<String, Object>>> call, Response<ArrayList<HashMap<String, Object>>> response) {
            // The reply may come after the user has left the screen.
            if (!isAdded()) {
                return;
            }
            // Any non-null body, even an empty list, takes this branch. Retrofit returns a null
            // body for a non-success status, which leads to the else branch.
            if (response.body() != null) {
                rc_view.setVisibility(View.VISIBLE);
                empty_lay.setVisibility(View.GONE);

                // Because PBooks emptied item, it now holds exactly the entries of this reply.
                item.addAll(response.body());

                System.out.println(TextUtil.createBuilderOf("response MY view : ").append(response.body()).toString());

                rc_view.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A fresh adapter is built over the filled list instead of notifying the one set
                // in PBooks.
                Adapter = new QuadeVikFragment(getActivity(), item, rc_view, "mypdf");
                rc_view.setAdapter(Adapter);
                swipe_refresh_layout.setRefreshing(false);

                if (CommonUtils.progressDialog != null && CommonUtils.progressDialog.isShowing()) {
                    CommonUtils.progressDialog.dismiss();
                }

                // An empty reply still passes the null check, so this test is what shows the empty
                // panel; a reply of [] leaves item.size() at 0.
                if (item.size() == 0) {
                    rc_view.setVisibility(View.GONE);
                    empty_lay.setVisibility(View.VISIBLE);

                    if (CommonUtils.progressDialog != null && CommonUtils.progressDialog.isShowing()) {
                        CommonUtils.progressDialog.dismiss();
                    }

                    // With a network, an empty list means nothing was bought: the text and buy-now
                    // button show and the refresh layout hides. Without a network, the no-network
                    // image and text show, and the refresh layout stays visible so the user can
                    // pull to retry.
                    if (CommonUtils.isNetworkAvailable(getActivity())) {
                        empty_img.setVisibility(View.GONE);
                        puynow_but.setVisibility(View.VISIBLE);
                        swipe_refresh_layout.setVisibility(View.GONE);
                        empty_txt.setText("You Are Not Purchase Any PDF Books.");
                    } else {
                        empty_img.setVisibility(View.VISIBLE);
                        puynow_but.setVisibility(View.GONE);
                        swipe_refresh_layout.setVisibility(View.VISIBLE);
                        empty_img.setImageResource(R.drawable.quadevik_no_internet_pdf);
                        empty_txt.setText(getActivity().getResources().getString(R.string.no_network_text_pdf));
                    }
                }

                // The load-more listener is attached even when the list is empty, and it receives
                // this callback object rather than the fragment.
                Adapter.setLoadMoreListener(new LoadMoreListener(this));
            } else {
                // A null body gets the same network-dependent panel as an empty list, but with the
                // text "PDF Books Not Found.".
                if (CommonUtils.progressDialog != null && CommonUtils.progressDialog.isShowing()) {
                    CommonUtils.progressDialog.dismiss();
                }
                swipe_refresh_layout.setRefreshing(false);
                rc_view.setVisibility(View.GONE);
                empty_lay.setVisibility(View.VISIBLE);

                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    empty_img.setVisibility(View.GONE);
                    puynow_but.setVisibility(View.VISIBLE);
                    swipe_refresh_layout.setVisibility(View.GONE);
                    empty_txt.setText("PDF Books Not Found.");
                } else {
                    empty_img.setVisibility(View.VISIBLE);
                    puynow_but.setVisibility(View.GONE);
                    swipe_refresh_layout.setVisibility(View.VISIBLE);
                    empty_img.setImageResource(R.drawable.quadevik_no_internet_pdf);
                    empty_txt.setText(getActivity().getResources().getString(R.string.no_network_text_pdf));
                }
            }
        }

        @Override
        public void onFailure(Call<ArrayList<HashMap<String, Object>>> call, Throwable t) {
            // The reply may come after the user has left the screen.
            if (!isAdded()) {
                return;
            }
            // Called on a transport error or an unparseable reply: stops the spinner and swaps the
            // list for the empty panel.
            swipe_refresh_layout.setRefreshing(false);
            rc_view.setVisibility(View.GONE);
            empty_lay.setVisibility(View.VISIBLE);

            if (CommonUtils.progressDialog != null && CommonUtils.progressDialog.isShowing()) {
                CommonUtils.progressDialog.dismiss();
            }

            // Uses the same network-dependent panel and text as a null body.
            if (CommonUtils.isNetworkAvailable(getActivity())) {
                empty_img.setVisibility(View.GONE);
                puynow_but.setVisibility(View.VISIBLE);
                swipe_refresh_layout.setVisibility(View.GONE);
                empty_txt.setText("PDF Books Not Found.");
            } else {
                empty_img.setVisibility(View.VISIBLE);
                puynow_but.setVisibility(View.GONE);
                swipe_refresh_layout.setVisibility(View.VISIBLE);
                empty_img.setImageResource(R.drawable.quadevik_no_internet_pdf);
                empty_txt.setText(getActivity().getResources().getString(R.string.no_network_text_pdf));
            }

            // Only the exception message is logged, not the stack trace.
            System.out.println(TextUtil.createBuilderOf("error===").append(t.getMessage()).toString());
        }
    }
}
