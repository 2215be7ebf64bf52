package feature.ui;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import feature.configure.ConfigNode;
import feature.configure.panels.generic.ConfigurationHost;

import trader.common.TitleButtonIcon;

/**
 * The toolbar over the configuration tree: one button for each top-level node, in the tree's
 * order, that selects the node in the tree and scrolls to it. refresh() builds the buttons again
 * from the tree as it is now.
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
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.setSelectionPath(path);
                host.refreshTree(tree, true);
            }
        });
        return button;
    }
}
