/*
 * Stand-in for the wristband SDK's progress bar, which no registry serves.
 */
package com.samsung.android.sdk.cup;

public class ScupProgressBar extends ScupWidget {

	private int mProgress;

	public ScupProgressBar(ScupDialog dialog, int style) {
		super(dialog);
	}

	public void setMax(int max) {
	}

	public void setMin(int min) {
	}

	public void setProgress(int progress) {
		mProgress = progress;
	}

	public int getProgress() {
		return mProgress;
	}

	public void setProgressColor(int color) {
	}
}
