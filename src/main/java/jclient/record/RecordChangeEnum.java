package jclient.record;

/**
 * Kinds of change a market-data record reports to its listeners. The GENERIC_ entries are the
 * generic-tick changes; GENERIC is set in a registry while any of them is.
 */
public enum RecordChangeEnum {
    GENERIC,
    GENERIC_RFQ_BID(true),
    GENERIC_RFQ_ASK(true),
    GENERIC_RFQ_BID_SIZE(true),
    GENERIC_RFQ_ASK_SIZE(true),
    CTT_SCAN_BID,
    CTT_SCAN_ASK,
    CTT_SCAN_BID_SIZE,
    CTT_SCAN_ASK_SIZE,
    RFQ_SCAN_PX,
    RFQ_SCAN_BID_SIZE,
    RFQ_SCAN_ASK_SIZE,
    RFQ_SCAN_VALID,
    RFQ_SCAN_RESPONSE_BID,
    RFQ_SCAN_RESPONSE_ASK,
    RFQ_SCAN_RESPONSE_BID_SIZE,
    RFQ_SCAN_RESPONSE_ASK_SIZE,
    RFQ_SCAN_RESPONSE_VALID,
    RFQ_SCAN_DEALER_ID,
    BID_OPTION_COMPUTATION,
    ASK_OPTION_COMPUTATION,
    LAST_OPTION_COMPUTATION,
    REUTERS_NEWS;

    private final boolean generic;

    RecordChangeEnum() {
        this(false);
    }

    RecordChangeEnum(boolean generic) {
        this.generic = generic;
    }

    public boolean isGeneric() {
        return generic;
    }
}
