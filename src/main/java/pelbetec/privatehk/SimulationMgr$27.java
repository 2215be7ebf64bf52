package pelbetec.privatehk;

import java.awt.Component;

import feature.hedgesvc.HedgeError;
import feature.hedgesvc.HedgeRequest;
import feature.hedgesvc.HedgeResult;
import jutils.StringUtils;

import jclient.AppContext;

/**
 * Asks for a portfolio hedge; the answer is written to the output.
 */
class SimulationMgr$27 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$27( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        // no hedge server is part of this program: the request is answered with its error
        HedgeResult result = new HedgeResult( new HedgeRequest( StringUtils.isEmpty( getKey()) ? "portfolio" : getKey()));
        new HedgeServiceListener( this).onError( result, new HedgeError( HedgeError.Code.UNKNOWN_EC, "no hedge server"));
    }
}
