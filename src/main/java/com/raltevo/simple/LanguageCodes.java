/*
 * Builds a fixed table from lower-case language codes to their tag form. Only the Chinese region
 * variants change case: zh-cn maps to zh-CN and zh-tw to zh-TW. Every other code maps to itself.
 * One shared instance is created on first access to SingletonHolder.
 */
package com.raltevo.simple;

import java.util.HashMap;

/**
 * Maps lower-case language codes to their canonical tags.
 */
public final class LanguageCodes {
    /**
     * Lookups are case-sensitive, so ZH-CN or any code not listed returns null.
     */
    public final HashMap codes;

    public LanguageCodes() {
        HashMap<String, String> map = new HashMap<>();
        this.codes = map;
        map.put("zh", "zh");
        map.put("zh-cn", "zh-CN");
        map.put("zh-tw", "zh-TW");
        map.put("yue", "yue");
        map.put("en", "en");
        map.put("ja", "ja");
        map.put("ko", "ko");
        map.put("es", "es");
        map.put("pt", "pt");
        map.put("fr", "fr");
        map.put("id", "id");
        map.put("de", "de");
        map.put("ru", "ru");
        map.put("it", "it");
        map.put("ar", "ar");
        map.put("tr", "tr");
        map.put("uk", "uk");
        map.put("nl", "nl");
        map.put("vi", "vi");
        map.put("th", "th");
        map.put("pl", "pl");
        map.put("ro", "ro");
        map.put("el", "el");
        map.put("cs", "cs");
        map.put("fi", "fi");
        map.put("hi", "hi");
    }

    public static final class SingletonHolder {
        public static final LanguageCodes INSTANCE = new LanguageCodes();
    }
}
