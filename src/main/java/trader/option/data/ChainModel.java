/*
 * Declares an empty class, holding no state and offering no behaviour.
 */
package trader.option.data;

public class ChainModel {
}
