package feature.company.fundamentals.ui;

import jclient.AppContext;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jsecdef.SecDefResponse;

/** Hands the definitions answered for the futures card's symbol to the card, which lists them. */
public class SecurityCallback implements ProcessCallback
{
    private final FuturesPanel panel;

    SecurityCallback(FuturesPanel panel)
    {
        this.panel = panel;
    }

    public void process(SecDefResponse response, AppContext client, ManagedFrame window)
    {
        FuturesPanel.loadSecuritiesFor(panel, response);
    }
}
