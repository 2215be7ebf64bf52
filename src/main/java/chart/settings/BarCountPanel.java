/*
 * Lays out a checkbox, a caption, a numeric count field and a unit caption in one row. The count
 * field is usable only while the checkbox is ticked. BarCountToggleListener keeps it in step on
 * each checkbox action, and setChecked and setEnabled keep it in step when code changes the state.
 */
package chart.settings;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import trader.common.SwingUtils;
import trader.common.TraderException;
import trader.common.document.NumericTextField;
import trader.common.tag.TagLabel;

public class BarCountPanel extends JPanel {
    private final JCheckBox enableCheckBox = new JCheckBox();
    private final JLabel countLabel = new TagLabel("Bar_count_label_1");
    private final JLabel unitLabel = new TagLabel("Bar_count_label_2");
    private final NumericTextField countField = NumericTextField.create(3, true);

    protected JCheckBox getEnableCheckBox() {
        return this.enableCheckBox;
    }

    protected JTextField getCountField() {
        return this.countField;
    }

    public BarCountPanel() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        // Non-opaque so the parent's background shows behind the whole row.
        setOpaque(false);
        this.enableCheckBox.setOpaque(false);
        this.countLabel.setOpaque(false);
        this.unitLabel.setOpaque(false);

        add(this.enableCheckBox);
        add(this.countLabel);
        add(Box.createHorizontalStrut(6));
        add(this.countField);
        add(Box.createHorizontalStrut(6));
        add(this.unitLabel);

        SwingUtils.applyFieldStyle(this.countField);

        getEnableCheckBox().addActionListener(new BarCountToggleListener(this));
    }

    @Override
    public void setEnabled(boolean enable) {
        this.enableCheckBox.setEnabled(enable);
        // The field needs both the panel enabled and the box checked, so re-enabling the panel
        // while the box is clear keeps the field off.
        this.countField.setEnabled(enable && isEnabledChecked());
        this.countLabel.setEnabled(enable);
        this.unitLabel.setEnabled(enable);
        super.setEnabled(enable);
    }

    public boolean isEnabledChecked() {
        return this.enableCheckBox.isSelected();
    }

    public void setChecked(boolean checked) {
        this.enableCheckBox.setSelected(checked);
        // JCheckBox.setSelected fires no ActionEvent, so the toggle listener does not run here and
        // the field state has to be set directly.
        this.countField.setEnabled(checked);
    }

    public int getBarCount() {
        int count = 0;

        try {
            // When the field throws NumberFormatException, count stays at 0, so unparsable input
            // reads as zero.
            count = (int) this.countField.getValue();
        } catch (NumberFormatException e) {
        }

        return count;
    }

    public void setBarCount(int numOfBars) {
        this.countField.setText(String.valueOf(numOfBars));
    }

    public static boolean isPositive(int value) {
        // Zero and negative values fail, including the 0 that getBarCount returns for unparsable
        // text.
        return value > 0;
    }

    static NumericTextField getCountFieldOf(BarCountPanel panel) {
        return panel.countField;
    }
}
