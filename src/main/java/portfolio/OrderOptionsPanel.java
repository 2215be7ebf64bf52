/*
 * A modal dialog of three check boxes stacked above a right-aligned row holding the Apply and
 * Close buttons, all built in the constructor from an OptionsModel. The two option boxes start
 * from the model's mode and active flag, and both share one toggle listener. The Apply and Close
 * buttons come from action objects that are handed this dialog. Package-level static accessors let
 * other classes in the package read the model, the boxes and the Apply button, and write the
 * market depth and the result.
 */
package portfolio;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import trader.common.tag.DescriptionTag;

/**
 * The dialog of a portfolio page's order options: the default and the alternate option, and market
 * depth. Apply records the depth (5 levels or none) and closes; Close records result 1.
 */
public class OrderOptionsPanel extends JDialog {
    private final OptionsModel model;
    private final JCheckBox defaultOption = new JCheckBox(new DescriptionTag("Default_option").getName());
    private final JCheckBox alternateOption = new JCheckBox(new DescriptionTag("Alternate_option").getName());
    private final JCheckBox depthOption = new JCheckBox(new DescriptionTag("Market_depth").getName());
    private final JButton actionButton;
    private int marketDepth;
    private int result;

    public OrderOptionsPanel(Window owner, OptionsModel model) {
        // Application-modal: while the dialog is shown it blocks input to the application's other
        // windows, so setVisible(true) returns only once the dialog is hidden.
        super(owner, ModalityType.APPLICATION_MODAL);
        this.model = model;
        // The two boxes read different fields, so they can start both ticked (mode 0 with active
        // false) or both clear (another mode with active true).
        defaultOption.setSelected(model.getMode() == 0);
        alternateOption.setSelected(!model.isActive());
        // A single listener instance serves both boxes, so it gets one shared place to coordinate
        // their toggling.
        RadioToggleListener toggle = new RadioToggleListener(this);
        defaultOption.addActionListener(toggle);
        alternateOption.addActionListener(toggle);
        actionButton = new ApplyAndCloseAction(this, new DescriptionTag("Apply")).createButton();
        JButton closeButton = new ClosePortfolioDialogAction(this, new DescriptionTag("Close")).createButton();

        // Zero rows and one column make the grid add one row per component, stacking the three
        // boxes vertically at equal heights.
        JPanel options = new JPanel(new GridLayout(0, 1));
        options.add(defaultOption);
        options.add(alternateOption);
        options.add(depthOption);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(actionButton);
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(options, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Sizes the dialog to its components' preferred sizes, so it must come after every add
        // above.
        pack();
    }

    /** 1 once closed with Close; 0 otherwise. */
    public int getResult() {
        return result;
    }

    static OptionsModel getOptionsModel(OrderOptionsPanel panel) {
        return panel.model;
    }

    static JCheckBox getDefaultOption(OrderOptionsPanel panel) {
        return panel.defaultOption;
    }

    static JCheckBox getAlternateOption(OrderOptionsPanel panel) {
        return panel.alternateOption;
    }

    static JCheckBox getDepthOption(OrderOptionsPanel panel) {
        return panel.depthOption;
    }

    static JButton getActionButton(OrderOptionsPanel panel) {
        return panel.actionButton;
    }

    static void setMarketDepth(OrderOptionsPanel panel, int depth) {
        panel.marketDepth = depth;
    }

    static void setResult(OrderOptionsPanel panel, int result) {
        panel.result = result;
    }

    /** The options the dialog edits: a mode (0 is the default one) and whether they are active. */
    public static class OptionsModel {
        /**
         * With the defaults of 0 and false, a new model opens the dialog with both option boxes
         * ticked.
         */
        private int mode;
        private boolean active;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
