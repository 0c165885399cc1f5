/*
 * Robolectric tests install the app's package with chosen signing certificates and start one of
 * its activities, checking how creation reacts. A foreign certificate must raise
 * ArithmeticException and kill the process for both activities. An empty signature array must
 * raise ArrayIndexOutOfBoundsException and leave the process alive. Every case goes through start,
 * which registers the package before building the activity.
 */
package com.elsarix.extension.gameservices.services.googleplay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Process;
import com.allatra.GalaxyGenome.BuildConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SignatureCheckTest {

  // Resolves the activity from the manifest, signs the app with the given certificates and starts it.
  private static void start(Class<? extends Activity> activity, Signature... signatures) {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(context, activity);
    // Fails early if the manifest lacks the activity, so a missing entry is not mistaken for a
    // failed check.
    assertNotNull(context.getPackageManager().resolveActivity(intent, 0));
    PackageInfo info = new PackageInfo();
    info.packageName = BuildConfig.APPLICATION_ID;
    info.signatures = signatures;
    // Installed before buildActivity so creation reads these signatures under the app's own
    // package name.
    shadowOf(context.getPackageManager()).installPackage(info);
    Robolectric.buildActivity(activity, intent).create();
  }

  private static void foreignCertificateEndsStart(Class<? extends Activity> activity) {
    assertThrows(ArithmeticException.class, () -> start(activity, new Signature("0102")));
    // Checked after the throw, since the kill is recorded against the current process id.
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }

  @Test
  public void googlePlayActivityEndsOnForeignCertificate() {
    foreignCertificateEndsStart(GooglePlayActivity.class);
  }

  @Test
  public void turnBasedMultiplayerActivityEndsOnForeignCertificate() {
    foreignCertificateEndsStart(TurnBasedMultiplayerActivity.class);
  }

  @Test
  public void emptySignatureArrayRethrowsWithoutKill() {
    assertThrows(ArrayIndexOutOfBoundsException.class,
        () -> start(GooglePlayActivity.class, new Signature[0]));
    // Unlike the foreign-certificate case, the exception escapes with no kill recorded.
    assertFalse(ShadowProcess.wasKilled(Process.myPid()));
  }
}
