/*
 * Contract join on an underlying contract that, once the join reports all ready, asks the manager
 * to load the option model for the stored row, passing along the stored callback.
 */
package optionmodel;

import ia.ref.ContractJoin;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractCallback;

class RowReadyJoin extends ContractJoin
{
    final EquityOptionModelManager manager;
    final Contract2                row;
    final ContractCallback         callback;
    
    

    RowReadyJoin( final EquityOptionModelManager manager, final AppContext context, final Contract2 underlying, final Contract2 row,
                         final ContractCallback callback)
    {
        super( context, underlying);
        this.manager = manager;
        this.row = row;
        this.callback = callback;
    }

    

    @Override
    protected void onAllReady()
    {
        EquityOptionModelManager.loadModel( manager, row, callback);
    }
}
