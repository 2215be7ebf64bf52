package ixnorel;

import java.util.Vector;

import jclient.Contract2;

/**
 * The historical data request (message id 10): the version, the ticker id, the contract
 * (readContract), the end date and time, the duration, the bar size, what to show and whether to
 * keep to regular trading hours. The contract is found; the session has no historical data route
 * (its history service logs the query and answers nothing), so the client is told the query failed.
 */
public class HistoryHandler extends RequestMessage {
    private String endDateTime;
    private String duration;
    private String barSize;
    private String whatToShow;
    private boolean regularHours;

    HistoryHandler(HistoryStore connection) {
        super(connection);
    }

    protected void handleFields(int index, String code, String payload) throws Exception {
        setIndex(index);
    }

    protected void handleStream(MessageInput inStream) throws Exception {
        setCode(readInt(inStream));
        setIndex(readInt(inStream));
        readContract(inStream, spec);
        endDateTime = readRawString(inStream);
        duration = readRawString(inStream);
        barSize = readRawString(inStream);
        whatToShow = readUpperString(inStream);
        regularHours = readBoolean(inStream);
    }

    protected Vector getParts() {
        Vector parts = new Vector();
        parts.add(Integer.toString(getMessageCode()));
        parts.add(Integer.toString(getIndex()));
        parts.add(spec.getSymbol());
        parts.add(endDateTime);
        parts.add(duration);
        parts.add(barSize);
        parts.add(whatToShow);
        parts.add(Boolean.toString(regularHours));
        return parts;
    }

    protected void validate() throws ValidationException {
        prepareRequest();
        if (!spec.hasConid() && spec.getSymbol() == null)
            throw new ValidationException("A contract id or a symbol is needed");
    }

    protected void process() throws ProcessException {
        if (connection.hasRequest(getIndex()))
            throw new ProcessingException(ErrorCodes.DUPLICATE_ID);
        connection.addRequest(getIndex(), this);
        appContext().requestContract(spec, new RequestTask(connection, spec, this));
        log("Requested historical data.", 4);
    }

    public void onContract(Contract2 contract) {
        if (connection.removeRequest(getIndex()) == null)
            return;
        String query = contract.getConid() + " " + endDateTime + " " + duration + " " + barSize + " " + whatToShow;
        jutils.StringUtils.logMessage("No historical data route serves the API query " + query);
        connection.sendError(getIndex(), ErrorCodes.REQUEST_FAILED.withMessage("no historical data route serves " + query));
    }
}
