// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth, a vendor one-click
// sign-in SDK): the look of the SDK's own sign-in page. This stand-in shows no such page, so the
// values are only kept.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    private int statusBarUIFlag;
    private boolean statusBarHidden;
    private int navColor;
    private int statusBarColor;
    private String appPrivacyOneName;
    private String appPrivacyOneUrl;
    private String appPrivacyTwoName;
    private String appPrivacyTwoUrl;

    private AuthUIConfig() {
    }

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setStatusBarUIFlag(int flag) {
            config.statusBarUIFlag = flag;
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            config.statusBarHidden = hidden;
            return this;
        }

        public Builder setNavColor(int color) {
            config.navColor = color;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name;
            config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.appPrivacyTwoName = name;
            config.appPrivacyTwoUrl = url;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
