// Stand-in for the mobile ads SDK, which no registry serves: no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * A request for an ad. It answers later on the main looper, after a delay that stands for the
 * network: loaded when the device has a connected network, else a network error.
 */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final long ANSWER_DELAY_MILLIS = 500;

    /** What the stand-in's ads hear when a request answers. */
    public interface Answer {
        void loaded();

        void failed(int errorCode);
    }

    public void send(final Context context, final Answer answer) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connectivity =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connectivity.getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    answer.loaded();
                } else {
                    answer.failed(ERROR_CODE_NETWORK_ERROR);
                }
            }
        }, ANSWER_DELAY_MILLIS);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
