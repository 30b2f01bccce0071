/*
 * Checks ClientHandler's handling of message what 2. A message whose arg1 equals the client's
 * current connectionCount runs its PendingCallback, while one carrying the previous count is not
 * delivered. Afterwards the registry list that both callbacks were built with must be empty.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientHandlerTest {

    @Test
    public void connectMessageReachesTheCallbackAndAStaleOneOnlyReleasesIt() {
        ServiceClient client = new ServiceClient(4, false, result -> { }, cause -> { });
        ClientHandler handler = new ClientHandler(client, Looper.getMainLooper());
        List<PendingCallback> registry = new ArrayList<>();
        List<String> delivered = new ArrayList<>();

        PendingCallback current = new PendingCallback(() -> delivered.add("current"), registry);
        handler.handleMessage(Message.obtain(handler, 2, client.connectionCount.get(), 0, current));

        PendingCallback stale = new PendingCallback(() -> delivered.add("stale"), registry);
        // An arg1 one below the current count marks the message as coming from an earlier
        // connection.
        handler.handleMessage(Message.obtain(handler, 2, client.connectionCount.get() - 1, 0, stale));

        assertEquals(List.of("current"), delivered);
        assertTrue(registry.isEmpty());
    }
}
