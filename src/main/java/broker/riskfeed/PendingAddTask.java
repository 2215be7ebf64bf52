package broker.riskfeed;

/**
 * Adds a conid to the owner's pending set and flushes right away.
 */
class PendingAddTask implements Runnable {

    final RiskContext owner;
    final String conid;

    PendingAddTask(RiskContext owner, String conid) {
        this.owner = owner;
        this.conid = conid;
    }

    public void run() {
        // prepare the conid, add it to the pending set and flush
        owner.prepareConid(conid);
        owner.getPendingConids().add(conid);
        owner.flushPending();
    }
}
