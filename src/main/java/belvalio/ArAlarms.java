package belvalio;

import java.util.ArrayList;

import jxmlable.DontObfuscate;

/**
 * The stored price alarms.
 */
public class ArAlarms extends ArrayList implements DontObfuscate {

    public ArAlarms() {
    }
}
