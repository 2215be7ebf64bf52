/*
 * Quote record for scan data: it gives QuoteRecord the scan bid, ask and size change kinds and
 * returns false from q().
 */
package jclient.record;

import jclient.MarketData;

public class ScanRecord extends QuoteRecord {
    
    public ScanRecord( MarketData data) {
        super( data, RecordChangeEnum.CTT_SCAN_BID, RecordChangeEnum.CTT_SCAN_ASK, RecordChangeEnum.CTT_SCAN_BID_SIZE,
                RecordChangeEnum.CTT_SCAN_ASK_SIZE);
    }
    
    @Override protected boolean q() {
        return false;
    }
    
    /** true if either e() or f() holds */
    public boolean hasScanQuote() {
        return e() ? true : f() ? true : false;
    }

}
