package jfix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The values of one dimension for a key, such as the models of an account. */
public class DimensionUpdate extends ModelUpdate {
    private final String key;
    private final List values;

    public DimensionUpdate(String key, Collection values) {
        super(null);
        this.key = key;
        this.values = new ArrayList(values);
    }

    public String getKey() {
        return key;
    }

    public List getValues() {
        return values;
    }
}
