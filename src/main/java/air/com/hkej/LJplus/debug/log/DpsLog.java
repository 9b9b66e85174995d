/*
 * Each static method tags android.util.Log output with the category's enum name. The overloads
 * that take a Throwable pass it on to Log, so its stack trace is logged too.
 */
package air.com.hkej.LJplus.debug.log;

import android.util.Log;

/**
 * Static logging front end: writes android.util.Log with the category as tag. The format is applied
 * only when arguments are given.
 */
public final class DpsLog {

    private DpsLog() {
    }

    public static void v(DpsLogCategory category, String format, Object... args) {
        Log.v(category.name(), format(format, args));
    }

    public static void d(DpsLogCategory category, String format, Object... args) {
        Log.d(category.name(), format(format, args));
    }

    public static void i(DpsLogCategory category, String format, Object... args) {
        Log.i(category.name(), format(format, args));
    }

    public static void w(DpsLogCategory category, String format, Object... args) {
        Log.w(category.name(), format(format, args));
    }

    public static void w(DpsLogCategory category, Throwable throwable, String format, Object... args) {
        Log.w(category.name(), format(format, args), throwable);
    }

    public static void e(DpsLogCategory category, String format, Object... args) {
        Log.e(category.name(), format(format, args));
    }

    public static void e(DpsLogCategory category, Throwable throwable, String format, Object... args) {
        Log.e(category.name(), format(format, args), throwable);
    }

    public static void e(DpsLogCategory category, Throwable throwable) {
        // The message is String.valueOf of the throwable.
        Log.e(category.name(), String.valueOf(throwable), throwable);
    }

    private static String format(String format, Object... args) {
        // Without arguments the text is used as is, so a literal percent sign in a plain message
        // cannot make String.format throw. With arguments, a malformed format throws
        // IllegalFormatException. Example: format("%s %s", "a", "b") gives "a b".
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
