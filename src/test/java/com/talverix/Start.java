/*
 * Prints, without asserting anything, the launched root view's class, background colour, module
 * name and launch properties, then the RNConfig constants, for reading by hand.
 */
package com.talverix;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app under Robolectric and prints what the host was handed.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ReactRootView root = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Masking with 0xffffff drops the alpha byte so %06x prints six hex digits; an opaque
        // 0xff4279ba prints as #4279ba.
        System.out.printf("%s #%06x%n%s %s%n", root.getClass().getName(),
                ((ColorDrawable) root.getBackground()).getColor() & 0xffffff, root.getJSModuleName(), root.getAppProperties());
        System.out.println("RNConfig " + ((MainApplication) activity.getApplication()).getReactNativeHost()
                .getNativeModule("RNConfig").getConstants());
    }
}
