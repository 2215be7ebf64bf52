package jclient;

import jsecdef.SecDefResponse;

/** Takes the definitions a security definition request was answered with, for the session and the view that asked. */
public interface SecDefResponseHandler {
    void process(SecDefResponse response, AppContext context, ClientView view);
}
