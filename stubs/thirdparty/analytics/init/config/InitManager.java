package thirdparty.analytics.init.config;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's init entry point (not served by any registry): it logs the
 * configuration it was started with and sends nothing anywhere.
 */
public final class InitManager {
    private static final InitManager INSTANCE = new InitManager();

    public static InitManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, InitConfig config) {
        Log.i("InitManager", config.sdkName + " analytics started for " + application.getPackageName()
                + ", channel " + config.channel + ", version " + config.versionCode + ", debug " + config.debug);
    }
}
