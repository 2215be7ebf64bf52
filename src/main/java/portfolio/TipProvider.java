package portfolio;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import trader.common.tag.DescriptionTag;

/**
 * A tip dialog of the portfolio page: the tip's text, a toggle that disables the Apply button
 * while it is on, and a "do not show again" box that, on Close, turns the tip's setting off.
 * The result is 1 after Apply and 0 after Close.
 */
public class TipProvider extends JDialog {
    private final TipSetting setting;
    private final JToggleButton toggle = new JToggleButton(new DescriptionTag("Skip").getName());
    private final JCheckBox checkBox = new JCheckBox(new DescriptionTag("Do_not_show_again").getName());
    private final JButton button;
    private int result;

    public TipProvider(Window owner, String text, TipSetting setting) {
        super(owner, ModalityType.APPLICATION_MODAL);
        this.setting = setting;
        button = new ApplyCloseAction(this, new DescriptionTag("Apply")).createButton();
        JButton closeButton = new CloseAction(this, new DescriptionTag("Close")).createButton();
        toggle.addActionListener(new ButtonEnableListener(this));

        JPanel center = new JPanel(new GridLayout(0, 1));
        center.add(new JLabel(text));
        center.add(toggle);
        center.add(checkBox);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(button);
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public int getResult() {
        return result;
    }

    static JButton getButton(TipProvider provider) {
        return provider.button;
    }

    static JToggleButton getToggle(TipProvider provider) {
        return provider.toggle;
    }

    static JCheckBox checkBoxOf(TipProvider provider) {
        return provider.checkBox;
    }

    static TipSetting settingsOf(TipProvider provider) {
        return provider.setting;
    }

    static void setResult(TipProvider provider, int result) {
        provider.result = result;
    }

    /** Whether a tip is shown, and its value (0 once the user asked not to see it again). */
    public static class TipSetting {
        private int value;
        private boolean enabled;

        public TipSetting(int value, boolean enabled) {
            this.value = value;
            this.enabled = enabled;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
