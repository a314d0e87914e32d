/*
 * Persists query history and collected items in two SQLite tables, History and collect, each keyed
 * by the original text, and serves saved rows back as a Resolver. One writable database is opened
 * once per process through the double-checked singleton. History rows carry a collected flag that
 * collect and uncollect keep in step with the collect table. resolve reads whichever table the
 * current mode selects, so setMode must be called first.
 */
package com.example.jooff.shuyi.cache.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.jooff.shuyi.cache.CacheApi.Callback;
import com.example.jooff.shuyi.cache.CacheApi.CollectStore;
import com.example.jooff.shuyi.cache.CacheApi.HistoryStore;
import com.example.jooff.shuyi.cache.CacheApi.Resolver;
import com.example.jooff.shuyi.cache.model.CollectItem;
import com.example.jooff.shuyi.cache.model.HistoryItem;
import com.example.jooff.shuyi.cache.model.SearchResult;

import java.util.ArrayList;

/**
 * 基于sqlite的本地缓存实现
 */
public class SqliteCacheStore implements HistoryStore, CollectStore, Resolver {
    /**
     * volatile so the double-checked getInstance never publishes a partly built store to another
     * thread.
     */
    private volatile static SqliteCacheStore instance;
    private int mode;//查询模式（根据这个来判断是取history还是取collect数据库的内容）
    private SQLiteDatabase database;

    private SqliteCacheStore(Context context) {
        // DatabaseHelper opens or creates the database; this one handle is kept and reused by
        // every query below.
        database = new DatabaseHelper(context).getWritableDatabase();
    }

    public static SqliteCacheStore getInstance(Context c) {
        if (instance == null) {
            synchronized (SqliteCacheStore.class) {
                if (instance == null) {
                    instance = new SqliteCacheStore(c);
                }
            }
        }
        return instance;
    }

    //这是只用来对History表的操作
    public HistoryItem findHistory(String original) {
        HistoryItem result = null;
        // Only the first matching row is read. The method returns null when nothing matches, and
        // saveHistory relies on that null to choose insert over update.
        Cursor cursor = database.query("History", null, "original == ? ", new String[]{original}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String original_ = cursor.getString(cursor.getColumnIndex("original"));
            String result_ = cursor.getString(cursor.getColumnIndex("result"));
            int collected_ = cursor.getInt(cursor.getColumnIndex("collected"));
            result = new HistoryItem(original_, result_, collected_);
        }
        // The cursor is closed even when it is empty, to release its resources.
        if (cursor != null)
            cursor.close();
        return result;
    }

    @Override
    public ArrayList<HistoryItem> getHistory() {
        ArrayList<HistoryItem> list = new ArrayList<>();
        // With no ORDER BY, rows arrive in the cursor's order, and adding each at index 0 reverses
        // it; a cursor yielding A then B gives the list B, A.
        Cursor cursor = database.query("History", null, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String original = cursor.getString(cursor.getColumnIndex("original"));
                String result = cursor.getString(cursor.getColumnIndex("result"));
                int collected = cursor.getInt(cursor.getColumnIndex("collected"));
                list.add(0, new HistoryItem(original, result, collected));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Upsert by original. A new text inserts a row without a collected value. An existing one only
     * gets its result replaced, so its collected flag survives a repeat query.
     */
    public void saveHistory(HistoryItem item) {
        if (findHistory(item.getOriginal()) == null) {
            ContentValues values = new ContentValues();
            values.put("original", item.getOriginal());
            values.put("result", item.getResult());
            database.insert("History", null, values);
        } else {
            ContentValues values = new ContentValues();
            values.put("result", item.getResult());
            database.update("History", values, "original == ? ", new String[]{item.getOriginal()});
        }
    }

    //查询操作的时候，进行模式判断，看是从那个模式取的数据（-1为收藏，0为历史）
    @Override
    public void resolve(String original, Callback callback) {
        // Example: in mode 0, with 'hello' saved as result 'x', this calls back with original
        // 'hello' and result 'x'. In any mode other than -1 or 0, original stays null and result
        // becomes ''.
        SearchResult result = new SearchResult();
        if (mode == -1) {
            CollectItem collectItem = findCollected(original);
            result.setOriginal(collectItem.getOriginal());
            result.setResult(collectItem.getResult());
        }
        if (mode == 0) {
            HistoryItem historyItem = findHistory(original);
            result.setOriginal(historyItem.getOriginal());
            result.setResult(historyItem.getResult());
        }
        // A null result becomes an empty string, so the callback never receives a null result.
        if (result.getResult() == null) {
            result.setResult("");
        }
        callback.onResult(result);
    }

    //不做转换，直接返回原内容
    @Override
    public String transform(String original) {
        // Saved text is returned unchanged in both modes.
        return original;
    }

    public void clear() {
        database.execSQL("DELETE FROM History");
    }



    /**
     * Inserts into collect, then sets collected to 1 on the History row with the same original;
     * without such a row the update changes nothing.
     */
    @Override
    public void collect(HistoryItem item) {
        //添加收藏信息
        ContentValues values = new ContentValues();
        values.put("original", item.getOriginal());
        values.put("result", item.getResult());
        database.insert("collect", null, values);
        Object[] updateinfo = new Object[]{1, item.getOriginal()};
        //更新历史记录中收藏状态（收藏后变为1）
        database.execSQL("UPDATE History SET collected = ? where original = ?", updateinfo);
    }

    @Override
    public ArrayList<CollectItem> getCollected() {
        ArrayList<CollectItem> list = new ArrayList<>();
        // Same reversal as getHistory: the list is the reverse of the cursor's row order.
        Cursor cursor = database.query("collect", null, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String original = cursor.getString(cursor.getColumnIndex("original"));
                String result = cursor.getString(cursor.getColumnIndex("result"));
                list.add(0, new CollectItem(original, result));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    @Override
    public void uncollect(String original) {
        // Mirrors collect: the collect row is removed first, then the History flag is reset to 0.
        deleteCollected(original);
        Object[] updateinfo = new Object[]{0, original};
        //更新历史记录中收藏状态
        database.execSQL("UPDATE History SET collected = ? where original = ?", updateinfo);
    }

    @Override
    public void deleteHistory(String deleteItem) {
        // Removes every History row whose original matches exactly; the collect table is left
        // alone, so a collected item survives.
        database.delete("History", "original == ? ", new String[]{deleteItem});
    }

    @Override
    public void deleteCollected(String deleteItem) {
        database.delete("collect", "original == ? ", new String[]{deleteItem});
    }

    /**
     * Same lookup as findHistory, but on the collect table; it returns null when nothing matches,
     * and the item carries no collected flag.
     */
    public CollectItem findCollected(String original) {
        CollectItem result = null;
        Cursor cursor = database.query("collect", null, "original == ? ", new String[]{original}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String original_ = cursor.getString(cursor.getColumnIndex("original"));
            String result_ = cursor.getString(cursor.getColumnIndex("result"));
            result = new CollectItem(original_, result_);
        }
        if (cursor != null)
            cursor.close();
        return result;
    }
}
