package app.portfolio;

import jclient.Contract2;

/**
 * Told by a risk hierarchy tracker when a contract of the hierarchy is ready.
 */
public interface PositionUpdate {
    void onContract(Contract2 contract);
}
