package feature.configure.data_holders.layout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import feature.configure.plugins.custom.ConfigLayoutManagerPlugin;
import feature.configure.plugins.custom.panel.CustomPanelItem;
import feature.configure.plugins.generic.GenericConfigNode;

import ji18n.Language;

import jclient.AccountInfo;

import jcolumn.ArLayout;
import jcolumn.Layout;
import jcolumn.LayoutConsumer;

/**
 * The session's column layouts, each with a check box: a checked layout has its page under the
 * layouts node of the configuration tree, an unchecked one is kept but has no page. New layouts
 * start from the columns of the page given by setAccountInfo, when there is one.
 */
public class LayoutManagerPanel extends JPanel {
    private final ConfigLayoutManagerPlugin plugin;
    private final DefaultListModel model = new DefaultListModel();
    private final JList list = new JList(model);
    /** Check state by layout; a layout not in the map is checked, as new layout pages start visible. */
    private final Map enabled = new HashMap();
    private final LayoutConsumer addedListener = new LayoutConsumer() {
        public void applyTo(Layout layout) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    reload();
                }
            });
        }
    };
    private ArLayout observed;
    private AccountInfo accountInfo;

    public LayoutManagerPanel(ConfigLayoutManagerPlugin plugin) {
        super(new BorderLayout());
        this.plugin = plugin;
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new LayoutRenderer());
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int index = list.locationToIndex(e.getPoint());
                if (index >= 0 && list.getCellBounds(index, index).contains(e.getPoint())) {
                    toggle(index);
                }
            }
        });
        JButton newButton = new JButton(Language.getText("New_Layout"));
        newButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                createNewLayoutAction().run();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(newButton);
        add(new JScrollPane(list), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        reload();
    }

    private static ArLayout layouts() {
        return GenericConfigNode.getClientSession().getSettings().getLayout();
    }

    /**
     * Lists the session's layouts afresh, and follows the list for layouts added to it.
     */
    public void reload() {
        ArLayout layouts = layouts();
        if (layouts != observed) {
            detach();
            observed = layouts;
            observed.addListener(addedListener);
        }
        model.clear();
        for (int i = 0; i < layouts.size(); i++) {
            model.addElement(layouts.getLayout(i));
        }
    }

    /**
     * Sets the check of the layout at the index of the session's layout list.
     */
    public void setLayoutEnabled(int index, boolean value) {
        ArLayout layouts = layouts();
        if (index < 0 || index >= layouts.size()) return;
        enabled.put(layouts.getLayout(index), Boolean.valueOf(value));
        list.repaint();
    }

    private boolean isEnabled(Layout layout) {
        Boolean value = (Boolean) enabled.get(layout);
        return value == null || value.booleanValue();
    }

    /**
     * The user's click: checking gives the layout its page again, unchecking takes the page away
     * (through the layout's node, which tells the plugin); the settings keep the choice.
     */
    private void toggle(int index) {
        Layout layout = (Layout) model.get(index);
        boolean value = !isEnabled(layout);
        CustomPanelItem item = CustomPanelItem.create(plugin, layout);
        if (value && item.getParent() == null) {
            item.attachTo(plugin);
            plugin.addChild(item);
        }
        item.setLayoutVisible(value);
        enabled.put(layout, Boolean.valueOf(value));
        GenericConfigNode.getClientSession().getSettings().getLayoutSettings().setEnabled(layout.getName(), value);
        list.repaint();
    }

    /**
     * Asks for a name and adds a layout of that name, with the columns of the current page when
     * one is set; a blank name or one already in use adds nothing.
     */
    public Runnable createNewLayoutAction() {
        return new Runnable() {
            public void run() {
                String name = JOptionPane.showInputDialog(LayoutManagerPanel.this, Language.getText("Layout_Name"));
                if (name == null || name.trim().length() == 0) return;
                name = name.trim();
                ArLayout layouts = layouts();
                if (layouts.hasLayout(name)) return;
                Layout layout = new Layout(name);
                if (accountInfo != null && accountInfo.getLayout() != null) {
                    Layout source = accountInfo.getLayout();
                    layout.getTickerColumns().setIds(source.getTickerColumns().getIds());
                    layout.getOrderColumns().setIds(source.getOrderColumns().getIds());
                }
                layout.init(GenericConfigNode.getClientSession());
                layouts.addLayout(layout);
                CustomPanelItem item = CustomPanelItem.create(plugin, layout);
                item.attachTo(plugin);
                plugin.addChild(item);
                reload();
            }
        };
    }

    /**
     * The page whose columns a new layout starts from.
     */
    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * Stops following the layout list.
     */
    public void detach() {
        if (observed != null) {
            observed.removeListener(addedListener);
            observed = null;
        }
    }

    private class LayoutRenderer implements ListCellRenderer {
        private final JCheckBox box = new JCheckBox();

        public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
            Layout layout = (Layout) value;
            box.setText(layout.getName());
            box.setSelected(isEnabled(layout));
            box.setBackground(selected ? l.getSelectionBackground() : l.getBackground());
            box.setForeground(selected ? l.getSelectionForeground() : l.getForeground());
            return box;
        }
    }
}
