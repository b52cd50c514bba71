/*
 * Stand-in for the wristband SDK's button, which no registry serves: an image the wearer taps.
 */
package com.samsung.android.sdk.cup;

public class ScupButton extends ScupWidget {

	public interface ClickListener {
		void onClick(ScupButton button);
	}

	private int[] mBackgroundImage;
	private ClickListener mClickListener;

	public ScupButton(ScupDialog dialog) {
		super(dialog);
	}

	/** The images for the normal, pressed and disabled states. */
	public void setBackgroundImage(int[] resIds) {
		mBackgroundImage = resIds;
	}

	public int[] getBackgroundImage() {
		return mBackgroundImage;
	}

	public void setContinuousClickEnabled(boolean enabled) {
	}

	public void setClickListener(ClickListener listener) {
		mClickListener = listener;
	}

	public void tap() {
		mClickListener.onClick(this);
	}
}
