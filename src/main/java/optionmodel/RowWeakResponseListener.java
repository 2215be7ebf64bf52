/*
 * Price model request that holds the row and its row context only through weak references, so a
 * pending response does not keep them reachable. When the response arrives, it creates or updates
 * the row's option model from the price model and binds it to the row context through the manager,
 * or logs a message if the context has been collected.
 */
package optionmodel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.PriceModel;
import com.ib.nia.service.NiaService;
import com.ib.nia.service.PriceModelRequest;

import java.lang.ref.WeakReference;

import jclient.Contract2;
import jclient.RowContext;

import jutils.StringUtils;

class RowWeakResponseListener extends PriceModelRequest
{
    final EquityOptionModelManager manager;
    final WeakReference            rowRef;
    final WeakReference            hwRef;
    
    

    RowWeakResponseListener( final EquityOptionModelManager manager, final ContractID id, final WeakReference rowRef, final WeakReference hwRef)
    {
        super( id);
        this.manager = manager;
        this.rowRef = rowRef;
        this.hwRef = hwRef;
    }

    

    @Override
    public void onPriceModel( final PriceModel pm)
    {
        // Either reference may have been cleared by now; when guard is zero, a cleared row skips
        // all work except the unsubscribe.
        Contract2    row = (Contract2) rowRef.get();
        RowContext hwRow = (RowContext) hwRef.get();
        
        if (EquityOptionModelManager.guard == 0)
        {
           if (row != null) 
           {
              if (row.getOptionModel() == null) 
                 row.setOptionModel( new OptionModel( row));
              // An existing model is also refreshed with the new price model, not only a newly
              // created one.
              row.getOptionModel().applyPriceModel( pm);
           
              if (hwRow != null)
                 EquityOptionModelManager.bindRowModel( manager, row, hwRow);
              
              else {
                 // hw was collected meanwhile...
                 StringUtils.log( "EquityOptionModelManager, NiaService: response arrived but Row no longer exisits. EC: " + row.getConid());
              }
           }
        
           // remove subscription
           NiaService.getInstance().unsubscribe( this);
        }
    }

}
