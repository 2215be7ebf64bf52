package broker.riskfeed;

import riskfeed.api.IssuerITF;

/**
 * The issuer of a bond position: its type, name and the bond's description, as the bond's
 * attributes were filled from its security definition.
 */
public class IssuerImpl implements IssuerITF {
    private final IssuerType type;
    private final String name;
    private final String description;

    public IssuerImpl(Object bond, IssuerType type, String name, String description) {
        this.type = type;
        this.name = name;
        this.description = description;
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
