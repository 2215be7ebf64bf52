package pelbetec.privatehk;

import java.awt.Component;

import jfix.RawBulletin;
import jutils.StringUtils;

import jclient.AppContext;

/**
 * Hands the session a bulletin, as the server sends one; its title is the parameter.
 */
class SimulationMgr$10 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$10( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        String title = StringUtils.isEmpty( getKey()) ? "Simulated bulletin" : getKey();
        ac.bulletins().receive( new RawBulletin( '1', 1, title));
        getSupport().log( "bulletin sent: " + title);
    }
}
