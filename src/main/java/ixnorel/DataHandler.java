package ixnorel;

import java.util.Vector;

import jclient.AppContext;
import jclient.ContractSpec;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jsecdef.SecDef;
import jsecdef.SecDefResponse;

/**
 * The contract details request (message id 9): the version, the request id and the contract
 * (readContract). Each definition of the session's lookup that answers it goes to the client as
 * its contract data, as it comes (the session's definitions carry no end).
 */
public class DataHandler extends MessageHandler implements ProcessCallback {
    private final ContractSpec spec = new ContractSpec();

    DataHandler(HistoryStore connection) {
        super(connection);
    }

    protected void handleFields(int index, String code, String payload) throws Exception {
        setIndex(index);
    }

    protected void handleStream(MessageInput inStream) throws Exception {
        setCode(readInt(inStream));
        setIndex(readInt(inStream));
        readContract(inStream, spec);
    }

    protected Vector getParts() {
        Vector parts = new Vector();
        parts.add(Integer.toString(getMessageCode()));
        parts.add(Integer.toString(getIndex()));
        parts.add(spec.getSymbol());
        parts.add(spec.getSecType());
        parts.add(spec.getExchange());
        parts.add(spec.getCurrency());
        return parts;
    }

    protected void validate() throws ValidationException {
        if (!spec.hasConid() && spec.getSymbol() == null)
            throw new ValidationException("A contract id or a symbol is needed");
    }

    protected void process() throws ProcessException {
        log("Requesting contract details.", 4);
        appContext().requestContract(spec, this);
    }

    /** Each definition found: the client gets it; none found, the contract error. */
    public void process(SecDefResponse response, AppContext client, ManagedFrame window) {
        if (response.getDefinitions().isEmpty())
            connection.sendError(getIndex(), ApiErrors.CONTRACT_ERROR.withMessage(spec.hasConid() ? String.valueOf(spec.getConid()) : spec.getSymbol()));
        for (int i = 0; i < response.getDefinitions().size(); i++) {
            SecDef definition = (SecDef) response.getDefinitions().get(i);
            connection.sendContractData(getIndex(), appContext().getContractCache().lookup(definition), definition);
        }
    }
}
