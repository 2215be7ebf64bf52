package jclient;

import jsecdef.SecDefResponse;

public interface ProcessCallback {

    /** A security-definition reply, handed on with the session and the window that asked. */
    void process(SecDefResponse response, AppContext client, ManagedFrame window);
}
