// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth, a vendor one-click
// sign-in SDK): receives the SDK's answers as TokenRet JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
