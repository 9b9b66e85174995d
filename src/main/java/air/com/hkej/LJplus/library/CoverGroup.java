package air.com.hkej.LJplus.library;

import air.com.hkej.LJplus.library.preview.FolioPreviewProvider;
import air.com.hkej.LJplus.library.preview.PreviewLoadPriority;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * One row of the cover grid: numColumns covers of equal width, apart by the spacing.
 */
public class CoverGroup extends LinearLayout {

    private final CoverView[] _coverViews;

    public CoverGroup(Activity activity, int numColumns, int horizontalSpacing, int verticalSpacing,
                      PreviewLoadPriority.PreviewLoadPriorityGenerator loadPriorityGenerator,
                      FolioPreviewProvider previewProvider) {
        super(activity);
        setOrientation(HORIZONTAL);
        // The grid's header gives the space above the first row; each row gives the space below it.
        setPadding(horizontalSpacing, 0, 0, verticalSpacing);

        _coverViews = new CoverView[numColumns];
        for (int col = 0; col < numColumns; ++col) {
            _coverViews[col] = new CoverView(activity, previewProvider);
            // Zero width with weight 1 shares the remaining width equally. For a 340 px row, 3
            // columns and spacing 10, the padding 10 and margins 30 leave 300, so each cover is
            // 100.
            final LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            // The left padding plus each right margin give equal gaps: 10 before, between and
            // after the covers.
            params.rightMargin = horizontalSpacing;
            addView(_coverViews[col], params);
        }
    }

    public int getNumColumns() {
        return _coverViews.length;
    }

    public CoverView getCoverView(int index) {
        // index must be below getNumColumns().
        return _coverViews[index];
    }
}
