// Stand-in for a Mobile Ads result listener.
package client;

public abstract class ResultListenerStub {

    public abstract void onResult(AdResult result);
}
