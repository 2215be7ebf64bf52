/*
 * Declares only the direction that a size display reports when a size changes.
 */
package feature.market;

public interface ISizeDisplay {
    public static enum UpdateType {
        /**
         * Null stands for no direction, such as an unset size or the first size seen.
         */
        UP_TICK, DOWN_TICK
    }
}
