/*
 * Declares no fields or methods, so its instances carry no state.
 */
package solleza.misc;

public class ItemSource {
}
