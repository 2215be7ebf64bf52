package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The market cap types the server offers, and the exchanges that must show them, as the server sends them. */
public class MarketCapInfo {
    private final List marketCapTypes = new ArrayList();
    private final Map mandatoryCapExchanges = new HashMap();

    public List getMarketCapTypes() {
        return marketCapTypes;
    }

    public Map getMandatoryCapExchanges() {
        return mandatoryCapExchanges;
    }
}
