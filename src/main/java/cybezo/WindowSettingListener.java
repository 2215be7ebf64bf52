/*
 * An interface declaring no methods, so implementing it requires nothing.
 */
package cybezo;

public interface WindowSettingListener {
}
