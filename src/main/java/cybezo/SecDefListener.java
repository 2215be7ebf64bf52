/*
 * Receives converted contracts and refresh requests, and supplies the loader's window.
 */
package cybezo;

import java.awt.Window;

import jclient.Contract2;

public interface SecDefListener {
    void onContract(Contract2 c);

    void refresh();

    Window getWindow();
}
