package com.alvolor.android.menu;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.alvolor.android.menu.util.channel.ChannelUtils;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.alvolor.android.menu.config.ConfigLoader;
import com.alvolor.android.menu.utils.ParentHabitWork;
import com.jy.nethelper.OkHttpClientHelper;
import com.jywell.phonelogin.PhoneLoginHelper;
import com.raltevo.simple.NoticePushHandler;
import com.raltevo.simple.TaskManager;
import com.tools.pay.PayPush;
import com.tools.pay.PaySdk;

import thirdparty.analytics.init.config.InitConfig;
import thirdparty.analytics.init.config.InitManager;

import java.util.concurrent.TimeUnit;

public class TranslateApplication extends Application implements Configuration.Provider {

    /**
     * The Application object lives as long as the process, so this static reference outlives
     * nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private static TranslateApplication instance;


    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }

    public static TranslateApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Assigned first so code run by the calls below can already reach getContext().
        instance = this;
        super.onCreate();
        // What the manifest's MlKitInitProvider does before onCreate, where a host starts no
        // providers (the input language detection's client needs it).
        MlKitContext.initializeIfNeeded(this);
        ConfigLoader.getInstance().load();
        InitConfig.Builder builder = new InitConfig.Builder(getApplicationContext());
        builder.setSdkName("UMeng");
        builder.setChannel(ChannelUtils.getChannel());
        builder.setDebug(false);
        builder.setVersionCode(21000);
        InitConfig config = builder.build();
        InitManager.getInstance().init(this, config);
        ChannelUtils.init(this);
    }

    /**
     * Starts the SDKs that may only run once the user has agreed to the privacy terms; the splash
     * calls it when the consent is there.
     */
    public void initSdks() {
        OkHttpClientHelper.application = this;
        PhoneLoginHelper.INSTANCE.setApplication(this);
        PaySdk.INSTANCE.init(this);
        PayPush.INSTANCE.setPushMessageHandler(new NoticePushHandler(this));
        // AppLog starts once its config says so; BDConvert follows it.
        TaskManager.instance.start();
        // The battery level goes to the analytics once a day.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("ParentHabitWork", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(ParentHabitWork.class, 1, TimeUnit.DAYS).build());
    }

    /** WorkManager starts on first use and runs work in the app's own process. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
