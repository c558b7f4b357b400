package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import app.listeners.AppUtils;
import app.listeners.PrefsHelper;
import picker.CategoryPickerDialog;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import sytaria.sytaria_main;

/**
 * The "info" tab of sytaria_main: the registered professionals of the current sytaria_type, five
 * at a time, with pull-to-refresh. Districts are fetched first (get_district); then the users are
 * fetched (get_user_details), filtered by the choice Filter_progi keeps in sytaria_main.items, or
 * by the listing's own district and taluk fields. A tap on a row opens Preview_progi.
 */
public class LocationPickerFragment extends Fragment {

    public ArrayList<HashMap<String, Object>> userList = new ArrayList<>();
    public ArrayList<DistrictItem> districts = new ArrayList<>();
    public List<Object> cities = new ArrayList<>();
    public ListView listView;
    public View loadingFooter, endFooter;
    public SwipeRefreshLayout swipeRefresh;
    public BaseAdapter adapter;
    public LinearLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyMessage;
    /** The empty layout's second line, which a refresh hides. */
    public TextView emptyText;
    public String emptySearchMessage = "\u0caf\u0cbe\u0cb5\u0cc1\u0ca6\u0cc7 \u0cb5\u0cbf\u0cb5\u0cb0\u0c97\u0cb3\u0cbf\u0cb2\u0ccd\u0cb2";
    public int noData, page, offset, lastCount, totalCount, currentCount, previousCount, endReached, filterMode, actionType;
    public String categoryFilter = "", educationFilter = "", genderFilter = "", experienceFilter = "", nameFilter = "", searchText = "";
    public AppCompatEditText districtEdit, talukEdit;
    public PrefsHelper prefs;
    /** The values of the next get_user_details request. */
    public String load = "0", district = "", city = "", isEducation = "", category = "", experience = "", type = "", gender = "";
    /** The filter the shown list was loaded with, so a changed filter reloads on resume. */
    public String shownFilter = "";
    /**
     * UploadClickListener's pictures. Nothing on the listing picks pictures or posts them (no server
     * action in the code takes an upload from the listing), so no view creates that listener.
     */
    public ArrayList<String> imageList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_picker_lay, container, false);
        prefs = new PrefsHelper();
        listView = view.findViewById(R.id.list);
        swipeRefresh = view.findViewById(R.id.swipe_lay);
        emptyLayout = view.findViewById(R.id.empty_lay);
        emptyImage = view.findViewById(R.id.empty_img);
        emptyMessage = view.findViewById(R.id.empty_txt);
        emptyText = view.findViewById(R.id.empty_hint);
        districtEdit = view.findViewById(R.id.district_edit);
        talukEdit = view.findViewById(R.id.taluk_edit);
        ((View) districtEdit.getParent()).setVisibility(View.VISIBLE);
        districtEdit.setOnClickListener(v -> new CategoryPickerDialog<>(getActivity(), "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0c9c\u0cbf\u0cb2\u0ccd\u0cb2\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0c86\u0caf\u0ccd\u0c95\u0cc6\u0cae\u0cbe\u0ca1\u0cbf",
                "Select the district", null, districts, new SearchResultSelectListener(this)).show());
        talukEdit.setOnClickListener(v -> new CategoryPickerDialog<>(getActivity(), "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0ca4\u0cbe\u0cb2\u0cc2\u0c95\u0ca8\u0ccd\u0ca8\u0cc1 \u0c86\u0caf\u0ccd\u0c95\u0cc6\u0cae\u0cbe\u0ca1\u0cbf",
                "Select the taluk", null, DistrictItem.taluksOf(districts, districtEdit.getTag()), new ListItemSelectedListener(this)).show());
        loadingFooter = inflater.inflate(R.layout.list_footer_lay, listView, false);
        ((TextView) loadingFooter).setText("\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6...");
        endFooter = inflater.inflate(R.layout.list_footer_lay, listView, false);
        adapter = new ItemAdapter(getActivity(), this, userList);
        listView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        loadData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from Filter_progi with another choice: the list is loaded again with it.
        if (listView != null && !shownFilter.equals(String.valueOf(sytaria_main.items))) {
            page = 0;
            offset = 0;
            userList.clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    /** Loads the first page, fetching the districts first when they are not there yet. */
    public void loadData() {
        shownFilter = String.valueOf(sytaria_main.items);
        filterMode = sytaria_main.items.size() == 0 ? 0 : 1;
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            swipeRefresh.setRefreshing(false);
            new DateLoadHandler(this, new String[]{null}).sendEmptyMessage(0);
        } else if (districts.size() == 0) {
            fetchDistricts();
        } else if (filterMode == 0) {
            loadUsers();
        } else {
            loadFiltered();
        }
    }

    /** First page of every user of the current type, in the district and taluk of the fields. */
    public void loadUsers() {
        district = districtEdit.getTag() == null ? "" : districtEdit.getTag().toString();
        city = talukEdit.getTag() == null ? "" : talukEdit.getTag().toString();
        isEducation = "";
        category = "";
        experience = "";
        gender = "";
        startLoad();
    }

    /** First page of the users that match sytaria_main.items[0]. */
    public void loadFiltered() {
        HashMap<String, Object> filter = sytaria_main.items.get(0);
        district = String.valueOf(filter.get("district"));
        city = String.valueOf(filter.get("city"));
        isEducation = String.valueOf(filter.get("education"));
        category = "";
        experience = String.valueOf(filter.get("exp_minValue"));
        gender = String.valueOf(filter.get("gender"));
        startLoad();
    }

    /** A district or taluk picked in the listing's fields: the list loads again for that place. */
    public void refreshFilters() {
        filterMode = 0;
        swipeRefresh.setRefreshing(true);
        loadUsers();
    }

    /** UploadClickListener's two paths; with no pictures on the listing both load it for the district. */
    public void submitWithImages() {
        refreshFilters();
    }

    public void submitWithoutImages() {
        refreshFilters();
    }

    private void startLoad() {
        // A new first page: the next-page listener of the list shown so far must not fire on it.
        listView.setOnScrollListener(null);
        page = 0;
        offset = 0;
        load = "0";
        type = prefs.getString2(getActivity(), "sytaria_type");
        String[] result = {null};
        new UserDetailsThread(this, result, new DateLoadHandler(this, result)).start();
    }

    /** Posts get_district; DistrictLoadRunnable keeps the reply and goes on with the users. */
    public void fetchDistricts() {
        AppUtils.createLoadingDialog(getActivity(), "\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6 \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0c95\u0cbe\u0caf\u0cbf\u0cb0\u0cbf", false).show();
        String[] result = {null};
        DistrictLoadHandler handler = new DistrictLoadHandler(this, result);
        DistrictItem.fetch(result, handler);
    }

    /** Hands the first page to DateLoadRunnable on the UI thread. */
    public static class DateLoadHandler extends Handler {
        public final LocationPickerFragment fragment;
        public final String[] results;

        public DateLoadHandler(LocationPickerFragment fragment, String[] results) {
            super(Looper.getMainLooper());
            this.fragment = fragment;
            this.results = results;
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new DateLoadRunnable(this, results));
            }
        }
    }

    /** Hands the district list to DistrictLoadRunnable on the UI thread. */
    public static class DistrictLoadHandler extends Handler {
        public final LocationPickerFragment fragment;
        public final String[] results;

        public DistrictLoadHandler(LocationPickerFragment fragment, String[] results) {
            super(Looper.getMainLooper());
            this.fragment = fragment;
            this.results = results;
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new DistrictLoadRunnable(this, results));
            }
        }
    }

    /** Loads the next page once the last row comes into view; the reply re-arms it. */
    public class EndlessScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                listView.setOnScrollListener(null);
                previousCount = userList.size();
                load = "" + offset;
                String[] result = {null};
                new UserDetailsThread(LocationPickerFragment.this, result,
                        new ResultHandler2(LocationPickerFragment.this, Looper.getMainLooper(), result)).start();
            }
        }
    }

    /** Rows of userList: photo, name, place and experience. */
    public static class ItemAdapter extends BaseAdapter {
        public final Context context;
        public final LocationPickerFragment fragment;
        public final ArrayList<HashMap<String, Object>> items;

        public ItemAdapter(Context context, LocationPickerFragment fragment, ArrayList<HashMap<String, Object>> items) {
            this.context = context;
            this.fragment = fragment;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.progi_list_item, parent, false);
            HashMap<String, Object> item = items.get(position);
            ((TextView) row.findViewById(R.id.item_name)).setText(String.valueOf(item.get("name")));
            ((TextView) row.findViewById(R.id.item_place)).setText(item.get("city_name") + ", " + item.get("district_name"));
            ((TextView) row.findViewById(R.id.item_exp)).setText(item.get("experience") + " \u0cb5\u0cb0\u0ccd\u0cb7\u0c97\u0cb3\u0cc1");
            Glide.with(context).load(String.valueOf(item.get("photo"))).placeholder(R.drawable.sytaria_empty)
                    .error(R.drawable.sytaria_empty).into((ImageView) row.findViewById(R.id.item_img));
            row.setOnClickListener(new ItemPreviewClickListener(this, position));
            return row;
        }
    }
}
