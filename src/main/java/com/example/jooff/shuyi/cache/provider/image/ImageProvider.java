package com.example.jooff.shuyi.cache.provider.image;

import com.example.jooff.shuyi.cache.provider.network.NetworkProvider;

/**
 * Asks the translation service's "image" source.
 */
public class ImageProvider extends NetworkProvider {

    /**
     * Only the path changes. Request and parsing stay in NetworkProvider.
     */
    @Override
    protected String path() {
        return "image";
    }
}
