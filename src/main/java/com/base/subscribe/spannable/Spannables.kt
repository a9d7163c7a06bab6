package com.base.subscribe.spannable

import android.text.SpannableString
import android.text.SpannableStringBuilder

/** Puts what over the whole text. */
fun SpannableString.setSpan(what: Any, flags: Int): SpannableString {
    setSpan(what, 0, length, flags)
    return this
}

/**
 * Replaces each match of regex from startIndex on (only the first one when onlyFirst) with what
 * replacement makes of it, spans kept.
 */
fun CharSequence.replaceSpan(
    regex: Regex, onlyFirst: Boolean, startIndex: Int, replacement: (MatchResult) -> CharSequence
): CharSequence {
    val matches = regex.findAll(this, startIndex).let { if (onlyFirst) it.take(1) else it }.toList()
    val builder = SpannableStringBuilder(this)
    for (match in matches.asReversed()) {
        builder.replace(match.range.first, match.range.last + 1, replacement(match))
    }
    return builder
}
