package talrenex;

/** The position that executions build up: one contract in one account, named by their keys. */
public class ExecPosition {
    private final String contractKey;
    private final String accountKey;

    public ExecPosition(String contractKey, String accountKey) {
        this.contractKey = contractKey;
        this.accountKey = accountKey;
    }

    public String getContractKey() {
        return contractKey;
    }

    public String getAccountKey() {
        return accountKey;
    }
}
