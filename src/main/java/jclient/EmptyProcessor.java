/*
 * Processor whose process and onMessage callbacks both ignore their arguments and do nothing.
 */
package jclient;

import jsecdef.SecDefResponse;

class EmptyProcessor implements Processor {

    public void process(SecDefResponse response, ClientApp app, ManagedFrame frame) {
    }

    public void onMessage(ClientApp app, String message) {
    }
}
