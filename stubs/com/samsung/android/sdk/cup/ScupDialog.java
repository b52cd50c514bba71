/*
 * Stand-in for the wristband SDK's dialog, which no registry serves: one screen on the Gear Fit.
 * It draws nothing. It keeps the title, the widgets and the listeners that the app sets, so that
 * the wearer's part (reading the screen, tapping) can be played from the host.
 */
package com.samsung.android.sdk.cup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ScupDialog {

	public interface TitleButtonClickListener {
		void onClick(ScupDialog dialog);
	}

	public interface ActionButtonClickListener {
		void onClick(ScupDialog dialog);
	}

	public interface CaptureListener {
		void onCapture(ScupDialog dialog, Bitmap bitmap);
	}

	/** The dialogs on each host application's wristband, the newest last. */
	private static final Map<Context, List<ScupDialog>> SCREENS = new WeakHashMap<>();

	private final Context mHost;
	final List<ScupWidget> mWidgets = new ArrayList<>();
	private String mTitle;
	private boolean mFinished;
	private boolean mBackEnabled = true;
	private TitleButtonClickListener mTitleButtonListener;
	private ActionButtonClickListener mActionButtonListener;

	/** Puts the dialog on the wristband; onCreate runs afterwards on the main looper. */
	public ScupDialog(Context context) {
		mHost = context;
		screen(context).add(this);
		new Handler(Looper.getMainLooper()).post(this::onCreate);
	}

	private static List<ScupDialog> screen(Context context) {
		return SCREENS.computeIfAbsent(context.getApplicationContext(), k -> new ArrayList<>());
	}

	/** The dialog the wearer sees on the host's wristband, or null when none is shown. */
	public static ScupDialog getTopDialog(Context context) {
		List<ScupDialog> shown = screen(context);
		return shown.isEmpty() ? null : shown.get(shown.size() - 1);
	}

	protected void onCreate() {
	}

	protected void onPause() {
	}

	protected void onDestroy() {
	}

	/** Takes the dialog off the wristband, then pauses and destroys it; later calls do nothing. */
	public void finish() {
		if (mFinished) {
			return;
		}
		mFinished = true;
		screen(mHost).remove(this);
		onPause();
		onDestroy();
	}

	/** Below 10 on a vertical wristband, 10 or more on a horizontal one (128 or 432 px in 16 px units). */
	public int getScreenWidth() {
		return mHost.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_LANDSCAPE ? 27 : 8;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitleTextSize(float size) {
	}

	public void setTitleButton(int resId) {
	}

	public void setTitleButtonClickListener(TitleButtonClickListener listener) {
		mTitleButtonListener = listener;
	}

	public void setActionButtonClickListener(ActionButtonClickListener listener) {
		mActionButtonListener = listener;
	}

	public void tapTitleButton() {
		mTitleButtonListener.onClick(this);
	}

	public void tapActionButton() {
		mActionButtonListener.onClick(this);
	}

	public void setBackEnabled(boolean enabled) {
		mBackEnabled = enabled;
	}

	/** The wearer's back key: it closes the dialog unless the app has turned it off. */
	public void pressBack() {
		if (mBackEnabled) {
			finish();
		}
	}

	public void setBackgroundColor(int color) {
	}

	/** The widgets of one type, in the order the app made them. */
	public <T extends ScupWidget> List<T> getWidgets(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (ScupWidget widget : mWidgets) {
			if (type.isInstance(widget)) {
				found.add(type.cast(widget));
			}
		}
		return found;
	}

	/** The stand-in keeps its state as it is set, so there is nothing to redraw. */
	public void update() {
	}

	/** The stand-in has no motor. */
	public void vibrate(int duration) {
	}

	/** Shows the text on the host as an Android toast. */
	public void showToast(String text, int duration) {
		Toast.makeText(mHost, text, duration).show();
	}

	/** Nothing is drawn on the stand-in, so the capture is a blank screen. */
	public void requestCapture(CaptureListener listener) {
		listener.onCapture(this, Bitmap.createBitmap(432, 128, Bitmap.Config.ARGB_8888));
	}
}
