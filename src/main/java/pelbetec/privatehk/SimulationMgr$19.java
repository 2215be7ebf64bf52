package pelbetec.privatehk;

import java.awt.Component;

import jfix.FixBase;
import jfix.FuseEvent;
import jutils.StringUtils;

import jclient.AppContext;

/**
 * Hands the session a feature update (WSH, MOODY, REUTFUND, REUTNEWS) as the server sends one.
 */
class SimulationMgr$19 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$19( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        // the parameter is the feature list of a feature update (6542)
        if (StringUtils.isEmpty( getKey())) {
            getSupport().showMessage( "give the features, e.g. WSH:100, -MOODY, REUTFUND");
            return;
        }
        ac.getFeatureSet().updateFeatures( new FuseEvent( "6542=" + getKey().trim() + FixBase.DELIMITER));
        getSupport().log( "features updated: " + getKey().trim());
    }
}
