package portfolio;

import jclient.Contract2;

/**
 * A value object for pairing a <code>jclient.Contract2</code> instance
 * with a quantity.
 */
class PositionHolder {
    /** The contract instance. */
    final Contract2 position;
    /** The quantity. */
    double quantity;
    
    /**
     * The controller argument is not kept.
     */
    PositionHolder(final MenuController controller, final Contract2 position,
                   final double quantity) {
        this.position = position;
        this.quantity = quantity;
    }
}
