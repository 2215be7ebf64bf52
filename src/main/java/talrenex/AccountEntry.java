package talrenex;

/** The commission paid in one contract by one account, as its executions' commissions come and are corrected. */
public class AccountEntry {
    private double commission;

    /** A commission correction: the total moves by the difference. */
    public synchronized void adjustCommission(double delta) {
        commission += delta;
    }
}
