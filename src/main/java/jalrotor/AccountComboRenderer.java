/*
 * Renders entries of an account combo list. A null value shows a fixed "Select" tag label, a
 * hidden MouseTarget becomes a one-pixel-wide, zero-height label, and a shown one reuses the
 * default renderer's label. In the drop-down list (index >= 0) each row gets a LabelIcon prefix
 * that marks header, expandable, waiting, child or plain rows. In the closed combo display (index
 * -1) only strategy rows change, taking their spec's formatted name as text. Header rows also pass
 * through SummaryPanel.updateHeader with the owning selector.
 */
package jalrotor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import trader.common.SwingUtils;

class AccountComboRenderer extends DefaultListCellRenderer {
    private final static int PREFERRED_WIDTH = 150;

    /**
     * Returned for hidden targets; its zero preferred height keeps the row from taking up space in
     * the list.
     */
    private final JLabel emptyLabel = new JLabel();
    private final trader.common.tag.TagLabel selectLabel =
        new trader.common.tag.TagLabel( "Select");
    /**
     * One icon instance is reused for every row; update() rewrites its text and colour before each
     * paint, so it holds only the state of the last row rendered.
     */
    private final LabelIcon tagIcon =
        new LabelIcon( 0, "", null);
    final SummaryPanel selector;

    public AccountComboRenderer( SummaryPanel selector) {
        this.selector = selector;

        emptyLabel.setPreferredSize(
            new Dimension( 1, 0));
    }

    @Override
    public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        JLabel label = (JLabel)super.getListCellRendererComponent(
            list, value, index, isSelected, cellHasFocus);

        Dimension size = label.getPreferredSize();
        // The width is forced to 150 only for labels taller than 5 pixels, so collapsed rows keep
        // their tiny size.
        if( size.height > 5) {
            size.width = PREFERRED_WIDTH;
            label.setPreferredSize( size);
        }

        if( value == null) return selectLabel;

        MouseTarget mouseTarget = (MouseTarget)value;

        if( mouseTarget.isShown()) {
            // Swing passes index -1 when it paints the combo's selected value outside the list.
            if( index >= 0) {
                MultipleAcctSelectionPanel.AccountComboItemChildren childrenState = mouseTarget.getChildrenState();
                String lineLabelValue = "";
                if( mouseTarget.getTag() ==
                    MultipleAcctSelectionPanel.AccountComboItemTag.HEADER) {

                    label.setBackground(
                        SwingUtils.headerBackground());

                    MouseTarget selectedItem = SummaryPanel.updateHeader( selector, mouseTarget);
                    selectedItem.isShown();
                }
                else if( childrenState ==
                    MultipleAcctSelectionPanel.AccountComboItemChildren.CLOSED ||
                    childrenState ==
                    MultipleAcctSelectionPanel.AccountComboItemChildren.OPENED ||
                    childrenState ==
                    MultipleAcctSelectionPanel.AccountComboItemChildren.CLOSED_NOT_FETCHED) {

                    // '-' marks an opened node and '+' a closed one, whether or not its children
                    // were fetched.
                    lineLabelValue +=
                        mouseTarget.getChildrenState() ==
                        MultipleAcctSelectionPanel.AccountComboItemChildren.OPENED ? '-' : '+';
                }
                else if( mouseTarget.getTag() ==
                    MultipleAcctSelectionPanel.AccountComboItemTag.PLEASE_WAIT) {

                    Font font = label.getFont();
                    label.setFont(
                        font.deriveFont( Font.ITALIC));
                }
                else if( mouseTarget.isChild()) {
                    if( SummaryPanel.context().isMultiAccount()) {
                        // Tree connector: 'L' for the last child, '|' otherwise
                        lineLabelValue +=
                            SummaryPanel.nextSibling( selector, mouseTarget) == null ? 'L' : '|';
                    }
                    else {
                        // Outside multi-account mode, children get a two-space indent instead of a
                        // tree connector.
                        lineLabelValue += "  ";
                    }
                }
                else {
                    lineLabelValue += " ";
                }
                // Header and please-wait rows reach here with an empty prefix, so their icon shows
                // no marker.
                tagIcon.update( 0, lineLabelValue, label.getForeground());
                label.setIcon( tagIcon);
                return label;
            }

            MultipleAcctSelectionPanel.AccountComboItemTag itemTag = mouseTarget.getTag();
            if( itemTag ==
                MultipleAcctSelectionPanel.AccountComboItemTag.STRATEGY) {

                AccountSpecItem accountSpecItem = (AccountSpecItem)mouseTarget.getItem();
                label.setText(
                    accountSpecItem.getSpec().formatName( true));
                return label;
            }

            return label;
        }

        return emptyLabel;
    }
}
