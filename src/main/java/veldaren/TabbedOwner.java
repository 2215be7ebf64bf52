package veldaren;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A panel that shows its content in a scroll pane, itself inside the scrolled main panel; the
 * content's preferred size is the size the owner grows to (see ResizeAnimation).
 */
public class TabbedOwner extends JPanel {
    private final JPanel panel = new JPanel(new BorderLayout());
    private final JScrollPane scrollPane = new JScrollPane(panel);
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JScrollPane mainScrollPane = new JScrollPane(mainPanel);

    public TabbedOwner() {
        super(new BorderLayout());
        mainPanel.add(scrollPane, BorderLayout.CENTER);
        add(mainScrollPane, BorderLayout.CENTER);
    }

    public Dimension getContentSize() {
        return panel.getPreferredSize();
    }

    static JPanel getPanel(TabbedOwner owner) {
        return owner.panel;
    }

    static JScrollPane getScrollPane(TabbedOwner owner) {
        return owner.scrollPane;
    }

    static JScrollPane getMainScrollPane(TabbedOwner owner) {
        return owner.mainScrollPane;
    }

    static JPanel getMainPanel(TabbedOwner owner) {
        return owner.mainPanel;
    }
}
