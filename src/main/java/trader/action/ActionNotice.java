/*
 * Keeps no state: the constructor accepts one string and stores nothing.
 */
package trader.action;

public class ActionNotice {
    public ActionNotice(String arg0) {
    }
}
