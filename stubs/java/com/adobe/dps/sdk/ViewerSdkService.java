// Stand-in for the viewer SDK's service, outside code that cannot be had here. The application only
// names it (and its binder) in its module's injects list.
package com.adobe.dps.sdk;

public class ViewerSdkService {
    public static class SdkBinder {
    }
}
