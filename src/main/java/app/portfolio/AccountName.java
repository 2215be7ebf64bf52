package app.portfolio;

/** The name of a managed account: valid when it names an account (not empty, not a reserved id). */
public class AccountName {
    private final String name;

    public AccountName(String name) {
        this.name = name;
    }

    public boolean isValid() {
        return name != null && name.trim().length() > 0 && !jfix.AccountIds.isReserved(name);
    }

    public String toString() {
        return name;
    }
}
