package feature.oats.dialog;

import java.util.Collection;

/**
 * The user name column's edit box: an editable combo, as the other attribute columns use
 * (AccountDialog), with no fixed list, so the user types the name. refresh() is AccountDialog's.
 */
public class UserNameDialog extends AccountDialog {
    public UserNameDialog() {
        super((Collection) null);
    }
}
