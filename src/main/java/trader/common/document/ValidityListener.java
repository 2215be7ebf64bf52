package trader.common.document;

/**
 * Hears when a field's input becomes valid or invalid.
 */
public interface ValidityListener {
    void validityChanged(ValidityEvent event);
}
