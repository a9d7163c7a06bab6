package com.raltevo.simple;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.os.HandlerCompat;

/*
 * 搜索输入 LangChoiceSearchWatcher : TextWatcher 实现。
 * 监听搜索输入框文本变化，控制清除按钮和提示文字可见性，并以 300ms 延迟投递搜索任务。
 * */
public final class LangChoiceSearchWatcher implements TextWatcher {
    public final LangChoiceDialog host;

    public LangChoiceSearchWatcher(LangChoiceDialog searchBarController) {
        this.host = searchBarController;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Null and empty text are treated alike for button visibility.
        boolean hasText = editable != null && !TextUtils.isEmpty(editable.toString());
        LangChoiceDialog searchBarController = this.host;
        if (hasText) {
            SearchBarBinding binding = searchBarController.binding;
            View view = binding != null ? binding.clearIcon : null;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            SearchBarBinding binding2 = searchBarController.binding;
            View view2 = binding2 != null ? binding2.cancelText : null;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        } else {
            // Only the clear button is hidden here; the hint view keeps whatever visibility it
            // had.
            SearchBarBinding binding3 = searchBarController.binding;
            View view3 = binding3 != null ? binding3.clearIcon : null;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
        }
        // Same token as the delayed post below; onTextChanged clears with it too.
        HandlerUtils.cancel("search_delayed_token");
        if (editable != null) {
            // toString copies the text now, so the task sees this edit even if the field changes
            // before it runs.
            String obj = editable.toString();
            DispatchRunnable4 DispatchRunnable4 = new DispatchRunnable4(searchBarController, obj, 3);
            Handler handler2 = HandlerUtils.getHandler();
            // Runs 300 ms later; an empty string is still posted when the field is cleared.
            HandlerCompat.postDelayed(handler2, DispatchRunnable4, "search_delayed_token", 300L);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        HandlerUtils.cancel("search_delayed_token");
    }
}
