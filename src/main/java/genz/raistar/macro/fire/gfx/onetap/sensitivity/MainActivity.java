/*
 * Builds one screen that shows device details, four sensitivity sliders and three graphics
 * spinners. It lets the user pick one of two game tags and press an action button, and it shows
 * sponsor images and ads. onCreate binds views and listeners in initialize, then initializeLogic
 * styles each card, fills the sliders from SharedPreferences (writing random values on first run),
 * picks random spinner entries, applies English or Spanish texts and starts loading an
 * interstitial. All scheduled work runs on the one _timer: the sponsor image rotation, the
 * three-second activation delay and the sponsor dialog countdown; onDestroy cancels it. After the
 * delay, the action button shows a done dialog and then either the loaded interstitial or a
 * sponsor dialog that can be closed only after its countdown.
 */
package genz.raistar.macro.fire.gfx.onetap.sensitivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Shared by every TimerTask in the class. Its tasks run on the timer's background thread,
	 * which is why each one posts its view work through runOnUiThread. Once onDestroy cancels it,
	 * nothing more can be scheduled on it.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout mbg;
	private RelativeLayout bg_qureka_banner;
	private LinearLayout bgTop;
	private ScrollView bottomScroll;
	private TextView txt_ad;
	private ImageView ic_qureka_banner;
	private LinearLayout bgTopNavigate;
	private LinearLayout mbgInformatix;
	private ImageView imgLogo;
	private LinearLayout bgTopNavigateSensi;
	private LinearLayout bgTopNavigateGFX;
	private ImageView ic_qureks_circle;
	private ImageView icTopNavigateSensi;
	private ImageView icTopNavigateGFX;
	private LinearLayout bgVersion;
	private TextView txtVersion;
	private TextView txt_ff;
	private ImageView imageview1;
	private TextView txt_ffmax;
	private LinearLayout mbgBottom;
	private LinearLayout mbgDeviceInfo;
	private TextView txt_info_disclaimer;
	private LinearLayout mbgSensi;
	private LinearLayout mbgGFX;
	private LinearLayout mbgSponsered;
	private MaterialButton btnBottomAction;
	private LinearLayout bgDeviceInfo;
	private TextView txtInformatix;
	private LinearLayout bgModel;
	private LinearLayout bgBrand;
	private LinearLayout bgSDK;
	private LinearLayout bgAndroid;
	private ImageView icDevice;
	private TextView txtDevice;
	private LinearLayout bgValueModel;
	private TextView txtValueDevice;
	private ImageView icBrand;
	private TextView txtBrand;
	private LinearLayout bgValueBrand;
	private TextView txtValueBrand;
	private ImageView icSDK;
	private TextView txtSDK;
	private LinearLayout bgValueSDK;
	private TextView txtValueSDK;
	private ImageView icAndroid;
	private TextView txtAndroid;
	private LinearLayout bgValueAndroid;
	private TextView txtValueAndroid;
	private TextView txtSensi;
	private LinearLayout sensitivity_mbg;
	private LinearLayout sensitivity_bg;
	private LinearLayout bg_general;
	private LinearLayout bg_reddot;
	private LinearLayout bg_2xscope;
	private LinearLayout bg_4xscope;
	private ImageView icGeneral;
	private TextView txtGeneral;
	private LinearLayout bg_seekGeneral;
	private SeekBar seekbarGeneral;
	private TextView txtSeekGeneral;
	private ImageView icRedDot;
	private TextView txtRedDot;
	private LinearLayout bg_seekReddot;
	private SeekBar seekbarRedDot;
	private TextView txtSeekReddot;
	private ImageView ic2xScope;
	private TextView txt2xScope;
	private LinearLayout bg_seek2xScope;
	private SeekBar seekbar2xScope;
	private TextView txtSeek2xScope;
	private ImageView ic4xScope;
	private TextView txt4xScope;
	private LinearLayout bg_seek4xScope;
	private SeekBar seekbar4xScope;
	private TextView txtSeek4xScope;
	private TextView txtGFX;
	private LinearLayout graphics_mbg;
	private LinearLayout framerate_mbg;
	private LinearLayout resolution_mbg;
	private LinearLayout graphics_bg;
	private ImageView imgGraphics;
	private TextView txtGraphics;
	private LinearLayout bg_spnGraphics;
	private Spinner spnGraphics;
	private LinearLayout framerate_bg;
	private ImageView imgFramerate;
	private TextView txtFramerate;
	private LinearLayout bg_spnFramerate;
	private Spinner spnFramerate;
	private LinearLayout resolution_bg;
	private ImageView imgResolution;
	private TextView txtResolution;
	private LinearLayout bg_spnResolution;
	private Spinner spnResolution;
	private TextView txtSponsered;
	private LinearLayout sponsered_mbg;
	private LinearLayout sponsered_bg;
	private ImageView ic_qureka_squre;
	private Vibrator vibrator;
	private AlertDialog.Builder doneDialog;
	private AlertDialog.Builder aboutDialog;
	private SharedPreferences data;
	private ProgressDialog pd;
	private TimerTask t;
	private InterstitialAd interstitial;
	/**
	 * Selected game tag: "" until one of the two tag buttons is tapped, then "FF" or "MAX". The
	 * action button starts the activation flow only when this is non-empty.
	 */
	private String game = "";
	private String _ad_unit_id;
	/**
	 * True from a successful interstitial load until the ad is shown or the activation flow uses
	 * it; the load and show callbacks and the activation task all write it.
	 */
	private boolean inter_loaded = false;
	private InterstitialAdLoadCallback _interstitial_interstitial_ad_load_callback;
	private FullScreenContentCallback _interstitial_full_screen_content_callback;
	/**
	 * Parsed from the stored "dpi" preference in _sensi_data; no view in this class displays it.
	 */
	private double dpi = 0;
	private HashMap<String, Object> sensi_map = new HashMap<>();
	private double general = 0;
	private double reddot = 0;
	private double scope2x = 0;
	private double scope4x = 0;
	/**
	 * Random spinner indices chosen in _gfx_data; each is a position in the matching four-entry
	 * list.
	 */
	private double graphic = 0;
	private double fpss = 0;
	private double resolutions = 0;
	/**
	 * Seconds left in the sponsor dialog countdown; set to 10 before each dialog is shown and
	 * lowered by adTimer once per tick.
	 */
	private double adTime = 0;
	
	/**
	 * Countdown task of the latest sponsor dialog, kept in a field so the task can cancel itself
	 * from inside its own run method.
	 */
	private TimerTask adTimer;
	/**
	 * Localized texts for dialogs and toasts, filled by _English or _Spanish and read only when a
	 * dialog or toast is built.
	 */
	private String thankYouText = "";
	private String backText = "";
	private String rateUsText = "";
	private String privacyPolicyText = "";
	private String chooseVersionText = "";
	private String activatingText = "";
	private String pleaseWaitText = "";
	private String activatedDialogText = "";
	private String doneText = "";
	private String activatedToastText = "";
	private TimerTask ad_tchange;
	/**
	 * Flipped on each tick of ad_tchange; it picks which of the two image sets is shown next.
	 */
	private boolean ad_change = false;
	
	/**
	 * Spinner items appended in _GFX; the spinner adapters are built over these same lists.
	 */
	private ArrayList<String> graphics = new ArrayList<>();
	private ArrayList<String> fps = new ArrayList<>();
	private ArrayList<String> resolution = new ArrayList<>();
	/**
	 * Reused for both the privacy policy page and the store page; its action and data are set
	 * again before every startActivity.
	 */
	private Intent social = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// The order of steps matters: the layout must be set before initialize looks up views, and
		// initialize must assign the ad callbacks before initializeLogic passes them to
		// InterstitialAd.load. The ad unit id is also set just before initializeLogic, which reads
		// it.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		_ad_unit_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling the shared timer stops the image rotation, any pending activation task and
		// any running countdown, so none of them touch views after the activity is gone.
		super.onDestroy();
		_timer.cancel();
	}
	
	/**
	 * Binds every view field by id, gets the vibrator, creates the two dialog builders, opens the
	 * private "data" preferences and registers all click, seek and ad callbacks. Nothing here
	 * starts background work; the ad load and the timers begin in initializeLogic.
	 */
	private void initialize(Bundle _savedInstanceState) {
		mbg = findViewById(R.id.mbg);
		bg_qureka_banner = findViewById(R.id.bg_qureka_banner);
		bgTop = findViewById(R.id.bgTop);
		bottomScroll = findViewById(R.id.bottomScroll);
		txt_ad = findViewById(R.id.txt_ad);
		ic_qureka_banner = findViewById(R.id.ic_qureka_banner);
		bgTopNavigate = findViewById(R.id.bgTopNavigate);
		mbgInformatix = findViewById(R.id.mbgInformatix);
		imgLogo = findViewById(R.id.imgLogo);
		bgTopNavigateSensi = findViewById(R.id.bgTopNavigateSensi);
		bgTopNavigateGFX = findViewById(R.id.bgTopNavigateGFX);
		ic_qureks_circle = findViewById(R.id.ic_qureks_circle);
		icTopNavigateSensi = findViewById(R.id.icTopNavigateSensi);
		icTopNavigateGFX = findViewById(R.id.icTopNavigateGFX);
		bgVersion = findViewById(R.id.bgVersion);
		txtVersion = findViewById(R.id.txtVersion);
		txt_ff = findViewById(R.id.txt_ff);
		imageview1 = findViewById(R.id.imageview1);
		txt_ffmax = findViewById(R.id.txt_ffmax);
		mbgBottom = findViewById(R.id.mbgBottom);
		mbgDeviceInfo = findViewById(R.id.mbgDeviceInfo);
		txt_info_disclaimer = findViewById(R.id.txt_info_disclaimer);
		mbgSensi = findViewById(R.id.mbgSensi);
		mbgGFX = findViewById(R.id.mbgGFX);
		mbgSponsered = findViewById(R.id.mbgSponsered);
		btnBottomAction = findViewById(R.id.btnBottomAction);
		bgDeviceInfo = findViewById(R.id.bgDeviceInfo);
		txtInformatix = findViewById(R.id.txtInformatix);
		bgModel = findViewById(R.id.bgModel);
		bgBrand = findViewById(R.id.bgBrand);
		bgSDK = findViewById(R.id.bgSDK);
		bgAndroid = findViewById(R.id.bgAndroid);
		icDevice = findViewById(R.id.icDevice);
		txtDevice = findViewById(R.id.txtDevice);
		bgValueModel = findViewById(R.id.bgValueModel);
		txtValueDevice = findViewById(R.id.txtValueDevice);
		icBrand = findViewById(R.id.icBrand);
		txtBrand = findViewById(R.id.txtBrand);
		bgValueBrand = findViewById(R.id.bgValueBrand);
		txtValueBrand = findViewById(R.id.txtValueBrand);
		icSDK = findViewById(R.id.icSDK);
		txtSDK = findViewById(R.id.txtSDK);
		bgValueSDK = findViewById(R.id.bgValueSDK);
		txtValueSDK = findViewById(R.id.txtValueSDK);
		icAndroid = findViewById(R.id.icAndroid);
		txtAndroid = findViewById(R.id.txtAndroid);
		bgValueAndroid = findViewById(R.id.bgValueAndroid);
		txtValueAndroid = findViewById(R.id.txtValueAndroid);
		txtSensi = findViewById(R.id.txtSensi);
		sensitivity_mbg = findViewById(R.id.sensitivity_mbg);
		sensitivity_bg = findViewById(R.id.sensitivity_bg);
		bg_general = findViewById(R.id.bg_general);
		bg_reddot = findViewById(R.id.bg_reddot);
		bg_2xscope = findViewById(R.id.bg_2xscope);
		bg_4xscope = findViewById(R.id.bg_4xscope);
		icGeneral = findViewById(R.id.icGeneral);
		txtGeneral = findViewById(R.id.txtGeneral);
		bg_seekGeneral = findViewById(R.id.bg_seekGeneral);
		seekbarGeneral = findViewById(R.id.seekbarGeneral);
		txtSeekGeneral = findViewById(R.id.txtSeekGeneral);
		icRedDot = findViewById(R.id.icRedDot);
		txtRedDot = findViewById(R.id.txtRedDot);
		bg_seekReddot = findViewById(R.id.bg_seekReddot);
		seekbarRedDot = findViewById(R.id.seekbarRedDot);
		txtSeekReddot = findViewById(R.id.txtSeekReddot);
		ic2xScope = findViewById(R.id.ic2xScope);
		txt2xScope = findViewById(R.id.txt2xScope);
		bg_seek2xScope = findViewById(R.id.bg_seek2xScope);
		seekbar2xScope = findViewById(R.id.seekbar2xScope);
		txtSeek2xScope = findViewById(R.id.txtSeek2xScope);
		ic4xScope = findViewById(R.id.ic4xScope);
		txt4xScope = findViewById(R.id.txt4xScope);
		bg_seek4xScope = findViewById(R.id.bg_seek4xScope);
		seekbar4xScope = findViewById(R.id.seekbar4xScope);
		txtSeek4xScope = findViewById(R.id.txtSeek4xScope);
		txtGFX = findViewById(R.id.txtGFX);
		graphics_mbg = findViewById(R.id.graphics_mbg);
		framerate_mbg = findViewById(R.id.framerate_mbg);
		resolution_mbg = findViewById(R.id.resolution_mbg);
		graphics_bg = findViewById(R.id.graphics_bg);
		imgGraphics = findViewById(R.id.imgGraphics);
		txtGraphics = findViewById(R.id.txtGraphics);
		bg_spnGraphics = findViewById(R.id.bg_spnGraphics);
		spnGraphics = findViewById(R.id.spnGraphics);
		framerate_bg = findViewById(R.id.framerate_bg);
		imgFramerate = findViewById(R.id.imgFramerate);
		txtFramerate = findViewById(R.id.txtFramerate);
		bg_spnFramerate = findViewById(R.id.bg_spnFramerate);
		spnFramerate = findViewById(R.id.spnFramerate);
		resolution_bg = findViewById(R.id.resolution_bg);
		imgResolution = findViewById(R.id.imgResolution);
		txtResolution = findViewById(R.id.txtResolution);
		bg_spnResolution = findViewById(R.id.bg_spnResolution);
		spnResolution = findViewById(R.id.spnResolution);
		txtSponsered = findViewById(R.id.txtSponsered);
		sponsered_mbg = findViewById(R.id.sponsered_mbg);
		sponsered_bg = findViewById(R.id.sponsered_bg);
		ic_qureka_squre = findViewById(R.id.ic_qureka_squre);
		// Used for the 100 ms buzz on the tag buttons and the action button.
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		doneDialog = new AlertDialog.Builder(this);
		aboutDialog = new AlertDialog.Builder(this);
		// Holds the marker and the stored sensitivity values that _sensi_data reads and writes.
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		// Opens the sponsor page in a Custom Tab whose toolbar uses the app's primary colors. The
		// same block is repeated for the round and square sponsor images and for the ad area of
		// the sponsor dialog.
		ic_qureka_banner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				CustomTabColorSchemeParams customTabColorSchemeParams = new CustomTabColorSchemeParams.Builder()
				.setToolbarColor(ContextCompat.getColor(_view.getContext(), R.color.colorPrimary))
				.setSecondaryToolbarColor(ContextCompat.getColor(_view.getContext(), R.color.colorPrimaryDark))
				.build();
				CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
				builder.setDefaultColorSchemeParams(customTabColorSchemeParams);
				CustomTabsIntent customTabsIntent = builder.build();
				customTabsIntent.launchUrl(_view.getContext(), Uri.parse("http://sponsor.example"));
			}
		});
		
		imgLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Plays the press animation, then builds the about dialog with three buttons: back
				// only closes it, while the neutral and negative buttons open the privacy policy
				// and the store page through the reused social intent.
				_clickAnimation(imgLogo);
				// aboutDialog is a shared builder. Title, message and buttons are set again on each tap
				// before a new dialog is created. The texts come from the language fields and are
				// "" when neither language branch ran.
				aboutDialog.setTitle("Raistar Macro Fire Ontap Sensi");
				aboutDialog.setIcon(R.drawable.raicon);
				aboutDialog.setMessage(thankYouText);
				aboutDialog.setPositiveButton(backText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				aboutDialog.setNeutralButton(privacyPolicyText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						social.setAction(Intent.ACTION_VIEW);
						social.setData(Uri.parse("https://privacy.example/policy.html"));
						startActivity(social);
					}
				});
				aboutDialog.setNegativeButton(rateUsText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						social.setAction(Intent.ACTION_VIEW);
						social.setData(Uri.parse("https://play.google.com/store/apps/details?id=genz.raistar.macro.fire.gfx.onetap.sensitivity"));
						startActivity(social);
					}
				});
				aboutDialog.create().show();
			}
		});
		
		// Switches tabs. The tapped tab gets the #00ADE1 fill and the other one black, and only
		// the matching section stays visible. GONE, not INVISIBLE, so the hidden section takes no
		// layout space.
		bgTopNavigateSensi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_rippleRoundStroke(bgTopNavigateSensi, "#00ADE1", "#BDBDBD", 100, 2, "#00ADE1");
				_rippleRoundStroke(bgTopNavigateGFX, "#000000", "#BDBDBD", 100, 2, "#00ADE1");
				mbgSensi.setVisibility(View.VISIBLE);
				mbgGFX.setVisibility(View.GONE);
			}
		});
		
		bgTopNavigateGFX.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_rippleRoundStroke(bgTopNavigateSensi, "#000000", "#BDBDBD", 100, 2, "#00ADE1");
				_rippleRoundStroke(bgTopNavigateGFX, "#00ADE1", "#BDBDBD", 100, 2, "#00ADE1");
				mbgSensi.setVisibility(View.GONE);
				mbgGFX.setVisibility(View.VISIBLE);
			}
		});
		
		ic_qureks_circle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(ic_qureks_circle);
				CustomTabColorSchemeParams customTabColorSchemeParams = new CustomTabColorSchemeParams.Builder()
				.setToolbarColor(ContextCompat.getColor(_view.getContext(), R.color.colorPrimary))
				.setSecondaryToolbarColor(ContextCompat.getColor(_view.getContext(), R.color.colorPrimaryDark))
				.build();
				CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
				builder.setDefaultColorSchemeParams(customTabColorSchemeParams);
				CustomTabsIntent customTabsIntent = builder.build();
				customTabsIntent.launchUrl(_view.getContext(), Uri.parse("http://sponsor.example"));
			}
		});
		
		// Marks this tag as chosen: a 100 ms vibration, the accent fill on this button, black on
		// the other, and the choice stored in game. Tapping it again just repeats the same state.
		txt_ff.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				vibrator.vibrate(100);
				// The anonymous subclass lets the drawable be set up and returned in one
				// expression. getIns takes a corner radius in pixels and an ARGB color, e.g. 100
				// and 0xFF00ADE1 give an opaque accent pill.
				txt_ff.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(100, 0xFF00ADE1));
				txt_ffmax.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(100, 0xFF000000));
				game = "FF";
			}
		});
		
		// Mirror of the other tag button, with the highlight swapped and game set to "MAX".
		txt_ffmax.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				vibrator.vibrate(100);
				txt_ff.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(100, 0xFF000000));
				txt_ffmax.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(100, 0xFF00ADE1));
				game = "MAX";
			}
		});
		
		// Runs the timed activation flow: vibrate, check that a tag is chosen, show a progress
		// dialog, and three seconds later replace it with a toast, a done dialog and an ad.
		btnBottomAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				vibrator.vibrate(100);
				// With no tag chosen, only a toast is shown; no dialog opens and no timer task is
				// scheduled.
				if (game.equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), chooseVersionText);
				}
				else {
					// A new progress dialog is made on each tap. Back presses and outside touches
					// cannot cancel it, so it stays up until the timer task dismisses it.
					pd = new ProgressDialog(MainActivity.this);
					pd.setTitle(activatingText);
					pd.setMessage(pleaseWaitText);
					pd.setProgress(99);
					pd.setCancelable(false);
					pd.setCanceledOnTouchOutside(false);
					pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					pd.show();
					// Runs once on the timer thread, 3000 ms after the tap. All its dialog and
					// view work is posted to the UI thread.
					t = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									pd.dismiss();
									// Toast, done dialog and ad are all shown in the same UI pass,
									// with the ad shown after the done dialog is created.
									SketchwareUtil.showMessage(getApplicationContext(), activatedToastText);
									// doneDialog is a shared builder. Each call overwrites its message and
									// button before creating a new dialog.
									doneDialog.setMessage(activatedDialogText);
									doneDialog.setPositiveButton(doneText, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface _dialog, int _which) {
											
										}
									});
									doneDialog.create().show();
									// The interstitial is used at most once. inter_loaded is
									// cleared right after it is shown, and this class requests
									// only one load, so later taps take the sponsor dialog branch.
									if (inter_loaded) {
										if (interstitial != null) {
											interstitial.show(MainActivity.this);
										}
										else {
											SketchwareUtil.showMessage(getApplicationContext(), "Error: InterstitialAd interstitial hasn't been loaded yet!");
										}
										inter_loaded = false;
									}
									else {
										// No interstitial available: show the sponsor dialog with a 10 second countdown
										adTime = 10;
										// The dialog window background is made transparent, so the
										// rounded drawable set on bgAd is what the user sees.
										final AlertDialog adDialog = new AlertDialog.Builder(MainActivity.this).create();
										LayoutInflater inflater = getLayoutInflater();
										View adView = inflater.inflate(R.layout.custom_ad, null);
										adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
										adDialog.setView(adView);
										View adBackground = adView.findViewById(R.id.bgAd);
										TextView adTxt = adView.findViewById(R.id.txt_secondsAd);
										ImageView adCloseIc = adView.findViewById(R.id.ic_closeAd);
										View adLinear = adView.findViewById(R.id.linear_adAd);
										GradientDrawable adBg = new GradientDrawable();
										adBg.setColor(0xFF172A3A); adBg.setCornerRadius(20); adBg.setStroke(2, 0xFF00ADE1);
										adBackground.setBackground(adBg);
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {adBackground.setElevation(4);}
										// Back presses and outside touches cannot close it, and
										// the close icon stays hidden until the countdown ends.
										adDialog.setCancelable(false);
										adCloseIc.setVisibility(View.GONE);
										adTimer = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														// Trace: adTime starts at 10. The ticks at 1 s
														// through 10 s lower it to 9 through 0 and show
														// "Please wait for 9 seconds" down to "0 seconds".
														// The tick at 11 s finds 0, swaps the text for the
														// close icon and cancels the task.
														if (adTime == 0) {
															adTxt.setVisibility(View.GONE);
															adCloseIc.setVisibility(View.VISIBLE);
															adTimer.cancel();
														}
														else {
															adTime--;
															adTxt.setText("Please wait for ".concat(String.valueOf((long)(adTime)).concat(" seconds")));
														}
													}
												});
											}
										};
										// First tick after one second, then one every second, on
										// the shared timer.
										_timer.scheduleAtFixedRate(adTimer, 1000, 1000);
										adCloseIc.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												adDialog.dismiss();
											}
										});
										// Tapping the ad area opens the sponsor page while the
										// dialog stays open.
										adLinear.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												CustomTabColorSchemeParams customTabColorSchemeParams = new CustomTabColorSchemeParams.Builder()
												.setToolbarColor(ContextCompat.getColor(_view.getContext(), R.color.colorPrimary))
												.setSecondaryToolbarColor(ContextCompat.getColor(_view.getContext(), R.color.colorPrimaryDark))
												.build();
												CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
												builder.setDefaultColorSchemeParams(customTabColorSchemeParams);
												CustomTabsIntent customTabsIntent = builder.build();
												customTabsIntent.launchUrl(_view.getContext(), Uri.parse("http://sponsor.example"));
											}
										});
										adDialog.show();
									}
								}
							});
						}
					};
					// Three-second delay before the progress dialog gives way to the result
					// dialogs.
					_timer.schedule(t, 3000);
				}
			}
		});
		
		// Shows the raw progress number with no "%" suffix, unlike the text _sensi_data writes
		// into the same label.
		seekbarGeneral.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _seekBar, int _progressValue, boolean _fromUser) {
				txtSeekGeneral.setText(String.valueOf(_progressValue));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _seekBar) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _seekBar) {
				
			}
		});
		
		seekbarRedDot.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _seekBar, int _progressValue, boolean _fromUser) {
				txtSeekReddot.setText(String.valueOf(_progressValue));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _seekBar) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _seekBar) {
				
			}
		});
		
		seekbar2xScope.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _seekBar, int _progressValue, boolean _fromUser) {
				txtSeek2xScope.setText(String.valueOf(_progressValue));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _seekBar) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _seekBar) {
				
			}
		});
		
		seekbar4xScope.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _seekBar, int _progressValue, boolean _fromUser) {
				txtSeek4xScope.setText(String.valueOf(_progressValue));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _seekBar) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _seekBar) {
				
			}
		});
		
		ic_qureka_squre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(ic_qureka_squre);
				CustomTabColorSchemeParams customTabColorSchemeParams = new CustomTabColorSchemeParams.Builder()
				.setToolbarColor(ContextCompat.getColor(_view.getContext(), R.color.colorPrimary))
				.setSecondaryToolbarColor(ContextCompat.getColor(_view.getContext(), R.color.colorPrimaryDark))
				.build();
				CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
				builder.setDefaultColorSchemeParams(customTabColorSchemeParams);
				CustomTabsIntent customTabsIntent = builder.build();
				customTabsIntent.launchUrl(_view.getContext(), Uri.parse("http://sponsor.example"));
			}
		});
		
		// Stores the loaded ad and attaches the full-screen callback. That field is assigned a few
		// lines below, which works because onAdLoaded runs only after InterstitialAd.load, called
		// later from initializeLogic.
		_interstitial_interstitial_ad_load_callback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				interstitial = interstitialAd;
				interstitial.setFullScreenContentCallback(_interstitial_full_screen_content_callback);
				inter_loaded = true;
			}
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				loadAdError.getCode();
				loadAdError.getMessage();
				inter_loaded = false;
			}
		};
		
		// Attached to each loaded interstitial in onAdLoaded.
		_interstitial_full_screen_content_callback = new FullScreenContentCallback() {
			@Override
			public void onAdShowedFullScreenContent() {
				// Clearing the flag here too keeps it false once the ad is on screen, whichever
				// path showed it.
				inter_loaded = false;
			}
			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				adError.getCode();
				adError.getMessage();
			}
			@Override
			public void onAdDismissedFullScreenContent() {
				
			}
		};
	}
	
	/**
	 * Applies the visual setup and starts the background work, so it needs the views and callbacks
	 * from initialize. The section setup runs before _sensi_data and _gfx_data so the spinner
	 * adapters exist when selections are set. The language texts come after the section setup and
	 * replace the layout's default texts.
	 */
	private void initializeLogic() {
		// setStatusBarColor needs API 21. The translucent flag is cleared and bar backgrounds are
		// enabled so the color actually shows.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			
			Window w = getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(0xFF172A3A);
			
		}
		AdRequest adRequest = new AdRequest.Builder().build();
		// Starts the asynchronous load; the result arrives in the callback assigned in initialize.
		InterstitialAd.load(this, _ad_unit_id, adRequest, _interstitial_interstitial_ad_load_callback);
		game = "";
		GradientDrawable bgTopNavigateBG = new GradientDrawable();
		// Density is truncated to an int, so fractional densities round down. For example, 2.75
		// becomes 2, and the 60 dp corner below becomes 120 px instead of 165.
		final int s = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		bgTopNavigateBG.setColor(0xFF172A3A);
		{
			// Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
			// the bottom-right corner is rounded.
			final float[] radii = new float[]{
				0*s,0*s,
				0*s,0*s,
				60*s,60*s,
				0*s,0*s
			};
			bgTopNavigateBG.setCornerRadii(radii);
		}
		bgTopNavigate.setElevation(s*3);
		bgTopNavigate.setBackground(bgTopNavigateBG);
		_removeScrollBar(bottomScroll);
		// The starting tab highlight matches the sensitivity section, which _GFX makes visible.
		_rippleRoundStroke(bgTopNavigateSensi, "#00ADE1", "#BDBDBD", 100, 2, "#00ADE1");
		_rippleRoundStroke(bgTopNavigateGFX, "#000000", "#BDBDBD", 100, 2, "#00ADE1");
		bgVersion.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(30, 0xFF172A3A));
		txt_ff.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(100, 0xFF000000));
		txt_ffmax.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(100, 0xFF000000));
		btnBottomAction.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf"), Typeface.NORMAL);
		txtVersion.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf"), Typeface.NORMAL);
		txt_ff.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf"), Typeface.NORMAL);
		txt_ffmax.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf"), Typeface.NORMAL);
		// _Informatix also fills in the device values.
		_Informatix();
		_Sensitivity();
		_GFX();
		_Qureka();
		_sensi_data();
		_gfx_data();
		// getDisplayLanguage returns the language name in that language, so English devices give
		// "English" and Spanish devices give "español". Any other language keeps the layout texts,
		// and the string fields keep their initial values.
		if (Locale.getDefault().getDisplayLanguage().equals("English")) {
			_English();
		}
		else {
			if (Locale.getDefault().getDisplayLanguage().equals("español")) {
				_Spanish();
			}
		}
		// Alternates the sponsor images every three seconds
		ad_tchange = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (ad_change) {
							ic_qureka_banner.setImageResource(R.drawable.qureka_imgs_2);
							ic_qureka_squre.setImageResource(R.drawable.qureka_imgs_3);
							ic_qureks_circle.setImageResource(R.drawable.qureka_imgs_1);
							ad_change = false;
						}
						else {
							ic_qureka_banner.setImageResource(R.drawable.banner_qrk);
							ic_qureka_squre.setImageResource(R.drawable.qureka_16_9);
							ic_qureks_circle.setImageResource(R.drawable.circle_qureka);
							ad_change = true;
						}
					}
				});
			}
		};
		// First swap at three seconds, then every three seconds: the banner, square and round
		// images alternate between two image sets.
		_timer.scheduleAtFixedRate(ad_tchange, 3000, 3000);
	}
	
	/**
	 * Installs an adapter over _arr using the platform simple list row, and restyles both the
	 * closed view and each drop-down row with the bundled font and the given hex colors. The
	 * colors must be strings that Color.parseColor accepts, such as "#DDFFFF".
	 */
	public void _spinner_hevoteam(final Spinner _spn, final ArrayList<String> _arr, final String _txtColor, final String _backColor) {
		_spn.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, _arr) {
			@Override
			public android.view.View getView(int _position, android.view.View _view, android.view.ViewGroup _viewgroup) {
				View _viewSetText = super.getView(_position, _view, _viewgroup);
				{
					android.widget.TextView _tv = (android.widget.TextView)_viewSetText;
					// A Typeface is created from the asset each time a row is bound.
					_tv.setTypeface(android.graphics.Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf"), Typeface.NORMAL);
					_tv.setTextColor(Color.parseColor(_txtColor));
				}
				return _viewSetText;
			}
			@Override
			public android.view.View getDropDownView(int _position, android.view.View _view, android.view.ViewGroup _viewgroup) {
				View _viewSetText = super.getDropDownView(_position, _view, _viewgroup);
				{
					android.widget.TextView _tv = (android.widget.TextView)_viewSetText;
					_tv.setTextColor(Color.parseColor(_txtColor));
					// Only drop-down rows get a background color.
					_tv.setBackgroundColor(Color.parseColor(_backColor));
					_tv.setTypeface(android.graphics.Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf"), Typeface.NORMAL);
				}
				return _viewSetText;
			}
		});
	}
	
	
	/**
	 * Builds a rounded shape filled with _focus and outlined with _strokeColor, then wraps it in a
	 * ripple that draws _pressed on touch. _round and _stroke are in pixels, and _stroke is
	 * truncated to an int.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setColor(Color.parseColor(_focus));
		shape.setCornerRadius((float)_round);
		// The '#' is stripped and added back, so both "00ADE1" and "#00ADE1" parse.
		shape.setStroke((int)_stroke, Color.parseColor("#"+_strokeColor.replace("#", "")));
		// The single empty state set matches every state, so the ripple color is the same in all
		// states. With no mask layer, the ripple is clipped to the shape.
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(_pressed) }), shape, null);
		_view.setBackground(ripple);
	}
	
	
	/**
	 * Copies the model, brand, SDK level and release string from Build into the four value labels.
	 */
	public void _deviceInfos() {
		txtValueDevice.setText(Build.MODEL);
		txtValueBrand.setText(Build.BRAND);
		txtValueSDK.setText(Build.VERSION.SDK);
		txtValueAndroid.setText(Build.VERSION.RELEASE);
	}
	
	
	/**
	 * Styles the sensitivity card and its four rows, and sets the fonts. Both cards use uneven
	 * corners. At density 3 the outer card gets 120 px at top-left and bottom-right and 30 px on
	 * the other two; the inner card gets 150 px and 30 px.
	 */
	public void _Sensitivity() {
		GradientDrawable mainSensiMbg = new GradientDrawable();
		final int v = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		mainSensiMbg.setColor(0xFF00ADE1);
		{
			final float[] radii = new float[]{
				40*v,40*v,
				10*v,10*v,
				40*v,40*v,
				10*v,10*v
			};
			mainSensiMbg.setCornerRadii(radii);
		}
		sensitivity_mbg.setBackground(mainSensiMbg);
		GradientDrawable mainSensiBg = new GradientDrawable();
		final int x = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		mainSensiBg.setColor(0xFF172A3A);
		{
			final float[] radii = new float[]{
				50*x,50*x,
				10*x,10*x,
				50*x,50*x,
				10*x,10*x
			};
			mainSensiBg.setCornerRadii(radii);
		}
		sensitivity_bg.setBackground(mainSensiBg);
		txtSensi.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_semi_bold.ttf"), Typeface.NORMAL);
		// These radii are plain pixels, not dp: the value pills use 40 and the row backgrounds 20.
		bg_seekGeneral.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFF172A3A));
		bg_general.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(20, 0xFF242F3F));
		bg_seek4xScope.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFF172A3A));
		bg_4xscope.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(20, 0xFF242F3F));
		bg_seek2xScope.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFF172A3A));
		bg_2xscope.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(20, 0xFF242F3F));
		bg_seekReddot.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFF172A3A));
		bg_reddot.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(20, 0xFF242F3F));
		txtGraphics.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_semi_bold.ttf"), Typeface.NORMAL);
		txtInformatix.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_semi_bold.ttf"), Typeface.NORMAL);
		txtSeekGeneral.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_regular.ttf"), Typeface.NORMAL);
		txtSeekReddot.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_regular.ttf"), Typeface.NORMAL);
		txtSeek2xScope.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_regular.ttf"), Typeface.NORMAL);
		txtSeek4xScope.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_regular.ttf"), Typeface.NORMAL);
	}
	
	
	/**
	 * Styles the graphics, framerate and resolution cards, fills the three item lists and attaches
	 * their spinner adapters. It also shows the sensitivity section and hides the graphics one,
	 * which sets the starting tab. Each call appends four items to every list, so a second call
	 * would leave duplicate entries.
	 */
	public void _GFX() {
		GradientDrawable gfxMainMBG = new GradientDrawable();
		final int v = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		gfxMainMBG.setColor(0xFF00ADE1);
		{
			final float[] radii = new float[]{
				40*v,40*v,
				10*v,10*v,
				40*v,40*v,
				10*v,10*v
			};
			gfxMainMBG.setCornerRadii(radii);
		}
		graphics_mbg.setBackground(gfxMainMBG);
		GradientDrawable gfxMainBG = new GradientDrawable();
		final int b = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		gfxMainBG.setColor(0xFF172A3A);
		{
			final float[] radii = new float[]{
				50*b,50*b,
				10*b,10*b,
				50*b,50*b,
				10*b,10*b
			};
			gfxMainBG.setCornerRadii(radii);
		}
		graphics_bg.setBackground(gfxMainBG);
		mbgSensi.setVisibility(View.VISIBLE);
		mbgGFX.setVisibility(View.GONE);
		bg_spnGraphics.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFF242F3F));
		txtGFX.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_semi_bold.ttf"), Typeface.NORMAL);
		// The entry order sets the index that _gfx_data selects: 0 for Smooth up to 3 for Max.
		graphics.add("Smooth");
		graphics.add("Standard");
		graphics.add("Ultra");
		graphics.add("Max");
		_spinner_hevoteam(spnGraphics, graphics, "#DDFFFF", "#242F3F");
		txtGraphics.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_semi_bold.ttf"), Typeface.NORMAL);
		GradientDrawable gfxMainMBGs = new GradientDrawable();
		final int s = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		gfxMainMBGs.setColor(0xFF00ADE1);
		{
			final float[] radii = new float[]{
				40*s,40*s,
				10*s,10*s,
				40*s,40*s,
				10*s,10*s
			};
			gfxMainMBGs.setCornerRadii(radii);
		}
		framerate_mbg.setBackground(gfxMainMBGs);
		GradientDrawable gfxMainBGs = new GradientDrawable();
		final int t = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		gfxMainBGs.setColor(0xFF172A3A);
		{
			final float[] radii = new float[]{
				50*t,50*t,
				10*t,10*t,
				50*t,50*t,
				10*t,10*t
			};
			gfxMainBGs.setCornerRadii(radii);
		}
		framerate_bg.setBackground(gfxMainBGs);
		bg_spnFramerate.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFF242F3F));
		fps.add("30Hz");
		fps.add("60Hz");
		fps.add("90Hz");
		fps.add("120Hz");
		_spinner_hevoteam(spnFramerate, fps, "#DDFFFF", "#242F3F");
		txtFramerate.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_semi_bold.ttf"), Typeface.NORMAL);
		GradientDrawable gfxMainMBGss = new GradientDrawable();
		final int u = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		gfxMainMBGss.setColor(0xFF00ADE1);
		{
			final float[] radii = new float[]{
				40*u,40*u,
				10*u,10*u,
				40*u,40*u,
				10*u,10*u
			};
			gfxMainMBGss.setCornerRadii(radii);
		}
		resolution_mbg.setBackground(gfxMainMBGss);
		GradientDrawable gfxMainBGss = new GradientDrawable();
		final int k = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		gfxMainBGss.setColor(0xFF172A3A);
		{
			final float[] radii = new float[]{
				50*k,50*k,
				10*k,10*k,
				50*k,50*k,
				10*k,10*k
			};
			gfxMainBGss.setCornerRadii(radii);
		}
		resolution_bg.setBackground(gfxMainBGss);
		bg_spnResolution.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFF242F3F));
		resolution.add("480p");
		resolution.add("720p");
		resolution.add("1080p");
		resolution.add("2160p");
		_spinner_hevoteam(spnResolution, resolution, "#DDFFFF", "#242F3F");
		txtResolution.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_semi_bold.ttf"), Typeface.NORMAL);
	}
	
	
	/**
	 * Fills in the device values first, then styles the device info card with the same corner
	 * pattern as the other sections and sets the label fonts.
	 */
	public void _Informatix() {
		_deviceInfos();
		GradientDrawable mainMBG = new GradientDrawable();
		final int w = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		mainMBG.setColor(0xFF00ADE1);
		{
			final float[] radii = new float[]{
				40*w,40*w,
				10*w,10*w,
				40*w,40*w,
				10*w,10*w
			};
			mainMBG.setCornerRadii(radii);
		}
		mbgDeviceInfo.setBackground(mainMBG);
		GradientDrawable mainBG = new GradientDrawable();
		final int f = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		mainBG.setColor(0xFF172A3A);
		{
			final float[] radii = new float[]{
				50*f,50*f,
				10*f,10*f,
				50*f,50*f,
				10*f,10*f
			};
			mainBG.setCornerRadii(radii);
		}
		bgDeviceInfo.setBackground(mainBG);
		txtInformatix.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_semi_bold.ttf"), Typeface.NORMAL);
		bgValueAndroid.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFF172A3A));
		bgAndroid.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(20, 0xFF242F3F));
		bgValueModel.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFF172A3A));
		bgSDK.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(20, 0xFF242F3F));
		bgValueBrand.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFF172A3A));
		bgBrand.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(20, 0xFF242F3F));
		bgValueSDK.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFF172A3A));
		bgModel.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(20, 0xFF242F3F));
		txtAndroid.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf"), Typeface.NORMAL);
		txtValueAndroid.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf"), Typeface.NORMAL);
		txtSDK.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf"), Typeface.NORMAL);
		txtValueSDK.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf"), Typeface.NORMAL);
		txtBrand.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf"), Typeface.NORMAL);
		txtValueBrand.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf"), Typeface.NORMAL);
		txtDevice.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf"), Typeface.NORMAL);
		txtValueDevice.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf"), Typeface.NORMAL);
	}
	
	
	/**
	 * Scales the view from 90% to full size over 300 ms, around a point at half its width and 70%
	 * of its height. fillAfter keeps the final full-size state.
	 */
	public void _clickAnimation(final View _view) {
		ScaleAnimation scale = new ScaleAnimation((float)0.9, 1, (float)0.9, 1,Animation.RELATIVE_TO_SELF, (float)0.5, Animation.RELATIVE_TO_SELF, (float)0.7);
		scale.setDuration(300);
		scale.setFillAfter(true);
		_view.startAnimation(scale);
	}
	
	
	/**
	 * Hides both scroll bars; scrolling itself still works.
	 */
	public void _removeScrollBar(final View _view) {
		_view.setVerticalScrollBarEnabled(false); _view.setHorizontalScrollBarEnabled(false);
	}
	
	
	/**
	 * Replaces the image with a rounded-corner copy of its current bitmap. The drawable must be a
	 * BitmapDrawable for the cast to succeed, and the radius is cast to whole pixels.
	 */
	public void _CircleImage(final ImageView _imageview, final double _radius) {
		Bitmap original = ((BitmapDrawable) _imageview.getDrawable()).getBitmap(); Bitmap cropped = getRoundedCornerBitmap(original, (int)_radius); _imageview.setImageBitmap(cropped);
	}
	
	/**
	 * Returns a new ARGB_8888 bitmap of the same size with rounded corners and does not change the
	 * input. Example: a 200x100 input with pixels 10 gives a 200x100 output that is transparent
	 * outside 10-pixel corner arcs.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final float roundPx = pixels;
		paint.setAntiAlias(true);
		// Starts fully transparent, so pixels outside the rounded shape stay clear.
		canvas.drawARGB(0, 0, 0, 0);
		// The white shape only supplies the alpha mask for the next draw; its color never shows.
		paint.setColor(Color.WHITE);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// Keep only the bitmap pixels that fall inside the rounded rectangle
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
	
	
	/**
	 * Styles the sponsor card with 10 dp corners on all four sides (density truncated as
	 * elsewhere), then rounds the banner and square images with 10 and 30 pixel radii.
	 */
	public void _Qureka() {
		GradientDrawable spnsMbg = new GradientDrawable();
		final int r = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		spnsMbg.setColor(0xFF00ADE1);
		{
			final float[] radii = new float[]{
				10*r,10*r,
				10*r,10*r,
				10*r,10*r,
				10*r,10*r
			};
			spnsMbg.setCornerRadii(radii);
		}
		sponsered_mbg.setBackground(spnsMbg);
		GradientDrawable spnsBg = new GradientDrawable();
		final int q = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		spnsBg.setColor(0xFF172A3A);
		{
			final float[] radii = new float[]{
				10*q,10*q,
				10*q,10*q,
				10*q,10*q,
				10*q,10*q
			};
			spnsBg.setCornerRadii(radii);
		}
		sponsered_bg.setBackground(spnsBg);
		// Runs before the rotation task starts, so it rounds the images the layout set; the task
		// later replaces them through setImageResource.
		_CircleImage(ic_qureka_banner, 10);
		_CircleImage(ic_qureka_squre, 30);
		txtSponsered.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_semi_bold.ttf"), Typeface.NORMAL);
	}
	
	
	/**
	 * Loads the four slider values from preferences and creates them on first run. If the marker
	 * key holds "true", the values are parsed and shown. If it holds anything else, it is removed
	 * and the method calls itself, which reaches the first-run branch. That branch writes new
	 * values and the marker, then calls itself once more to load them, so at most three calls run
	 * in a row.
	 */
	public void _sensi_data() {
		if (data.contains("sensi_data")) {
			if (data.getString("sensi_data", "").equals("true")) {
				// Parsing through Double accepts an integer or a decimal string, e.g. "87" or
				// "87.0", before any cast to int.
				dpi = Double.parseDouble(data.getString("dpi", ""));
				// Example: a stored general value of "87" shows "87%" here and sets the bar to 87
				// below. If setProgress changes the bar's value, the listener from initialize runs
				// and rewrites the label as the plain number.
				txtSeekGeneral.setText(data.getString("general", "").concat("%"));
				txtSeekReddot.setText(data.getString("reddot", "").concat("%"));
				txtSeek2xScope.setText(data.getString("scope2x", "").concat("%"));
				txtSeek4xScope.setText(data.getString("scope4x", "").concat("%"));
				seekbarGeneral.setProgress((int)Double.parseDouble(data.getString("general", "")));
				seekbarRedDot.setProgress((int)Double.parseDouble(data.getString("reddot", "")));
				seekbar2xScope.setProgress((int)Double.parseDouble(data.getString("scope2x", "")));
				seekbar4xScope.setProgress((int)Double.parseDouble(data.getString("scope4x", "")));
			}
			else {
				// commit writes synchronously, so the recursive call sees that the key is gone.
				data.edit().remove("sensi_data").commit();
				_sensi_data();
			}
		}
		else {
			// First run: store random sensitivity values, then load them
			data.edit().putString("dpi", String.valueOf(SketchwareUtil.getRandom(380, 420))).commit();
			data.edit().putString("general", String.valueOf(SketchwareUtil.getRandom(80, 100))).commit();
			data.edit().putString("reddot", String.valueOf(SketchwareUtil.getRandom(80, 100))).commit();
			data.edit().putString("scope2x", String.valueOf(SketchwareUtil.getRandom(80, 100))).commit();
			data.edit().putString("scope4x", String.valueOf(SketchwareUtil.getRandom(80, 100))).commit();
			// The marker is written last and only after every value, and each commit finishes
			// first, so the recursive call finds all values present.
			data.edit().putString("sensi_data", "true").commit();
			_sensi_data();
		}
	}
	
	
	/**
	 * Picks a random entry for each spinner by passing bounds 0 and 3 to SketchwareUtil.getRandom,
	 * matching the four items in each list. It must run after _GFX has set the adapters.
	 */
	public void _gfx_data() {
		graphic = SketchwareUtil.getRandom(0, 3);
		fpss = SketchwareUtil.getRandom(0, 3);
		resolutions = SketchwareUtil.getRandom(0, 3);
		// Indices 0 to 3 select Smooth to Max, 30Hz to 120Hz and 480p to 2160p.
		spnGraphics.setSelection((int)(graphic));
		spnFramerate.setSelection((int)(fpss));
		spnResolution.setSelection((int)(resolutions));
	}
	
	
	/**
	 * Sets the visible labels and the dialog and toast strings in Spanish. It must run before any
	 * of those strings are used, and initializeLogic calls it before any button can be tapped.
	 */
	public void _Spanish() {
		txtVersion.setText("Seleccionar Versión");
		txt_ffmax.setText("MÁX.");
		txtInformatix.setText("Informatica");
		txtDevice.setText("Dispositivo");
		txtBrand.setText("Marca");
		txtAndroid.setText("Androide");
		txt_info_disclaimer.setText("Nota: Esta información o detalles solo se muestran a los usuarios. No se comparten datos ni se almacenan en ningún servidor.");
		txtGraphics.setText("GRÁFICOS");
		txtFramerate.setText("FPS");
		txtResolution.setText("RESOLUCIÓN");
		txtSponsered.setText("Patrocinado");
		btnBottomAction.setText("ACTIVAR");
		thankYouText = "Gracias por elegirnos.";
		backText = "ATRÁS";
		rateUsText = "NOS CALIFICA";
		privacyPolicyText = "POLÍTICA DE PRIVACIDAD";
		chooseVersionText = "Por favor elige la versión";
		activatingText = "Activando";
		pleaseWaitText = "Espere Por Favor...";
		activatedDialogText = "Activado Con Éxito";
		doneText = "HECHO";
		activatedToastText = "Exito Activado";
	}
	
	
	/**
	 * English counterpart of _Spanish; it sets the same views and fields.
	 */
	public void _English() {
		txtVersion.setText("Select Version");
		txt_ffmax.setText("MAX");
		txtInformatix.setText("informatix");
		txtDevice.setText("Device");
		txtBrand.setText("Brand");
		txtAndroid.setText("Android");
		txt_info_disclaimer.setText("Note : These Information or Details is only for Showing to users. There is no data Sharing and not Stored to any server.");
		txtGraphics.setText("GRAPHICS");
		txtFramerate.setText("FRAMERATE");
		txtResolution.setText("RESOLUTION");
		txtSponsered.setText("Sponsored");
		btnBottomAction.setText("ACTIVATE");
		thankYouText = "Thank you for choosing us.";
		backText = "BACK";
		rateUsText = "RATE US";
		privacyPolicyText = "PRIVACY POLICY";
		chooseVersionText = "Please choose version";
		activatingText = "Activating";
		pleaseWaitText = "Please wait...";
		activatedDialogText = "Activated successfully";
		doneText = "DONE";
		activatedToastText = "Activated Success";
	}
	
	
	/**
	 * Short toast shown with the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * X coordinate of the view's top-left corner in its window, in pixels; getLocationY below
	 * returns the Y value from the same call.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Both bounds are inclusive. For 80 and 100, nextInt(21) gives 0 to 20, and adding 80 gives 80
	 * to 100. If _min is greater than _max, the bound is not positive and nextInt throws.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects positions that are marked checked, skipping entries stored as false, in the sparse
	 * array's ascending key order, and returns them as doubles.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels using the current density, e.g. 16 dp at density 2 gives 32.
	 */
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
