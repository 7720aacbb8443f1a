// Stand-in for the datatransport Clock.
package time;

public interface TimeSource {
}
