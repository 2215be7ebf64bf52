package jclient.record;

import jclient.MarketData;

public class GenericRfqRecord extends RecordBase {

    @Override
    protected boolean isEditable() {
        return false;
    }

    public GenericRfqRecord(MarketData record) {
        // Registers the four generic RFQ change kinds for bid, ask and their sizes.
        super(record, RecordChangeEnum.GENERIC_RFQ_BID, RecordChangeEnum.GENERIC_RFQ_ASK, RecordChangeEnum.GENERIC_RFQ_BID_SIZE, RecordChangeEnum.GENERIC_RFQ_ASK_SIZE);
    }
}
