/*
 * Declares an abstract class that adds no members to OptionContext.
 */
package trader.option;

public abstract class OptionSession extends OptionContext {
}
