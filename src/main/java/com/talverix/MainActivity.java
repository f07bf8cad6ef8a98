/*
 * Hosts the React Native "talverix" component. It forwards configuration changes as a broadcast
 * and builds the root view and the launch properties. When LOG_MEMORY_CRASH is on, onDestroy
 * writes a destroy.txt marker in app file storage, but only on a normal finish. On the next
 * launch, getLaunchOptions checks for that marker and deletes it, and a missing marker sets
 * killedForMemPossibility. The flag always reaches JavaScript as logMemoryCrash.
 */
package com.talverix;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * React Native host activity for the "talverix" component; also records whether the previous
 * session ended normally, but only when LOG_MEMORY_CRASH is true.
 */
public class MainActivity extends ReactActivity {
    /**
     * Switch for the marker logic in getLaunchOptions and onDestroy; with false, only
     * logMemoryCrash=false is passed on and no file is touched.
     */
    static final Boolean LOG_MEMORY_CRASH = false;

    @Override
    protected String getMainComponentName() {
        return "talverix";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Receivers must register for this exact action string; the Configuration travels as the
        // Parcelable extra newConfig.
        Intent intent = new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        this.sendBroadcast(intent);
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected ReactRootView createRootView() {
                // The gesture-handler root view lets that library's gestures work; its background
                // colour equals the launchColour constant exported by RNConfig.
                ReactRootView reactRootView = new RNGestureHandlerEnabledRootView(MainActivity.this);
                reactRootView.setBackgroundColor(Color.parseColor("#4279ba"));
                // Keeps this root view on the legacy, non-Fabric renderer.
                reactRootView.setIsFabric(false);
                return reactRootView;
            }

            @Override
            protected Bundle getLaunchOptions() {
                Bundle initialProperties = new Bundle();

                initialProperties.putBoolean("logMemoryCrash", LOG_MEMORY_CRASH);
                if (LOG_MEMORY_CRASH) {
                    Boolean killedForMemPossibility = false;

                    // A missing marker means the previous session ended without a normal finish,
                    // so the process may have been killed for memory.
                    try {
                        // On a first launch no marker exists either, so killedForMemPossibility is
                        // also true then.
                        InputStream stream = openFileInput("destroy.txt");

                        if (stream != null) {
                            stream.close();

                            File destroyTxt = new File(getFilesDir(), "destroy.txt");
                            // Deleting the marker after the check means each marker covers one
                            // launch only; the next launch reports a possible kill unless another
                            // normal finish writes a new one.
                            destroyTxt.delete();
                        }
                    } catch (FileNotFoundException e) {
                        killedForMemPossibility = true;
                    } catch (IOException e) {
                    }

                    // An IOException from close leaves the flag false and the marker undeleted.
                    initialProperties.putBoolean("killedForMemPossibility", killedForMemPossibility);
                }

                return initialProperties;
            }
        };
    }

    @Override
    public void onDestroy() {
        if (LOG_MEMORY_CRASH) {
            // isFinishing is false when the system destroys the activity without a finish, for
            // example on recreation, so only a real finish writes the marker.
            if (this.isFinishing()) {
                // Marker file recording that the activity finished normally.
                File destroyTxt = new File(getFilesDir(), "destroy.txt");
                FileOutputStream stream;
                try {
                    stream = new FileOutputStream(destroyTxt);
                    // The content is the current epoch millis as text, but launch only tests
                    // whether the file exists; a failed write is ignored and makes the next launch
                    // report a possible memory kill.
                    stream.write(String.valueOf(System.currentTimeMillis()).getBytes());
                    stream.close();
                } catch (IOException e) {
                }
            }
        }

        super.onDestroy();
    }
}
