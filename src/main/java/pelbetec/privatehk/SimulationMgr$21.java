package pelbetec.privatehk;

import java.awt.Component;

import feature.ssoserver.SsoAction;
import jutils.StringUtils;

import jclient.AppContext;

/**
 * Opens the account management site's market data subscription page; the parameter names the services.
 */
class SimulationMgr$21 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$21( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        SsoAction.SUBSCRIBE_MAIN.viewUrl( SsoAction.createServiceParameters( StringUtils.isEmpty( getKey()) ? null : getKey().trim()));
    }
}
