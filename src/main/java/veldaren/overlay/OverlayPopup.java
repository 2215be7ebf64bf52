/*
 * Shows the overlay's items in a JList inside a JPopupMenu placed just below the anchor. Each
 * update refills the list and then either shows or closes the popup. Mouse clicks and the Enter
 * key both go through pick, which closes before telling the listener; Escape closes without
 * choosing.
 */
package veldaren.overlay;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import feature.roe.OverlayItem;

/**
 * An overlay shown as a popup list under its anchor. The decorator dresses each cell; a click or
 * Enter on an item closes the popup and hands the item to the listener.
 */
public class OverlayPopup extends OverlayPanel {
    private final OverlayListener listener;
    private final OverlayDecorator decorator;
    private final OverlayProvider provider;
    private final JPopupMenu popup = new JPopupMenu();
    private final JList list = new JList();

    public OverlayPopup(OverlayListener listener, OverlayDecorator decorator, OverlayProvider provider) {
        this.listener = listener;
        this.decorator = decorator;
        this.provider = provider;
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
                JLabel cell = (JLabel) super.getListCellRendererComponent(l, value, index, selected, focus);
                // The decorator is optional; without one a cell keeps the default renderer's text,
                // the item's toString.
                if (OverlayPopup.this.decorator != null)
                    OverlayPopup.this.decorator.decorate(cell, (OverlayItem) value);
                return cell;
            }
        });
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // locationToIndex gives -1 for an empty list, so the check skips those clicks; a
                // click below the last row maps to the nearest item.
                int index = list.locationToIndex(e.getPoint());
                if (index >= 0)
                    pick(index);
            }
        });
        list.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER && list.getSelectedIndex() >= 0)
                    pick(list.getSelectedIndex());
                else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
                    close();
            }
        });
        popup.add(new JScrollPane(list));
    }

    public boolean isShowing() {
        return popup.isVisible();
    }

    public void close() {
        popup.setVisible(false);
    }

    protected void update() {
        OverlayItem[] items = getItems();
        // The list is refilled before the close check, so a closing popup does not keep old rows.
        list.setListData(items);
        Component anchor = getAnchor();
        // Hides when there is nothing to show or the anchor is not on screen, since show needs a
        // showing invoker to find its screen location.
        if (items.length == 0 || anchor == null || !anchor.isShowing()) {
            close();
            return;
        }
        // At most ten rows show at once; for example, 25 items show 10 and the scroll pane scrolls
        // the rest.
        list.setVisibleRowCount(Math.min(items.length, 10));
        popup.pack();
        popup.show(anchor, 0, anchor.getHeight());
    }

    private void pick(int index) {
        OverlayItem item = getItems()[index];
        // Closes before the callback, so the listener sees the overlay already hidden.
        close();
        if (listener != null)
            listener.itemSelected(this, item);
    }
}
