package com.dorratec.chaishu.widgets.pop.listener;

/**
 * Called with the text the user entered.
 */
public interface DictionInputListener {
    void onConfirm(String text);
}
