package com.xhroi.report.sdk;

import android.app.Activity;

/**
 * Stand-in for the report SDK's app-upgrade screen (the SDK is not served by any registry): the
 * app's code only closes it and installs the downloaded package from it; it offers no upgrade.
 */
public class AppUpgradeActivity extends Activity {
}
