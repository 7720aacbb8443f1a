/*
 * Callback contract that hands one Event at a time to accept.
 */
package app.events;

public interface ConsumerCallback {
    void accept(Event event);
}
