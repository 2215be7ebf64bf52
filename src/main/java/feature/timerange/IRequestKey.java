/*
 * Holds the kinds a request key can have: NATIVE, SMART or COMBO.
 */
package feature.timerange;

public interface IRequestKey {
    public static enum RequestKeyType {
        NATIVE, SMART, COMBO
    }
}
