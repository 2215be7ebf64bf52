/*
 * Declares an empty class: no state, no behavior beyond Object's.
 */
package trader.common.activity;

public class ActivityState {
}
