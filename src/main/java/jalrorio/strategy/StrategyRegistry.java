package jalrorio.strategy;

import trader.common.data.ContractRequestListener;

/**
 * The session's strategy requests: hands out builders of the requests whose contracts come back to a listener.
 */
public class StrategyRegistry {
    public static final StrategyRegistry INSTANCE = new StrategyRegistry();

    /** A new request, to be given its listener. */
    public RequestBuilder getBuilder() {
        return new RequestBuilder();
    }

    /** A strategy request: who gets the contracts it brings. */
    public static class RequestBuilder {
        private ContractRequestListener listener;

        public RequestBuilder withListener(ContractRequestListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
