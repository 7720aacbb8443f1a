// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime): the state of one owner, with its
// observers brought to that state through the real lifecycle-common adapters (@OnLifecycleEvent too).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private final Map<LifecycleObserver, State> states = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        states.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
        states.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        // Observers move in the order they were added, down events too; LifecycleRegistry sends
        // down events newest observer first.
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
        if (state == State.DESTROYED) {
            observers.clear();
            states.clear();
        }
    }

    /** Back to a new owner's state, with no observers. */
    void clear() {
        observers.clear();
        states.clear();
        state = State.INITIALIZED;
    }

    // Moves one observer step by step to the owner's state, telling it each event on the way.
    private void sync(LifecycleObserver observer) {
        while (observers.containsKey(observer) && states.get(observer) != state) {
            State at = states.get(observer);
            Event event = at.compareTo(state) < 0 ? Event.upFrom(at) : Event.downFrom(at);
            if (event == null) {
                return;
            }
            states.put(observer, event.getTargetState());
            observers.get(observer).onStateChanged(owner, event);
        }
    }
}
