/*
 * Stand-in for what the wristband SDK's widgets share, which no registry serves: each widget
 * belongs to one dialog and is seen once shown. The stand-in draws nothing, so layout settings
 * other than the size are accepted and dropped.
 */
package com.samsung.android.sdk.cup;

public abstract class ScupWidget {

	private int mWidth;
	private int mHeight;
	private boolean mShown;

	ScupWidget(ScupDialog dialog) {
		dialog.mWidgets.add(this);
	}

	public void setWidth(int width) {
		mWidth = width;
	}

	public int getWidth() {
		return mWidth;
	}

	public void setHeight(int height) {
		mHeight = height;
	}

	public int getHeight() {
		return mHeight;
	}

	public void setMargin(float left, float top, float right, float bottom) {
	}

	public void setAlignment(int alignment) {
	}

	public void show() {
		mShown = true;
	}

	public void hide() {
		mShown = false;
	}

	public boolean isShown() {
		return mShown;
	}
}
