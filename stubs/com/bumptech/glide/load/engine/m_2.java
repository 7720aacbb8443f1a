// Stand-in for Glide's DecodeJob as its pooled factory (app.network.ServiceBridge) creates it.
package com.bumptech.glide.load.engine;

import event.ResourceProducer;

public class m_2 {
    public final ResourceProducer diskCacheProvider;
    public final Object pool;

    public m_2(ResourceProducer diskCacheProvider, Object pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
