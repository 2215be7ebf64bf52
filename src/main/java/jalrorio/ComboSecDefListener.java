package jalrorio;

import jsecdef.SecDef;

/**
 * Receives the security definition requested for a combination with its combo definition, or the
 * news that the request was rejected.
 */
public interface ComboSecDefListener {
    void process(SecDef content, ComboDefinition def);

    void rejected();
}
