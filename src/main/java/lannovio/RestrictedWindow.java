package lannovio;

import jclient.Contract2;

/** A window bound to one contract, registered under its restriction type. */
public abstract class RestrictedWindow extends TitlePane implements IRestrictedWindow {
    public abstract Contract2 getContract();

    public abstract void refreshDisplay(boolean force);
}
