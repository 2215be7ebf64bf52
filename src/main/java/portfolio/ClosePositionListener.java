package portfolio;

import jclient.ClosePosition;
import jclient.Contract2;

/**
 * The interface to accept the status of closing a position.
 */
public interface ClosePositionListener {

    /**
     * Called when closing a position finishes.
     */
    void onCompleted();

    void onPending(Contract2 o[], ClosePosition qty);

    void onDeclined(Contract2 o, ClosePosition qty);
    
}
