package lannovio;

import jclient.Contract2;

/**
 * Captures the contract and recalc flag so switchMode runs later with the values held at
 * creation.
 */
class PendingUpdateTask implements Runnable
{

    public void run()
    {
        window.switchMode(contract, flag);
    }

    PendingUpdateTask(MarketDepthWindow dw, Contract2 security, boolean recalc)
    {
        window = dw;
        contract = security;
        flag = recalc;
    }

    final MarketDepthWindow window;
    final Contract2 contract;
    final boolean flag;
}
