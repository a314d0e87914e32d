/*
 * Holds one History table row; HistoryFragment also wraps notebook entries in it with collected
 * set to 1, so both lists share one adapter.
 */
package com.example.jooff.shuyi.cache.model;

/**
 * 一条查询历史，collected为1表示已收藏
 */
public class HistoryItem {
    private String original;
    private String result;
    private int collected;

    public HistoryItem(String original, String result, int collected) {
        this.original = original;
        this.result = result;
        this.collected = collected;
    }

    public String getOriginal() {
        return original;
    }

    public String getResult() {
        return result;
    }

    public int getCollected() {
        return collected;
    }
}
