package com.ib.nia.model.task;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.price.ContractPrice;
import com.ib.nia.model.ModelContext;
import com.ib.nia.model.ModelFactory;
import com.ib.nia.model.PriceModel;
import com.ib.nia.model.data.ModelParams;
import com.ib.nia.model.data.ModelVolatility;
import com.ib.nia.model.data.PricingResult;
import com.ib.nia.model.data.VolatilityInfo;
import com.ib.nia.model.organizer.ContractSpec;
import com.ib.nia.model.organizer.ContractState;
import com.ib.nia.model.organizer.OrganizerRegistry;
import com.ib.nia.refstore.ContractStore;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Custom strategy for pricing using a model with a static user supplied
 * volatility; once the time window has passed, contracts without a valid
 * model price are reported without model parameters
 */
public class ThrottledPricingTask extends ModelPricingTask {
    // time window before reporting contracts without a model price
    private final long windowMillis;
    // timestamp when this task started
    private long startTime = 0L;
    // carries spot price
    private final double spotPrice;
    // carries volatility
    private final double volatility;

    /**
     * Allocates new task from contract collection
     *
     * @param contracts   collection of contract IDs to watch
     * @param spotPrice   spot price fed to the model
     * @param volatility  user supplied volatility
     */
    public ThrottledPricingTask(Collection contracts,
        double spotPrice, double volatility
    ) {
        // defaults to 3 min
        this(contracts, spotPrice, volatility, 180000);
    }

    /**
     * Allocates new task from contract collection
     *
     * @param contracts     collection of contract IDs to watch
     * @param spotPrice     spot price fed to the model
     * @param volatility    user supplied volatility
     * @param windowMillis  time window in milliseconds
     */
    public ThrottledPricingTask(Collection contracts,
        double spotPrice, double volatility, long windowMillis
    ) {
        super(contracts);
        // carry values
        this.spotPrice = spotPrice;
        this.volatility = volatility;
        // set run interval
        setInterval(100);
        // take supplied
        this.windowMillis = windowMillis;
    }

    @Override
    protected HashMap collectPrices(boolean refreshState) {
        // The window starts at the first collection, not at construction, so it is measured from
        // the first scheduled run.
        if (startTime == 0L)
            startTime = currentTime();

        ModelContext modelContxt = ModelContext.getInstance();
        // get organizer and contracts
        OrganizerRegistry groupReg = modelContxt.getOrganizerRegistry();
        ContractStore contractStore = modelContxt.getContractStore();
        // collects results to report
        HashMap updatedPrices = new HashMap();
        // iterate over model prices
        HashMap storedPrices = getPriceMap();
        // current time
        long now = currentTime();
        // test for throttled computation
        boolean calcThrottled = now - startTime > windowMillis;
        // Results are never written back to the stored map, so every priced contract is reported
        // on every pass.
        for (Iterator iter = storedPrices.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry)iter.next();
            ContractID contract = (ContractID)entry.getKey();
            Contract pc = contractStore.getContract(contract);
            if (pc == null)
                continue;
            // A fresh model is built for each contract on each pass, and its setup comes from the
            // contract state.
            PriceModel model = ModelFactory.getInstance().createModel(pc);
            ContractState cntState = groupReg.getState(pc);
            // get input values from state
            double price = Double.NaN;

            // use the spot price value
            ContractSpec cntSpec = cntState.getSpec();
            // Pricing needs an underlying price on the state or spec, a curve, and non-NaN user
            // volatility and spot.
            boolean isPriced = cntState.hasUnderlyingPrice() ||
                cntSpec.getUnderlyingPrice() != null;
            // use the stored volatility value
            boolean hasCurve = contractStore.getCurve(cntState.getCurveKey()) != null;


            // ready for model?
            isPriced = isPriced && hasCurve &&
                !Double.isNaN(volatility) && !Double.isNaN(spotPrice);
            // The user spot and volatility are set after setupModel, so they override whatever the
            // state supplied.
            if (isPriced) {
                // price and greeks
                cntState.setupModel(model, true);
                // use current last price
                model.setUnderlyingPrice(spotPrice);
                // user supplied vol
                model.setVolatility(volatility);
                // give greeks
                model.setCalcMode(PriceModel.WITH_GREEKS);
                // get results
                price = model.getPrice();
                // has model price?
                isPriced = ContractPrice.isPriceValid(price);
            }
            else {
                // has any price?
                isPriced = ContractPrice.isPriceValid(price);
            }

            if (isPriced) {
                // build vol info
                VolatilityInfo volInfo = new VolatilityInfo(volatility,
                    ModelVolatility.VolSource.USER, now
                );
                // update price object with data
                PricingResult result = new PricingResult(now, price,
                    spotPrice, model.getModelId(), volInfo, model.getParams()
                );
                // populate results
                updatedPrices.put(contract, result);
                // back out 3 seconds
                setInterval(3000);
            }
            else if (calcThrottled) {
                // build vol info
                VolatilityInfo volInfo = new VolatilityInfo(volatility,
                    ModelVolatility.VolSource.USER, now
                );
                // update price object with data
                PricingResult result = new PricingResult(now, price,
                    spotPrice, model.getModelId(), volInfo, new ModelParams()
                );
                // populate results
                updatedPrices.put(contract, result);
                // back out 3 seconds
                setInterval(3000);
            }
        }

        // returns new results
        return updatedPrices;
    }

    @Override
    public String getTaskName() {
        return ServiceTaskName.MdlPricing.toString();
    }
}
