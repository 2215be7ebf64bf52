package jclient;

import talrenex.ContractStore;
import talrenex.TradeStore;

public class ClientState {

    public static boolean alternateMode;
    private final ContractStore contractStore = new ContractStore();
    private static ClientState instance = new ClientState();
    private TradeStore tradeStore = new TradeStore();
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

    /** The session's account store (the one AppContext keeps). */
    public AccountStore getAccountStore() {
        return AppContext.getInstance().getAccountStore();
    }

    /** The session's configured accounts (AppContext's account registry). */
    public AccountRegistry getAccountConfig() {
        return AppContext.getInstance().getAccountRegistry();
    }

    private final PositionStore positionStore = new PositionStore();

    public PositionStore getPositionStore() {
        return positionStore;
    }

    /** The cache entry of a contract the session knows (its market data); null for an unknown contract. */
    public ClientEntry getEntry(int conid) {
        Contract2 contract = AppContext.getInstance().getContractCache().getContract(conid);
        return contract == null ? null : new ClientEntry(contract.getMarketData());
    }

    /** The session's settings (the ones AppContext keeps). */
    public belvalio.Settings getSettings() {
        return AppContext.getInstance().getSettings();
    }
}
