/*
 * Holds the top text, titles, button text and button tag shown in place of the regular ones once a
 * countdown has ended.
 */
package com.alvolor.android.menu.bean.sub;

import androidx.annotation.Nullable;

/**
 * 倒计时结束后的配置显示
 */

public class TimeEndConfig {

    @Nullable
    public String timeEndTopScript;//倒计时结束文案
    @Nullable
    public String timeEndTitle;//标题,倒计时结束后的主标题
    @Nullable
    public String timeEndSubTitle;//副标题倒计时结束后
    @Nullable
    public String buttonText;   //按钮倒计时结束后,显示按钮文案
    @Nullable
    public String buttonTag;
}
