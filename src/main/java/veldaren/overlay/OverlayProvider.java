/*
 * An interface declaring no methods; OverlayPopup's constructor takes one.
 */
package veldaren.overlay;

public interface OverlayProvider {
}
