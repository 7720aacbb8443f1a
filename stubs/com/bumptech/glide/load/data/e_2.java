// Stand-in for Glide's DataFetcher, the result type of ServiceBridge.createDataFetcher.
package com.bumptech.glide.load.data;

public interface e_2 {
}
