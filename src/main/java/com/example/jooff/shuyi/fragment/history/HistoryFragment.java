/*
 * Shows one ListView over the items list, which refresh fills from the cache according to the mode
 * argument: history rows as stored, or notebook rows wrapped as collected HistoryItems. Every
 * change made from this list, by star or by long press, ends with refresh, which rereads the data
 * and notifies the adapter, and MainActivity calls refresh after clearing the history. mode and
 * cache are set in onCreateView before the first refresh, so refresh must not run earlier.
 */
package com.example.jooff.shuyi.fragment.history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jooff.shuyi.R;
import com.example.jooff.shuyi.activity.MainActivity;
import com.example.jooff.shuyi.cache.CacheManager;
import com.example.jooff.shuyi.cache.model.CollectItem;
import com.example.jooff.shuyi.cache.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the history (mode 0) or the notebook (mode -1), newest first. A tap reopens an entry, a
 * long press deletes it, and in the history the star collects or uncollects it.
 */
public class HistoryFragment extends Fragment {
    /**
     * Shared by the adapter and the listeners, so list positions are adapter positions.
     */
    private final List<HistoryItem> items = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public HistoryItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // Recycled rows keep their old views, so every field below, star and listener
            // included, is set again for each bind.
            if (row == null) {
                row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
            }
            HistoryItem item = getItem(position);
            ((TextView) row.findViewById(R.id.item_original)).setText(item.getOriginal());
            ((TextView) row.findViewById(R.id.item_result)).setText(item.getResult());
            ImageView star = (ImageView) row.findViewById(R.id.item_star);
            // The star appears only in the history; notebook rows have no toggle.
            star.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
            star.setImageResource(item.getCollected() == 1 ? R.drawable.ic_star_on : R.drawable.ic_star_off);
            // Captures the item bound now, so a recycled row acts on its current entry.
            star.setOnClickListener(v -> {
                if (item.getCollected() == 1) {
                    cache.uncollect(item.getOriginal());
                } else {
                    cache.collect(item);
                }
                // Reloads the list so the star shows the cache's new state.
                refresh();
            });
            return row;
        }
    };
    private CacheManager cache;
    private int mode;

    public static HistoryFragment newInstance(int mode) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mode = getArguments().getInt("mode");
        cache = CacheManager.getInstance(getContext());
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                ((MainActivity) getActivity()).showTranslation(items.get(position).getOriginal(), mode));
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            if (mode == 0) {
                // Deletion is keyed by the original text.
                cache.deleteHistory(items.get(position).getOriginal());
            } else {
                cache.deleteCollected(items.get(position).getOriginal());
            }
            refresh();
            // Returning true consumes the press, so no tap follows it.
            return true;
        });
        refresh();
        return list;
    }

    /** Reads the list again from the cache. */
    public void refresh() {
        items.clear();
        if (mode == 0) {
            items.addAll(cache.getHistory());
        } else {
            for (CollectItem item : cache.getCollected()) {
                // collected is fixed at 1 because every notebook entry is collected; the star is
                // hidden in this mode anyway.
                items.add(new HistoryItem(item.getOriginal(), item.getResult(), 1));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
