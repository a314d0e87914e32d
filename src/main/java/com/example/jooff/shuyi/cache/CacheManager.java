/*
 * Single entry point for cache operations. History and collected-item calls go straight to the
 * SQLite store, while resolve and transform dispatch to a Resolver picked by an integer mode.
 * Modes 1 to 6 map to the text, speech, dictionary, image, network and search providers. Modes -1
 * and 0 both map to the SQLite store, which reads its own copy of the mode to choose the collect
 * or History table. Callers set the mode, and for search and dictionary lookups the source via
 * applySource, before resolving.
 */
package com.example.jooff.shuyi.cache;

import android.annotation.SuppressLint;
import android.content.Context;

import com.example.jooff.shuyi.cache.CacheApi.Callback;
import com.example.jooff.shuyi.cache.CacheApi.CollectStore;
import com.example.jooff.shuyi.cache.CacheApi.HistoryStore;
import com.example.jooff.shuyi.cache.CacheApi.Resolver;
import com.example.jooff.shuyi.cache.model.CollectItem;
import com.example.jooff.shuyi.cache.model.HistoryItem;
import com.example.jooff.shuyi.cache.provider.image.ImageProvider;
import com.example.jooff.shuyi.cache.provider.network.NetworkProvider;
import com.example.jooff.shuyi.cache.provider.search.SearchProvider;
import com.example.jooff.shuyi.cache.provider.speech.SpeechProvider;
import com.example.jooff.shuyi.cache.provider.text.TextProvider;
import com.example.jooff.shuyi.cache.provider.zhdictionary.ZhDictionaryProvider;
import com.example.jooff.shuyi.cache.sqlite.SqliteCacheStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CacheManager implements HistoryStore, CollectStore, Resolver {
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Resolver> handlers = new HashMap<>();
    private final SqliteCacheStore store;
    /**
     * volatile so the double-checked getInstance never hands another thread a partly built
     * manager.
     */
    private volatile static CacheManager instance;
    private int mode;

    private CacheManager(Context context) {
        //选择缓存模式
        store = SqliteCacheStore.getInstance(context);
        // mode is still its default 0 here, so the store starts in History mode.
        store.setMode(mode);

        handlers.put(3, new ZhDictionaryProvider());
        handlers.put(6, new SearchProvider());
        handlers.put(4, new ImageProvider());
        handlers.put(1, new TextProvider());
        handlers.put(2, new SpeechProvider());
        handlers.put(5, new NetworkProvider());

        /** 历史(0)与收藏(-1)两种模式都由SqliteCacheStore处理 */
        handlers.put(-1, SqliteCacheStore.getInstance(context));
        handlers.put(0, SqliteCacheStore.getInstance(context));
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static CacheManager getInstance(Context c) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(c);
                }
            }
        }
        return instance;
    }

    @Override
    public ArrayList<HistoryItem> getHistory() {
        return store.getHistory();
    }

    /**
     * Both copies must change together: resolve and transform dispatch on this field, and the
     * store would otherwise keep reading the wrong table.
     */
    public void setMode(int mode) {
        this.mode = mode;
        // The SQLite store reads its own mode to pick History (0) or collect (-1).
        store.setMode(mode);
    }

    public void saveHistory(HistoryItem item) {
        /*
         * 只存储查询历史的记录
         */
        store.saveHistory(item);
    }

    /**
     * The casts rely on keys 6 and 3 holding a SearchProvider and a ZhDictionaryProvider, as the
     * constructor put them.
     */
    public void applySource(String source) {
        //进行查询之前先设置数据源
        ((SearchProvider) handlers.get(6)).applySource(source);
        ((ZhDictionaryProvider) handlers.get(3)).applySource(source);
    }

    @Override
    public void resolve(String original, Callback callback) {
        // Example: after setMode(3) the call goes to the ZhDictionaryProvider; after setMode(0) it
        // goes to the SQLite store, which reads the saved History row.
        handlers.get(mode).resolve(original, callback);
    }

    @Override
    public String transform(String original) {
        return handlers.get(mode).transform(original);
    }

    /**
     * Only the History table is emptied; collected items stay.
     */
    public void clear() {
        store.clear();
    }

    @Override
    public void collect(HistoryItem item) {
        store.collect(item);
    }

    @Override
    public ArrayList<CollectItem> getCollected() {
        return store.getCollected();
    }

    @Override
    public void uncollect(String original) {
        store.uncollect(original);
    }

    @Override
    public void deleteHistory(String deleteItem) {
        store.deleteHistory(deleteItem);
    }
    @Override
    public void deleteCollected(String deleteItem) {
        store.deleteCollected(deleteItem);
    }
}
