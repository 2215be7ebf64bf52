/*
 * Declares TooltipHandler, a public interface that declares no methods or constants.
 */
package veldaren;

public interface TooltipHandler {
}
