package com.youdao.sdk.app;

import java.util.regex.Pattern;

/**
 * Stand-in for the Youdao translate SDK's language lookup (the SDK is not served by any registry):
 * any code of the form Youdao uses ("en", "ja", "zh-CHS", "auto") gives its language; anything
 * else, the app's "-1" for none included, gives null.
 */
public final class LanguageUtils {
    private static final Pattern CODE = Pattern.compile("[a-z]{2,4}(-[A-Za-z]{2,4})?");

    private LanguageUtils() {
    }

    public static Language getLangByCode(String code) {
        if (code == null || !CODE.matcher(code).matches()) {
            return null;
        }
        if (code.equals(Language.AUTO.getCode())) {
            return Language.AUTO;
        }
        return code.equals(Language.CHINESE.getCode()) ? Language.CHINESE : new Language(code);
    }
}
