/*
 * Column filter for the topic chooser. Its display name and tag come from TopicChooserDlg's column
 * titles, it always reports itself filterable, and it hides the vertical scroll bar when there is
 * only one option.
 */
package belvalio;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import jfix.OrderType;

import jsecdef.ColumnIdEnum;
import jsecdef.MenuSelectionHandler;

public class TopicFilter extends MenuSelectionHandler {
    protected TopicFilter(ColumnIdEnum ce, OrderType orderType) {
        super(ce, orderType, false);
    }

    @Override
    public String getDisplayName() {
        return TopicChooserDlg.getTitle(getColumn());
    }

    @Override
    public String getDisplayTag() {
        return TopicChooserDlg.getTitleTag(getColumn());
    }

    @Override
    protected boolean isFilterable() {
        return true;
    }

    @Override
    protected JComponent createComponent() {
        // Assumes the base component is a JScrollPane; any other type fails the cast.
        JScrollPane tmpConst = (JScrollPane) super.createComponent();
        // With one option there is nothing to scroll. Other counts keep the base policy.
        if (getOptions().size() == 1) {
            tmpConst.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        }
        return tmpConst;
    }
}
