package riskfeed.api;

/**
 * Names one extended attribute of a risk feed object (a delta, a currency, a strike...). Each
 * descriptor is a constant of one of the Descriptors classes and is compared by identity.
 */
public class ExtendedAttributeDescriptor {
    private final String name;

    public ExtendedAttributeDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
