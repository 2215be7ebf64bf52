/*
 * Wraps an exec request as a Runnable that hands it, with its store, to
 * ContractStore.handleRequest.
 */
package talrenex;

class ReportTask implements Runnable {
    final ExecRequest request;
    final ContractStore host;

    ReportTask(ContractStore host, ExecRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public void run() {
        ContractStore.handleRequest(host, request);
    }
}
