package com.example.jooff.shuyi.cache.provider.search;

import com.example.jooff.shuyi.cache.provider.network.NetworkProvider;

/**
 * Asks the translation service's "search" source.
 */
public class SearchProvider extends NetworkProvider {

    @Override
    protected String path() {
        // Same request and parsing as NetworkProvider, sent to this path.
        return "search";
    }

    /** Sets the result language sent with each request. */
    public void applySource(String source) {
        // A null source leaves the "&to" parameter out of every request.
        lan = source;
    }
}
