package com.dorratec.chaishu.widgets.pop.listener;

/**
 * Called with the imitation type the user picked and, for a customised range, its first and
 * last chapter (both 0 otherwise).
 */
public interface ChaiShuImitationTypeListener {
    void onConfirm(int type, int start, int end);
}
