/*
 * Runnable that calls poll on its contract poller each time it runs.
 */
package talrenex;

class PollTask
implements Runnable {

    final ContractPoller poller;


    PollTask(ContractPoller poller) {
        this.poller = poller;
    }

    public void run() {
        poller.poll();
    }
}
