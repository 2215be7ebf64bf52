package cybezo;

import jclient.ClientApp;
import jsecdef.ContractSearcher;

/** The chart's contract searcher: searches for the user of the settings given and reports to its listener. */
public class ChartContractSearcher extends ContractSearcher {
    private final ClientApp settings;
    private final SearchListener listener;

    public ChartContractSearcher(ClientApp settings, SearchListener listener) {
        this.settings = settings;
        this.listener = listener;
    }
}
