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

    private RecordObserver(PriceFeedManager priceFeedManager) {
      owner = priceFeedManager;
    }

    public void onRecord(Record record) {
      PriceRecord px = (PriceRecord)record;
      double value = px.getPrice();
      Contract2 proto = px.getContract();
      if (OrderType.SCALED_PRICE.equals(proto.getSecType()))
        value /= proto.getPriceDivisor(); 
      owner.updatePrice(new ContractID(proto.getConid()), value);
    }

    @Override
    public String toString() {
      return "RiskFeedPriceMgr.RecObserver" + hashCode();
    }
  }
