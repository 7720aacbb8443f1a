// Stand-in for the (unidentified) library's event type that ConsumerCallback receives.
package app.events;

public class Event {
}
