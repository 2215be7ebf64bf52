/*
 * Receives price records and forwards each price, keyed by its contract id, to the price feed
 * manager as an update.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import jclient.Contract2;
import jclient.NamedListener;
import jclient.PriceRecord;
import jclient.Record;
import jclient.record.RecordListener;

import jfix.OrderType;

class RecordObserver implements RecordListener, NamedListener {
	final PriceFeedManager owner;

    RecordObserver(PriceFeedManager priceFeedManager) {
      owner = priceFeedManager;
    }

    public void onRecord(Record record) {
      // Every record delivered here is cast to PriceRecord; any other type throws
      // ClassCastException.
      PriceRecord priceRecord = (PriceRecord)record;
      double value = priceRecord.getPrice();
      Contract2 contract = priceRecord.getContract();
      // For scaled-price contracts the raw price is divided by the price divisor; for example,
      // 12500 with divisor 100 becomes 125.
      if (OrderType.SCALED_PRICE.equals(contract.getSecType()))
        value /= contract.getPriceDivisor(); 
      owner.updatePrice(new ContractID(contract.getConid()), value);
    }

    @Override
    public String toString() {
      // The hash code is appended so that separate observers give different names.
      return "RiskFeedPriceMgr.RecObserver" + hashCode();
    }
  }
