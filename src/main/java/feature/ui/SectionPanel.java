package feature.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.SwingUtils;

/** A section of a window: a header with its title above one content component. */
public class SectionPanel extends JPanel {
    private Component content;

    public SectionPanel(String name, Object title, Object arg2, Object content) {
        super(new BorderLayout());
        setName(name);
        if (title != null) {
            JLabel header = new JLabel(String.valueOf(title));
            SwingUtils.applyHeaderStyle(header);
            add(header, BorderLayout.NORTH);
        }
        if (content instanceof Component) {
            setContent((Component) content);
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
