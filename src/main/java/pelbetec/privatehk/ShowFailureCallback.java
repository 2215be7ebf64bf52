/*
 * Response callback for a simulated loss of market-data permissions. On success it passes the
 * reply's FIX data and the two stored strings, upper-cased, to SimulationMgr.applyPermissions. On
 * failure it only logs the reason.
 */
package pelbetec.privatehk;

import jclient.selectmenu.ResponseCallback;

import jfix.FixMessage;

import jutils.Message;
import jutils.StringUtils;

class ShowFailureCallback implements ResponseCallback
{
    final String first;
    final String second;
    final SimulationMgr owner;

    ShowFailureCallback(SimulationMgr owner, String first, String second)
    {
        super();
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public void onFailure(Object request, String reason)
    {
        StringUtils.logError((new StringBuilder()).append("Simulation of 'No data MD permissions' failed:").append(reason).toString());
    }

    public void onSuccess(Message message)
    {
        SimulationMgr.applyPermissions(((FixMessage)message).getData(), first.toUpperCase(), second.toUpperCase());
    }
}
