package app.ref;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Instrument2;

import jfix.OrderType;

import trader.common.data.ContractLoadHandler;

import jutils.StringUtils;

/**
 * Loads the underlying contract of an instrument; subclasses hear when it is ready or why it
 * could not be had.
 */
public class ContractLoader {
    private final Object context;
    private final Instrument2 instrument;
    private Contract2 underlyingContract;

    public ContractLoader(Object context, Instrument2 instrument) {
        this.context = context;
        this.instrument = instrument;
    }

    /**
     * Takes the instrument's underlying contract; onAllReady runs once it is known, else
     * logResolveFailure says why.
     */
    public void start() {
        try {
            underlyingContract = instrument == null ? null : instrument.getUnderlying();
        } catch (RuntimeException e) {
            logResolveFailure("Contract load failed: " + e.getMessage(), e);
            return;
        }
        if (underlyingContract == null) {
            logResolveFailure("No underlying contract for "
                    + (instrument == null ? "no instrument" : "conid " + instrument.getConId()), null);
            return;
        }
        onAllReady();
    }

    /**
     * Loads the contract of the id through the session's contract service: the handler gets it at
     * once when the session holds it, else when its definition comes, or the reason it could not be had.
     */
    public void load(int conid, OrderType type, ContractLoadHandler handler) {
        AppContext session = context instanceof AppContext ? (AppContext) context : AppContext.current();
        if (session == null || session.getContractService() == null) {
            handler.onError("no contract service to load conid " + conid);
            return;
        }
        session.getContractService().lookup(conid, type).onComplete(handler);
    }

    protected Contract2 getUnderlyingContract() {
        return underlyingContract;
    }

    /** The contract is loaded; nothing more to do here. */
    protected void onAllReady() {
    }

    protected void logResolveFailure(String error, Throwable t) {
        if (t != null) {
            StringUtils.logError(error, t);
        } else {
            StringUtils.logError(error);
        }
    }
}
