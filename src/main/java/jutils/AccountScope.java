package jutils;

/** Which accounts an account summary covers. */
public class AccountScope {
    public static final AccountScope DEFAULT = new AccountScope("DEFAULT");

    private final String name;

    private AccountScope(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
