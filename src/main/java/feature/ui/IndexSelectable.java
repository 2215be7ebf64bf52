package feature.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import feature.configure.ConfigNode;
import feature.configure.panels.generic.ConfigurationHost;

import jtoolbar.ToolBar;

import trader.common.TitleButtonIcon;

/**
 * The toolbar over the configuration tree: one button for each top-level node, in the tree's
 * order, that selects the node in the tree and scrolls to it. refresh() builds the buttons again
 * from the tree as it is now. The buttons wrap into as many rows as the width the bar is given
 * needs, so that each of them can be reached and the bar takes no width from the page beside it.
 */
public class IndexSelectable extends JPanel {
    private final TreeModel model;
    private final ConfigurationHost host;
    private final JTree tree;

    public IndexSelectable(TreeModel model, ConfigurationHost host, JTree tree) {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
        this.model = model;
        this.host = host;
        this.tree = tree;
        refresh();
    }

    public void refresh() {
        removeAll();
        Object root = model.getRoot();
        if (root != null) {
            for (int i = 0; i < model.getChildCount(root); i++) {
                add(createButton(new TreePath(new Object[] { root, model.getChild(root, i) })));
            }
        }
        revalidate();
        repaint();
    }

    /**
     * The height of the rows that the FlowLayout wraps the buttons into at the bar's width (at the
     * widest button's width before the bar is laid out), and the widest button's width.
     */
    @Override
    public Dimension getPreferredSize() {
        FlowLayout layout = (FlowLayout) getLayout();
        Insets insets = getInsets();
        int widest = 0;
        for (int i = 0; i < getComponentCount(); i++) {
            widest = Math.max(widest, getComponent(i).getPreferredSize().width);
        }
        int gaps = insets.left + insets.right + layout.getHgap() * 2;
        int maxWidth = (getWidth() > 0 ? getWidth() - gaps : widest);
        int x = 0;
        int rowHeight = 0;
        int height = insets.top + insets.bottom + layout.getVgap();
        for (int i = 0; i < getComponentCount(); i++) {
            Component button = getComponent(i);
            if (!button.isVisible()) {
                continue;
            }
            Dimension size = button.getPreferredSize();
            if (x > 0 && x + size.width > maxWidth) {
                height += rowHeight + layout.getVgap();
                x = 0;
                rowHeight = 0;
            }
            x += (x > 0 ? layout.getHgap() : 0) + size.width;
            rowHeight = Math.max(rowHeight, size.height);
        }
        return new Dimension(widest + gaps, height + rowHeight + layout.getVgap());
    }

    @Override
    public Dimension getMinimumSize() {
        return new Dimension(0, getPreferredSize().height);
    }

    private JButton createButton(final TreePath path) {
        Object node = path.getLastPathComponent();
        JButton button = new JButton();
        if (node instanceof ConfigNode) {
            ConfigNode configNode = (ConfigNode) node;
            button.setText(configNode.getLabel());
            TitleButtonIcon icon = configNode.icon(tree, false);
            if (icon != null) {
                button.setIcon(icon.getIcon());
            }
        } else {
            button.setText(String.valueOf(node));
        }
        button.setFocusable(false);
        ToolBar.styleButton(button);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.setSelectionPath(path);
                host.refreshTree(tree, true);
            }
        });
        return button;
    }
}
