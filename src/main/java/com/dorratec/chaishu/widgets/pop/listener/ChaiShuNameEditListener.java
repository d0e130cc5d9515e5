package com.dorratec.chaishu.widgets.pop.listener;

/**
 * Called with the new name the user entered.
 */
public interface ChaiShuNameEditListener {
    void onConfirm(String name);
}
