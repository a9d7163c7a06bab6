package com.raltevo.simple;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemTextCompat {
    /**
     * @param item         MenuItem on which to set the content description
     * @param charSequence description
     */
    public static @NonNull
    MenuItem withContentDescription(SupportMenuItem item, @Nullable CharSequence charSequence) {
        SupportMenuItem supportMenuItem = item;
        return supportMenuItem.setContentDescription(charSequence);
    }

    /**
     * @param item         MenuItem on which to set the tooltip text
     * @param charSequence tooltip text
     */
    public static @NonNull
    MenuItem withTooltipText(SupportMenuItem item, @Nullable CharSequence charSequence) {
        SupportMenuItem supportMenuItem = item;
        return supportMenuItem.setTooltipText(charSequence);
    }
}
