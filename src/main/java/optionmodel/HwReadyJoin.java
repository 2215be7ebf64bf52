/*
 * Contract join on an underlying contract that, once the join reports all ready, hands the stored
 * row and its row context to the manager's loadRowModel.
 */
package optionmodel;

import ia.ref.ContractJoin;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

class HwReadyJoin extends ContractJoin
{
    final EquityOptionModelManager manager;
    final Contract2                row;
    final RowContext               hw;
    
    

    HwReadyJoin( final EquityOptionModelManager manager, final AppContext context, final Contract2 underlying, final Contract2 row,
                         final RowContext hw)
    {
        super( context, underlying);
        this.manager = manager;
        this.row = row;
        this.hw = hw;
    }

   
    @Override
    protected void onAllReady()
    {
        EquityOptionModelManager.loadRowModel( manager, row, hw);
    }
}
