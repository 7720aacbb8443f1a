// Stand-in for the event an EventSink receives (ServiceBridge glue).
package event;

public class EventPayload {
}
