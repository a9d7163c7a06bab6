package com.youdao.ydasr;

/**
 * Stand-in for the Youdao speech SDK's session settings (the SDK is not served by any registry).
 * The sentence timeout is what the stand-in recogniser uses; the others set up the connection to
 * Youdao's servers, which the stand-in does not have, and are taken and left unused.
 */
public final class ASRParams {
    final long sentenceTimeout;

    private ASRParams(long sentenceTimeout) {
        this.sentenceTimeout = sentenceTimeout;
    }

    public static final class Builder {
        private long sentenceTimeout = 1500L;

        public Builder transPattern(String transPattern) {
            return this;
        }

        public Builder timeoutStart(long millis) {
            return this;
        }

        public Builder timeoutEnd(long millis) {
            return this;
        }

        public Builder sentenceTimeout(long millis) {
            this.sentenceTimeout = millis;
            return this;
        }

        public Builder connectTimeout(long millis) {
            return this;
        }

        public Builder isWaitServerDisconnect(boolean wait) {
            return this;
        }

        public ASRParams build() {
            return new ASRParams(sentenceTimeout);
        }
    }
}
