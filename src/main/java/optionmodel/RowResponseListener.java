/*
 * One-shot price model request for a row contract: when the price model arrives, it attaches a new
 * option model to the row if the row has none, hands the row's model to the callback, and then
 * unsubscribes itself.
 */
package optionmodel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.PriceModel;
import com.ib.nia.service.NiaService;
import com.ib.nia.service.PriceModelRequest;

import jclient.Contract2;
import jclient.ContractCallback;

class RowResponseListener extends PriceModelRequest
{
    final EquityOptionModelManager manager;
    final Contract2                row;
    final ContractCallback         callback;
    
    

    RowResponseListener( final EquityOptionModelManager manager, final ContractID id, final Contract2 row, 
                         final ContractCallback callback)
    {
        super( id);
        this.manager = manager;
        this.row = row;
        this.callback = callback;
    }

    

    @Override
    public void onPriceModel( final PriceModel pm)
    {
        if (EquityOptionModelManager.guard == 0) {
           // A model already on the row is kept as is and not updated from this price model, so
           // only the model's first creation uses a response.
           if (row.getOptionModel() == null) 
           {
              // create model
              OptionModel model = new OptionModel( row);
              
              // apply the price model
              model.applyPriceModel( pm);
              
              row.setOptionModel( model);
           }
        }
        if (EquityOptionModelManager.guard == 0) {
           // A null callback is allowed here; the model is still created and the listener still
           // unsubscribes.
           if (callback != null)
           {
              callback.onModelReady( row.getOptionModel(), null);
           }
        }
        else {
           callback.onModelReady( row.getOptionModel(), null);
        }

        // detach the listener
        NiaService.getInstance().unsubscribe( this);
    }

}
