/*
 * Watches the selected-language dialog's search field. While there is text it shows the clear icon
 * and the searchButton view. After each edit it swaps the pending SearchQueryTask tagged
 * search_delayed_token for one posted 300 ms later on AnalyticsTracker's handler, so fast typing
 * yields one search for the final text.
 */
package com.raltevo.simple;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.os.HandlerCompat;

public final class LanguageSelectedSearchWatcher implements TextWatcher {
    public final LanguageSelectedDialog searchBar;

    public LanguageSelectedSearchWatcher(LanguageSelectedDialog dialog) {
        this.searchBar = dialog;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        boolean hasText = s != null && !TextUtils.isEmpty(s.toString());
        LanguageSelectedDialog dialog = this.searchBar;
        if (hasText) {
            View clearBtn = dialog.binding != null ? dialog.binding.clearIcon : null;
            if (clearBtn != null) clearBtn.setVisibility(View.VISIBLE);
            View hint = dialog.binding != null ? dialog.binding.searchButton : null;
            if (hint != null) hint.setVisibility(View.VISIBLE);
        } else {
            // Clearing the field hides the clear icon only; searchButton keeps its visibility.
            View clearBtn = dialog.binding != null ? dialog.binding.clearIcon : null;
            if (clearBtn != null) clearBtn.setVisibility(View.GONE);
        }
        // Removing and posting use one token, so at most one search from this watcher waits.
        AnalyticsTracker.removeCallbacksByToken("search_delayed_token");
        if (s != null) {
            String query = s.toString();
            // The query is copied now; an emptied field still posts an empty-string search.
            SearchQueryTask task = new SearchQueryTask(dialog, query, 3);
            HandlerCompat.postDelayed(AnalyticsTracker.handler, task, "search_delayed_token", 300L);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        AnalyticsTracker.removeCallbacksByToken("search_delayed_token");
    }
}
