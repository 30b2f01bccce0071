/*
 * Tracks the connection state of one bound-service client as plain numbers, together with the
 * bound interface and a pending ConnectionResult. The static setters and readers let outside code
 * change the state and check whether the local fallback may be tried or has been tried.
 * replaceState changes the state only from an expected one. Instance checks, setState and
 * replaceState all synchronize on the client, so they share one lock.
 */
package app.parcel;

import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A client of a bound service, as ClientHandler drives it. States: 1 disconnected, 2 connecting,
 * 3 connecting through the local fallback, 4 connected, 5 suspended. connectionCount numbers the
 * connection that a message belongs to.
 */
public class ServiceClient {

    public interface ProgressCallbacks {
        void onResult(ConnectionResult result);
    }

    public interface SuspendCallbacks {
        void onSuspended(int cause);
    }

    /**
     * Raised on each suspension and never lowered, so any message stamped with an earlier count
     * can be recognised as belonging to an old connection.
     */
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final ProgressCallbacks progressCallbacks;
    private final SuspendCallbacks suspendCallbacks;
    private final boolean fallbackAllowed;
    /**
     * Set whenever state 3 is entered and never cleared by this class.
     */
    private boolean triedFallback;
    private int state;
    private IInterface service;
    private ConnectionResult pendingResult;

    public ServiceClient(int state, boolean fallbackAllowed, ProgressCallbacks progressCallbacks, SuspendCallbacks suspendCallbacks) {
        this.state = state;
        this.fallbackAllowed = fallbackAllowed;
        this.progressCallbacks = progressCallbacks;
        this.suspendCallbacks = suspendCallbacks;
    }

    public synchronized boolean usesLocalFallback() {
        return state == 3;
    }

    public synchronized boolean isConnecting() {
        return state == 2 || state == 3;
    }

    public synchronized boolean isConnected() {
        return state == 4;
    }

    /**
     * Returns to state 1 and drops the service. The failure result itself is not kept.
     */
    public void onConnectionFailed(ConnectionResult result) {
        setState(this, 1, null);
    }

    /**
     * Only advances the connection count. The state and the service stay as they were.
     */
    public void onConnectionSuspended(int cause) {
        connectionCount.incrementAndGet();
    }

    /**
     * These pendingResult accessors take no lock, unlike the state methods.
     */
    public static void setPendingResult(ServiceClient client, ConnectionResult result) {
        client.pendingResult = result;
    }

    public static ConnectionResult getPendingResult(ServiceClient client) {
        return client.pendingResult;
    }

    public static boolean shouldTryFallback(ServiceClient client) {
        return client.fallbackAllowed;
    }

    public static boolean hasTriedFallback(ServiceClient client) {
        return client.triedFallback;
    }

    public static void setState(ServiceClient client, int state, IInterface service) {
        synchronized (client) {
            if (state == 3) {
                client.triedFallback = true;
            }
            client.state = state;
            client.service = service;
        }
    }

    /**
     * Compare-and-set under the client's lock. From state 2, replaceState(client, 2, 4, svc)
     * returns true and connects. A second call expecting 2 then returns false and changes nothing.
     * The nested setState takes the same lock again, which Java allows.
     */
    public static boolean replaceState(ServiceClient client, int expected, int state, IInterface service) {
        synchronized (client) {
            if (client.state != expected) {
                return false;
            }
            setState(client, state, service);
            return true;
        }
    }

    public static SuspendCallbacks getSuspendCallbacks(ServiceClient client) {
        return client.suspendCallbacks;
    }
}
