/*
 * Stand-in for the wristband SDK's entry point, which no registry serves. It only checks that
 * the host is a Samsung device, as the SDK does before any dialog is built.
 */
package com.samsung.android.sdk.cup;

import android.content.Context;
import android.os.Build;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Scup {

	public void initialize(Context context) throws SsdkUnsupportedException {
		if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
			throw new SsdkUnsupportedException(Build.MANUFACTURER + " is not a Samsung device", 0);
		}
	}
}
