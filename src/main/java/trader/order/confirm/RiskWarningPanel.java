package trader.order.confirm;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * The warning about the risk of the order's kind of contract, shown while the analytics settings ask for it.
 */
public class RiskWarningPanel extends ConfirmPanel {
    @Override
    protected void buildLayout() {
        setLayout(new BorderLayout(6, 0));
        add(new JLabel(UIManager.getIcon("OptionPane.warningIcon")), BorderLayout.WEST);
        add(new JLabel("<html>" + ji18n.Language.get("Risk_warning_text") + "</html>"), BorderLayout.CENTER);
    }

    @Override
    protected void onShown() {
    }
}
