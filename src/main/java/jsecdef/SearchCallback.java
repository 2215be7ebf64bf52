package jsecdef;

import java.awt.Window;

import jclient.RequestFactory;
import jclient.SymbolDataBuilder;

/** Told the results of a contract search; the window it gives owns the dialogs the search opens. */
public interface SearchCallback {
    Window getOwnerWindow();

    void onSearchResults(RequestFactory parms, SearchResults results, SymbolDataBuilder symDataBuilder);
}
