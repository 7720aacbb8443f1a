// Stand-in for the Play services Task type; t7.h_2 and t7.o_2 are its other names.
package tasks;

/** A result that completes later. The working implementation is t7.o_2. */
public abstract class Task {
}
