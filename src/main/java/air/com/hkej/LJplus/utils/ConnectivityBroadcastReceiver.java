/*
 * On each broadcast, first injects NetworkUtils into this receiver from the application's object
 * graph, then passes the current active network information to it.
 */
package air.com.hkej.LJplus.utils;

import air.com.hkej.LJplus.MainApplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

public class ConnectivityBroadcastReceiver extends BroadcastReceiver {

  @Inject
  NetworkUtils _networkUtils;

  /**
   * Injection runs at the start of every onReceive, before _networkUtils is read.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    ((MainApplication) context.getApplicationContext()).getApplicationGraph().inject(this);

    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // getActiveNetworkInfo returns null when no network is active, and that null is passed on to
    // updateNetworkInfo unchanged.
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    _networkUtils.updateNetworkInfo(networkInfo);
  }

}
