// Stand-in for ExoPlayer's SequenceableLoader, as the composite loader (ServiceBridge) implements it.
package media;

public interface LoadingSource {
    boolean hasPending();

    long getMinTimestamp();

    long getMinStart();

    boolean advanceTo(long positionUs);

    void seekTo(long positionUs);
}
