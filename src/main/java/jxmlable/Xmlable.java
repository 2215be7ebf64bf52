package jxmlable;

import java.io.Serializable;

/**
 * An object the settings XML writes and reads field by field.
 */
public interface Xmlable extends Serializable {
    /**
     * The element name of the object; null for its class's simple name.
     */
    default String getTypeName() {
        return null;
    }
}
