// Stand-in for the mobile ads SDK, which no registry serves: no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A banner slot that shows a plain solid placeholder once its ad has loaded. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.send(getContext(), new AdRequest.Answer() {
            @Override
            public void loaded() {
                setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
            }

            @Override
            public void failed(int errorCode) {
            }
        });
    }
}
