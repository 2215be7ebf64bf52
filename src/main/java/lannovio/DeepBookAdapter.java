/*
 * Takes on the client and contract listener roles and keeps, as owner, the MarketDepthWindow it
 * serves.
 */
package lannovio;

import jclient.ClientListener;
import jclient.ContractListener;

class DeepBookAdapter implements ClientListener, ContractListener
{

    DeepBookAdapter(MarketDepthWindow marketDepthWindow)
    {
        owner = marketDepthWindow;
    }

    final MarketDepthWindow owner;
}
