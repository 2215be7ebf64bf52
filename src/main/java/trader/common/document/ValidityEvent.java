package trader.common.document;

import java.util.EventObject;

/**
 * Tells that a field's input became valid or invalid.
 */
public class ValidityEvent extends EventObject {
    private final boolean invalid;

    public ValidityEvent(Object source, boolean invalid) {
        super(source);
        this.invalid = invalid;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
