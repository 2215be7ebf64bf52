package pelbetec.privatehk;

import java.awt.Component;

import jutils.StringUtils;

import jclient.AppContext;

/**
 * Plays the file named by the parameter into the session, as if the server sent it.
 */
class SimulationMgr$33 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$33( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        if (StringUtils.isEmpty( getKey())) {
            getSupport().showMessage( "give the file to play as parameter");
            return;
        }
        ac.getCcpConnection().playback( getKey().trim());
    }
}
