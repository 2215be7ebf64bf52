/*
 * Declares a class with no members; OptionDataStore extends it for its layout.
 */
package trader.option.data;

public class OptionChainInfo {
}
