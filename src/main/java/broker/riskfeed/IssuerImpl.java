package broker.riskfeed;

import riskfeed.api.IssuerITF;

/**
 * The issuer of a bond position: its type, name and the bond's description, as the bond's
 * attributes were filled from its security definition.
 */
public class IssuerImpl implements IssuerITF {
    private final Object bond;
    private final IssuerType type;
    private final String name;
    private final String description;

    public IssuerImpl(Object bond, IssuerType type, String name, String description) {
        this.bond = bond;
        this.type = type;
        this.name = name;
        this.description = description;
    }

    /** The bond position the issuer was filled for. */
    public Object getBond() {
        return bond;
    }

    public IssuerType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
