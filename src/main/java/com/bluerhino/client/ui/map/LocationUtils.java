/*
 * Wraps one AMap location client created with the application object. The wrapper registers itself
 * as the client's listener and passes each successful fix on, as a BRLocation, to whichever single
 * LocationListener is set at that moment. The static startLocation installs a listener that saves
 * the fix, then starts the client; a later setLocationListener replaces that listener.
 */
package com.bluerhino.client.ui.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bluerhino.client.ui.map.bean.BRLocation;
import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageNowLocationInfo;

/**
 * One location client for the app. Each start asks for a fix; a successful one goes to the
 * listener, a failed one is dropped.
 */
public class LocationUtils implements AMapLocationListener {
    /**
     * Created lazily in getInstance, which needs ApplicationController.onCreate to have run first,
     * since that object supplies the context.
     */
    private static LocationUtils instance;
    private final AMapLocationClient client;
    /**
     * Holds one listener only; setting another replaces the previous one.
     */
    private LocationListener listener;

    private LocationUtils(Context context) {
        client = new AMapLocationClient(context);
        client.setLocationListener(this);
    }

    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils(ApplicationController.getInstance());
        }
        return instance;
    }

    /**
     * Locates at start-up and keeps the fix as the current location for later screens.
     */
    public static void startLocation(Context context) {
        final Context appContext = context.getApplicationContext();
        // Overwrites whatever listener was set before.
        getInstance().setLocationListener(new LocationListener() {
            @Override
            public void onLocationReceived(BRLocation location) {
                // Each fix is written both to the config value and to the stored current location.
                ConfigUtils.getInstance(appContext).put(ConfigEnum.CURRECT_LOCATION, location);
                new StorageNowLocationInfo().store(location);
            }
        });
        getInstance().startLocation();
    }

    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // In AMap an error code of 0 marks a successful fix; any other code, a null location or a
        // missing listener drops the fix.
        if (location != null && location.getErrorCode() == 0 && listener != null) {
            listener.onLocationReceived(new BRLocation(location.getLatitude(), location.getLongitude(),
                    location.getCity(), location.getStreet(), location.getAddress()));
        }
    }

    public interface LocationListener {
        void onLocationReceived(BRLocation location);
    }
}
