/*
 * Splits a scanner session's callbacks into notifications and queries. The notifications cover
 * session exit and parameter and scan responses. The queries and actions read or set the version,
 * response number, control, active and ready state and request listener, and create a
 * subscription, which may fail with TraderException.
 */
package scanner;

import rallero.RequestListener;

import trader.common.TraderException;

/**
 * Callback interface of a scanner session.
 */
public interface ScannerSessionListener
{
    void onSessionExit();

    public String getVersion();

    public void onParameterResponse(ScanParameterResponse error);

    public void onScanResponse(ScanResponse response);

    public int getResponseNumber();

    public ScanControl getControl();

    public boolean isActive();

    public ScanSubscription createSubscription() throws TraderException;

    public RequestListener getRequestListener();

    public void setVersion(String version);

    public boolean isReady();
}
