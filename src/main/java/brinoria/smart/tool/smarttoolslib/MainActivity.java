/*
 * Hub screen that turns taps on tool tiles into launches of other screens, a tracker dialog, a
 * barcode scan or a flashlight toggle. Tiles route their clicks to click_palan, which matches the
 * view's string tag and usually stores a title under "fess_title" through the AdHelper before
 * starting the target activity. Scanning and the flashlight both need the camera permission:
 * click_palan records the wanted action, checkPermissionAtRuntime runs it or shows an explanation
 * dialog, and onRequestPermissionsResult resumes the stored action and records the grant state
 * under "C_permission". A successful scan returns through onActivityResult, which shows the
 * decoded text in a dialog.
 */
package brinoria.smart.tool.smarttoolslib;

import age.age_diff;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import cybetec.audio_play;

import barcode.BarcodeCaptureActivity;

import bmi.BMI;

import calculator.CompoundInterest;
import calculator.EMICalulcation;
import calculator.GstCalulation;
import calculator.SimpleInterestActivity;

import eltazo.Main_cash;

import com.google.android.material.appbar.AppBarLayout;

import compass_pack.Compasss_Activity;

import date_plus_minus.Dateplus_MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import flashh.FlashlightIntentService;

import obsaria.HW_Chart_Activity;

import internet_speed.Internet_Mainactivity;

import mileage_calculator.Fuelcost_Activity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import notes.Note_Activity;

import percentage_pack.Percentage_Activity;

import shoplist.Shop;

import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;
import smart.tools.lib.helpers.QrCancelListener;
import smart.tools.lib.helpers.QrCloseListener;
import smart.tools.lib.helpers.QrOpenListener;
import smart.tools.lib.helpers.QrSaveListener;
import smart.tools.lib.helpers.TrackerCloseListener;
import smart.tools.lib.helpers.TrackerFirstOptionListener;
import smart.tools.lib.helpers.TrackerSecondOptionListener;
import smart.tools.lib.helpers.TrackerThirdOptionListener;

import dorvovia.Clock_Activity;
import dorvovia.NW_Activity;
import dorvovia.Toss_Activity;

import stop_watch.Main_stop;

import tneb_calculator.EB_MainActivity;

import unitconverter.UnitActivity;

import vehicle_air.Vehile_MainActivity;

public class MainActivity extends AppCompatActivity {

	public Toolbar toolbar;
	public AppBarLayout app_bar_layout;
	public AdHelper prefs;
	/**
	 * Request code for the scanner launch; onActivityResult handles only results carrying it and
	 * passes every other result to the superclass.
	 */
	private static final int BARCODE_READER_REQUEST_CODE = 9001;
	/**
	 * Camera action to resume after a permission grant: CAMERA_PERMISSION_QR_CODE_SCAN means scan,
	 * any other value (0 is set for the flashlight tile) means toggle the flashlight.
	 */
	public int action = 0;
	public static final int CAMERA_PERMISSION_QR_CODE_SCAN = 10213;
	/**
	 * Request code for the camera permission request; onRequestPermissionsResult ignores results
	 * with any other code.
	 */
	public static final int PERMISSION_REQUESTS = 153;
	/**
	 * Layout for the TNEB tile, shown or hidden once in onCreate according to manifest meta-data.
	 */
	public LinearLayout ebb;

	/**
	 * Every view routed here must carry a tag, since the first equals call is made on it; a tag
	 * matching no branch does nothing. Most branches store the screen title before starting the
	 * activity so the target can read it when it opens, and "201" and "202" start the same
	 * activity, differing only in that stored title.
	 */
	public void click_palan(View v) {
		if (v.getTag().equals("201")) {
			prefs.putString(this, "fess_title", "Age Calculator");
			startActivity(new Intent(this, age_diff.class));
		} else if (v.getTag().equals("202")) {
			prefs.putString(this, "fess_title", "Age Difference");
			startActivity(new Intent(this, age_diff.class));
		} else if (v.getTag().equals("204")) {
			prefs.putString(this, "fess_title", "Cash Count");
			startActivity(new Intent(this, Main_cash.class));
		} else if (v.getTag().equals("20000")) {
			prefs.putString(this, "fess_title", "Essentials");
			startActivity(new Intent(this, Shop.class));
		} else if (v.getTag().equals("205")) {
			// Tags "205" and "206" start the same activity and differ only in the int stored under
			// "sound_falggg", 0 or 1; no title is stored for them.
			prefs.putInt(this, "sound_falggg", 0);
			startActivity(new Intent(this, audio_play.class));
		} else if (v.getTag().equals("206")) {
			prefs.putInt(this, "sound_falggg", 1);
			startActivity(new Intent(this, audio_play.class));
		} else if (v.getTag().equals("207")) {
			prefs.putString(this, "fess_title", "Stop Watch");
			startActivity(new Intent(this, Main_stop.class));
		} else if (v.getTag().equals("208")) {
			prefs.putString(this, "fess_title", "Compass");
			startActivity(new Intent(this, Compasss_Activity.class));
		} else if (v.getTag().equals("209")) {
			prefs.putString(this, "fess_title", "Notes");
			startActivity(new Intent(this, Note_Activity.class));
		} else if (v.getTag().equals("210")) {
			prefs.putString(this, "fess_title", "Unit Converter");
			startActivity(new Intent(this, UnitActivity.class));
		} else if (v.getTag().equals("216")) {
			prefs.putString(this, "fess_title", "Simple Interest");
			startActivity(new Intent(this, SimpleInterestActivity.class));
		} else if (v.getTag().equals("217")) {
			prefs.putString(this, "fess_title", "Compound Interest");
			startActivity(new Intent(this, CompoundInterest.class));
		} else if (v.getTag().equals("218")) {
			prefs.putString(this, "fess_title", "EMI Calculator");
			startActivity(new Intent(this, EMICalulcation.class));
		} else if (v.getTag().equals("219")) {
			prefs.putString(this, "fess_title", "GST Calculator");
			startActivity(new Intent(this, GstCalulation.class));
		} else if (v.getTag().equals("212")) {
			// The page opens only when AppUtils reports a network. The source name from AppUtils
			// is appended to the address as a query value, and the "title" extra is what
			// Webview_Activity2 checks in its loading hooks.
			if (AppUtils.isNetworkConnected(MainActivity.this)) {
				Intent intent = new Intent(MainActivity.this, Webview_Activity2.class);
				intent.putExtra("title", "IFSC");
				intent.putExtra("message", "https://www.toolsite.example/ifsc/?from=" + AppUtils.getSourceName(this));
				startActivity(intent);
			} else {
				AppUtils.showMessage(MainActivity.this, "Check internet connection");
			}
		} else if (v.getTag().equals("220")) {
			prefs.putString(this, "fess_title", "World Clock");
			startActivity(new Intent(this, Clock_Activity.class));
		} else if (v.getTag().equals("221")) {
			prefs.putString(this, "fess_title", "Number to Word");
			startActivity(new Intent(this, NW_Activity.class));
		} else if (v.getTag().equals("222")) {
			prefs.putString(this, "fess_title", "Coin Toss");
			startActivity(new Intent(this, Toss_Activity.class));
		} else if (v.getTag().equals("215")) {

			// The tracker dialog is built afresh on each tap. Each of the three image options gets
			// its own listener holding this activity, and the close listener is also handed the
			// dialog.
			final Dialog d_del = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
			d_del.setContentView(R.layout.tracker_lay);

			RelativeLayout tit = (RelativeLayout) d_del.findViewById(R.id.tit_lay);
			TextView head_text = (TextView) d_del.findViewById(R.id.textView1);
			CardView b_layout = (CardView) d_del.findViewById(R.id.butcard);
			ImageView rdbut1 = (ImageView) d_del.findViewById(R.id.rdbut1);
			ImageView rdbut2 = (ImageView) d_del.findViewById(R.id.rdbut2);
			ImageView rdbut3 = (ImageView) d_del.findViewById(R.id.rdbut3);
			Button close_but = (Button) d_del.findViewById(R.id.close_but);
			head_text.setText("Tracker");

			close_but.setOnClickListener(new TrackerCloseListener(MainActivity.this, d_del));

			head_text.setBackgroundColor(AppUtils.getThemeColor(this));
			tit.setBackgroundColor(AppUtils.getThemeColor(this));
			b_layout.setVisibility(View.GONE);

			rdbut1.setOnClickListener(new TrackerFirstOptionListener(MainActivity.this));

			rdbut2.setOnClickListener(new TrackerSecondOptionListener(MainActivity.this));
			rdbut3.setOnClickListener(new TrackerThirdOptionListener(MainActivity.this));
			d_del.show();
		} else if (v.getTag().equals("20001")) {
			// The action is stored before the check because, when a permission request is needed,
			// onRequestPermissionsResult reads it later to choose between scan and flashlight;
			// checkPermissionAtRuntime itself acts on its argument, 0 for scan and 1 for
			// flashlight.
			action = CAMERA_PERMISSION_QR_CODE_SCAN;
			checkPermissionAtRuntime(0);
		} else if (v.getTag().equals("20002")) {
			action = 0;
			checkPermissionAtRuntime(1);
		} else if (v.getTag().equals("203")) {
			// Like "205" and "206", this branch stores no title.
			startActivity(new Intent(this, BMI.class));
		}
		else if (v.getTag().equals("223")) {
			prefs.putString(this, "fess_title", "Number to Word");
			startActivity(new Intent(this, NW_Activity.class));
		}
		else if (v.getTag().equals("224")) {
			prefs.putString(this, "fess_title", "Height/weight Chart");
			startActivity(new Intent(this, HW_Chart_Activity.class));
		}
		else if (v.getTag().equals("225")) {
			prefs.putString(this, "fess_title", "Percentage Calculator");
			startActivity(new Intent(this, Percentage_Activity.class));
		}
		else if (v.getTag().equals("226")) {
			// Without a network only a message is shown, and no title is stored.
			if (AppUtils.isNetworkConnected(MainActivity.this)) {
				prefs.putString(this, "fess_title", "Internet Speed Meter");
				startActivity(new Intent(this, Internet_Mainactivity.class));
			} else {
				AppUtils.showMessage(MainActivity.this, "Check internet connection");
			}
		}
		else if (v.getTag().equals("227")) {
			prefs.putString(this, "fess_title", "Mileage Calculator");
			startActivity(new Intent(this, Fuelcost_Activity.class));
		}
		else if (v.getTag().equals("228")) {
			prefs.putString(this, "fess_title", "Calendar Date(+/-)");
			startActivity(new Intent(this, Dateplus_MainActivity.class));
		}
		else if (v.getTag().equals("229")) {
			prefs.putString(this, "fess_title", "TNEB Bill Calculator");
			startActivity(new Intent(this, EB_MainActivity.class));
		}
		else if (v.getTag().equals("230")) {
			prefs.putString(this, "fess_title", "Vehicle Air Pressure");
			startActivity(new Intent(this, Vehile_MainActivity.class));
		}
	}

	/**
	 * Creates the AdHelper that click_palan and the other handlers read and write, so none of them
	 * may run before this. Sets up the toolbar with an up arrow and a fixed title, and tints the
	 * toolbar and app bar with the AppUtils theme color.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_palan);
		prefs = new AdHelper();
		toolbar = findViewById(R.id.app_bar);
		app_bar_layout = findViewById(R.id.app_bar_lay);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		toolbar.setTitle("Smart Tools");
		getSupportActionBar().setTitle("Smart Tools");
		ebb=findViewById(R.id.eb_layout);

		// The TNEB tile shows only when the manifest meta-data value is exactly "enable". If the
		// package lookup fails, or the meta-data or its key is absent, the tile stays hidden.
		String currentString = "false";
		try {
			ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			Bundle meta_data = applicationInfo.metaData;
			currentString  = meta_data == null ? null : meta_data.getString("brinoria.smart.tool.smarttoolslib.TNEB_CALCULATOR");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if("enable".equals(currentString)){ebb.setVisibility(View.VISIBLE);}
		else{ebb.setVisibility(View.GONE);}

		toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
		app_bar_layout.setBackgroundColor(AppUtils.getThemeColor(this));
	}


	/**
	 * The up arrow closes the screen only while "Main_Daily_Click" holds 0. Every item, home
	 * included, is still passed to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (prefs.getInt(MainActivity.this, "Main_Daily_Click") == 0) {
				finish();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sends TURN_ON while FlashlightIntentService.l is false and TURN_OFF otherwise, both through
	 * startService with the same target.
	 */
	public void toggleFlashlight() {
		Intent il = new Intent(getApplicationContext(), FlashlightIntentService.class);
		if (!FlashlightIntentService.l) {
			il.setAction("flashlight_app.TURN_ON");
			startService(il);
		} else {
			il.setAction("flashlight_app.TURN_OFF");
			startService(il);
		}
	}

	/**
	 * Starts the scanner with autofocus on and flash off; its outcome arrives in onActivityResult
	 * under BARCODE_READER_REQUEST_CODE.
	 */
	public void startBarcodeScan() {
		Intent intent = new Intent(this, BarcodeCaptureActivity.class);
		intent.putExtra("AutoFocus", true);
		intent.putExtra("UseFlash", false);
		startActivityForResult(intent, BARCODE_READER_REQUEST_CODE);
	}


	/**
	 * ph picks the action: 0 scans, any other value toggles the flashlight. Below API 23 (M)
	 * permissions are granted at install, so the action runs at once. From M on it runs only if
	 * CAMERA is already granted; otherwise a dialog explains the need, and the action waits for
	 * onRequestPermissionsResult.
	 */
	public void  checkPermissionAtRuntime(int ph) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean hasPermission = (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
			if (hasPermission) {
				if(ph == 0){
					startBarcodeScan();
				}else {
					toggleFlashlight();
				}
			} else {
				final Dialog d_del = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
				d_del.setContentView(R.layout.permission_dialog_layout_lib);


				TextView ok = d_del.findViewById(R.id.permission_ok);
				ok.setText("Ok");
				TextView c_txt = d_del.findViewById(R.id.txt);
				TextView fd = d_del.findViewById(R.id.txtfd);
				fd.setText("Permission");
				fd.setBackgroundColor(AppUtils.getThemeColor(this));
				// A stored 2 marks a denial after which the system request will not appear again,
				// so the text sends the user to the settings page instead.
				if(prefs.getInt(this, "C_permission") == 2){
					if(ph == 0){
						c_txt.setText("To use QR / Bar code scanner, Please grant the camera permission in settings page");
					}else {
						c_txt.setText("To use Torch Light, Please grant the camera permission in settings page");
					}
				}else {
					if(ph == 0){
						c_txt.setText("To use QR / Bar code scanner, Please grant the camera permission");
					}else {
						c_txt.setText("To use Torch Light, Please grant the camera permission");
					}
				}

				ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						// After a permanent denial the permission can only be granted in the app settings
						if(prefs.getInt(MainActivity.this, "C_permission") == 2){
							Intent intent = new Intent();
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
							intent.setData(uri);
							startActivity(intent);
							d_del.dismiss();
						}else {
							// The answer arrives in onRequestPermissionsResult under
							// PERMISSION_REQUESTS; the dialog is dismissed straight after asking.
							requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUESTS);
							d_del.dismiss();
						}
					}
				});

				d_del.show();
			}
		} else {
			if(ph == 0){
				startBarcodeScan();
			}else {
				toggleFlashlight();
			}
		}
	}


	/**
	 * Only the first result is checked, since exactly one permission is requested. On grant it
	 * stores 1 under "C_permission" and runs the action saved earlier. On denial it stores 2 when
	 * no rationale should be shown, meaning the user chose not to be asked again. It stores 0 when
	 * a rationale may still be shown and the permission is CAMERA. An empty result array, as when
	 * the request is interrupted, changes nothing.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == PERMISSION_REQUESTS) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				prefs.putInt(this, "C_permission", 1);
				if(action == CAMERA_PERMISSION_QR_CODE_SCAN){
					startBarcodeScan();
				}else {
					toggleFlashlight();
				}
			} else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
				if (!shouldShowRequestPermissionRationale(permissions[0])) {
					prefs.putInt(this, "C_permission", 2);
				} else {
					if (Manifest.permission.CAMERA.equals(permissions[0])) {
						prefs.putInt(this, "C_permission", 0);
					}
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == BARCODE_READER_REQUEST_CODE) {
			// Only CommonStatusCodes.SUCCESS with non-null data shows the result dialog; every other
			// outcome is dropped without notice.
			if (resultCode == com.google.android.gms.common.api.CommonStatusCodes.SUCCESS && data != null) {
				// The scanner returns a Google Vision Barcode under "Barcode"; its displayValue is
				// shown and handed to every button listener.
				com.google.android.gms.vision.barcode.Barcode barcode = data.getParcelableExtra("Barcode");
				Log.d("QR Code", "Barcode read: " + barcode.displayValue);
				String lab = barcode.displayValue;

				final Dialog d_del = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
				d_del.setContentView(R.layout.qr_result);
				// Touches outside do not close the dialog, so it ends only through its buttons or
				// back.
				d_del.setCanceledOnTouchOutside(false);

				RelativeLayout heading_lay = d_del.findViewById(R.id.head_lay);
				Button open_but = d_del.findViewById(R.id.open_but);
				Button cncl_but = d_del.findViewById(R.id.cncl_but);
				Button save_but = d_del.findViewById(R.id.save_but);
				AppCompatTextView result_txt = d_del.findViewById(R.id.result_txt);

				heading_lay.setBackgroundColor(AppUtils.getThemeColor(this));
				open_but.setTextColor(AppUtils.getThemeColor(this));
				cncl_but.setTextColor(AppUtils.getThemeColor(this));
				save_but.setTextColor(AppUtils.getThemeColor(this));

				result_txt.setText(lab);

				Button close_but = d_del.findViewById(R.id.close_but);

				if(lab.contains("http://") || lab.contains("https://") || lab.contains("www.")){
					open_but.setVisibility(View.VISIBLE);
				}else {
					open_but.setVisibility(View.GONE);
				}

				open_but.setOnClickListener(new QrOpenListener(this, lab));
				cncl_but.setOnClickListener(new QrCancelListener(this, lab));
				close_but.setOnClickListener(new QrCloseListener(this, d_del));
				save_but.setOnClickListener(new QrSaveListener(this, lab));

				d_del.show();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Back finishes only while "Main_Daily_Click" holds 0; the superclass is not called, so for
	 * any other value back has no effect on this screen.
	 */
	@Override
	public void onBackPressed() {
		if (prefs.getInt(MainActivity.this, "Main_Daily_Click") == 0) {
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
