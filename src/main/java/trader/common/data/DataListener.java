package trader.common.data;

import jclient.Contract2;
import jclient.Instrument2;

/**
 * Hears a contract whose data arrived. Its kinds answer under one of the names below; each hands
 * the contract on to the next until one is overridden.
 */
public interface DataListener
{
    /** A changed instrument; a contract goes on to onData. */
    default void onChange(Instrument2 item) {
        if (item instanceof Contract2)
            onData((Contract2) item);
    }

    default void onData(Contract2 contract) {
        deliver(contract);
    }

    default void deliver(Contract2 contract) {
        contractReady(contract);
    }

    default void contractReady(Contract2 contract) {
        onContract(contract);
    }

    default void onContract(Contract2 contract) {
        onEvent(contract);
    }

    default void onEvent(Contract2 contract) {
    }
}
