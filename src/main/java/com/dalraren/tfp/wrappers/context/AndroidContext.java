/*
 * Adapts an Android context to the Context interface. It hands out wrapped audio, connectivity and
 * package services instead of platform objects, while getWrapped still exposes the raw context.
 */
package com.dalraren.tfp.wrappers.context;

import android.media.AudioManager;
import android.net.ConnectivityManager;

import com.dalraren.tfp.wrappers.Wrapped;
import com.dalraren.tfp.wrappers.audio.AndroidAudioManager;
import com.dalraren.tfp.wrappers.net.AndroidConnectivityManager;
import com.dalraren.tfp.wrappers.pm.AndroidPackageManager;
import com.dalraren.tfp.wrappers.pm.PackageManager;

import java.io.File;

public class AndroidContext implements Context, Wrapped<android.content.Context> {
	private android.content.Context context;
	public AndroidContext(android.content.Context context) { this.context = context; }

	@Override
	public Object getSystemService(String name)
	{
		// Each call builds a new wrapper, so a network callback must be unregistered through the
		// same connectivity wrapper that registered it. Unknown names throw, and a null name
		// throws NullPointerException from the string switch.
		switch (name)
		{
			case AUDIO_SERVICE:
				return new AndroidAudioManager((AudioManager) this.context.getSystemService(name));
			case CONNECTIVITY_SERVICE:
				return new AndroidConnectivityManager((ConnectivityManager)this.context.getSystemService(name));
			default:
				throw new RuntimeException("Service not provided by vnomics wrapper: '" + name + "'");
		}
	}

	@Override
	public File getFilesDir() {
		return this.context.getFilesDir();
	}

	@Override
	public PackageManager getPackageManager() {
		return new AndroidPackageManager(this.context.getPackageManager());
	}

	@Override
	public String getPackageName() {
		return this.context.getPackageName();
	}

	@Override
	public android.content.Context getWrapped() {
		return this.context;
	}
}
