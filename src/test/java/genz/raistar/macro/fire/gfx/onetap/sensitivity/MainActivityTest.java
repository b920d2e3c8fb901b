/*
 * Robolectric tests that drive the app's launcher activity through its UI and check its views,
 * stored preferences, dialogs, toasts and started intents. Each test launches through start, which
 * resolves the launcher from the manifest and records the activity in a static list. The @After
 * method cancels each recorded activity's timer and turns the test ad back off, and @Before resets
 * the default locale, because all of this is JVM-wide state that would leak into later tests.
 * Private timer fields are read by reflection, and timer tasks are cancelled and then run by hand,
 * so countdowns and image swaps advance one step per call. Work posted to the UI thread is flushed
 * by idling the main looper before results are read.
 */
package genz.raistar.macro.fire.gfx.onetap.sensitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics make bitmaps hold real pixels, which the pixel, alpha and rounded-corner checks
 * below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	
	/**
	 * The page every sponsor click is expected to open, compared with the data string of the
	 * started intent.
	 */
	private static final String SPONSOR = "http://sponsor.example";
	
	@Before
	public void englishLocale() {
		// Locale.setDefault is process-wide, and languageChoosesTheTexts changes it, so every test
		// starts from US English again.
		Locale.setDefault(Locale.US);
	}
	
	private static final List<MainActivity> launched = new ArrayList<>();
	
	/** Stops the timers of this test's activities, so that they touch no later test's windows. */
	@After
	public void stopTimersAndAd() throws Exception {
		// The ad flag is static too; without this reset, one test that enables ads would make
		// later loads succeed.
		InterstitialAd.setAvailableForTest(false);
		// Activities whose timer kept running could fire into the next test's windows, so each
		// _timer is cancelled.
		for (MainActivity activity : launched) {
			((Timer) field(activity, "_timer")).cancel();
		}
		launched.clear();
	}
	
	/** Starts the launcher activity that the manifest names, as Android does. */
	static ActivityController<? extends Activity> start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the package manager, so the class started is whatever the
		// manifest marks as launcher.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives create, start, resume and visibility, so views and listeners are ready
		// when the test clicks.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
		// The cast assumes the launcher is MainActivity; any other launcher class makes this throw
		// ClassCastException.
		launched.add((MainActivity) controller.get());
		return controller;
	}
	
	static MainActivity launch() throws Exception {
		return (MainActivity) start().get();
	}
	
	private static <T extends View> T view(Activity activity, int id) {
		return activity.findViewById(id);
	}
	
	/**
	 * Reads the solid fill of a view's background, unwrapping a ripple to its first layer, for
	 * example the tab highlight 0xFF00ADE1.
	 */
	private static int fill(View view) {
		Object background = view.getBackground();
		if (background instanceof RippleDrawable) {
			background = ((RippleDrawable) background).getDrawable(0);
		}
		// Throws ClassCastException unless the background, or the ripple's layer 0, is a
		// GradientDrawable.
		return ((GradientDrawable) background).getColor().getDefaultColor();
	}
	
	private static Object field(MainActivity activity, String name) throws Exception {
		// getDeclaredField finds only fields declared on MainActivity itself, not inherited ones.
		Field field = MainActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(activity);
	}
	
	/** The activity's timer task, taken off its timer to be run by the test. */
	private static TimerTask task(MainActivity activity, String name) throws Exception {
		// Cancelling stops the timer from running the task again, but run() still works when
		// called directly, so the test decides each tick.
		TimerTask task = (TimerTask) field(activity, name);
		task.cancel();
		return task;
	}
	
	private static Intent nextStarted() {
		// Idling first lets posted click work start its activity before the recorded intent is
		// taken; getNextStartedActivity also removes it.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
	
	private static int pixel(ImageView image, int x, int y) {
		// Works only when the ImageView holds a BitmapDrawable.
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(x, y);
	}
	
	/** Activates and waits for the 3 s timer to close the progress dialog. */
	private static void activate(MainActivity activity) throws Exception {
		// The click needs a version already chosen, or no progress dialog appears and the cast
		// below gets null.
		view(activity, R.id.btnBottomAction).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals("Activating", shadowOf(progress).getTitle().toString());
		// The timer runs on its own thread in real time, so this polls for at most 60 × 100 ms = 6
		// s, idling the looper each time so the dismissal it posts can run.
		for (int i = 0; i < 60 && progress.isShowing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(progress.isShowing());
		assertEquals("Activated Success", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void launchShowsSensitivityTabWithStyledCards() throws Exception {
		MainActivity activity = launch();
		assertEquals(View.VISIBLE, view(activity, R.id.mbgSensi).getVisibility());
		assertEquals(View.GONE, view(activity, R.id.mbgGFX).getVisibility());
		// Sensitivity tab selected on launch: its tab is highlighted 0xFF00ADE1 and the GFX tab is
		// black.
		assertEquals(0xFF00ADE1, fill(view(activity, R.id.sensitivity_mbg)));
		assertEquals(0xFF172A3A, fill(view(activity, R.id.bgDeviceInfo)));
		assertEquals(0xFF00ADE1, fill(view(activity, R.id.bgTopNavigateSensi)));
		assertEquals(0xFF000000, fill(view(activity, R.id.bgTopNavigateGFX)));
	}
	
	@Test
	public void deviceInfoCardShowsBuildValues() throws Exception {
		MainActivity activity = launch();
		assertEquals(Build.MODEL, ((TextView) view(activity, R.id.txtValueDevice)).getText().toString());
		assertEquals(Build.BRAND, ((TextView) view(activity, R.id.txtValueBrand)).getText().toString());
		assertEquals(String.valueOf(Build.VERSION.SDK_INT), ((TextView) view(activity, R.id.txtValueSDK)).getText().toString());
		assertEquals(Build.VERSION.RELEASE, ((TextView) view(activity, R.id.txtValueAndroid)).getText().toString());
	}
	
	@Test
	public void firstLaunchStoresSensitivityAndLaterLaunchesShowTheSame() throws Exception {
		MainActivity first = launch();
		SharedPreferences data = first.getSharedPreferences("data", Context.MODE_PRIVATE);
		// The flag "true" marks that random values have been stored; dpi must fall within 380 to
		// 420.
		assertEquals("true", data.getString("sensi_data", ""));
		int dpi = Integer.parseInt(data.getString("dpi", ""));
		assertTrue(dpi >= 380 && dpi <= 420);
		int[][] bars = {{R.id.seekbarGeneral, R.id.txtSeekGeneral}, {R.id.seekbarRedDot, R.id.txtSeekReddot},
			{R.id.seekbar2xScope, R.id.txtSeek2xScope}, {R.id.seekbar4xScope, R.id.txtSeek4xScope}};
		String[] keys = {"general", "reddot", "scope2x", "scope4x"};
		// The second launch must reuse the stored values rather than draw new ones, so both
		// activities are checked against the same string.
		MainActivity second = launch();
		for (int i = 0; i < keys.length; i++) {
			String stored = data.getString(keys[i], "");
			int value = Integer.parseInt(stored);
			assertTrue(value >= 80 && value <= 100);
			for (MainActivity activity : new MainActivity[]{first, second}) {
				assertEquals(value, ((SeekBar) view(activity, bars[i][0])).getProgress());
				assertEquals(stored, ((TextView) view(activity, bars[i][1])).getText().toString());
			}
		}
		// dpi is also left unchanged by the second launch.
		assertEquals(String.valueOf(dpi), data.getString("dpi", ""));
	}
	
	@Test
	public void flagOtherThanTrueStartsSensitivityOver() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
		.putString("sensi_data", "false").putString("general", "5").commit();
		MainActivity activity = launch();
		SharedPreferences data = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		assertEquals("true", data.getString("sensi_data", ""));
		int general = Integer.parseInt(data.getString("general", ""));
		assertTrue(general >= 80 && general <= 100);
		assertEquals(general, ((SeekBar) view(activity, R.id.seekbarGeneral)).getProgress());
	}
	
	@Test
	public void movingASeekBarRewritesItsLabel() throws Exception {
		MainActivity activity = launch();
		((SeekBar) view(activity, R.id.seekbarRedDot)).setProgress(42);
		assertEquals("42", ((TextView) view(activity, R.id.txtSeekReddot)).getText().toString());
	}
	
	@Test
	public void gfxSpinnersHoldFourEntriesWithOneSelected() throws Exception {
		MainActivity activity = launch();
		int[] spinners = {R.id.spnGraphics, R.id.spnFramerate, R.id.spnResolution};
		String[] firsts = {"Smooth", "30Hz", "480p"};
		for (int i = 0; i < spinners.length; i++) {
			Spinner spinner = view(activity, spinners[i]);
			assertEquals(4, spinner.getAdapter().getCount());
			assertEquals(firsts[i], spinner.getAdapter().getItem(0));
			// The selection is one of the four entries, so it is not fixed to the first.
			assertTrue(spinner.getSelectedItemPosition() >= 0 && spinner.getSelectedItemPosition() <= 3);
		}
	}
	
	@Test
	public void tabsSwitchPanelAndHighlight() throws Exception {
		MainActivity activity = launch();
		view(activity, R.id.bgTopNavigateGFX).performClick();
		assertEquals(View.GONE, view(activity, R.id.mbgSensi).getVisibility());
		assertEquals(View.VISIBLE, view(activity, R.id.mbgGFX).getVisibility());
		assertEquals(0xFF000000, fill(view(activity, R.id.bgTopNavigateSensi)));
		assertEquals(0xFF00ADE1, fill(view(activity, R.id.bgTopNavigateGFX)));
		view(activity, R.id.bgTopNavigateSensi).performClick();
		assertEquals(View.VISIBLE, view(activity, R.id.mbgSensi).getVisibility());
		assertEquals(View.GONE, view(activity, R.id.mbgGFX).getVisibility());
		assertEquals(0xFF00ADE1, fill(view(activity, R.id.bgTopNavigateSensi)));
	}
	
	@Test
	public void versionButtonsVibrateHighlightAndSetTheVersion() throws Exception {
		MainActivity activity = launch();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// A version click vibrates for 100 ms and moves the highlight to the clicked button,
		// making the other one black.
		view(activity, R.id.txt_ffmax).performClick();
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		assertEquals(0xFF000000, fill(view(activity, R.id.txt_ff)));
		assertEquals(0xFF00ADE1, fill(view(activity, R.id.txt_ffmax)));
		view(activity, R.id.txt_ff).performClick();
		assertEquals(0xFF00ADE1, fill(view(activity, R.id.txt_ff)));
		assertEquals(0xFF000000, fill(view(activity, R.id.txt_ffmax)));
		// With a version chosen, activation opens a progress dialog rather than the toast.
		view(activity, R.id.btnBottomAction).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
	}
	
	@Test
	public void activateWithoutVersionAsksForOne() throws Exception {
		MainActivity activity = launch();
		view(activity, R.id.btnBottomAction).performClick();
		assertEquals("Please choose version", ShadowToast.getTextOfLatestToast());
		// Robolectric resets its dialog record between tests, so null here means this test opened
		// no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());
	}
	
	@Test
	public void activateWithoutAdShowsDoneThenSponsorDialogCountingDown() throws Exception {
		MainActivity activity = launch();
		view(activity, R.id.txt_ff).performClick();
		activate(activity);
		AlertDialog done = null;
		// Scans every dialog shown and keeps the last one whose message matches; done stays null
		// if none does.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && "Activated successfully".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
				done = (AlertDialog) dialog;
			}
		}
		assertEquals("DONE", done.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The sponsor dialog is the most recent alert, shown after the done dialog.
		AlertDialog sponsor = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(sponsor.isShowing());
		TextView seconds = sponsor.findViewById(R.id.txt_secondsAd);
		ImageView close = sponsor.findViewById(R.id.ic_closeAd);
		assertEquals(View.GONE, close.getVisibility());
		TimerTask countdown = task(activity, "adTimer");
		// Ten runs count down 9 to 0, one second per run, while the close icon stays hidden.
		for (int i = 9; i >= 0; i--) {
			countdown.run();
			assertEquals("Please wait for " + i + " seconds", seconds.getText().toString());
		}
		assertEquals(View.GONE, close.getVisibility());
		// The eleventh run ends the countdown: the seconds text is hidden and the close icon is
		// shown.
		countdown.run();
		assertEquals(View.GONE, seconds.getVisibility());
		assertEquals(View.VISIBLE, close.getVisibility());
		// Clicking the sponsor area opens the sponsor page; close then dismisses the dialog.
		sponsor.findViewById(R.id.linear_adAd).performClick();
		assertEquals(SPONSOR, nextStarted().getDataString());
		close.performClick();
		assertFalse(sponsor.isShowing());
	}
	
	@Test
	public void leavingWithinThreeSecondsOfActivatingShowsNothingMore() throws Exception {
		ActivityController<? extends Activity> controller = start();
		view(controller.get(), R.id.txt_ff).performClick();
		view(controller.get(), R.id.btnBottomAction).performClick();
		// The activity is destroyed before its 3 s timer fires, and the sleep of 3500 ms lets that
		// timer's moment pass.
		controller.pause().stop().destroy();
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		// After the activity is gone, no success toast is expected.
		assertNotEquals("Activated Success", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void loadedAdIsShownOnceThenSponsorDialog() throws Exception {
		// Makes every ad load succeed and report the ad as shown.
		InterstitialAd.setAvailableForTest(true);
		MainActivity activity = launch();
		view(activity, R.id.txt_ff).performClick();
		activate(activity);
		// With an ad loaded, the first activation leaves the done dialog as the latest alert, with
		// no sponsor dialog after it.
		assertEquals("Activated successfully", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		activate(activity);
		// The second activation shows the sponsor countdown again, so the loaded ad is used only
		// once.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_secondsAd) != null);
	}
	
	@Test
	public void aboutDialogShowsThanksAndOpensPages() throws Exception {
		MainActivity activity = launch();
		view(activity, R.id.imgLogo).performClick();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Raistar Macro Fire Ontap Sensi", String.valueOf(shadowOf(about).getTitle()));
		assertEquals("Thank you for choosing us.", String.valueOf(shadowOf(about).getMessage()));
		assertEquals("BACK", about.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The neutral button opens the privacy page, the negative button opens a store view ending
		// in the app id, and the positive one closes.
		about.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		assertEquals("https://privacy.example/policy.html", nextStarted().getDataString());
		view(activity, R.id.imgLogo).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Intent rate = nextStarted();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getDataString().endsWith("id=genz.raistar.macro.fire.gfx.onetap.sensitivity"));
		view(activity, R.id.imgLogo).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the dismissal run before the dialog's state is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
	
	@Test
	public void sponsorImagesOpenTheSponsorPageAndSwap() throws Exception {
		MainActivity activity = launch();
		ImageView banner = view(activity, R.id.ic_qureka_banner);
		ImageView square = view(activity, R.id.ic_qureka_squre);
		ImageView circle = view(activity, R.id.ic_qureks_circle);
		// The banner corner is transparent while a point inside is opaque, which shows the corners
		// were rounded.
		assertEquals(0, Color.alpha(pixel(banner, 0, 0)));
		assertEquals(255, Color.alpha(pixel(banner, 48, 12)));
		assertEquals(0, Color.alpha(pixel(square, 0, 0)));
		for (ImageView image : new ImageView[]{banner, circle, square}) {
			image.performClick();
			Intent tab = nextStarted();
			assertEquals(SPONSOR, tab.getDataString());
			// The session extra shows that each page opens as a custom tab, not a plain browser
			// view.
			assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
		}
		// Each run of the swap task replaces all three images; two runs must give opaque,
		// different pixels.
		TimerTask swap = task(activity, "ad_tchange");
		swap.run();
		int[] first = {pixel(banner, 0, 0), pixel(square, 0, 0), pixel(circle, 20, 20)};
		swap.run();
		int[] second = {pixel(banner, 0, 0), pixel(square, 0, 0), pixel(circle, 20, 20)};
		for (int i = 0; i < 3; i++) {
			assertEquals(255, Color.alpha(first[i]));
			assertNotEquals(first[i], second[i]);
		}
	}
	
	@Test
	public void languageChoosesTheTexts() throws Exception {
		Locale.setDefault(new Locale("es"));
		MainActivity spanish = launch();
		// Spanish gets its own texts.
		assertEquals("Seleccionar Versión", ((TextView) view(spanish, R.id.txtVersion)).getText().toString());
		assertEquals("ACTIVAR", ((TextView) view(spanish, R.id.btnBottomAction)).getText().toString());
		Locale.setDefault(Locale.FRENCH);
		// French has no texts of its own, so English is shown.
		MainActivity other = launch();
		assertEquals("Select Version", ((TextView) view(other, R.id.txtVersion)).getText().toString());
		other.findViewById(R.id.btnBottomAction).performClick();
		// Activating without a version under that locale is expected to produce a toast with empty
		// text.
		assertEquals("", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void publicHelpers() throws Exception {
		MainActivity activity = launch();
		Bitmap solid = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
		solid.eraseColor(Color.RED);
		// A radius of 20 on a 100 × 60 bitmap clears both corners while the centre stays solid
		// red.
		Bitmap rounded = MainActivity.getRoundedCornerBitmap(solid, 20);
		assertEquals(100, rounded.getWidth());
		assertEquals(60, rounded.getHeight());
		assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
		assertEquals(0, Color.alpha(rounded.getPixel(99, 59)));
		assertEquals(Color.RED, rounded.getPixel(50, 30));
		boolean[] seen = new boolean[4];
		// With 400 draws from 0 to 3, the chance that 0 or 3 is never seen is about 2 × 0.75^400,
		// near 10^-50, so a miss points to a wrong range.
		for (int i = 0; i < 400; i++) {
			int value = activity.getRandom(0, 3);
			assertTrue(value >= 0 && value <= 3);
			seen[value] = true;
		}
		assertTrue(seen[0] && seen[3]);
		float density = activity.getResources().getDisplayMetrics().density;
		// getDip converts by density, for example 10 dp at density 2.0 gives 20 px.
		assertEquals(10 * density, activity.getDip(10), 0.001f);
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, activity.getDisplayWidthPixels());
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, activity.getDisplayHeightPixels());
		View logo = view(activity, R.id.imgLogo);
		int[] location = new int[2];
		logo.getLocationInWindow(location);
		assertEquals(location[0], activity.getLocationX(logo));
		assertEquals(location[1], activity.getLocationY(logo));
		ListView list = new ListView(activity);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c", "d", "e")));
		list.setItemChecked(1, true);
		list.setItemChecked(4, true);
		// Item 2 is checked and then unchecked, so only positions 1 and 4 stay checked, returned
		// in ascending order as doubles.
		list.setItemChecked(2, true);
		list.setItemChecked(2, false);
		assertEquals(Arrays.asList(1.0, 4.0), activity.getCheckedItemPositionsToArray(list));
		// The message is shown as a toast.
		activity.showMessage("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
