// Stand-in for androidx.lifecycle.MutableLiveData: a value whose observers hear each
// change while their owner is started, and are dropped when it is destroyed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MutableLiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private final Map<Observer<? super T>, Integer> seen = new LinkedHashMap<>();
    private T value;
    private int version;

    public MutableLiveData(T value) {
        this.value = value;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // An observer that is already added is ignored here even under a different owner, where
        // LiveData throws IllegalArgumentException.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, owner);
        seen.put(observer, -1);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                observers.remove(observer);
                seen.remove(observer);
            } else {
                dispatch(observer);
            }
        });
    }

    /**
     * There is no main-thread check here, while LiveData.setValue throws IllegalStateException
     * when called off the main thread.
     */
    public void setValue(T value) {
        this.value = value;
        version++;
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
            dispatch(observer);
        }
    }

    private void dispatch(Observer<? super T> observer) {
        LifecycleOwner owner = observers.get(observer);
        if (owner != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                && seen.get(observer) != version) {
            seen.put(observer, version);
            observer.onChanged(value);
        }
    }
}
