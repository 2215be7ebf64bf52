package jsecdef;

import java.awt.Window;

import jclient.ComboRow;
import jclient.RequestFactory;

/** Takes the contracts a lookup found for a request, and gives the window its messages go to. */
public interface ContractSelectionHandler {
    Window getOwnerWindow();

    void onContracts(RequestFactory request, ContractList contracts, ComboRow row);
}
