package com.dorratec.chaishu.widgets.pop.listener;

/**
 * Called with the first and last chapter of the range the user picked.
 */
public interface ChaiShuCustomizeListener {
    void onConfirm(int start, int end);
}
