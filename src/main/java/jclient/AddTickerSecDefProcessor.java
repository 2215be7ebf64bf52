/*
 * Handles a security-definition response for a combo row: the first returned definition, together
 * with the contract entry registered under this row's key, goes to the frame manager's sec-def
 * service. An empty list is logged as an error. Any further definitions in the list are not used.
 */
package jclient;

public class AddTickerSecDefProcessor extends ComboRow {

    public AddTickerSecDefProcessor(final RequestFactory requestFactory) {
        super(requestFactory);
    }

    @Override
    public void process(final jsecdef.SecDefResponse res, final AppContext session,
            final ManagedFrame window) {
        final jsecdef.SecDefList list = res.getDefinitions();
        if (AppContext.branchFlag == 0) {
            if (list.size() > 0) {
                final ContractEntry id = session.getRequestRegistry().lookup(getKey());
                final jsecdef.SecDef ids = (jsecdef.SecDef) list.get(0);
                session.getFrameManager().getSecDefService()
                        .request(id, ids, this);
                return;
            }
            jutils.Log.error("Error: no sec def returned for AddTickerSecDefProcessor query");
        }
    }
}
