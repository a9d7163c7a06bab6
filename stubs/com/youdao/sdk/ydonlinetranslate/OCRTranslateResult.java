package com.youdao.sdk.ydonlinetranslate;

import java.util.List;

/**
 * Stand-in for the Youdao OCR-translate SDK's result (the SDK is not served by any registry): the
 * text regions found with their translations, and the picture with the translations drawn on it
 * (base64 JPEG) when server rendering was asked for.
 */
public final class OCRTranslateResult {
    private final List<Region> regions;
    private final String renderImage;

    OCRTranslateResult(List<Region> regions, String renderImage) {
        this.regions = regions;
        this.renderImage = renderImage;
    }

    public List<Region> getRegions() {
        return regions;
    }

    public String getRenderImage() {
        return renderImage;
    }

    public static final class Region {
        private final String context;
        private final String tranContent;

        Region(String context, String tranContent) {
            this.context = context;
            this.tranContent = tranContent;
        }

        public String getContext() {
            return context;
        }

        public String getTranContent() {
            return tranContent;
        }
    }
}
