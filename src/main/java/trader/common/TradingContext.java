/*
 * The contract for an enableable trading context that exposes its configuration and looks up
 * trading actions by string id.
 */
package trader.common;

import trader.action.TradingAction;
import trader.configuration.data.TradingConfiguration;

public interface TradingContext
{
    public boolean isEnabled();


    public void setEnabled(boolean b);


    public TradingConfiguration getConfiguration();


    public TradingAction getAction(String id);

}
