package jclient;

import talrenex.ContractStore;
import talrenex.TradeStore;

public class ClientState {

    public static boolean alternateMode;
    private ContractStore contractStore;
    private static ClientState instance;
    private TradeStore tradeStore;
    private boolean execLinking;
    private static boolean realtime;

    public ContractStore getContractStore() {
        return contractStore;
    }

    public static ClientState getInstance() {
        return instance;
    }

    public TradeStore getTradeStore() {
        return tradeStore;
    }

    public boolean isExecLinking() {
        return execLinking;
    }

    public static boolean isRealtime() {
        return realtime;
    }
}
