package jclient;

/**
 * What an order check finds: OK when the order passes, else the problem found (a subclass that
 * describes it).
 */
public class CheckResult {
    public static final CheckResult OK = new CheckResult();

    protected CheckResult() {
    }
}
