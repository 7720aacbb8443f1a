// Stand-in for the (unidentified) library's page of one id, with a capacity.
package app.factory;

public class PageSession implements Page {
    public final long pageId;
    public int capacity;

    public PageSession(long pageId) {
        this.pageId = pageId;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
