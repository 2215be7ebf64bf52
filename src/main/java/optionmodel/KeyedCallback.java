/*
 * App listener that tags each state change with a fixed key and forwards the key and state string
 * to the manager's notifyState; the context argument is not passed on.
 */
package optionmodel;

import jclient.AppContext;
import jclient.AppListener;

class KeyedCallback implements AppListener
{
    final EquityOptionModelManager manager;
    final String                      key;              // use the key for the notification delegation
        
    
    // construction
    KeyedCallback( EquityOptionModelManager manager, String key)
    {
        this.manager = manager;
        this.key = key;
    }


    public void onStateChanged( String stateStr, AppContext ctx)
    {
        EquityOptionModelManager.notifyState( manager, key, stateStr);
    }
}
