package jsecdef;

import java.awt.Window;

import jclient.ComboRow;
import jclient.RequestFactory;

/**
 * The owner of a security-definition request (a combo row's owner): the window its messages go to, and the
 * taker of the definitions the request found.
 */
public interface SecDefClient {
    Window getWindow();

    void onAccountSelected(RequestFactory key, SecDefList definitions, ComboRow row);
}
