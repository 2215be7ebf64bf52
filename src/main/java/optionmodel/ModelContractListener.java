/*
 * One-shot price model request for a contract id: the first price model delivered is stored on the
 * option model, and the listener then unsubscribes itself from the service.
 */
package optionmodel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.PriceModel;
import com.ib.nia.service.NiaService;
import com.ib.nia.service.PriceModelRequest;

class ModelContractListener extends PriceModelRequest
{
    final OptionModel       model;
    
    

    ModelContractListener( final OptionModel model, final ContractID id)
    {
        super( id);
        this.model = model;
    }

    

    @Override
    public void onPriceModel( final PriceModel pm)
    {
        OptionModel.setPriceModel( model, pm);
        
        NiaService.getInstance().unsubscribe( this);
    }
}
