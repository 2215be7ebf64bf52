package jclient.record;

import app.ref.ContractLoader;
import jclient.AppContext;
import jclient.Instrument2;

/**
 * Loads the contract of an instrument and passes the result, or the failure, on to a handler.
 */
public class ReadyNotifier extends ContractLoader {

    private ReadyListener m_handler;

    public ReadyNotifier( Instrument2 instrument, ReadyListener handler) {
        super( AppContext.Fe(), instrument);
        m_handler = handler;
    }

    @Override
    protected void onAllReady() {
        // Called once the contract is loaded; the handler gets whatever getUnderlyingContract
        // returns at that moment.
        m_handler.a( getUnderlyingContract() );
    }

    @Override
    protected void logResolveFailure( String error, Throwable t) {
        // The superclass logs first, then the handler is told, so the failure is recorded even if
        // the handler throws.
        super.logResolveFailure(error, t);
        m_handler.a( error, t);
    }
}
