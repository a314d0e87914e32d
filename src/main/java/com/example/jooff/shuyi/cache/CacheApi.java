/*
 * Declares the cache layer's contracts. A Callback receives either a SearchResult or an int error
 * code. Two stores hold query history and collected items. A Resolver answers a query through the
 * callback, or transforms text directly.
 */
package com.example.jooff.shuyi.cache;

import com.example.jooff.shuyi.cache.model.CollectItem;
import com.example.jooff.shuyi.cache.model.HistoryItem;
import com.example.jooff.shuyi.cache.model.SearchResult;

import java.util.ArrayList;

/**
 * 本地缓存接口
 */
public interface CacheApi {
    interface Callback {
        void onResult(SearchResult result);

        void onError(int code);
    }


    //查询历史记录相关的操作
    interface HistoryStore {
        //获取历史记录列表
        ArrayList<HistoryItem> getHistory();

        //移除历史记录中的一个条目
        void deleteHistory(String deleteItem);

        /**
         * 收藏条目并更新历史的collected字段
         */
        void collect(HistoryItem item);

        //取消收藏并更新历史的collected字段
        void uncollect(String original);
    }

    interface CollectStore {
        //获取相关的收藏列表
        ArrayList<CollectItem> getCollected();

        //删除指定的条目
        void deleteCollected(String deleteItem);

    }

    /**
     * resolve delivers its answer through callback rather than returning it; the SQLite store, for
     * one, builds a SearchResult from a saved row and calls onResult before returning.
     */
    interface Resolver {
        void resolve(String original, Callback callback);

        //得到转换后的字符串
        String transform(String original);
    }

}
