/*
 * Bitmap helpers. One builds decode options that reuse an existing bitmap's memory; the others
 * estimate a bitmap's size in bytes from its width, height and pixel config.
 */
package air.com.hkej.LJplus.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BitmapUtils {

  @Inject
  public BitmapUtils() {}

  public BitmapFactory.Options createOptionsToRecycle(Bitmap bitmap, int inSampleSize) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // inBitmap asks the decoder to reuse this bitmap's memory, and inMutable is set because a
    // reused bitmap has to be mutable.
    options.inBitmap = bitmap;
    options.inSampleSize = inSampleSize;
    options.inMutable = true;
    return options;
  }

  /**
   * @see #getEstimatedBitmapSizeInBytes(int, int, android.graphics.Bitmap.Config)
   */
  public int getEstimatedBitmapSizeInBytes(int width, int height) {
    return getEstimatedBitmapSizeInBytes(width, height, Bitmap.Config.ARGB_8888);
  }

  public int getEstimatedBitmapSizeInBytes(int width, int height, Bitmap.Config config) {
    // A plain int product: 1000 by 1000 at ARGB_8888 gives 1000 * 1000 * 4 = 4,000,000 bytes.
    return width * height * getBytesPerPixel(config);
  }

  public int getBytesPerPixel(Bitmap.Config config) {
    switch (config) {
      case ALPHA_8: return 1;
      case RGB_565: return 2;
      // ARGB_4444 counts as 2 bytes only below KitKat. From KitKat on it falls through to the
      // ARGB_8888 case and counts as 4. Any config not listed throws.
      case ARGB_4444: if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return 2;
      case ARGB_8888: return 4;
      default: throw new IllegalArgumentException("Unsupported config: " + config);
    }
  }

}
