// Stand-in for the Umeng push SDK (com.umeng.message, a vendor push SDK): the answer to
// PushAgent.setAlias.
package com.umeng.message.api;

public interface UPushAliasCallback {

    void onMessage(boolean isSuccess, String message);
}
