/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package trader.common.activity;

public class Activity {
}
