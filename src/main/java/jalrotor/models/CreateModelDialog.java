/*
 * Collects a new model's name, a description and, if asked, a starting cash amount, and checks
 * them when OK is pressed. buildLayout runs from both constructors. It lays the fields out on a
 * GridBagLayout panel, which outside test mode is nested in a left-aligned FlowLayout panel, and
 * it registers a NameFocusListener on the name field. When the name field loses focus, and again
 * during onOk, copyNameToDescription fills an empty description from the name. Outside test mode,
 * onOk stops at the first failed check, shows a localized error and returns false.
 */
package jalrotor.models;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import jclient.AppContext;

import ji18n.Language;

import jutils.BaseDialog;
import jutils.StringUtils;

import trader.common.document.NumericTextField;
import trader.common.tag.TagLabel;
import trader.common.ui.DisplayField;

public class CreateModelDialog extends BaseDialog {
    /**
     * Shows the client session's default starting cash beside the starting cash input; it is set
     * at the end of buildLayout.
     */
    private final DisplayField cashBalanceField = new DisplayField(8);
    private final NumericTextField nameField = new NumericTextField(20);
    private final NumericTextField descriptionField = new NumericTextField(25);
    /**
     * Its numeric value is what getStartingCash returns.
     */
    private final NumericTextField startingCashField =
        NumericTextField.create(10, false);

    /**
     * Trimmed, so leading or trailing spaces never reach validation or the caller; a name of only
     * spaces becomes empty and fails the blank check.
     */
    public String getModelName() {
        return nameField.getText().trim();
    }

    public String getDescription() {
        return descriptionField.getText().trim();
    }

    public double getStartingCash() {
        return startingCashField.getDoubleValue();
    }

    public void setModelName(String name) {
        nameField.setText(name);
    }

    /**
     * The two constructors differ only in the type of the parent window; both build the same
     * layout.
     */
    public CreateModelDialog(JDialog parent, boolean showCashFields) {
        super(parent);
        buildLayout(showCashFields);
    }

    public CreateModelDialog(JFrame parent, boolean showCashFields) {
        super(parent);
        buildLayout(showCashFields);
    }

    /**
     * Row 0 holds the name label and field, and row 1 the description. With showCashFields, row 2
     * holds the starting cash label, its input and the default balance display, and row 3 an info
     * label spanning three columns.
     */
    private final void buildLayout(boolean showCashFields) {
        boolean inTest = ModelManager.testMode;
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());

        int row = 0, col = 0;
        panel.add(new TagLabel("Model_name"), ModelsDialog.gridConstraints(row, col++, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE));
        panel.add(nameField, ModelsDialog.gridConstraints(row, col++, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE));
        row++;
        col = 0;
        panel.add(new TagLabel("Description"), ModelsDialog.gridConstraints(row, col++, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE));
        JPanel wrapper = panel;
        if (!inTest) {
            // Spans two grid columns and fills horizontally, so the description can stretch wider
            // than the name field.
            wrapper.add(descriptionField, ModelsDialog.gridConstraints(row, col++, 2, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL));
            if (showCashFields) {
                row++;
                col = 0;
                panel.add(new TagLabel("Starting_cash_balance"), ModelsDialog.gridConstraints(row, col++, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE));
                panel.add(startingCashField, ModelsDialog.gridConstraints(row, col++, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL));
                panel.add(cashBalanceField, ModelsDialog.gridConstraints(row, col++, 1, 1, GridBagConstraints.EAST, GridBagConstraints.NONE));
                row++;
                col = 0;
                panel.add(new TagLabel("Starting_cash_balance_info"), ModelsDialog.gridConstraints(row, col++, 3, 1, GridBagConstraints.WEST, GridBagConstraints.NONE));
            }
            // A fresh panel takes the place of wrapper, so the FlowLayout set below goes on a
            // separate outer panel rather than replacing the grid panel's GridBagLayout.
            wrapper = new JPanel();
        }
        JPanel content = wrapper;
        content.setLayout(new FlowLayout(FlowLayout.LEFT));
        content.add(panel);
        addContent(content);

        // Outside test mode the dialog is 240 pixels tall with cash fields and 150 without; the 0
        // or 1 from this line only chooses between the two.
        int height = showCashFields ? 1 : 0;
        if (!inTest) height = height != 0 ? 240 : 150;
        setSize(400, height);
        StringUtils.centerWindow(this);
        setTitle(Language.get("Create_Model"));

        AppContext session = AppContext.getInstance();
        // Filled from the client session's default starting cash each time a dialog is built.
        cashBalanceField.setText(session.getClientSession().getDefaultStartingCash());
        // Losing focus on the name field calls copyNameToDescription through NameFocusListener.
        nameField.addFocusListener(new NameFocusListener(this));
    }

    /**
     * Outside test mode, copies the name only when the description is blank and the name is not,
     * so an existing description is never overwritten. The copied text is then selected so that
     * typing replaces it. For example, the name GROWTH with an empty description gives the
     * description GROWTH.
     */
    private void copyNameToDescription() {
        String name = nameField.getText();
        boolean copy = StringUtils.isBlank(descriptionField.getText());
        if (!ModelManager.testMode) {
            if (!copy) return;
            copy = StringUtils.isNotBlank(name);
        }
        if (copy) {
            descriptionField.setText(name);
            descriptionField.selectAll();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Outside test mode, a non-blank preset name, for example one given to setModelName, sends
        // the initial focus request to the description field.
        if (!ModelManager.testMode) {
            if (!StringUtils.isBlank(nameField.getText())) {
                descriptionField.requestFocus();
            }
        }
        super.setVisible(visible);
    }

    @Override
    public boolean onOk() {
        boolean inTest = ModelManager.testMode;
        String name = getModelName();
        int result = StringUtils.isBlank(name) ? 1 : 0;
        if (!inTest) {
            if (result != 0) {
                StringUtils.showError(this, Language.get("Model_need_name"));
                return false;
            }
            // Fills a blank description from the name before it is checked, so a user who typed
            // only a name passes the description check.
            copyNameToDescription();
            result = StringUtils.isBlank(getDescription()) ? 1 : 0;
        }
        if (!inTest) {
            if (result != 0) {
                StringUtils.showError(this, Language.get("Model_need_description"));
                return false;
            }
            // The name length is checked next: GROWTH gives 6 and passes, while a 21-character
            // name fails the limit of 20.
            result = name.length();
        }
        if (!inTest) {
            if (result > 20) {
                StringUtils.showError(this, Language.format("Model_max_chars", new String[] { "20" }));
                return false;
            }
            // The name must start with one uppercase ASCII letter, followed by ASCII letters,
            // digits or hyphens: GROWTH-2 matches, but growth and A B do not.
            result = Pattern.matches("[A-Z]{1}[\\p{Alnum}-]*+", name) ? 1 : 0;
        }
        if (!inTest) {
            if (result == 0) {
                StringUtils.showError(this, Language.get("Model_wrong_chars"));
                return false;
            }
            result = 1;
        }
        return result != 0;
    }

    /**
     * Called by NameFocusListener when the name field loses focus.
     */
    static void onNameFocusLost(CreateModelDialog dialog) {
        dialog.copyNameToDescription();
    }
}
