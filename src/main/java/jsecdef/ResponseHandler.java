package jsecdef;

import jclient.ComboRow;
import jclient.RequestFactory;

/** Takes the contracts a lookup found; as the owner of a row, the definitions the row's lookup found. */
public interface ResponseHandler extends SecDefClient {
    void onResponse(RequestFactory factory, ContractList response, ComboRow accessor);

    /** The definitions found go on as the handler's contract list. */
    default void onAccountSelected(RequestFactory key, SecDefList definitions, ComboRow row) {
        ContractList list = new ContractList();
        if (definitions != null) {
            list.addAll(definitions);
        }
        onResponse(key, list, row);
    }
}
