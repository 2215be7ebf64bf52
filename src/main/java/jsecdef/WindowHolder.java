package jsecdef;

import java.awt.Window;

import jclient.ComboRow;
import jclient.RequestFactory;

/** Receives the security definitions asked for from a window, until it is released. */
public interface WindowHolder {
    /** The window that asked; null once released. */
    Window getWindow();

    void onSecDefs(RequestFactory requestFactory, SecDefList secDefs, ComboRow node);

    void release();
}
