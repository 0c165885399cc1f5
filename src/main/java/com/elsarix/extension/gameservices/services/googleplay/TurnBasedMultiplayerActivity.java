package com.elsarix.extension.gameservices.services.googleplay;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class TurnBasedMultiplayerActivity extends Activity
{
	// Terminates the app when the APK signing certificate does not match the expected hash
	private void verifySignature()
	{
		try
		{
			PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
			// Only the first signer's certificate is compared. An empty signature array throws,
			// and that error is rethrown below.
			if (1961694519 != (info.signatures[0].hashCode()))
			{
                android.os.Process.killProcess(android.os.Process.myPid());
                // Dividing by zero throws ArithmeticException, so execution stops here even if the
                // process is still alive.
                int i = 0 / 0;
			}
		}
		catch (Throwable ex)
		{
			throw sneakyThrow(ex);
		}
	}

        
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Runs before super.onCreate, so a mismatch ends the activity before any setup.
		verifySignature();
        super.onCreate(savedInstanceState);
	}

	// Rethrows any throwable, including checked ones, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
