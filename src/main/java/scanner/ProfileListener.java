package scanner;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.AccountInfo;

/**
 * Registered with the session's profiles while the page's information popup shows: when the
 * profiles change and the active account is no longer the one the popup was made for, the popup
 * shows the page's information anew.
 */
public class ProfileListener implements ChangeListener
{
    private final ScannerTab owner;
    private final AccountInfo account;
    private ScannerPopup popup;

    public ProfileListener(ScannerTab owner, AccountInfo account)
    {
        this.owner = owner;
        this.account = account;
    }

    void setPopup(ScannerPopup popup)
    {
        this.popup = popup;
    }

    public void stateChanged(ChangeEvent e)
    {
        if (popup != null && owner.getMainWindow().getAccountManager().getActive() != account)
        {
            popup.update();
        }
    }
}
