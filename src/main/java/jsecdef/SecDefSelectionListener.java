package jsecdef;

import jclient.RequestFactory;
import jclient.SecDefItem;

/** Takes the definitions the user chose in a definition dialog. */
public interface SecDefSelectionListener {
    void onSecDefChosen(RequestFactory reqFactory, SecDefList list, SecDefItem item);
}
