/*
 * Stand-in for the wristband SDK's label, which no registry serves: a text the wearer reads
 * and can tap.
 */
package com.samsung.android.sdk.cup;

/**
 * Holds the text, colours and tap listener; the size, padding and image setters drop their
 * arguments, unlike the SDK's drawn label.
 */
public class ScupLabel extends ScupWidget {

	public interface TapListener {
		void onSingleTap(ScupLabel label, float x, float y);
	}

	private String mText;
	private int mTextColor;
	private int mBackgroundColor;
	private TapListener mTapListener;

	public ScupLabel(ScupDialog dialog) {
		super(dialog);
	}

	public void setText(String text) {
		mText = text;
	}

	public String getText() {
		return mText;
	}

	public void setTextColor(int color) {
		mTextColor = color;
	}

	public int getTextColor() {
		return mTextColor;
	}

	public void setBackgroundColor(int color) {
		mBackgroundColor = color;
	}

	public int getBackgroundColor() {
		return mBackgroundColor;
	}

	public void setBackgroundImage(int resId) {
	}

	public void setTextSize(float size) {
	}

	public void setPadding(float left, float top, float right, float bottom) {
	}

	public void setSingleLineModeEnabled(boolean enabled) {
	}

	public void setTapListener(TapListener listener) {
		mTapListener = listener;
	}

	public void tap() {
		mTapListener.onSingleTap(this, 0, 0);
	}
}
