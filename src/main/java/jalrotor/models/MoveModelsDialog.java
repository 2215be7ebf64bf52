/*
 * Shows a dialog for a cash amount to transfer between models. A combo box offers three localized
 * modes: an absolute amount, a percent of cash in the account, or a percent of the account's net
 * liquidation value.
 */
package jalrotor.models;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import ji18n.Language;

import jutils.BaseDialog;
import jutils.StringUtils;

import trader.common.document.NumericTextField;
import trader.common.tag.TagLabel;

import obtator.jutils.AppFlags;

class MoveModelsDialog extends BaseDialog {
    private final NumericTextField amountField = NumericTextField.create(10, false);
    /**
     * The mode labels are translated once, when the dialog is constructed.
     */
    private final JComboBox modeCombo = new JComboBox(new String[] { Language.get("Absolute_amount"), Language.get("Percent_of_cash_in_Account"), Language.get("Percent_of_Account_Net_Liq") });

    public MoveModelsDialog(JDialog parent) {
        super(parent);
        boolean inTest = ModelManager.testMode;
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        // Row 0 holds a label spanning four columns. Row 1 puts the right-aligned amount field
        // against the left-aligned mode combo, so the two meet in the middle.
        int row = 0, col = 0;
        panel.add(new TagLabel("Amount_of_cash_to_transfer"), ModelsDialog.gridConstraints(row, col++, 4, 1, GridBagConstraints.WEST, GridBagConstraints.NONE));
        row++;
        col = 0;
        panel.add(amountField, ModelsDialog.gridConstraints(row, col++, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE));
        panel.add(modeCombo, ModelsDialog.gridConstraints(row, col++, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE));
        // A centred FlowLayout wrapper keeps the grid at its preferred size in the middle of the
        // 380 by 140 dialog.
        JPanel centered = new JPanel();
        centered.setLayout(new FlowLayout(FlowLayout.CENTER));
        centered.add(panel);
        addContent(centered);
        setSize(380, 140);
        StringUtils.centerWindow(this);
        setTitle(Language.get("Move_between_Models"));
        if (AppFlags.testModeEnabled) {
            ModelManager.testMode = !inTest;
        }
    }

    @Override
    public boolean onOk() {
        return true;
    }
}
