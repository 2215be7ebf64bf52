/*
 * Applies each model computation in an update map to one option model and, when guard is zero,
 * keeps the highest valid model price seen as the model's bid limit and the lowest as its ask
 * limit. Bid, ask and last prices are read before and after each computation is applied, and a
 * market data change event is fired for each side that differs, followed by a model update
 * notification.
 */
package optionmodel;

import com.ib.jolt.ref.PriceUtils;
import com.ib.nia.model.data.ModelComputation;
import com.ib.nia.service.ComputationResultListener;

import java.util.Map;

import jclient.MarketData;
import jclient.record.RecordChangeEnum;

class ModelComputationListener extends ComputationResultListener
{
    final OptionModel model;
    

    ModelComputationListener( final OptionModel model)
    {
        this.model = model;
    }

    

    @Override
    @SuppressWarnings("rawtypes")
    public void onUpdate( final Map m)
    {
        MarketData md = OptionModel.getContract( model).getMarketData();
        
        for (Object o : m.entrySet() )
        {
            Map.Entry me = (Map.Entry) o;            
            
            ModelComputation mc = (ModelComputation) me.getValue();
            
            // remember the prices before the update
            double bid = model.getPrice( VolatilityPriceMethod.BID);
            double ask = model.getPrice( VolatilityPriceMethod.ASK);
            double last = model.getPrice( VolatilityPriceMethod.LAST);

           // copy the params
           OptionModel.setComputation( model, mc);

           double modelPrice = mc.getModelPrice();
           
           if (EquityOptionModelManager.guard == 0)
           {
              if (PriceUtils.isValid( modelPrice))
              {
	           double bidMin = OptionModel.getBidLimit( model);

	           // Double.MAX_VALUE marks a bid limit not yet set, so the first valid model price
	           // seeds it; after that it only moves up, e.g. a limit of 2.0 with model price 2.5
	           // becomes 2.5, while 1.8 leaves it at 2.0.
	           if (bidMin == Double.MAX_VALUE)
	              OptionModel.setBidLimit( model, modelPrice);
	           else if (OptionModel.getBidLimit( model) < modelPrice)
	              OptionModel.setBidLimit( model, modelPrice);

	           double askMax = OptionModel.getAskLimit( model);

	           // The ask limit works the other way: unset takes the model price, and afterwards
	           // only a lower model price replaces it, e.g. 2.0 with 1.8 becomes 1.8.
	           if (askMax == Double.MAX_VALUE)
	              OptionModel.setAskLimit( model, modelPrice);
	           else if (OptionModel.getAskLimit( model) > modelPrice)
	              OptionModel.setAskLimit( model, modelPrice);
              }

              // read the bid again after the update
              modelPrice = model.getPrice( VolatilityPriceMethod.BID);
           }
           
           double bidModified = modelPrice;
           double askModified = model.getPrice( VolatilityPriceMethod.ASK);
           double lastModified = model.getPrice( VolatilityPriceMethod.LAST);
           
           if (EquityOptionModelManager.guard == 0)
           {
              // notify the prices that changed
              if (bid != bidModified)  md.fireChange( RecordChangeEnum.BID_OPTION_COMPUTATION);
              if (ask != askModified)  md.fireChange( RecordChangeEnum.ASK_OPTION_COMPUTATION);
              if (last != lastModified) md.fireChange( RecordChangeEnum.LAST_OPTION_COMPUTATION);

              // Inside the loop m always has at least one entry, so a model update fires after
              // every entry, in addition to the per-side change events.
              if (m.isEmpty() == false)
                  OptionModel.fireUpdate( model, 1);
           }
           else if (bid == bidModified)
              OptionModel.fireUpdate( model, 1);

           if (EquityOptionModelManager.guard != 0)
              break;
        }
    }       
}
