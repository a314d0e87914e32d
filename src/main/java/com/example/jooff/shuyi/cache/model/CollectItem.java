/*
 * Holds a notebook entry's original text and result, read back through getters only;
 * HistoryFragment shows it in notebook mode.
 */
package com.example.jooff.shuyi.cache.model;

/**
 * 生词本中的一条收藏
 */
public class CollectItem {
    private String original;
    private String result;

    public CollectItem(String original, String result) {
        this.original = original;
        this.result = result;
    }

    public String getOriginal() {
        return original;
    }

    public String getResult() {
        return result;
    }
}
