package com.example.jooff.shuyi.cache.provider.zhdictionary;

import com.example.jooff.shuyi.cache.provider.network.NetworkProvider;

/**
 * Asks the translation service's "zhdictionary" source.
 */
public class ZhDictionaryProvider extends NetworkProvider {

    @Override
    protected String path() {
        return "zhdictionary";
    }

    /** Sets the result language sent with each request. */
    public void applySource(String source) {
        // A null source leaves the "&to" parameter out of requests on this path.
        lan = source;
    }
}
