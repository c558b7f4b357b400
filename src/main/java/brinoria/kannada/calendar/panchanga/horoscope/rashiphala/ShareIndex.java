package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.brinoria.pdf_store.WebDetailsSingle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

import quadevik.ui.CommonUtils;

import gartevik.Share_Activity;

import app.text.util.TextUtil;

public class ShareIndex extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent m_intent = getIntent();
        String action = m_intent.getAction();
        String data_Intent = m_intent.getDataString();
        Uri data = m_intent.getData();

        // getDataString is null exactly when the intent has no data Uri, so data is non-null
        // inside this branch.
        if (Intent.ACTION_VIEW.equals(action) && data_Intent != null) {
            String dataStr = data.toString().replaceAll("kannada_pdf://kannada_pdf_share/", "");

            // Up to the first six characters are taken; a shorter remainder never matches "share:".
            String dataPdf = TextUtil.createBuilderOf("").append(dataStr.substring(0, Math.min(6, dataStr.length()))).toString();
            System.out.println("Main_Indexing1 " + dataPdf);
            if (dataPdf.equals("share:")) {
                String pdf = "";
                try {
                    // The text after "share:" is URL-decoded. For example, "a%20b" becomes "a b".
                    // A malformed % escape leaves the text as it came.
                    pdf = URLDecoder.decode(dataStr.substring(6), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so in practice this branch is not
                    // reached; if it were, pdf would stay empty.
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    pdf = dataStr.substring(6);
                }
                System.out.println("Main_Indexing1 " + pdf);


                // The decoded text sits between the two download prompts, preceded by a blank line
                // and followed by a space.
                String share_first_message = "ಪ್ರತಿದಿನ ತಿಥಿ, ವಾರ, ನಕ್ಷತ್ರ, ಪಂಚಾಂಗ, ರಾಶಿಫಲ, ಹಬ್ಬದ ದಿನ, ರಜೆ ದಿನ, ಶುಭಮುಹೂರ್ತ, ಪುರಾಣ, ಇತಿಹಾಸ, ಮುಖ್ಯವಾದ ದಿನಾಂಕಗಳು, ನೋಟೀಫಿಕೇಷನ್ ಮತ್ತು ಇನ್ನೂ ಎಷ್ಟೋ ವಿಚಾರಕ್ಕೆ ಉಚಿತವಾಗಿ ಮಾದರಿ ಆಪ್ ಡೌನ್ ಲೋಡ್ ಮಾಡಿಕೊಳ್ಳಲು ಕೆಳಗಿನ ಲಿಂಕ್ ಕ್ಲಿಕ್ ಮಾಡಿ!\n" +
                        "\n" +
                        "https://link.example/app" +
                        "\n" +
                        "\n" + pdf + " " +
                        "\n" +
                        "\n" +
                        "ಮಾದರಿ ಆಪ್ ಅನ್ನು ನೀವು ಆಂಡ್ರಾಯಿಡ್ ಫೋನ್ ಮುಖಾಂತರ ಉಚಿತವಾಗಿ ಡೌನ್\u200dಲೋಡ್ ಮಾಡಿಕೊಳ್ಳಲು ಕೆಳಗಿನ ಲಿಂಕ್ ಕ್ಲಿಕ್ ಮಾಡಿ \n" +
                        "https://link.example/app" +
                        "";

                Intent share_act = new Intent(this, Share_Activity.class);
                // NEW_TASK lets the activity start from this launch context; CLEAR_TOP removes any
                // activities sitting above an existing Share_Activity in the task.
                share_act.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                share_act.putExtra("message", "" + share_first_message);
                share_act.putExtra("title", "ಮಾದರಿ ಆಪ್");
                startActivity(share_act);
                finish();

            } else {
                // Reached only when the text doesn't start with "share:".
                if (isQuadeVikUrl(dataStr)) {

                    SharedPreferences prefs1 = getSharedPreferences("pref_kannada", Context.MODE_PRIVATE);
                    // The color code comes from the "pref_kannada" preferences and is empty when
                    // none was stored.
                    CommonUtils.saveColorCode(this, prefs1.getString("color_codee", ""));
                    CommonUtils.saveCampaign(this, "KANNADA_CALENDAR");

                    CommonUtils.setAppLanguage(this, "kn");

                    CommonUtils.saveCategoryValue(this, "0");
                    CommonUtils.saveParentActivity(this, "brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open");

                    // The URL is passed unchanged, and only after it passes isQuadeVikUrl.
                    Intent intent = new Intent(ShareIndex.this, WebDetailsSingle.class);
                    intent.putExtra("url", dataStr);
                    startActivity(intent);
                    finish();


                } else {

                    Intent i = new Intent(this, Main_open.class);
                    startActivity(i);
                    finish();
                }


            }


        } else {
            Intent i = new Intent(this, Main_open.class);
            startActivity(i);
            finish();
        }

    }

    private static boolean isQuadeVikUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        if (scheme == null || host == null || path == null) {
            return false;
        }
        if (!scheme.equalsIgnoreCase("https") && !scheme.equalsIgnoreCase("http")) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return (host.equals("store.example") || host.endsWith(".store.example"))
                && path.startsWith("/pdf_store/");
    }
}
