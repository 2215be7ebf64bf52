package jalrorio;

import jfix.OrderType;

/** The kind of a combination, by the security type code it is requested under. */
public class ComboKind {
    /** A plain combination: the combo security type (OrderType.COMBO, "BAG"). */
    public static final ComboKind DEFAULT = new ComboKind(OrderType.COMBO.getCode());

    private final String code;

    private ComboKind(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
