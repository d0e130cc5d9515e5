// Stand-in for the Umeng push SDK (com.umeng.message, a vendor push SDK): keeps the alias it is
// given in memory and reports success at once; no push channel exists.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;

public class PushAgent {

    private static PushAgent instance;

    private String alias;
    private String aliasType;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Stores the alias of the given type (replacing the previous one) and calls back
     * onMessage(true, ..) on the calling thread.
     */
    public void setAlias(String alias, String aliasType, UPushAliasCallback callback) {
        this.alias = alias;
        this.aliasType = aliasType;
        if (callback != null) {
            callback.onMessage(true, "alias:" + alias);
        }
    }

    /**
     * Removes the alias if it is the stored one of that type, and calls back onMessage(true, ..)
     * on the calling thread.
     */
    public void deleteAlias(String alias, String aliasType, UPushAliasCallback callback) {
        if (alias != null && alias.equals(this.alias) && (aliasType == null || aliasType.equals(this.aliasType))) {
            this.alias = null;
            this.aliasType = null;
        }
        if (callback != null) {
            callback.onMessage(true, "alias:" + alias);
        }
    }
}
