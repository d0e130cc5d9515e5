// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth, a vendor one-click
// sign-in SDK): the SDK's log switch, recorded only.
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }
}
