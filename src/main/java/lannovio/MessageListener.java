package lannovio;

import jclient.Contract2;

import jsecdef.ContractLookupListener;

import jutils.StringUtils;

class MessageListener implements ContractLookupListener
{
    public void onContracts(Contract2[] securities)
    {
        // Only the first contract from the lookup is attached to the window's context.
        DeepBookWindow2.contextOf(window).attach(securities[0]);
    }

    public void onError(String message)
    {
        StringUtils.logError(message);
    }

    MessageListener(DeepBookWindow2 window)
    {
        this.window = window;
    }

    final DeepBookWindow2 window;

}
