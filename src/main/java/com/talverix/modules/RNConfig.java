/*
 * Exposes a fixed set of build, service and feature settings to JavaScript as the constants of the
 * native module "RNConfig". getConstants builds a new map on every call, and every value is a
 * String, including the numeric site ID and the on/off flags.
 */
package com.talverix.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class RNConfig extends ReactContextBaseJavaModule {

    public RNConfig(ReactApplicationContext reactContext) {
      super(reactContext);
    }

    @Override
    public String getName() {
        return "RNConfig";
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        constants.put("applicationId", "com.example.tourguide");
        constants.put("buildType", "release");
        constants.put("flavor", "prod");
        constants.put("appId", "APP_ID_PLACEHOLDER");
        constants.put("projectId", "PROJECT_ID_PLACEHOLDER");
        constants.put("token", "API_TOKEN_PLACEHOLDER");
        constants.put("imgixDomain", "images.example");
        constants.put("imgixKey", "IMGIX_KEY_PLACEHOLDER");
        constants.put("apiDomain", "api.example");
        constants.put("apiCdnDomain", "api-cdn.example");
        constants.put("mediaCdnDomain", "media-cdn.example");
        // The "-prod" suffix matches the flavor value above, so both should change together.
        constants.put("versionName", "8.0.181-prod");
        constants.put("mapApiKey", "MAP_API_KEY_PLACEHOLDER");
        constants.put("mapUserId", "example-user");
        // These flags are the text "false", which is truthy in JavaScript, so JS checks must
        // compare strings rather than test truthiness.
        constants.put("kioskMode", "false");
        constants.put("kioskPin", "KIOSK_PIN_PLACEHOLDER");
        constants.put("enableAudio", "false");
        constants.put("debug", "false");
        constants.put("firebaseAppId", "FIREBASE_APP_ID_PLACEHOLDER");
        constants.put("matomoSiteId", "2");
        constants.put("subdomain", "tourguide");
        // Same colour the MainActivity root view uses as its background, so the two should be kept
        // in step.
        constants.put("launchColour", "#4279ba");
        constants.put("iOSUnityARSupport", "false");
        constants.put("androidUnityARSupport", "false");
        return constants;
    }
}
