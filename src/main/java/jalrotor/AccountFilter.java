package jalrotor;

import app.portfolio.ContractParameter;

public class AccountFilter {
    /**
     * Whether the position is kept; the base filter keeps every one, subclasses narrow it.
     */
    public boolean accept(ContractParameter contractParameter) {
        return true;
    }

    /**
     * The same test as accept; filters written against either name answer alike.
     */
    public boolean accepts(ContractParameter contractParameter) {
        return accept(contractParameter);
    }

    /**
     * Releases what the filter listens to; the base filter listens to nothing.
     */
    public void close() {
    }
}
