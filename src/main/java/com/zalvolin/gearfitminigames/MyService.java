/*
 * Starts the app from a background service: it initializes the accessory SDK and opens the main
 * menu dialog only if that succeeds. An unsupported-SDK exception shows a toast for types 0, 2 or
 * 3 and returns silently for any other type, so no menu appears in any failure case.
 */
package com.zalvolin.gearfitminigames;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.cup.Scup;

public class MyService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; all of the service's work happens in onCreate.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		Scup mScup = new Scup();
		try {
            mScup.initialize(this);
        } catch (SsdkUnsupportedException e) {
            if(e.getType() == 0) {
                Toast.makeText(this, "Your device is not Samsung device.", Toast.LENGTH_LONG).show();
                return;
            }
            else if(e.getType() == 2) {
                Toast.makeText(this, "You should install Gear Fit Service application first.", Toast.LENGTH_LONG).show();
                return;
            }
            else if(e.getType() == 3) {
                Toast.makeText(this, "Gear Fit Manager need to be updated.", Toast.LENGTH_LONG).show(); 
            }
            return;
        }
		
		new MenuActivity(this);
	}

}
