package events;

/** The name InAppScreen uses for analytics.EventLogger. */
public final class EventLogger extends analytics.EventLogger {
}
