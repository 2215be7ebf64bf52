/*
 * Routes model events to the account model's secondary-account methods. It passes the amount on,
 * unlike the primary adapter's setValue call, which omits it.
 */
package jalrotor.models;

class SecondaryModelAdapter implements ModelEvents {
    SecondaryModelAdapter(AccountModel owner) {
        this.owner = owner;
    }
    
    public boolean containsAccount(String account) {
        return owner.containsSecondaryAccount(account);
    }
    
    public void setValue(String accountName, String tag, double v) {
        owner.setSecondaryValue(accountName, tag, v);
    }
    
    public void removeAccount(String account) {
        owner.removeSecondaryAccount(account);
    }

    final AccountModel owner;
}
