package feature.company.fundamentals.ui;

import jclient.AppContext;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jsecdef.SecDefResponse;

import jutils.StringUtils;

/** Hands the definitions answered for the futures card's symbol to the card on the UI thread, which lists them. */
public class SecurityCallback implements ProcessCallback
{
    final FuturesPanel panel;

    SecurityCallback(FuturesPanel panel)
    {
        this.panel = panel;
    }

    public void process(SecDefResponse response, AppContext client, ManagedFrame window)
    {
        StringUtils.runOnUiThread(new SecurityApplier(this, response));
    }
}
