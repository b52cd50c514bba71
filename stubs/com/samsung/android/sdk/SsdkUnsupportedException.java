/*
 * Stand-in for the device SDK's exception, which no registry serves: it carries the type of
 * failure that MyService turns into a toast (0: the device is not a Samsung one).
 */
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {

	private final int mType;

	public SsdkUnsupportedException(String message, int type) {
		super(message);
		mType = type;
	}

	public int getType() {
		return mType;
	}
}
