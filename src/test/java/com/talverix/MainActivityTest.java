/*
 * Robolectric tests that launch MainActivity and check what it hands React Native. They cover the
 * root view's class, background colour, module name and launch properties, and the RNConfig
 * constants reached through the application's host. They also check that a handled configuration
 * change is broadcast and that no destroy.txt is left after the activity is destroyed.
 */
package com.talverix;

import static org.junit.Assert.*;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() drives create, start and resume, so the content view exists before a test reads it;
     * JUnit builds a new instance per test, so each test gets a fresh activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @Test
    public void launchStartsTalverixOnGestureRootView() {
        ReactRootView root = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root instanceof RNGestureHandlerEnabledRootView);
        assertEquals(Color.parseColor("#4279ba"), ((ColorDrawable) root.getBackground()).getColor());
        assertEquals("talverix", root.getJSModuleName());
        // Comparing the string checks that the launch options hold exactly one entry,
        // logMemoryCrash set to false, and nothing else.
        assertEquals("Bundle[{logMemoryCrash=false}]", root.getAppProperties().toString());
    }

    @Test
    public void hostFindsRNConfigByName() {
        ReactNativeHost host = ((MainApplication) activity.getApplication()).getReactNativeHost();
        Map<String, Object> constants = host.getNativeModule("RNConfig").getConstants();
        assertEquals("#4279ba", constants.get("launchColour"));
        // The expected value is the String "false", and String.equals rejects a Boolean, so
        // RNConfig must expose kioskMode as text.
        assertEquals("false", constants.get("kioskMode"));
        // An unregistered name must give null, not an exception.
        assertNull(host.getNativeModule("Unknown"));
    }

    @Test
    public void handledConfigurationChangeIsBroadcast() {
        // A one-element array lets the anonymous receiver store the intent, since a captured local
        // variable would have to be effectively final.
        Intent[] received = new Intent[1];
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter("onConfigurationChanged"), Context.RECEIVER_NOT_EXPORTED);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric passes the new configuration to the running activity if it declares that it
        // handles the change, and recreates the activity otherwise.
        controller.configurationChange(config);
        // Runs the queued broadcast delivery on the main looper before the assertions read
        // received[0].
        ShadowLooper.idleMainLooper();
        // The same instance shows the activity handled the change itself instead of being
        // recreated.
        assertSame(activity, controller.get());
        // The broadcast must carry the configuration under the extra newConfig; if no broadcast
        // arrived, received[0] is null and this line fails with a NullPointerException.
        assertEquals(config, received[0].getParcelableExtra("newConfig"));
    }

    @Test
    public void finishingLeavesNoMarkerWhileLoggingIsOff() {
        activity.finish();
        // finish alone only marks the activity as finishing; driving pause, stop and destroy runs
        // the callbacks that could write the file.
        controller.pause().stop().destroy();
        assertFalse(new File(activity.getFilesDir(), "destroy.txt").exists());
    }
}
