/*
 * A type with no members, which InlineHandlerFactory subclasses create for hedging panels.
 */
package feature.inline;

public interface InlineHandler {
}
