package com.example.jooff.shuyi;

import com.example.jooff.shuyi.cache.CacheManager;
import com.example.jooff.shuyi.cache.model.HistoryItem;
import com.example.jooff.shuyi.cache.model.SearchResult;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CacheManagerTest extends AppTestBase {
    private CacheManager cache;

    @Before
    public void open() {
        cache = CacheManager.getInstance(context());
    }

    @Test
    public void historyIsNewestFirstAndResavedInPlace() {
        cache.saveHistory(new HistoryItem("a", "1", 0));
        cache.saveHistory(new HistoryItem("b", "2", 0));
        cache.saveHistory(new HistoryItem("a", "3", 0));
        List<HistoryItem> history = cache.getHistory();
        assertEquals(2, history.size());
        assertEquals("b", history.get(0).getOriginal());
        assertEquals("3", history.get(1).getResult());
    }

    @Test
    public void collectUncollectDeleteAndClear() {
        cache.saveHistory(new HistoryItem("a", "1", 0));
        cache.saveHistory(new HistoryItem("b", "2", 0));
        cache.collect(new HistoryItem("a", "1", 0));
        cache.collect(new HistoryItem("b", "2", 0));
        assertEquals(1, cache.getHistory().get(1).getCollected());
        assertEquals("b", cache.getCollected().get(0).getOriginal());

        cache.uncollect("a");
        assertEquals(0, cache.getHistory().get(1).getCollected());
        assertEquals(1, cache.getCollected().size());
        cache.deleteHistory("a");
        assertEquals("b", cache.getHistory().get(0).getOriginal());
        assertEquals(1, cache.getHistory().size());

        cache.clear();
        assertTrue(cache.getHistory().isEmpty());
        assertEquals(1, cache.getCollected().size());
        cache.deleteCollected("b");
        assertTrue(cache.getCollected().isEmpty());
    }

    @Test
    public void resolveReadsHistoryOrNotebookByMode() {
        cache.saveHistory(new HistoryItem("a", "from history", 0));
        cache.collect(new HistoryItem("a", "from notebook", 0));
        assertEquals("from history", resolve(0));
        assertEquals("from notebook", resolve(-1));
    }

    private String resolve(int mode) {
        SearchResult[] answer = new SearchResult[1];
        cache.setMode(mode);
        cache.resolve(cache.transform("a"), new com.example.jooff.shuyi.cache.CacheApi.Callback() {
            @Override
            public void onResult(SearchResult result) {
                answer[0] = result;
            }

            @Override
            public void onError(int code) {
            }
        });
        return answer[0].getResult();
    }
}
