/*
 * Marker type for the listeners an OptionChain keeps; declares no methods.
 */
package optionmodel;

public interface OptionChainListener
{
}
