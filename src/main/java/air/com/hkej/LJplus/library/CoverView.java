/*
 * A vertical cell that shows a folio's cover image above its title and number. setFolio fills in
 * the texts and has the FolioPreviewProvider load the image into the ImageView.
 */
package air.com.hkej.LJplus.library;

import air.com.hkej.LJplus.library.preview.FolioPreviewProvider;
import air.com.hkej.LJplus.model.Folio;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows one folio: its cover preview, title and number.
 */
public class CoverView extends LinearLayout {

    private final FolioPreviewProvider _previewProvider;
    private final ImageView _imageView;
    private final TextView _titleView;
    private final TextView _numberView;

    public CoverView(Context context, FolioPreviewProvider previewProvider) {
        super(context);
        _previewProvider = previewProvider;
        setOrientation(VERTICAL);

        _imageView = new ImageView(context);
        // With the width filling the cell, the height follows the image's aspect ratio rather than
        // its raw pixel size.
        _imageView.setAdjustViewBounds(true);
        addView(_imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        _titleView = new TextView(context);
        addView(_titleView);

        _numberView = new TextView(context);
        addView(_numberView);
    }

    /**
     * A null folio leaves the cell empty, keeping its place in the row.
     */
    public void setFolio(Folio folio) {
        if (folio == null) {
            // INVISIBLE rather than GONE keeps the cell's width in a CoverGroup row, so a last row
            // with two folios in three columns stays aligned. The old title and image stay in
            // place but are hidden.
            setVisibility(INVISIBLE);
            return;
        }

        setVisibility(VISIBLE);
        _titleView.setText(folio.getMagazineTitle());
        _numberView.setText(folio.getFolioNumber());
        _previewProvider.displayPreview(folio, _imageView);
    }
}
