// Stand-in name for the event listener ServiceBridge forwards to: the same type as listener.EventSink.
package dispatch;

public interface EventRelay extends listener.EventSink {
}
