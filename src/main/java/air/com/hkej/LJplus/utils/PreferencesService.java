package air.com.hkej.LJplus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The default shared preferences, each keyed by the entry name of a resource id.
 */
@Singleton
public class PreferencesService {
    private final Context _context;
    private final SharedPreferences _preferences;

    /**
     * SharedPreferences holds its listeners weakly, so they are kept here.
     */
    private final List<SharedPreferences.OnSharedPreferenceChangeListener> _listeners =
            new ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>();

    @Inject
    public PreferencesService(Context context) {
        _context = context;
        _preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Null while the preference is unset.
     */
    public Boolean getBoolean(int boolResId) {
        final String key = getKey(boolResId);
        // Checked first because getBoolean alone would give false for an unset key, hiding that it
        // was never set.
        return _preferences.contains(key) ? _preferences.getBoolean(key, false) : null;
    }

    public void setBoolean(int boolResId, boolean value) {
        // apply writes to disk later, but reads right after already see the new value.
        _preferences.edit().putBoolean(getKey(boolResId), value).apply();
    }

    public void registerOnChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // There is no unregister, so a listener added here stays held for the service's lifetime.
        _listeners.add(listener);
        _preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    private String getKey(int resId) {
        // Keys are resource entry names, so renaming the resource loses the stored value.
        return _context.getResources().getResourceEntryName(resId);
    }
}
