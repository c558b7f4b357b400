/*
 * Receives the reply to a next-page request for PdfBooksFragment and updates its books list and
 * the static PdfBooksFragment.adapter. A null entry at the end of books is the loading row, and
 * every outcome removes it if present and reports the removal. Pages that arrive with at least one
 * entry are appended, and the adapter is told to redraw.
 */
package quadevik.ui;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class LoadMoreCallback implements Callback<ArrayList<HashMap<String, Object>>> {
    public final PdfBooksFragment fragment;

    public LoadMoreCallback(PdfBooksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ArrayList<HashMap<String, Object>>> call, Throwable t) {
        System.out.println("error===" + t.getMessage());
        // Drop the trailing loading row
        if (fragment.books != null && fragment.books.size() > 0) {
            if (fragment.books.get(fragment.books.size() - 1) == null) {
                // After the removal, the size equals the old index of the removed row. With 11
                // entries, the null at index 10 is removed, the size becomes 10, and
                // notifyItemRemoved(10) is sent.
                fragment.books.remove(fragment.books.size() - 1);
                PdfBooksFragment.adapter.notifyItemRemoved(fragment.books.size());
            }
        }

    }

    @Override
    public void onResponse(Call<ArrayList<HashMap<String, Object>>> call, Response<ArrayList<HashMap<String, Object>>> response) {
        // A null body drops the loading row and clears isLoading.
        if (response.body() != null) {
            if (fragment.books != null && fragment.books.size() > 0) {
                if (fragment.books.get(fragment.books.size() - 1) == null) {
                    fragment.books.remove(fragment.books.size() - 1);
                    PdfBooksFragment.adapter.notifyItemRemoved(fragment.books.size());
                }

                // An empty page appends nothing and leaves isLoading as it is. A page with entries
                // is added after the books already shown.
                if (response.body().size() > 0) {
                    fragment.books.addAll(response.body());
                    PdfBooksFragment.adapter.isLoading = false;
                    PdfBooksFragment.adapter.notifyDataSetChanged();
                }
            }

        } else {
            if (fragment.books != null && fragment.books.size() > 0 && fragment.books.get(fragment.books.size() - 1) == null) {
                fragment.books.remove(fragment.books.size() - 1);
                PdfBooksFragment.adapter.notifyItemRemoved(fragment.books.size());
            }
            PdfBooksFragment.adapter.isLoading = false;
        }

    }
}
