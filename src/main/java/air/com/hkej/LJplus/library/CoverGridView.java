/*
 * List view that lays folio covers out as a grid, setting the CoverAdapter's column count from its
 * measured width in dp and the device orientation. Construction injects services, reads spacing
 * from XML attributes, and adds header rows: an optional entitlement banner followed by a spacer
 * as tall as the vertical spacing. A library model change handler, kept while the view is in a
 * window, shows or hides the banner when the sign-in state changes.
 */
package air.com.hkej.LJplus.library;

import air.com.hkej.LJplus.MainApplication;
import air.com.hkej.LJplus.R;
import air.com.hkej.LJplus.configuration.SettingsService;
import air.com.hkej.LJplus.library.model.LibraryModel;
import air.com.hkej.LJplus.model.Orientation;
import air.com.hkej.LJplus.model.PropertyChange;
import air.com.hkej.LJplus.signal.Signal;
import air.com.hkej.LJplus.utils.AssetUtils;
import air.com.hkej.LJplus.utils.DeviceUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

import javax.inject.Inject;

public class CoverGridView extends ListView {

    @Inject
    DeviceUtils _deviceUtils;

    @Inject
    SettingsService _settingsService;

    @Inject
    LibraryModel _libraryModel;

    @Inject
    AssetUtils _assetUtils;

    private int _verticalSpacing = 0;
    private int _horizontalSpacing = 0;
    private CoverAdapter _adapter;
    private float _dpiMultiplier;
    /**
     * Set only when the banner is configured and inflated; it stays null otherwise.
     */
    private EntitlementBannerView _entitlementBanner;
    /**
     * Boxed, so a missing setting stays null, which canShowEntitlementBanner treats the same as
     * not hiding.
     */
    private Boolean _bannerAutoHide;
    private boolean _bannerAvailable = false;
    private Context _context;
    private AttributeSet _attrs;

    public CoverGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ((MainApplication) context.getApplicationContext())
            .getApplicationGraph().inject(this);
        // Kept for processAttributes, which runs only after the services are injected because it
        // reads _settingsService and _assetUtils.
        _context = context;
        _attrs = attrs;
        processAttributes();

        // Pixels per dp along x, from xdpi over the 160 dpi baseline; an xdpi of 320 gives 2.
        _dpiMultiplier = getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;

        // _changeHandler is already set here, since field initializers run before the constructor
        // body even though the field is declared last.
        _libraryModel.getChangedSignal().add(_changeHandler);
    }

    public CoverGridView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        ((MainApplication) context.getApplicationContext())
            .getApplicationGraph().inject(this);

        _context = context;
        _attrs = attrs;
        processAttributes();

        _dpiMultiplier = getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;

        _libraryModel.getChangedSignal().add(_changeHandler);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        _libraryModel.getChangedSignal().add(_changeHandler);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the handler on detach means the model stops calling into the view while it is
        // off screen.
        _libraryModel.getChangedSignal().remove(_changeHandler);
        super.onDetachedFromWindow();
    }

    private void processAttributes() {
        _bannerAutoHide = _settingsService.getBoolean("AutoHideEntitlementBanner");
        _bannerAvailable = _assetUtils.evaluateBannerAvailability();
        TypedArray a = _context.obtainStyledAttributes(_attrs, R.styleable.CoverGridView);
        _horizontalSpacing = a.getDimensionPixelOffset(R.styleable.CoverGridView_android_horizontalSpacing, 0);
        // Spacing is read before addHeaders because the spacer header uses _verticalSpacing as its
        // height.
        _verticalSpacing = a.getDimensionPixelOffset(R.styleable.CoverGridView_android_verticalSpacing, 0);
        addHeaders();
        a.recycle();
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // Only a CoverAdapter is accepted; any other adapter is ignored, and the list keeps its
        // current one.
        if (adapter instanceof CoverAdapter) {
            ((CoverAdapter)adapter).setSpacing(_horizontalSpacing, _verticalSpacing);
            // Spacing is handed over before super.setAdapter, so the first rows are built with it.
            super.setAdapter(adapter);
            _adapter = (CoverAdapter)adapter;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: 1080 measured pixels at a multiplier of 2 give 540 dp, which yields 3 columns
        // in portrait and 4 in landscape.
        final float dpWidth = getMeasuredWidth() / _dpiMultiplier;

        if (_adapter != null) {
            if (_deviceUtils.getCurrentOrientation() == Orientation.PORTRAIT) {
                if (dpWidth < 300f) {
                    _adapter.setNumColumns(1);
                } else if (dpWidth < 512f) {
                    _adapter.setNumColumns(2);
                } else if (dpWidth < 1024f) {
                    _adapter.setNumColumns(3);
                } else {
                    _adapter.setNumColumns(4);
                }
            } else {
                if (dpWidth < 400f) {
                    _adapter.setNumColumns(2);
                } else if (dpWidth < 500f) {
                    _adapter.setNumColumns(3);
                } else if (dpWidth < 700f) {
                    _adapter.setNumColumns(4);
                } else if (dpWidth < 1024f) {
                    _adapter.setNumColumns(5);
                } else {
                    _adapter.setNumColumns(6);
                }
            }
        }
    }

    private void addHeaders() {
        addEntitlementBanner();
        View view = new View(getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, _verticalSpacing));
        addHeaderView(view);
    }

    private void addEntitlementBanner() {
        if ( entitlementBannerConfigured() ) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            View view = inflater.inflate(R.layout.entitlement_banner, null);
            _entitlementBanner = view.findViewById(R.id.entitlement_banner);
            // The banner header is always added, hidden first, so later sign-in changes only
            // toggle its visibility instead of adding or removing headers.
            _entitlementBanner.setVisibility(View.GONE);
            addHeaderView(view);
            if (canShowEntitlementBanner()) {
                _entitlementBanner.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean canShowEntitlementBanner() {
        // Example: a signed-in user with AutoHideEntitlementBanner true gets no banner; a
        // signed-out user, or one with the setting false or absent, sees it.
        return entitlementBannerConfigured()
            && (!_libraryModel.isSignedIn() || _bannerAutoHide == null || !_bannerAutoHide);
    }

    private boolean entitlementBannerConfigured() {
        return _bannerAvailable
                && !_settingsService.isAdobeContentViewer();
    }

    private boolean isShowingEntitlementBanner() {
        // The configured check comes first, so _entitlementBanner is not read when no banner was
        // added and it is still null.
        return entitlementBannerConfigured()
            && _entitlementBanner.getVisibility() != View.GONE;
    }

    private final Signal.Handler<List<PropertyChange<LibraryModel>>> _changeHandler = new Signal.Handler<List<PropertyChange<LibraryModel>>>() {
        @Override
        public void onDispatch(final List<PropertyChange<LibraryModel>> propertyChanges) {
            for (PropertyChange<LibraryModel> propertyChange : propertyChanges) {
                if (propertyChange.getPropertyName().equals("isSignedIn")) {
                    // Work is posted only when the wanted visibility and the current visibility
                    // differ.
                    if (canShowEntitlementBanner() != isShowingEntitlementBanner()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // Visibility is recomputed when the posted task runs on the UI
                                // thread, so it follows the state at that moment rather than at
                                // dispatch.
                                if (!canShowEntitlementBanner()) {
                                    _entitlementBanner.setVisibility(GONE);
                                } else {
                                    _entitlementBanner.setVisibility(VISIBLE);
                                }
                            }
                        });
                    }
                }
            }
        }
    };
}
