package com.dorratec.chaishu.widgets.pop.listener;

import java.util.List;
import java.util.Map;

/**
 * Called with the chosen entries, grouped by the name of their parent group.
 */
public interface DictionTwoChooseListener {
    void onChoose(Map<String, List<String>> child);
}
