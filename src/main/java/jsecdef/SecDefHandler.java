package jsecdef;

import java.awt.Window;

import jclient.ComboRow;
import jclient.RequestFactory;

/** Takes the security definitions a request found, over the window it was made from. */
public interface SecDefHandler {
    Window getWindow();

    void onSecDefsReceived(RequestFactory requestFactory, SecDefList secDefs, ComboRow comboRow);
}
