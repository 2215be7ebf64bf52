package jalrotor.models;

/**
 * Forwards model events to the account model.
 */
class PrimaryModelAdapter implements ModelEvents {

    /**
     * Create an adapter for an account model.
     *
     * @param owner the account model receiving the events.
     **/
    PrimaryModelAdapter(AccountModel owner) {
        this.owner = owner;
    }

    public boolean containsAccount(String accountName) {
        return owner.containsAccount(accountName);
    }

    public void setValue(String accountName, String tag, double v) {
        // The amount is not passed on; only the account and tag reach the model.
        owner.setValue(accountName, tag);
    }

    public void removeAccount(String account) {
        owner.removeAccount(account);
    }

    /**
     * The account model receiving the events.
     **/
    final AccountModel owner;
}
