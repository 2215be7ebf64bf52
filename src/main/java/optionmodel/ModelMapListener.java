/*
 * Copies pricing results from an update map into one option model and rebuilds the model's
 * snapshot from each result's parameters. When guard is zero, all entries are processed and one
 * model update fires after the loop if the map was non-empty.
 */
package optionmodel;

import com.ib.nia.model.data.PricingResult;
import com.ib.nia.model.data.ModelParams;
import com.ib.nia.service.PricingResultListener;

import java.util.Map;

class ModelMapListener extends PricingResultListener
{
    final OptionModel model;
    

    ModelMapListener( final OptionModel model)
    {
        this.model = model;
    }

    

    @Override
    @SuppressWarnings("rawtypes")
    public void onUpdate( final Map m)
    {
        
        for (Object o : m.entrySet() )
        {
            Map.Entry me = (Map.Entry) o;            
            
            // Result and snapshot are replaced together under the model's lock, so a reader
            // holding that lock never sees a snapshot built from a different result than the
            // stored one.
            synchronized( OptionModel.getLock( model) )
            {
               // copy the params
               OptionModel.setPricingResult( model, (PricingResult) me.getValue());

               // re-create the snapshot
               ModelParams mp = OptionModel.getPricingResult( model).getParams();

               OptionModel.setSnapshot( model, new OptionSnapshot( mp.getPrice(), mp.getVolatility(), mp.getUnderPrice(), mp.getDelta()));
            }
            
            if (EquityOptionModelManager.guard != 0)
               return;
        }
        
        
        if (m.isEmpty() == false)
            OptionModel.fireUpdate( model, 1);
    }       

}
