/*
 * Click listener whose behaviour is chosen by a mode code. Mode 0 forwards the click through
 * ClickWrapper.handleClick, with target as the wrapped listener and payload as the wrapper. Any
 * other mode treats target as the upgrade activity and payload as an APK file path. It starts a
 * view intent for that file with the package-archive MIME type, then reports an event.
 */
package com.raltevo.simple;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.tools.pay.ClickWrapper;
import com.xhroi.report.sdk.AppUpgradeActivity;

import java.io.File;

public final class ClickHandler2 implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * Argument order is target, payload, then mode.
     */
    public ClickHandler2(Object obj, Object obj2, int i) {
        this.mode = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ClickWrapper.handleClick((View.OnClickListener) obj2, (ClickWrapper) obj, view);
                return;
            // Every mode other than 0 lands here, so a wrong mode would hit the casts below with
            // unexpected types.
            default:
                // installs the downloaded APK
                AppUpgradeActivity appUpgradeActivity = (AppUpgradeActivity) obj2;
                String str = (String) obj;
                int i2 = AppUpgradeActivity.b;
                appUpgradeActivity.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(268435456);
                // From API 24 a FileProvider content Uri is built under the authority package name
                // plus ".XuanhuFileProvider"; older versions use a plain file Uri.
                Uri uriForFile = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(appUpgradeActivity, appUpgradeActivity.getPackageName() + ".XuanhuFileProvider", new File(str)) : Uri.fromFile(new File(str));
                // The extra flag is added only on the content-Uri path, matching the version check
                // above.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(1);
                }
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                appUpgradeActivity.startActivity(intent);
                AntiFraudState.report("xh_ubc", null, false);
                return;
        }
    }
}
