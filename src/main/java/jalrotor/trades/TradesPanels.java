package jalrotor.trades;

import java.awt.FlowLayout;
import java.awt.Container;

import javax.swing.JPanel;

/** Makes the trades area that a chart's dashboard shows in its bottom bar, and takes it down again. */
public class TradesPanels
{
    public static JPanel create() {
        return new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
    }

    /** Takes the panel out of the bar that shows it and drops what it holds. */
    public static void release(JPanel panel) {
        Container parent = panel.getParent();
        if (parent != null) {
            parent.remove(panel);
        }
        panel.removeAll();
    }
}
