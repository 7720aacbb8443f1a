// Stand-in for a library's event listener interface that ServiceBridge implements: dispatch(event).
package listener;

import event.EventPayload;

public interface EventSink {
    void dispatch(EventPayload event);
}
