package app.parcel;

import java.util.Collection;

/**
 * A callback waiting in a registry for its connection message: deliver() runs it once, cancel()
 * drops it, unregister() takes it out of the registry.
 */
public class PendingCallback {

    private Runnable callback;
    private final Collection<PendingCallback> registry;

    public PendingCallback(Runnable callback, Collection<PendingCallback> registry) {
        this.callback = callback;
        this.registry = registry;
        registry.add(this);
    }

    public void deliver() {
        Runnable current;
        // Taking and clearing under the lock lets the callback run at most once, even when
        // deliver() and cancel() race.
        synchronized (this) {
            current = callback;
            callback = null;
        }
        // Runs outside the lock, so the callback never holds this monitor.
        if (current != null) {
            current.run();
        }
        // Unregisters even after cancel(), so every delivery leaves the registry.
        unregister();
    }

    public synchronized void cancel() {
        callback = null;
    }

    public void unregister() {
        registry.remove(this);
    }
}
