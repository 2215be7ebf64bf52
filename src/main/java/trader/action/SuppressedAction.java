/*
 * A notice whose message names the given title pane through its toString.
 */
package trader.action;

public class SuppressedAction extends ActionNotice {

    public SuppressedAction(TitlePane titlePane) {
        super("suppressed action [" + titlePane + "]");
    }
}
