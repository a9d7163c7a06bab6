/*
 * Immutable holder of the values set through its Builder; the Builder ignores the Context it is
 * given.
 */
package thirdparty.analytics.init.config;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's init configuration (the SDK is not served by any registry):
 * holds what the app sets.
 */
public final class InitConfig {
    public final String sdkName;
    public final String channel;
    public final boolean debug;
    public final int versionCode;

    private InitConfig(Builder b) {
        sdkName = b.sdkName;
        channel = b.channel;
        debug = b.debug;
        versionCode = b.versionCode;
    }

    public static final class Builder {
        private String sdkName;
        private String channel;
        private boolean debug;
        private int versionCode;

        public Builder(Context context) {
        }

        public Builder setSdkName(String sdkName) {
            this.sdkName = sdkName;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(this);
        }
    }
}
