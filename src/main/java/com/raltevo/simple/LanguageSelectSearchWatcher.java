/*
 * Debounces typing in the dialog's search field: every edit cancels the task tagged
 * search_delayed_token on HandlerUtils' handler, and afterTextChanged posts a new one, so only the
 * last edit within 300 ms reaches the dialog.
 */
package com.raltevo.simple;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import androidx.core.os.HandlerCompat;

/*
 * LanguageSelectDialog's search input watcher, the twin of LangChoiceSearchWatcher: shows the clear and
 * cancel controls while there is text, and posts the search (DispatchRunnable3, type 1) 300 ms later.
 * */
public final class LanguageSelectSearchWatcher implements TextWatcher {
    public final LanguageSelectDialog host;

    public LanguageSelectSearchWatcher(LanguageSelectDialog dialog) {
        this.host = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean hasText = editable != null && !TextUtils.isEmpty(editable.toString());
        SearchBarBinding binding = host.binding;
        if (hasText) {
            // A null binding skips only the visibility changes; the search below is still
            // scheduled.
            if (binding != null) {
                binding.clearIcon.setVisibility(View.VISIBLE);
                binding.cancelText.setVisibility(View.VISIBLE);
            }
        } else if (binding != null) {
            binding.clearIcon.setVisibility(View.GONE);
        }
        // Cancelling before posting leaves at most one pending search from this watcher.
        HandlerUtils.cancel("search_delayed_token");
        if (editable != null) {
            // toString copies the text now, so the task searches this exact query; an emptied
            // field posts an empty query.
            DispatchRunnable3 task = new DispatchRunnable3(host, editable.toString(), 1);
            Handler handler = HandlerUtils.getHandler();
            HandlerCompat.postDelayed(handler, task, "search_delayed_token", 300L);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        HandlerUtils.cancel("search_delayed_token");
    }
}
