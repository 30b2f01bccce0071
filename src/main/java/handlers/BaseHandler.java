package handlers;

import android.os.Handler;
import android.os.Looper;

/** A Handler bound to a given Looper; ClientHandler handles a ServiceClient's messages on it. */
public class BaseHandler extends Handler {

    public BaseHandler(Looper looper) {
        // Messages run on looper's thread, whichever thread creates this handler.
        super(looper);
    }
}
