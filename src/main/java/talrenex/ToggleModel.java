/*
 * A public interface with no members, so implementing it requires nothing.
 */
package talrenex;

public interface ToggleModel {
}
