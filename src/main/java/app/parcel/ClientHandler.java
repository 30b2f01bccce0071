/*
 * Handles messages posted for a ServiceClient on the given Looper and turns connection outcomes
 * into callbacks. Each message carries a connection number in arg1 and is ignored once the
 * client's connectionCount has moved on. Failures in what 3, 4 and 5 become a ConnectionResult
 * passed to progressCallbacks and onConnectionFailed, what 6 reports a suspension, and what 1, 2
 * and 7 carry a PendingCallback in obj that is either delivered or cancelled and unregistered.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import handlers.BaseHandler;

public final class ClientHandler extends BaseHandler {

    public final ServiceClient client;

    public ClientHandler(ServiceClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    /**
     * Expects msg.obj to be a PendingCallback; cancels it and then unregisters it without
     * delivering it.
     */
    public static final void releaseCallback(Message message) {
        PendingCallback cb = (PendingCallback) message.obj;
        cb.cancel();
        cb.unregister();
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages from an earlier connection only release their callback.
        if (this.client.connectionCount.get() != msg.arg1) {
            if (isStateMessage(msg)) {
                releaseCallback(msg);
            }
            return;
        }
        int status = msg.what;
        // What 1, 7 and 5, and 4 when the client does not use its local fallback, are dropped with
        // their callback released unless the client is still connecting.
        if ((status == 1 || status == 7 || (status == 4 && !this.client.usesLocalFallback()) || status == 5) && !this.client.isConnecting()) {
            releaseCallback(msg);
            return;
        }
        int type = msg.what;
        if (type == 4) {
            ConnectionResult conn = new ConnectionResult(msg.arg2);
            ServiceClient.setPendingResult(this.client, conn);
            // A failure first tries the fallback once by moving the client to state 3; after that,
            // or when no fallback applies, the stored result is reported.
            if (ServiceClient.shouldTryFallback(this.client) && !ServiceClient.hasTriedFallback(this.client)) {
                ServiceClient.setState(this.client, 3, null);
            } else {
                // Reports INTERNAL_ERROR when no pending result was stored.
                ConnectionResult result = ServiceClient.getPendingResult(this.client) != null
                    ? ServiceClient.getPendingResult(this.client)
                    : new ConnectionResult(ConnectionResult.INTERNAL_ERROR);
                this.client.progressCallbacks.onResult(result);
                this.client.onConnectionFailed(result);
            }
            return;
        }
        if (type == 5) {
            ConnectionResult conn;
            if (ServiceClient.getPendingResult(this.client) != null) {
                conn = ServiceClient.getPendingResult(this.client);
            } else {
                conn = new ConnectionResult(ConnectionResult.INTERNAL_ERROR);
            }
            this.client.progressCallbacks.onResult(conn);
            this.client.onConnectionFailed(conn);
            return;
        }
        if (type == 3) {
            Object pending = msg.obj;
            // arg2 is the status code; obj becomes the resolution only when it is a PendingIntent.
            ConnectionResult conn = new ConnectionResult(msg.arg2, pending instanceof PendingIntent ? (PendingIntent) pending : null);
            this.client.progressCallbacks.onResult(conn);
            this.client.onConnectionFailed(conn);
            return;
        }
        if (type == 6) {
            // Order matters here: state 5 is set before the suspend callbacks run, and
            // replaceState from 5 to 1 comes only after onConnectionSuspended.
            ServiceClient.setState(this.client, 5, null);
            if (ServiceClient.getSuspendCallbacks(this.client) != null) {
                ServiceClient.getSuspendCallbacks(this.client).onSuspended(msg.arg2);
            }
            this.client.onConnectionSuspended(msg.arg2);
            ServiceClient.replaceState(this.client, 5, 1, null);
            return;
        }
        // What 2 is delivered only while the client is connected; otherwise its callback is
        // released.
        if (type == 2 && !this.client.isConnected()) {
            releaseCallback(msg);
            return;
        }
        if (isStateMessage(msg)) {
            ((PendingCallback) msg.obj).deliver();
            return;
        }
        // The Exception is created only to attach a stack trace to the log entry.
        Exception e = new Exception();
        Log.wtf("GmsClient", "Don't know how to handle message: " + msg.what, e);
    }

    public static final boolean isStateMessage(Message msg) {
        if (msg.what != 2 && msg.what != 1 && msg.what != 7) {
            return false;
        }
        return true;
    }
}
