package feature.hedging.inline;

import feature.inline.InlineHandler;

/**
 * Makes the inline handler of a hedging panel.
 */
public abstract class InlineHandlerFactory {
    protected abstract InlineHandler createInlineHandler();
}
