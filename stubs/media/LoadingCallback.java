// Stand-in for ExoPlayer's SequenceableLoader.Callback.
package media;

public interface LoadingCallback {
    void onLoadRequested(LoadingSource source);
}
