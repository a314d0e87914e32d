package com.example.jooff.shuyi.cache.provider.speech;

import com.example.jooff.shuyi.cache.provider.network.NetworkProvider;

/**
 * Asks the translation service's "speech" source.
 */
public class SpeechProvider extends NetworkProvider {

    @Override
    protected String path() {
        // Same request and parsing as NetworkProvider, sent to this path.
        return "speech";
    }
}
