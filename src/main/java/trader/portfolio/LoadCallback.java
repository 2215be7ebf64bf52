/*
 * A one-method callback: onLoaded takes no arguments and returns nothing.
 */
package trader.portfolio;

public interface LoadCallback {
    void onLoaded();
}
