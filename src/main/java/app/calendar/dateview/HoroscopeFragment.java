package app.calendar.dateview;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.listeners.PrefsHelper;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * One horoscope page of Main_rasipalan. The "title" argument is the period (daily, weekly,
 * monthly or yearly); the sign is the stored "rasii". The text is fetched from the server on a
 * background thread and shown in the web view; the share button shares it.
 */
public class HoroscopeFragment extends Fragment {

    public ProgressBar progressBar;
    public WebView webView;
    public FloatingActionButton shareButton;
    public Bundle args;
    /** The fetched HTML; stays empty until a reply holds one. */
    public String detail = "";
    public PrefsHelper prefHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_horoscope, container, false);
        progressBar = v.findViewById(R.id.progress);
        webView = v.findViewById(R.id.web);
        shareButton = v.findViewById(R.id.fab_share);
        args = getArguments();
        prefHelper = new PrefsHelper();

        shareButton.hide();
        shareButton.setOnClickListener(new ShareRashiListener(this));

        String[] result = new String[1];
        new RasiFetchThread(this, args.getString("title"), prefHelper.getString2(getActivity(), "rasii"), result,
                new RasiUpdateHandler(this, Looper.getMainLooper(), result)).start();
        return v;
    }
}
