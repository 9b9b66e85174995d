/*
 * Singleton that shows a folio's cover preview by passing the folio's preview URL and the target
 * ImageView to the injected ImageLoader.
 */
package air.com.hkej.LJplus.library.preview;

import air.com.hkej.LJplus.model.Folio;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shows folio cover previews through the ImageLoader the application module configures.
 */
@Singleton
public class FolioPreviewProvider {

    private final ImageLoader _imageLoader;

    @Inject
    public FolioPreviewProvider(ImageLoader imageLoader) {
        _imageLoader = imageLoader;
    }

    public void displayPreview(Folio folio, ImageView imageView) {
        // Loading the image and setting it on the view are left to ImageLoader.
        _imageLoader.displayImage(folio.getPreviewUrl(), imageView);
    }
}
