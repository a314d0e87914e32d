package com.example.jooff.shuyi.cache.provider.text;

import com.example.jooff.shuyi.cache.provider.network.NetworkProvider;

/**
 * Asks the translation service's "text" source.
 */
public class TextProvider extends NetworkProvider {

    @Override
    protected String path() {
        // Same request and parsing as NetworkProvider, sent to this path.
        return "text";
    }
}
