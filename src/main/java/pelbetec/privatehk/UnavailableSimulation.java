package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

/**
 * A simulation of a server, feed or window that this program does not have: running it says so in
 * the simulation frame's output and changes nothing.
 */
abstract class UnavailableSimulation extends PrivateHotkeyAction
{
    private final String missing;

    UnavailableSimulation( String name, String missing )
    {
        super( name );
        this.missing = missing;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        getSupport().showMessage( getDescription() + ": not available, " + missing + " is not part of this program");
    }
}
