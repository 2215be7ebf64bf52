package trader.alert.detail;

import java.awt.Container;

import javax.swing.JComponent;

/** The last step of releasing an alert's panel: it drops its components and leaves its parent. */
public class DisposeTask implements Runnable {
    final JComponent panel;

    public DisposeTask(JComponent panel) {
        this.panel = panel;
    }

    public void run() {
        panel.removeAll();
        Container parent = panel.getParent();
        if (parent != null) {
            parent.remove(panel);
            parent.validate();
            parent.repaint();
        }
    }
}
