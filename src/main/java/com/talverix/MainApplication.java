/*
 * Serves as the app's Application object and hands out one React Native host, built once per
 * application. Its package list holds only RNConfigPackage, so the one module there, RNConfig, is
 * what name lookups on it can find.
 */
package com.talverix;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.talverix.modules.RNConfigPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /**
     * Made as a field, so every call to getReactNativeHost returns this same host and whatever it
     * has already built.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(new RNConfigPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
