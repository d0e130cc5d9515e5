package com.dorratec.chaishu.widgets.pop.listener;

/**
 * Called with the text (plot or requirement) the user entered.
 */
public interface SortImitationParamsListener {
    void onConfirm(String content);
}
