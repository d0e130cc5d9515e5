package com.dorratec.chaishu.widgets.pop.listener;

import com.lzy.okgo.model.HttpParams;

/**
 * Called with the imitation parameters the user filled in, ready to send.
 */
public interface ImitationParamsListener {
    void onConfirm(HttpParams params);
}
