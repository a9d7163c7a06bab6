/*
 * Debounces search input for a LangChoiceDialog. Every text change cancels any task pending under
 * "search_delayed_token"; afterTextChanged then toggles the clear and cancel views and posts a new
 * DispatchRunnable4 with the current query after 300 ms. Only the last edit in a burst is
 * dispatched: two characters typed 100 ms apart produce one post, which runs 300 ms after the
 * second character.
 */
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
        boolean hasText = editable != null && !TextUtils.isEmpty(editable.toString());
        LangChoiceDialog searchBarController = this.host;
        if (hasText) {
            SearchBarBinding binding = searchBarController.binding;
            View view = binding != null ? binding.clearIcon : null;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            binding = searchBarController.binding;
            View cancelText = binding != null ? binding.cancelText : null;
            if (cancelText != null) {
                cancelText.setVisibility(View.VISIBLE);
            }
        } else {
            SearchBarBinding binding = searchBarController.binding;
            View view = binding != null ? binding.clearIcon : null;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        HandlerUtils.cancel("search_delayed_token");
        // An empty string is still posted, so clearing the field schedules the task with an empty
        // query.
        if (editable != null) {
            String query = editable.toString();
            DispatchRunnable4 task = new DispatchRunnable4(searchBarController, query, 3);
            Handler handler = HandlerUtils.getHandler();
            HandlerCompat.postDelayed(handler, task, "search_delayed_token", 300L);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancelling here drops a pending task as soon as an edit begins, before afterTextChanged
        // posts the replacement.
        HandlerUtils.cancel("search_delayed_token");
    }
}
