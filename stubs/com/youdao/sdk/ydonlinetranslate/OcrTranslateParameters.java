package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;

/**
 * Stand-in for the Youdao OCR-translate SDK's request settings (the SDK is not served by any
 * registry). The stand-in reads no source language (its recognition does not depend on one) and
 * makes no server call for the timeout to bound.
 */
public final class OcrTranslateParameters {
    final Language to;
    final boolean serverRender;

    private OcrTranslateParameters(Builder b) {
        to = b.to;
        serverRender = b.serverRender;
    }

    public static final class Builder {
        private Language to = Language.CHINESE;
        private boolean serverRender;

        public Builder timeout(int millis) {
            return this;
        }

        public Builder from(Language from) {
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public Builder serverRender(boolean serverRender) {
            this.serverRender = serverRender;
            return this;
        }

        public OcrTranslateParameters build() {
            return new OcrTranslateParameters(this);
        }
    }
}
