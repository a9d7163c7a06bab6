package com.raltevo.simple

import java.util.regex.Pattern

object RegexPatterns {
    /**
     * A web address typed into the text input: it goes to webpage translation instead.
     */
    val pattern: Pattern = Pattern.compile("(https?://|www\\.)\\S+", Pattern.CASE_INSENSITIVE)
}
