/*
 * Decides once per process whether the app is signed as a development build and caches the answer
 * in a static field. The app counts as a development build when its package reports no signatures,
 * when a signature's hash code equals a fixed value, or when a signing certificate's subject
 * equals the Android debug certificate's name. If none of these hold, or if the package cannot be
 * found, the answer is false.
 */
package air.com.hkej.LJplus.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

public class ConfigurationUtils {

  // Certificate DN of the android debug certificate.
  private static final X500Principal DEBUG_DN = new X500Principal("CN=Android Debug,O=Android,C=US");

  /**
   * Null means not computed yet; later calls return the cached value without querying the package
   * manager.
   */
  private static Boolean _isDevelopmentBuild = null;

  public static boolean isDevelopmentBuild(Context context) {
    if (_isDevelopmentBuild == null) {
      try {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null || signatures.length == 0)
          _isDevelopmentBuild = true;

        else {
          for (Signature signature : signatures) {
            // A signature that fails to parse as a certificate is skipped, and the loop goes on to
            // the next one.
            try {
              if (signature.hashCode() == 348984625) {
                _isDevelopmentBuild = true;
                return _isDevelopmentBuild;
              }

              CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
              // Each signature's bytes are decoded as an X.509 certificate so that its subject
              // name can be compared.
              X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
              if (cert.getSubjectX500Principal().equals(DEBUG_DN)) {
                _isDevelopmentBuild = true;
                return true;
              }
            }
            catch (CertificateException e) {
              // catching and moving on
            }
          }

          // Reached only when no signature matched either test.
          _isDevelopmentBuild = false;
        }
      }
      catch (PackageManager.NameNotFoundException e) {
        _isDevelopmentBuild = false;
      }
    }

    return _isDevelopmentBuild;
  }

}
