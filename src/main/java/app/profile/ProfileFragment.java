/*
 * Displays the registered profile and keeps it in sync with the service. onCreateView binds the
 * views, wires the click handlers and, when the network is up, calls fetchUserDetails. That method
 * posts an existing_user request on a worker thread and passes the body through a one-element
 * array to a Handler. On the UI thread the handler parses the first JSON object, writes its fields
 * to PrefsHelper, and sets texts and card visibility, using isInRenewalWindow to decide whether a
 * paid plan offers renewal. The editor, number-change and payment launches first set a preference
 * flag, which onResume checks, clears and answers with a refetch; the DND switch uses
 * sendDndUpdate and DndUiHandler with the same worker-then-UI pattern.
 */
package app.profile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.AppUtils;
import app.listeners.HttpClient;
import app.listeners.PrefsHelper;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Shows the registered profile for the current sytaria_type. It fetches the profile from the
 * service, stores every field in preferences under type-suffixed keys, and fills the views. It
 * refetches on resume after the profile editor, the number change or the payment screens.
 */
public class ProfileFragment extends Fragment {


    /**
     * Both are set from the response's photo and other_photo fields. They start empty, so a tap on
     * profileImage does nothing until a profile with a photo URL longer than 5 characters has
     * loaded. Both URLs go to the image slide screen, whichever image is tapped.
     */
    public String photoUrl = "", otherPhotoUrl = "";

    /**
     * The what-code that both worker threads send to their handlers; neither handler looks at
     * msg.what, so the value only has to be sent.
     */
    public static final int DEFAULT_CODE = 0;

    public CircleImageView profileImage;
    public ImageView otherImage, activeImage;
    public androidx.appcompat.widget.SwitchCompat activeSwitch;
    /**
     * fetchUserDetails shows and hides these cards from the plan fields. Because upcoming-plan
     * handling runs after current-plan handling, the upcoming plan's visibility choices win when
     * both apply.
     */
    public CardView upgradeCard, invoiceCard, upcomingPlanCard, upcomingInvoiceCard, imageCard, buttonCard, planCard;
    public TextInputLayout otherHintLayout, categoryHintLayout;
    public LinearLayout fbLayout, youtubeLayout, webLayout;
    public RelativeLayout emptyLayout;
    public ScrollView scrollView;
    public LinearLayout bottomLayout;
    public LinearLayout emailLayout, educationLayout, categoryLayout;
    /**
     * Display-only fields filled from the response; nothing in this class reads their text back or
     * sends it anywhere.
     */
    public androidx.appcompat.widget.AppCompatEditText districtEdit, talukEdit, educationEdit, experienceEdit, emailEdit, otherDetailsEdit, categoryEdit, fbEdit, youtubeEdit, webEdit, addressEdit, placeEdit;
    /**
     * Several of these are read back as state: the upgrade card's click builds its payment intent
     * from the text of startDateText, endDateText, amountText, planNameText and upgradeText.
     * Whatever fetchUserDetails last wrote to them is what gets sent.
     */
    public TextView nameText, phoneText, upgradeText, planNameText, upcomingPlanText, amountText, upcomingAmountText, startDateText, upcomingStartText, endDateText, upcomingEndText, upcomingInvoiceText, activeText, invoiceText;
    public TextView submitText, callsText, viewsText;
    /**
     * Created in onCreateView. Every handler and onResume rely on it, which the fragment lifecycle
     * allows because onCreateView runs before onResume.
     */
    public PrefsHelper prefs;

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Does no setup of its own; the views and prefs are created in onCreateView, since they need
     * the inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Returns the inflated profile layout after binding the fields and attaching every listener.
     * The first fetch starts from here, so a profile request is in flight while the view is still
     * being attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater1, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater1.inflate(R.layout.progi_user, container, false);


        // Must be assigned before any listener or the first fetchUserDetails call below, since all
        // of them read the user id and type through it.
        prefs = new PrefsHelper();
        nameText = view.findViewById(R.id.name_txt);
        phoneText = view.findViewById(R.id.phone_txt);
        addressEdit = view.findViewById(R.id.address_txt);
        districtEdit = view.findViewById(R.id.dist_txt);
        placeEdit = view.findViewById(R.id.place_txt);
        talukEdit = view.findViewById(R.id.taluk_txt);
        categoryEdit = view.findViewById(R.id.cate_txt);
        educationEdit = view.findViewById(R.id.edu_txt);
        experienceEdit = view.findViewById(R.id.exp_txt);
        emailEdit = view.findViewById(R.id.email_txt);

        otherDetailsEdit = view.findViewById(R.id.other_txt);
        otherHintLayout = view.findViewById(R.id.other_hint);
        categoryHintLayout = view.findViewById(R.id.cate_txtlay);
        LinearLayout progress_lay = view.findViewById(R.id.progress_lay);

        LinearLayout layout = view.findViewById(R.id.progress_lay);
        activeImage = view.findViewById(R.id.active_img);
        activeText = view.findViewById(R.id.active_txt);
        bottomLayout = view.findViewById(R.id.bottom_lay);
        emailLayout = view.findViewById(R.id.email_lay);
        educationLayout = view.findViewById(R.id.edu_lay);
        categoryLayout = view.findViewById(R.id.cate_lay);

        upgradeText = view.findViewById(R.id.upgrade_txt);
        planNameText = view.findViewById(R.id.plan_name_txt);
        upcomingPlanText = view.findViewById(R.id.plan_name_txt1);
        amountText = view.findViewById(R.id.amt_txt);
        upcomingAmountText = view.findViewById(R.id.amt_txt1);
        startDateText = view.findViewById(R.id.st_date_txt);
        upcomingStartText = view.findViewById(R.id.st_date_txt1);
        endDateText = view.findViewById(R.id.ed_date_txt);
        upcomingEndText = view.findViewById(R.id.ed_date_txt1);
        upcomingInvoiceText = view.findViewById(R.id.invoice_txt1);
        emptyLayout = view.findViewById(R.id.empty_lay);
        // The DND toggle. Its checked state is set from is_dnd by fetchUserDetails, and user taps
        // send the new value through sendDndUpdate.
        activeSwitch = view.findViewById(R.id.active_desh);

        fbLayout = view.findViewById(R.id.fb_lay);
        youtubeLayout = view.findViewById(R.id.youtube_lay);
        webLayout = view.findViewById(R.id.web_lay);
        fbEdit = view.findViewById(R.id.fb_txt);
        youtubeEdit = view.findViewById(R.id.youtube_txt);
        webEdit = view.findViewById(R.id.web_txt);
        callsText = view.findViewById(R.id.callstxt);
        viewsText = view.findViewById(R.id.views_txt);

        profileImage = view.findViewById(R.id.img);
        otherImage = view.findViewById(R.id.img1);
        // The card that opens the mobile number change screen.
        CardView numeditcard = view.findViewById(R.id.numedit_card);
        ImageView info_btn = view.findViewById(R.id.info_btn);
        ImageView info_btn1 = view.findViewById(R.id.info_btn1);
        ImageView editimage = view.findViewById(R.id.edit_img);
        // These three controls belong to the offline or empty state, and all three run the same
        // fetch for the current type's stored user id.
        TextView call1_or = view.findViewById(R.id.call1);
        View call2_or = view.findViewById(R.id.call2);
        ImageView call3_or = view.findViewById(R.id.call3);

        invoiceText = view.findViewById(R.id.invoice_txt);
        upgradeCard = view.findViewById(R.id.upgrade_card);
        invoiceCard = view.findViewById(R.id.invoice_card);
        upcomingInvoiceCard = view.findViewById(R.id.invoice_card1);
        imageCard = view.findViewById(R.id.img_cards);
        buttonCard = view.findViewById(R.id.but_card);
        planCard = view.findViewById(R.id.plan_card);
        upcomingPlanCard = view.findViewById(R.id.plan_card1);
        submitText = view.findViewById(R.id.submit);
        scrollView = view.findViewById(R.id.scroll);

        // The bottom button card takes the app's theme colour instead of a fixed colour from the
        // layout.
        buttonCard.setCardBackgroundColor(AppUtils.getThemeColor(getActivity()));

        call1_or.setOnClickListener(view1 -> {
            emptyLayout.setVisibility(View.GONE);

            // The user id key is itself suffixed with sytaria_type, so the id read is the one
            // saved for the current type.
            fetchUserDetails("" + prefs.getString2(getActivity(), "sytaria_reg_userid" + prefs.getString2(getActivity(), "sytaria_type")), "" + prefs.getString2(getActivity(), "sytaria_type"));

        });
        // Same retry as the first control.
        call2_or.setOnClickListener(view12 -> {
            emptyLayout.setVisibility(View.GONE);

            fetchUserDetails("" + prefs.getString2(getActivity(), "sytaria_reg_userid" + prefs.getString2(getActivity(), "sytaria_type")), "" + prefs.getString2(getActivity(), "sytaria_type"));
        });
        call3_or.setOnClickListener(view13 -> {
            emptyLayout.setVisibility(View.GONE);

            fetchUserDetails("" + prefs.getString2(getActivity(), "sytaria_reg_userid" + prefs.getString2(getActivity(), "sytaria_type")), "" + prefs.getString2(getActivity(), "sytaria_type"));
        });

        // The second info button opens the helpline dialog.
        info_btn1.setOnClickListener(view14 -> {
            showFeedbackDialog();
        });

        // Decides the starting state. Offline, the scroll view and bottom bar are hidden and no
        // fetch is made. Nothing retries automatically: only the retry controls or a flagged
        // onResume load the profile later.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            emptyLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);

            fetchUserDetails("" + prefs.getString2(getActivity(), "sytaria_reg_userid" + prefs.getString2(getActivity(), "sytaria_type")), "" + prefs.getString2(getActivity(), "sytaria_type"));

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);

        }

        info_btn.setOnClickListener(view15 -> {
            // info 0 selects the single-button branch of showInfoDialog, in which the type
            // argument is not read.
            showInfoDialog(0,  0);
        });
        editimage.setOnClickListener(view16 -> {
            // The flag is set before leaving so onResume, on return, sees it and reloads the
            // edited profile.
            prefs.putString2(getActivity(), "onresume_click", "true");
            startActivity(new Intent(getActivity(), MyProfileActivity.class).putExtra("page", 0));
        });
        numeditcard.setOnClickListener(view17 -> {
            // edit_number is an int flag, unlike the string onresume_click; onResume checks for
            // the value 1 and resets it to 0.
            prefs.putInt2(getActivity(), "edit_number", 1);
            startActivity(new Intent(getActivity(), ChangemobileNumber.class));
        });
        submitText.setOnClickListener(view18 -> {
            prefs.putString2(getActivity(), "onresume_click", "true");
            // The amount depends on the label fetchUserDetails puts on this button. "Select Your
            // Plan" (after TXN_SUCCESS or any unrecognized status, and the layout's initial text)
            // sends "0". Any other label, the PENDING one, sends the stored reg_plan_amount.
            // Changing that label text changes which amount is sent.
            startActivity(new Intent(getActivity(), PaymentstartActivity.class)
                    .putExtra("amount", submitText.getText().toString().trim().equals("Select Your Plan") ? "0" : "" + prefs.getString2(getActivity(), "reg_plan_amount"))
                    .putExtra("status", "first_time"));
        });


        // All extras come from what the plan card currently shows. The amount extra drops the
        // first character of amountText, which fetchUserDetails writes as the rupee sign plus
        // paid_amt, so "₹499" becomes "499". The paystatus extra is the upgrade label, for example
        // "RENEWAL" when isInRenewalWindow returned true.
        upgradeCard.setOnClickListener(view19 -> {
            prefs.putString2(getActivity(), "onresume_click", "true");
            startActivity(new Intent(getActivity(), PaymentstartActivity.class)
                    .putExtra("page", 0)
                    .putExtra("start_date", "" + startDateText.getText().toString().trim())
                    .putExtra("end_date", "" + endDateText.getText().toString().trim())
                    .putExtra("all_amount", amountText.getText().toString().trim())
                    .putExtra("plan_name", "" + planNameText.getText().toString().trim())
                    .putExtra("amount", "" + amountText.getText().toString().trim().substring(1))
                    .putExtra("paystatus", "" + upgradeText.getText().toString().trim()));
        });
        // Both invoice cards send the same registration id, so the invoice screen gets no extra
        // telling the current plan from the upcoming one.
        invoiceCard.setOnClickListener(view110 -> {
            startActivity(new Intent(getActivity(), InvoicePage.class).putExtra("reg_id", prefs.getString2(getActivity(), "sytaria_reg_userid" + prefs.getString2(getActivity(), "sytaria_type"))));
        });

        upcomingInvoiceCard.setOnClickListener(view111 -> {
            startActivity(new Intent(getActivity(), InvoicePage.class).putExtra("reg_id", prefs.getString2(getActivity(), "sytaria_reg_userid" + prefs.getString2(getActivity(), "sytaria_type"))));
        });
        // Both calendar listeners receive this fragment as their constructor argument.
        view.findViewById(R.id.calendar_card).setOnClickListener(new CalendarPdfClickListener(this));
        view.findViewById(R.id.calendar_card1).setOnClickListener(new DownloadCalendarClickListener(this));

        profileImage.setOnClickListener(view112 -> {
            // The same more-than-5-characters test used when loading other_photo. It keeps an
            // empty or very short URL from opening the slide screen.
            if (photoUrl.length() > 5) {
                startActivity(new Intent(getActivity(), ImageSlideActivity.class)
                        .putExtra("position", 0)
                        .putExtra("photo", photoUrl)
                        .putExtra("other_photo", otherPhotoUrl)
                        .putExtra("is_single", true));
            }
        });

        // Opens the slide at position 1 with the same two URLs. Unlike the profile image, this
        // handler has no length check.
        otherImage.setOnClickListener(view113 -> {
            startActivity(new Intent(getActivity(), ImageSlideActivity.class)
                    .putExtra("position", 1)
                    .putExtra("photo", photoUrl)
                    .putExtra("other_photo", otherPhotoUrl)
                    .putExtra("is_single", true));
        });

        // A click listener fires only on user taps, not on the setChecked calls in
        // fetchUserDetails, so loading a profile does not send a DND update. By the time it runs
        // the switch has already toggled, so isChecked is the new state: turning it on sends "1",
        // turning it off sends "0".
        activeSwitch.setOnClickListener(view114 -> {

            sendDndUpdate("" + (activeSwitch.isChecked() ? 1 : 0), "" + prefs.getString2(getActivity(), "sytaria_reg_userid" + prefs.getString2(getActivity(), "sytaria_type")));
        });

        return view;
    }

    /**
     * Sends the DND value for userid on a worker thread and hands the response body to DndResponseRunnable
     * on the UI thread. DATA is a one-element array so the worker can pass the body across.
     */
    public void sendDndUpdate(String s, String userid) {

        // If the post throws, the exception is ignored and the slot keeps its initial "" rather
        // than becoming null, unlike the array in fetchUserDetails.
        final String[] DATA = {""};

        // The dialog is shown here and this method never dismisses it.
        AppUtils.createLoadingDialog(getActivity(), "ಲೋಡ್ ಆಗುತ್ತಿದೆ ದಯವಿಟ್ಟು ಕಾಯಿರಿ", false).show();

        // Bound to the caller's looper. requireNonNull would throw on a thread without one; here
        // the call comes from the switch's click listener on the main thread.
        Handler mHandler1 = new DndUiHandler(this, DATA);

        Thread mThread = new Thread() {
            @Override
            public void run() {
                try {

                    System.out.println("feedback_update_thread starts");

                    HttpClient httpClient = new HttpClient();
                    ArrayList<HashMap<String, String>> postDnd = new ArrayList<>();
                    HashMap<String, String> sparams = new HashMap<>();
                    sparams.put("action", "dnd");
                    sparams.put("dnd_value", "" + s);
                    sparams.put("userid", "" + userid);
                    postDnd.add(sparams);
                    // Blocks the worker thread until the service replies, which is why the request
                    // is not made on the UI thread.
                    DATA[0] = httpClient.post("https://service.example/kannadacalendar/kannada_service/api/data.php", postDnd);

                    System.out.println("feedback_update_thread ends");

                } catch (Exception ignored) {
                }
                // Sent after the try/catch, so the handler runs after a failed post as well, with
                // DATA[0] still "".
                mHandler1.sendEmptyMessage(DEFAULT_CODE);
            }
        };

        mThread.start();
    }

    /**
     * Chooses the text and button labels from info and type, then shows a dialog in which each
     * button only dismisses it. With info 0 the cancel card is hidden and one fixed message is
     * shown. With a non-zero info, type 1, type 2 and any other type each pick a message, the last
     * also relabelling both buttons, and the cancel card is shown. The only call in this class
     * passes 0, 0.
     */
    public void showInfoDialog(int info, int type) {

        // Not cancelable, so back or an outside tap cannot close it; only the two buttons can.
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.info_dia);
        dialog.setCancelable(false);

        AppCompatButton sendBtn = dialog.findViewById(R.id.btnSend);
        // The cancel button and its card come from the library's R class, while the other ids come
        // from the app's R.
        AppCompatButton cancelBtn = dialog.findViewById(brinoria.diya_library.R.id.btncancel);
        AppCompatTextView textt = dialog.findViewById(R.id.textt);
        AppCompatTextView textView = dialog.findViewById(R.id.textView1);
        CardView ok_card = dialog.findViewById(R.id.ok_card);
        CardView cancel_card = dialog.findViewById(brinoria.diya_library.R.id.cancel_card);

        sendBtn.setText("ಅದೇ ರೀತಿ");
        cancelBtn.setText("ನಿರ್ಗಮಿಸಿ");
        ok_card.setCardBackgroundColor(AppUtils.getThemeColor(getActivity()));
        cancel_card.setCardBackgroundColor(AppUtils.getThemeColor(getActivity()));
        textView.setBackgroundColor(AppUtils.getThemeColor(getActivity()));

        if (info != 0) {

            if (type == 1) {
                textt.setText("ನಿಮ್ಮ ಮಾಹಿತಿಯನ್ನು ಬಳಕೆದಾರರಿಗೆ 2 ದಿನಗಳವರೆಗೆ ತೋರಿಸಲಾಗುವುದಿಲ್ಲ");
            } else if (type == 2) {
                textt.setText("ನಿಮ್ಮ ಫೋನ್ ಸಂಖ್ಯೆಯನ್ನು ಬಳಕೆದಾರರಿಗೆ 2 ದಿನಗಳವರೆಗೆ ತೋರಿಸಲಾಗುವುದಿಲ್ಲ");
            } else {
                textt.setText("ನಿಮ್ಮ ಮಾಹಿತಿಯನ್ನು ಗ್ರಾಹಕರಿಗೆ ತೋರಿಸಲು ಬಯಸುವಿರಾ?");
                sendBtn.setText("ಹೌದು");
                cancelBtn.setText("ಅಲ್ಲ");
            }
            // The two-button layout is needed only for the confirm-style messages of the non-zero
            // info branch.
            cancel_card.setVisibility(View.VISIBLE);

        } else {
            cancel_card.setVisibility(View.GONE);
            sendBtn.setText("ಸರಿ");
            textt.setText("ನಿಮ್ಮ ಖಾತೆಯನ್ನು ಅಮಾನತುಗೊಳಿಸಲಾಗಿದೆ. ನೀವು ನಮ್ಮನ್ನು ಸಂಪರ್ಕಿಸಬಹುದು ಅಥವ ಮೇಲ್  ಗೆ ಪ್ರತಿಕ್ರಿಯಿಸಬಹುದು  response@service.example");
        }

        textt.setGravity(Gravity.CENTER);
        // Both buttons only dismiss; no choice made in this dialog is sent or stored.
        cancelBtn.setOnClickListener(v1 -> dialog.dismiss());
        sendBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * Shows the helpline dialog. Its confirm button closes the dialog and opens the dialer.
     */
    public void showFeedbackDialog() {

        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.info_dia);
        dialog.setCancelable(false);

        AppCompatButton sendBtn = dialog.findViewById(R.id.btnSend);
        AppCompatButton cancelBtn = dialog.findViewById(brinoria.diya_library.R.id.btncancel);
        AppCompatTextView textt = dialog.findViewById(R.id.textt);
        CardView cancel_card = dialog.findViewById(brinoria.diya_library.R.id.cancel_card);
        CardView ok_card = dialog.findViewById(R.id.ok_card);
        AppCompatTextView textView = dialog.findViewById(R.id.textView1);

        // Unlike showInfoDialog, this one also tints the cancel card, because here the card is
        // always visible.
        cancel_card.setCardBackgroundColor(AppUtils.getThemeColor(getActivity()));
        ok_card.setCardBackgroundColor(AppUtils.getThemeColor(getActivity()));
        textView.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        cancel_card.setVisibility(View.VISIBLE);

        textt.setText("ನಿಮಗೆ ಏನಾದರೂ ಸಮಸ್ಯೆ ಇದ್ದರೆ ದಯವಿಟ್ಟು ನಮ್ಮನ್ನು ಸಂಪರ್ಕಿಸಿ. " + "feedback@service.example");
        sendBtn.setText("ಕರೆ ಮಾಡಲು ");
        cancelBtn.setText("ನಿರ್ಗಮಿಸಿ");
        textView.setText("ಸಹಾಯವಾಣಿ");

        sendBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call, so no call permission is needed.
            Intent myIntent = new Intent(Intent.ACTION_DIAL);
            myIntent.setData(Uri.parse("tel: +910000000000"));
            startActivity(myIntent);
        });

        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Loads the profile for userid and type and applies it to preferences and views. The post runs
     * on a new thread. Its body, or null after any exception, is read on the UI thread by the
     * handler's runnable. Each call starts an independent thread and handler, so two quick calls
     * (a retry plus onResume) both apply their responses, the later arrival winning.
     */
    public void fetchUserDetails(String userid, String type) {

        // null marks a failed request. The handler treats any non-null body, even an empty string,
        // as a reply to parse.
        final String[] DATA = {""};

        // Closes any dialog still held in the static AppUtils.progressDialog before opening a new
        // one. The handler later dismisses that same field when the response has been applied.
        ProgressDialog mProgressDialog = AppUtils.progressDialog;
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        AppUtils.createLoadingDialog(getActivity(), "ಲೋಡ್ ಆಗುತ್ತಿದೆ ದಯವಿಟ್ಟು ಕಾಯಿರಿ ", false).show();

        // Created on the caller's thread, which for every call here is the main thread.
        // handleMessage still goes through runOnUiThread, and if the fragment is detached by then
        // the whole runnable is skipped, including the dialog dismissals.
        Handler mHandler1 = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            @Override
            public void handleMessage(Message msg) {

                Runnable myRunnable = () -> {

                    System.out.println("onPostExecute");

                    // If the request throws, DATA[0] is null and the empty layout is shown so the
                    // user can retry. The progress dialog is still dismissed below.
                    if (DATA[0] != null) {

                        // A retry from the empty layout hides only that layout; the profile
                        // comes back here.
                        scrollView.setVisibility(View.VISIBLE);

                        // The dialog is dismissed here, after parsing and again at the end;
                        // catching any exception covers a null field or an already closed dialog.
                        try {
                            AppUtils.progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        System.out.println("Update===" + DATA[0]);

                        JSONObject jsonObject1 = null;

                        try {

                            // A body that is not a JSON array, such as an error object or an empty
                            // string, throws here. Nothing is stored or shown in that case, but
                            // the scroll view stays visible and the dialog is still dismissed
                            // below. An empty array "[]" leaves jsonObject1 null, so every view
                            // keeps its previous content.
                            JSONArray destination = new JSONArray(DATA[0]);

                            if (destination.length() > 0) {

                                // Only the first element is read; any further profiles in the
                                // array are ignored.
                                jsonObject1 = destination.getJSONObject(0);

                                // Every preference key ends with the stored sytaria_type, so
                                // each type keeps its own set of profile values. Reads must use
                                // the same suffix, as the user id lookups in this class do.
                                // getString throws JSONException for a missing field, which ends
                                // this block at that field. Preferences already written stay
                                // written, and no view below is updated.
                                prefs.putString2(getActivity(), "sytaria_reg_comp_status" + prefs.getString2(getActivity(), "sytaria_type"), "Registration complete");
                                // The stored user id is overwritten by the server's value, so
                                // later fetches and invoice requests use whatever id this response
                                // carried.
                                prefs.putString2(getActivity(), "sytaria_reg_userid" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("userid"));
                                prefs.putString2(getActivity(), "sytaria_reg_name" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("name"));
                                prefs.putString2(getActivity(), "sytaria_reg_type" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("type"));
                                prefs.putString2(getActivity(), "sytaria_reg_category" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("category"));
                                prefs.putString2(getActivity(), "sytaria_reg_gender" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("gender"));
                                prefs.putString2(getActivity(), "sytaria_reg_address" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("address"));
                                prefs.putString2(getActivity(), "sytaria_reg_district" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("district"));
                                prefs.putString2(getActivity(), "sytaria_reg_taluk" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("city"));
                                prefs.putString2(getActivity(), "sytaria_reg_phone" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("mobileno"));
                                prefs.putString2(getActivity(), "sytaria_reg_email" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("email"));
                                prefs.putString2(getActivity(), "sytaria_reg_is_education" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("is_education"));
                                prefs.putString2(getActivity(), "sytaria_reg_education" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("education"));
                                prefs.putString2(getActivity(), "sytaria_reg_experience" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("experience"));
                                prefs.putString2(getActivity(), "sytaria_reg_other_details" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("other_details"));
                                prefs.putString2(getActivity(), "sytaria_reg_otp" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("otp"));
                                prefs.putString2(getActivity(), "sytaria_reg_photo" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("photo"));
                                prefs.putString2(getActivity(), "sytaria_reg_off_photo" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("other_photo"));
                                prefs.putString2(getActivity(), "sytaria_reg_is_active" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("is_active"));
                                prefs.putString2(getActivity(), "sytaria_reg_is_verify" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("is_verify"));
                                prefs.putString2(getActivity(), "sytaria_reg_district_name" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("district_name"));
                                prefs.putString2(getActivity(), "sytaria_reg_taluk_name" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("city_name"));
                                prefs.putString2(getActivity(), "sytaria_reg_category_name" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("category_name"));
                                prefs.putString2(getActivity(), "sytaria_reg_start_date" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("start_date"));
                                prefs.putString2(getActivity(), "sytaria_reg_end_date" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("end_date"));
                                prefs.putString2(getActivity(), "sytaria_reg_paystatus" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("paystatus"));
                                prefs.putString2(getActivity(), "sytaria_reg_transaction_status" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("transaction_status"));
                                prefs.putString2(getActivity(), "sytaria_reg_plan_name" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("plan_name"));
                                prefs.putString2(getActivity(), "sytaria_reg_paid_amt" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("paid_amt"));
                                prefs.putString2(getActivity(), "sytaria_reg_upcoming_plan_name" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("upcoming_plan_name"));
                                prefs.putString2(getActivity(), "sytaria_reg_upcoming_start_date" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("upcoming_start_date"));
                                prefs.putString2(getActivity(), "sytaria_reg_upcoming_end_date" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("upcoming_end_date"));
                                prefs.putString2(getActivity(), "sytaria_reg_upcoming_paystatus" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("upcoming_paystatus"));
                                prefs.putString2(getActivity(), "sytaria_reg_upcoming_transaction_status" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("upcoming_transaction_status"));
                                prefs.putString2(getActivity(), "sytaria_reg_upcoming_paid_amt" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("upcoming_paid_amt"));
                                prefs.putString2(getActivity(), "sytaria_reg_premium_status" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("premium_status"));

                                // The links are stored as the server sent them; the prefixing
                                // below changes only what is displayed.
                                prefs.putString2(getActivity(), "sytaria_reg_fb_links" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("fb_links"));
                                prefs.putString2(getActivity(), "sytaria_reg_youtube_links" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("youtube_links"));
                                prefs.putString2(getActivity(), "sytaria_reg_web_links" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("web_links"));

                                prefs.putString2(getActivity(), "sytaria_reg_callcount" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("callcount"));
                                prefs.putString2(getActivity(), "sytaria_reg_viewcount" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("viewcount"));
                                prefs.putString2(getActivity(), "sytaria_reg_is_dnd" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("is_dnd"));
                                prefs.putString2(getActivity(), "sytaria_reg_place" + prefs.getString2(getActivity(), "sytaria_type"), jsonObject1.getString("place"));

                                // The prefix is removed and then prepended, so both a full profile
                                // URL and a bare page name display as one full URL. For example,
                                // "mypage" and a value already starting with the prefix plus
                                // "mypage" both show the prefix followed by "mypage".
                                if (jsonObject1.getString("fb_links").trim().length() > 0) {
                                    fbLayout.setVisibility(View.VISIBLE);
                                    fbEdit.setText("https://www.facebook.com/" + jsonObject1.getString("fb_links").replaceAll("https://www.facebook.com/", ""));
                                } else {
                                    fbLayout.setVisibility(View.GONE);
                                }

                                if (jsonObject1.getString("youtube_links").trim().length() > 0) {
                                    youtubeLayout.setVisibility(View.VISIBLE);
                                    youtubeEdit.setText("https://www.youtube.com/" + jsonObject1.getString("youtube_links").replaceAll("https://www.youtube.com/", ""));
                                } else {
                                    youtubeLayout.setVisibility(View.GONE);
                                }

                                // The counts are shown exactly as the server sends them, with no
                                // number formatting.
                                callsText.setText("" + jsonObject1.getString("callcount"));
                                viewsText.setText("" + jsonObject1.getString("viewcount"));

                                // Unlike the two social links, the web link gets no prefix and is
                                // shown as received.
                                if (jsonObject1.getString("web_links").trim().length() > 0) {
                                    webLayout.setVisibility(View.VISIBLE);
                                    webEdit.setText("" + jsonObject1.getString("web_links"));
                                } else {
                                    webLayout.setVisibility(View.GONE);
                                }

                                nameText.setText("" + jsonObject1.getString("name"));
                                addressEdit.setText("" + jsonObject1.getString("address"));
                                phoneText.setText("" + jsonObject1.getString("mobileno"));

                                if (jsonObject1.getString("experience").equals("1")) {
                                    experienceEdit.setText(jsonObject1.getString("experience") + " ವರ್ಷಗಳು");
                                } else {
                                    experienceEdit.setText(jsonObject1.getString("experience") + " ವರ್ಷಗಳು");
                                }

                                districtEdit.setText("" + jsonObject1.getString("district_name"));
                                talukEdit.setText("" + jsonObject1.getString("city_name"));

                                // The hint depends on the stored fess_title preference; any other
                                // title keeps the layout's own hint. When category_name is empty
                                // the field is not cleared here, but the layout holding it is
                                // hidden by the next check.
                                if (jsonObject1.getString("category_name") != null && jsonObject1.getString("category_name").length() > 0) {
                                    if (prefs.getString2(getActivity(), "fess_title").equals("ಜ್ಯೋತಿಷಿಗಳು")) {
                                        categoryHintLayout.setHint("ಜೋತಿಷ್ಯ ನೋಡುವ ವಿಧಾನ");
                                    } else if (prefs.getString2(getActivity(), "fess_title").equals("ಪುರೋಹಿತರು")) {
                                        categoryHintLayout.setHint("ಪುರೋಹಿತದಲ್ಲಿ ನೀವು ಯಾವ ರೀತಿಯಲ್ಲಿ ಸಮಸ್ಯೆಯನ್ನು ಪರಿಹರಿಸಿದ್ದೀರಿ?");
                                    }
                                    categoryEdit.setText("" + jsonObject1.getString("category_name"));
                                }

                                // Only the exact string "0" turns the switch off; any other value,
                                // "1" included, turns it on.
                                if (jsonObject1.getString("is_dnd").equals("0")) {
                                    activeSwitch.setChecked(false);
                                } else {
                                    activeSwitch.setChecked(true);
                                }

                                if (jsonObject1.getString("category_name").trim().length() > 0) {
                                    categoryLayout.setVisibility(View.VISIBLE);
                                } else {
                                    categoryLayout.setVisibility(View.GONE);
                                }

                                // Current-plan rules: an empty plan_name hides the plan card and
                                // shows the bottom bar. A "Free" paid amount hides the invoice and
                                // shows upgrade. A paid plan shows the invoice, and whether
                                // upgrade is offered depends on the end date and the server date.
                                if (jsonObject1.getString("plan_name").trim().length() > 0) {
                                    planCard.setVisibility(View.VISIBLE);
                                    planNameText.setText("" + jsonObject1.getString("plan_name"));
                                    amountText.setText("₹" + jsonObject1.getString("paid_amt"));
                                    startDateText.setText("" + AppUtils.formatDate("" + jsonObject1.getString("start_date")));
                                    endDateText.setText("" + AppUtils.formatDate("" + jsonObject1.getString("end_date")));
                                    if (jsonObject1.getString("paid_amt").equals("Free")) {
                                        invoiceText.setVisibility(View.GONE);
                                        invoiceCard.setVisibility(View.GONE);
                                        upgradeText.setVisibility(View.VISIBLE);
                                        upgradeCard.setVisibility(View.VISIBLE);
                                        bottomLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        invoiceText.setVisibility(View.VISIBLE);
                                        invoiceCard.setVisibility(View.VISIBLE);

                                        // "0000-00-00" is treated as no end date: upgrade is
                                        // hidden and the bottom bar shown, without calling
                                        // isInRenewalWindow.
                                        if (!jsonObject1.getString("end_date").equals("0000-00-00")) {
                                            // The window test uses the server_date field, not the
                                            // device clock. Inside the window the upgrade label
                                            // becomes "RENEWAL", which the upgrade card later
                                            // sends as its paystatus extra.
                                            if (isInRenewalWindow("" + jsonObject1.getString("end_date"), "" + jsonObject1.getString("server_date"))) {
                                                upgradeCard.setVisibility(View.VISIBLE);
                                                bottomLayout.setVisibility(View.VISIBLE);
                                                upgradeText.setText("RENEWAL");
                                            } else {
                                                // Outside the window a paid plan shows neither the
                                                // upgrade card nor the bottom bar.
                                                bottomLayout.setVisibility(View.GONE);
                                                upgradeText.setVisibility(View.GONE);
                                                upgradeCard.setVisibility(View.GONE);
                                            }
                                        } else {
                                            upgradeCard.setVisibility(View.GONE);
                                            bottomLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    planCard.setVisibility(View.GONE);
                                    bottomLayout.setVisibility(View.VISIBLE);
                                }

                                // "-" means there is no upcoming plan. Any other value hides the
                                // bottom bar and the upgrade controls, overriding whatever the
                                // current-plan rules above chose, which is why this check must
                                // stay after them.
                                if (!jsonObject1.getString("upcoming_plan_name").equals("-")) {
                                    bottomLayout.setVisibility(View.GONE);
                                    upgradeText.setVisibility(View.GONE);
                                    upgradeCard.setVisibility(View.GONE);
                                    upcomingPlanCard.setVisibility(View.VISIBLE);
                                    upcomingPlanText.setText("" + jsonObject1.getString("upcoming_plan_name"));
                                    upcomingAmountText.setText("₹" + jsonObject1.getString("upcoming_paid_amt"));
                                    upcomingStartText.setText("" + AppUtils.formatDate("" + jsonObject1.getString("upcoming_start_date")));
                                    upcomingEndText.setText("" + AppUtils.formatDate("" + jsonObject1.getString("upcoming_end_date")));

                                    // As with the current plan, a free upcoming plan has no
                                    // invoice to show.
                                    if (jsonObject1.getString("upcoming_paid_amt").equals("Free")) {
                                        upcomingInvoiceText.setVisibility(View.GONE);
                                        upcomingInvoiceCard.setVisibility(View.GONE);
                                    } else {
                                        upcomingInvoiceText.setVisibility(View.VISIBLE);
                                        upcomingInvoiceCard.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    upcomingPlanCard.setVisibility(View.GONE);
                                }

                                // Education, other details and email follow the same rule: a blank
                                // or whitespace-only value hides the field's layout, and a
                                // non-blank one fills and shows it.
                                if (jsonObject1.getString("education").trim().length() > 0) {
                                    educationEdit.setText("" + jsonObject1.getString("education"));
                                    educationLayout.setVisibility(View.VISIBLE);
                                } else {
                                    educationLayout.setVisibility(View.GONE);
                                }

                                if (jsonObject1.getString("other_details").trim().length() > 0) {
                                    otherDetailsEdit.setText("" + jsonObject1.getString("other_details"));
                                    otherDetailsEdit.setVisibility(View.VISIBLE);
                                    otherHintLayout.setVisibility(View.VISIBLE);
                                } else {
                                    otherDetailsEdit.setVisibility(View.GONE);
                                    otherHintLayout.setVisibility(View.GONE);
                                }

                                if (jsonObject1.getString("email").trim().length() > 0) {
                                    emailEdit.setText("" + jsonObject1.getString("email"));
                                    emailLayout.setVisibility(View.VISIBLE);
                                } else {
                                    emailLayout.setVisibility(View.GONE);
                                }

                                // The checks run in order, so paystatus "to_pay" shows Inactive
                                // even when is_active is "1"; only is_active exactly "1" shows
                                // Live.
                                if (jsonObject1.getString("paystatus").equals("to_pay")) {
                                    activeImage.setImageResource(R.drawable.card);
                                    activeText.setText("Inactive");
                                    activeText.setTextColor(getResources().getColor(R.color.red));
                                } else if (jsonObject1.getString("is_active").equals("1")) {
                                    activeImage.setImageResource(R.drawable.bg1);
                                    activeText.setText("Live");
                                    activeText.setTextColor(getResources().getColor(R.color.thick_green));
                                } else {
                                    activeImage.setImageResource(R.drawable.card);
                                    activeText.setText("Inactive");
                                    activeText.setTextColor(getResources().getColor(R.color.red));
                                }

                                if (jsonObject1.getString("transaction_status").equals("TXN_SUCCESS")) {
                                    submitText.setText("Select Your Plan");
                                } else if (jsonObject1.getString("transaction_status").equals("PENDING")) {
                                    submitText.setText("Payment Pending");
                                } else {
                                    submitText.setText("Select Your Plan");
                                }

                                // Saved for the two image click handlers, which send these URLs to
                                // the slide screen.
                                photoUrl = jsonObject1.getString("photo");
                                otherPhotoUrl = jsonObject1.getString("other_photo");

                                // With both the memory and disk caches skipped, the photo is
                                // downloaded again on each fetch, so a photo replaced in the
                                // editor appears on return even if its URL is unchanged. The
                                // placeholder image is also used when loading fails.
                                Glide.with(getActivity()).load(jsonObject1.getString("photo"))
                                        .placeholder(R.drawable.sytaria_empty)
                                        .error(R.drawable.sytaria_empty)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(
                                                DiskCacheStrategy.NONE)
                                        .into(profileImage);

                                // A URL of 5 characters or fewer counts as no second photo: the
                                // placeholder is set and the image card hidden.
                                if (jsonObject1.getString("other_photo").length() > 5) {
                                    Glide.with(getActivity()).load(jsonObject1.getString("other_photo"))
                                            .placeholder(R.drawable.sytaria_empty)
                                            .error(R.drawable.sytaria_empty)
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(
                                                    DiskCacheStrategy.NONE)
                                            .into(otherImage);
                                    imageCard.setVisibility(View.VISIBLE);
                                } else {
                                    otherImage.setImageResource(R.drawable.sytaria_empty);
                                    imageCard.setVisibility(View.GONE);
                                }
                            }

                            // Set outside the block above, but only when an object was read, so an
                            // empty array leaves the place field untouched.
                            if (jsonObject1 != null) {
                                placeEdit.setText("" + jsonObject1.getString("place"));
                            }

                        } catch (JSONException ex) {

                            System.out.println("EXJSONException===" + ex);
                        }


                        try {
                            AppUtils.progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Reached only when the request threw. This is the offline-style state
                        // whose retry controls call fetchUserDetails again.
                        emptyLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                    }

                    // Runs on both paths, so a failed request also closes the loading dialog.
                    try {
                        AppUtils.progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                };

                // getActivity is null once the fragment is detached; the response is then dropped,
                // and no view or preference is touched.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(myRunnable);
                }

            }
        };

        // A plain thread per call; nothing cancels it when the fragment goes away, and the
        // handler's activity check is what keeps a late reply from being applied.
        Thread mThread = new Thread() {
            @Override
            public void run() {
                try {

                    System.out.println("feedback_update_thread starts");

                    HttpClient httpClient = new HttpClient();
                    ArrayList<HashMap<String, String>> fa_s_ra_list = new ArrayList<>();
                    HashMap<String, String> sparams = new HashMap<>();
                    // The service selects the profile by the action, userid and type parameters;
                    // type is the same sytaria_type that suffixes the preference keys.
                    sparams.put("action", "existing_user");
                    sparams.put("userid", userid);
                    sparams.put("type", type);
                    fa_s_ra_list.add(sparams);
                    // Blocks this worker thread until the service replies.
                    DATA[0] = httpClient.post("https://service.example/kannadacalendar/kannada_service/api/data.php", fa_s_ra_list);


                    System.out.println(userid + "response : " + type);


                    System.out.println("feedback_update_thread ends");

                } catch (Exception e) {
                    // Overwrites any partial state so the handler takes its failure branch.
                    DATA[0] = null;
                }
                // Sent whether or not the post threw, so the response step always runs. After a
                // failure DATA[0] is null.
                mHandler1.sendEmptyMessage(DEFAULT_CODE);
            }
        };

        mThread.start();
    }

    /**
     * Returns true when todayDateStr is on or after the day 15 days before endDateStr. There is no
     * upper bound, so dates past the end date also return true. Example: an end date 20 days after
     * today gives a threshold 5 days ahead, so false. An end date 10 days after today gives a
     * threshold 5 days ago, so true. If either string fails to parse, the result stays false.
     */
    public boolean isInRenewalWindow(String endDateStr, String todayDateStr) {
        // Both inputs must be in the year-month-day form. A ParseException on either one ends the
        // check with false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        boolean isWithinRenewalWindow = false;

        System.out.println("check_end_date : " + endDateStr);

        // Create a Calendar instance to work with dates
        Calendar calendar = Calendar.getInstance();

        try {
            // Parse the end date and the server's current date
            Date endDate = sdf.parse(endDateStr);
            Date todayDate = sdf.parse(todayDateStr);

            System.out.println("check_end_date : " + todayDateStr);

            // Subtract 15 days from the end date
            calendar.setTime(endDate);
            // Calendar.add rolls across month and year boundaries, so 15 days before the 10th of a
            // month lands on a day of the previous month.
            calendar.add(Calendar.DAY_OF_MONTH, -15);
            // The shifted date is rebuilt as a year-month-day string and parsed again, so it is
            // compared in the same form as todayDate. Calendar.MONTH counts from 0, hence the +1.
            String minDate = AppUtils.padTwoDigits("" + calendar.get(Calendar.YEAR)) + "-" + AppUtils.padTwoDigits("" + (calendar.get(Calendar.MONTH) + 1)) + "-" + AppUtils.padTwoDigits("" + calendar.get(Calendar.DAY_OF_MONTH));
            Date subtractedMinDate = sdf.parse(minDate);

            System.out.println("check_end_date : " + minDate);

            // Check if the current date falls within the renewal range
            System.out.println("check_end_date : " + (todayDate.compareTo(subtractedMinDate)));

            // compareTo returns 0 for the same day, so the threshold day itself is inside the
            // window.
            if (todayDate.compareTo(subtractedMinDate) >= 0) {
                System.out.println("check_end_date : " + "if");
                isWithinRenewalWindow = true;
            } else {
                System.out.println("check_end_date : " + "else");
            }

        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("check_end_date : " + e);
        }

        return isWithinRenewalWindow;
    }


    /**
     * Refetches only when one of three flags is set. The editor, submit and upgrade handlers set
     * onresume_click, the number card sets edit_number, and payment_success is read here but set
     * elsewhere. All three are reset before fetching, so a later resume without a new action does
     * not reload, and the first resume after onCreateView does not repeat its fetch unless a flag
     * was left set.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (prefs.getString2(getActivity(), "onresume_click").equals("true") || prefs.getInt2(getActivity(), "edit_number") == 1 || prefs.getInt2(getActivity(), "payment_success") == 1) {
            prefs.putString2(getActivity(), "onresume_click", "false");
            prefs.putInt2(getActivity(), "edit_number", 0);
            prefs.putInt2(getActivity(), "payment_success", 0);

            // Uses the same online/offline view states as onCreateView.
            if (AppUtils.isNetworkAvailable(getActivity())) {
                scrollView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);

                fetchUserDetails("" + prefs.getString2(getActivity(), "sytaria_reg_userid" + prefs.getString2(getActivity(), "sytaria_type")), "" + prefs.getString2(getActivity(), "sytaria_type"));
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    /** Hands the dnd reply to DndResponseRunnable on the UI thread. */
    public static class DndUiHandler extends Handler {
        /**
         * A strong reference to the fragment, used to reach its activity when the reply arrives.
         */
        public final ProfileFragment fragment;
        /**
         * The same array sendDndUpdate's worker writes the response into; the handler only passes
         * it on.
         */
        public final String[] DATA;

        public DndUiHandler(ProfileFragment fragment, String[] DATA) {
            // Bound to the thread that constructs it; sendDndUpdate builds it on the main thread
            // from the switch's click listener.
            super(Objects.requireNonNull(Looper.myLooper()));
            this.fragment = fragment;
            this.DATA = DATA;
        }

        @Override
        public void handleMessage(Message msg) {

            // Receives this handler and the shared array, so it can read the response body.
            DndResponseRunnable dndResponse = new DndResponseRunnable(this, DATA);

            // If the fragment has been detached the reply is dropped, and the dialog shown by
            // sendDndUpdate is left to whatever else closes it.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(dndResponse);
            }

        }
    }
}
