package lannovio;

import jclient.ClientListener;

/**
 * Holds its owning window and adds no listener methods of its own.
 */
class DeepBookAdapter implements ClientListener
{

    DeepBookAdapter(MarketDepthWindow marketDepthWindow)
    {
        owner = marketDepthWindow;
    }

    final MarketDepthWindow owner;
}
