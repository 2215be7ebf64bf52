package jalrorio;

import jsecdef.SecDef;

/**
 * Receives the security definition requested for a combination, or the news that it was rejected.
 */
public interface ComboPostProcessor {
    void process(SecDef secDef, ComboInfo comboInfo);

    void rejected();
}
