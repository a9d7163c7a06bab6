package com.youdao.sdk.app;

/**
 * Stand-in for the Youdao translate SDK's language (the SDK is not served by any registry): a
 * language code as Youdao writes it, "auto" for detection.
 */
public final class Language {
    public static final Language AUTO = new Language("auto");
    public static final Language CHINESE = new Language("zh-CHS");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Language && ((Language) o).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
