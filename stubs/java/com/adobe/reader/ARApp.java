// Stand-in for the PDF reader library's ARApp class, outside code that cannot be had here. It holds
// only the static application context that the application graph injects into it.
package com.adobe.reader;

import android.content.Context;

import javax.inject.Inject;

public class ARApp {
    @Inject static Context _context;
}
