package jsecdef;

/** A window's security provider: hands the definitions a request found on to the window, and keeps the listener of its contract lookups. */
public class SecDefSupport implements SecDefListener {
    private final SecDefListener owner;
    private final ContractLookupListener lookupListener;

    public SecDefSupport(SecDefListener owner, ContractLookupListener lookupListener) {
        this.owner = owner;
        this.lookupListener = lookupListener;
    }

    public void onAccountSelected(jclient.RequestFactory request, SecDefList comboData, jclient.ComboRow row) {
        owner.onAccountSelected(request, comboData, row);
    }

    public java.awt.Window getWindow() {
        return owner.getWindow();
    }
}
