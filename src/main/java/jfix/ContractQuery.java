package jfix;

/** Asks for a contract by its name, optionally with details of one type. */
public class ContractQuery extends FixRequest {
    private final String name;
    private final int request;
    private final OrderType type;

    public ContractQuery(String name) {
        this(name, 0, null);
    }

    public ContractQuery(String name, int request, OrderType type) {
        this.name = name;
        this.request = request;
        this.type = type;
    }

    /** The key of a name, the same for every case and surrounding space. */
    public static String toKey(String name) {
        return name == null ? "" : name.trim().toUpperCase();
    }

    public String getName() {
        return name;
    }

    public int getRequest() {
        return request;
    }

    public OrderType getType() {
        return type;
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendField(sb, 55, name);
        if (type != null) {
            appendField(sb, 167, type.fixCode());
        }
        if (request != 0) {
            appendField(sb, 320, request);
        }
    }
}
