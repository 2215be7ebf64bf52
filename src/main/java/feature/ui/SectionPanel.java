package feature.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.SwingUtils;

/** A section of a window: a header with its title above one content component. */
public class SectionPanel extends JPanel {
    private Component content;

    public SectionPanel(String arg0, Object arg1, Object arg2, Object owner) {
        super(new BorderLayout());
        setName(arg0);
        if (arg1 != null) {
            JLabel header = new JLabel(String.valueOf(arg1));
            SwingUtils.applyHeaderStyle(header);
            add(header, BorderLayout.NORTH);
        }
        if (owner instanceof Component) {
            setContent((Component) owner);
        }
    }

    /** Replaces the component shown below the header. */
    public void setContent(Component content) {
        if (this.content != null) {
            remove(this.content);
        }
        this.content = content;
        if (content != null) {
            add(content, BorderLayout.CENTER);
        }
        revalidate();
        repaint();
    }
}
