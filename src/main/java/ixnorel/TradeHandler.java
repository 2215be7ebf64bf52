package ixnorel;

import java.util.List;
import java.util.Vector;

import talrenex.ExecReportElement;

/**
 * The executions request (message id 17): the version and the request id. The client gets each
 * execution the session holds (EXECUTION_DATA with the request id), then their end.
 */
public class TradeHandler extends MessageHandler {
    TradeHandler(HistoryStore connection) {
        super(connection);
    }

    protected void handleFields(int index, String code, String payload) throws Exception {
        setIndex(index);
    }

    protected void handleStream(MessageInput inStream) throws Exception {
        setCode(readInt(inStream));
        setIndex(readInt(inStream));
    }

    protected Vector getParts() {
        return null;
    }

    protected void validate() throws ValidationException {
    }

    protected void process() throws ProcessException {
        log("Requesting executions.", 4);
        List executions = appContext().getRegistry().getOrders();
        for (int i = 0; i < executions.size(); i++) {
            ExecReportElement execution = (ExecReportElement) executions.get(i);
            connection.sendExecution(getIndex(), execution, appContext().orderManager().find(execution.getOrderRef()));
        }
        connection.sendExecutionEnd(getIndex());
    }
}
