package jclient.record;

/**
 * Base class for a single named piece of market data available
 * for an instrument.
 */
public abstract class RecordField {
    
    /** Simple record field name */
    private final String name;

    public RecordField(String name_) {
        name = name_;
    }
    
    @Override
    public String toString() {
        return "RecordField [" + name + "]";
    }
}
