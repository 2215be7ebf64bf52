/*
 * Splits the window into a tree of the model's hierarchy on the left and the volatility desktop on
 * the right. The tree is built from the model on construction and rebuilt from scratch, on the
 * event thread, whenever the model reports a change to the set of underlyings. A double click on a
 * chain row asks the control hub to open that chain. The menu bar is built on first request and
 * reuses the one File menu, whose contents setCloseAction replaces.
 */
package com.ib.nia.omed.view;

import com.ib.nia.omed.model.control.ControlHub;
import com.ib.nia.omed.model.control.ModelChangeListener;
import com.ib.nia.omed.model.control.ModelChangeListenerIf;
import com.ib.nia.omed.model.hierarchy.ChainNode;
import com.ib.nia.omed.model.hierarchy.HierarchyNode;
import com.ib.nia.omed.view.volcurve.VolDesktopPane;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The model navigator's main view: the hierarchy of underlyings and chains beside the desktop of
 * volatility windows. A double click on a chain plots it.
 */
public class BuildFlags extends JSplitPane implements ModelChangeListener
{
    private final VolDesktopPane desktop;
    private final JTree tree = new JTree(new DefaultMutableTreeNode());
    private final JMenu fileMenu = new JMenu("File");
    private JMenuBar menuBar;

    public BuildFlags(VolDesktopPane desktop)
    {
        super(JSplitPane.HORIZONTAL_SPLIT);
        this.desktop = desktop;
        tree.setRootVisible(false);
        tree.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // getPathForLocation gives null when the click lands outside any row, which the
                // check below treats like a single click.
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (e.getClickCount() != 2 || path == null)
                    return;
                // Each row wraps a hierarchy object as its user object; underlying rows fail the
                // instanceof test, so only chain rows open anything.
                Object node = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
                if (node instanceof ChainNode)
                    ControlHub.getInstance().openChain((ChainNode) node);
            }
        });
        setLeftComponent(new JScrollPane(tree));
        setRightComponent(desktop);
        setDividerLocation(200);
        // Registration comes before the first build, so an underlying change reported in between
        // still queues a later rebuild.
        ControlHub.getInstance().getModel().addModelChangeListener(this);
        rebuildTree();
    }

    public JMenuBar getMenuBar()
    {
        // Built on the first call only, so every caller gets the same bar; the window menu is
        // taken from the desktop at that moment.
        if (menuBar == null)
        {
            menuBar = new JMenuBar();
            menuBar.add(fileMenu);
            menuBar.add(desktop.getWindowMenu());
        }
        return menuBar;
    }

    public void setCloseAction(Action close)
    {
        // Clearing first keeps one close item in the File menu however often this is called.
        fileMenu.removeAll();
        fileMenu.add(close);
    }

    public void onModelChange(ModelChangeListenerIf.ModelChangeType type)
    {
        // Only changes to the underlying set rebuild the tree; other kinds leave it as it is.
        if (type == ModelChangeListenerIf.ModelChangeType.UNDERLYING_SET_CHANGED)
        {
            // The rebuild is queued on the Swing event thread, where the tree model is replaced,
            // whatever thread reported the change.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    rebuildTree();
                }
            });
        }
    }

    private void rebuildTree()
    {
        // The root wraps the hierarchy itself but stays hidden, so underlyings appear as top-level
        // rows.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(ControlHub.getInstance().getModel().getHierarchy());
        for (Iterator it = ControlHub.getInstance().getModel().getHierarchy().getUnderlyings().iterator(); it.hasNext();)
        {
            HierarchyNode underlying = (HierarchyNode) it.next();
            DefaultMutableTreeNode u = new DefaultMutableTreeNode(underlying);
            // Only two levels are built: each underlying's direct children become leaf rows, and
            // anything below them is not shown.
            for (Iterator c = underlying.getChildren().iterator(); c.hasNext();)
                u.add(new DefaultMutableTreeNode(c.next()));
            root.add(u);
        }
        // Installing a new model drops the old tree's expansion and selection state.
        tree.setModel(new DefaultTreeModel(root));
    }
}
