/*
 * Declares no fields, constructors or methods, so its instances carry only what Object provides.
 */
package lannovio;

public class QuotePanel {
}
