// Stand-in for Glide's DecodeJob.DiskCacheProvider.
package event;

public interface ResourceProducer {
}
