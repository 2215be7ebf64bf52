package jfix;

/** The reply to a contract query, under the name that was asked for. */
public class ContractReply {
    private final String name;

    public ContractReply(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
