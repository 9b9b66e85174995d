/*
 * Checks the app's packaged assets for an index.html file directly inside the banner folder and
 * the library folder. Either check reports false and logs an error when listing the assets throws
 * an IOException.
 */
package air.com.hkej.LJplus.utils;

import air.com.hkej.LJplus.debug.log.DpsLog;
import air.com.hkej.LJplus.debug.log.DpsLogCategory;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AssetUtils {

  private Context _context;

  @Inject
  public AssetUtils(Context context) {
    _context = context;
  }

  public boolean evaluateBannerAvailability() {
    try {
      // Only an exact entry named index.html directly in banner counts, and a match ends the loop
      // early.
      for (String file : _context.getAssets().list("banner")) {
        if ("index.html".equals(file))
          return true;
      }
    }
    catch (IOException e) {
      DpsLog.e(DpsLogCategory.WEBVIEW, "Unable to evaluate existence of EntitlementBanner. No Banner will be shown.");
    }

    return false;
  }

  public boolean isHtmlLibraryAvailable() {
    try {
      // Same test as the banner check, written as a contains call over the listing.
      return Arrays.asList(_context.getAssets().list("library")).contains("index.html");
    }
    catch (IOException e) {
      DpsLog.e(DpsLogCategory.WEBVIEW, "Unable to evaluate existence of HTML library.");
      return false;
    }
  }

}
