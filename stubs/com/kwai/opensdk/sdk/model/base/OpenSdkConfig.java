package com.kwai.opensdk.sdk.model.base;

/**
 * Stand-in for the Kuaishou open SDK's config (see stubs/ in the README). The stand-in opens no
 * market and sets no task flags, so the settings are accepted and not used.
 */
public class OpenSdkConfig {
    public static class Builder {
        public Builder setGoToMargetAppNotInstall(boolean value) {
            return this;
        }

        public Builder setGoToMargetAppVersionNotSupport(boolean value) {
            return this;
        }

        public Builder setSetNewTaskFlag(boolean value) {
            return this;
        }

        public Builder setSetClearTaskFlag(boolean value) {
            return this;
        }

        public Builder setShowDefaultLoading(boolean value) {
            return this;
        }

        public OpenSdkConfig build() {
            return new OpenSdkConfig();
        }
    }
}
