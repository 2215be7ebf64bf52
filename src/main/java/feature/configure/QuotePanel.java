/*
 * A public class declaring no fields, constructors or methods.
 */
package feature.configure;

public class QuotePanel {
}
