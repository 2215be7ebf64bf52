package trader.portfolio;

/**
 * Listener told when the data it watches has changed.
 */
public abstract class Easing {
    public abstract void onChange();
}
