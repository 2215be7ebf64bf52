package feature.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/** A titled panel: its header above its content, with a tooltip. */
public class TaggedPanel extends JPanel {
    public TaggedPanel(String title, Object arg1, String tooltip, boolean arg3, Component panel, Object arg5, boolean arg6, boolean arg7, boolean arg8) {
        super(new BorderLayout());
        setName(title);
        setToolTipText(tooltip);
        if (arg1 instanceof Component) {
            add((Component) arg1, BorderLayout.NORTH);
        }
        if (panel != null) {
            add(panel, BorderLayout.CENTER);
        }
    }
}
