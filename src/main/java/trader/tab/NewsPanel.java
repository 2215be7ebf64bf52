package trader.tab;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * The news area of a tab: it shows the news component put into it, if any.
 */
public class NewsPanel extends JPanel {
    public NewsPanel() {
        super(new BorderLayout());
    }

    /** The news component the panel shows; null while it is empty. */
    public Component getContent() {
        return getComponentCount() == 0 ? null : getComponent(0);
    }
}
