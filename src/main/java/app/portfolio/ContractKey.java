package app.portfolio;

/** The key a registered portfolio is found by: its name. */
public class ContractKey {
    private final String name;

    public ContractKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
