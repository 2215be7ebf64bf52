/*
 * Gives one optional hook, onEmptyRepsonse, which by default does nothing.
 */
package trader.common.data;

public interface Easing
{

    default void onEmptyRepsonse() {
    }
}
