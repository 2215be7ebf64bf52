package feature.hedging.inline;

public class InlineHandlerFactory {
}
