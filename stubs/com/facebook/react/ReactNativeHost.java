// Stand-in for React Native's ReactNativeHost.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ReactNativeHost {
    private final Application mApplication;
    private Map<String, NativeModule> mModules;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    protected abstract List<ReactPackage> getPackages();

    /**
     * React Native's host has no such lookup; here every package's modules are built once, on the
     * first call, and keyed by getName.
     */
    public NativeModule getNativeModule(String name) {
        if (mModules == null) {
            mModules = new HashMap<>();
            ReactApplicationContext reactContext = new ReactApplicationContext(mApplication);
            for (ReactPackage reactPackage : getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    mModules.put(module.getName(), module);
                }
            }
        }
        return mModules.get(name);
    }
}
