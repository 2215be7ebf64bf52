/*
 * Serializes the account editor's UI event handling through one busy flag. Listeners added through
 * addSelectionListener, addButtonListener or addComboListener are wrapped in forwarders that call
 * runGuarded. runGuarded drops an event that arrives while busy; otherwise it sets the flag, runs
 * the handler and calls notifyFinished, which queues FinishTask to call the FinishCallback and
 * clear the flag on the event thread. runLater queues tasks wrapped in BusyRunnable, and the
 * static helpers build GridBagConstraints and refill list models.
 */
package jalrotor.models;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

import jutils.StringUtils;

public class ModelLoader {
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public ModelLoader(FinishCallback listener) {
        this.listener = listener;
    }

    public void runLater(Runnable task) {
        StringUtils.runLater(new BusyRunnable(this, task));
    }

    private void runGuarded(Runnable task) {
        boolean guard = ModelConfig.guard;
        try {
            if (guard)
                notifyFinished();
            else {
                // events raised while busy are ignored
                if (busy)
                    return;
                // The flag is set before the handler runs, so an event fired from inside the
                // handler is dropped as well.
                busy = true;
                task.run();
                notifyFinished();
            }
        } catch (Throwable e) {
            busy = false;
            throw new RuntimeException(e);
        }
    }

    /**
     * With a listener, the flag stays set until the queued FinishTask has called it; without one,
     * the flag is cleared at once.
     */
    private void notifyFinished() {
        boolean guard = ModelConfig.guard;
        if (!guard) {
            if (listener != null) {
                SwingUtilities.invokeLater(new FinishTask(this));
                if (!guard)
                    return;
            }
            
        }
        busy = false;
    }

    public void addSelectionListener(JList list, ListSelectionListener listener) {
        list.addListSelectionListener(new SelectionForwarder(this, listener));
    }

    public void addButtonListener(JButton button, ActionListener listener) {
        button.addActionListener(new SafeActionForwarder(this, listener));
    }

    public void addComboListener(JComboBox combo, ActionListener listener) {
        combo.addActionListener(new SafeComboForwarder(this, listener));
    }

    /**
     * Places the next component in row 0 after those already in the group, with weight 1 both ways
     * so it takes spare space. A group with 2 children puts it at gridx 2.
     */
    public static GridBagConstraints fillRowConstraints(Container group) {
        return new GridBagConstraints(group.getComponentCount(),
                0,
                1,
                1,
                1,
                1,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH,
                new Insets(0,
                        0,
                        0,
                        0),
                0,
                0);
    }

    /**
     * Same row placement as above, but with zero weight, no fill, and 4 pixels of left and right
     * inset.
     */
    public static GridBagConstraints rowConstraints(Container group) {
        return new GridBagConstraints(group.getComponentCount(),
                0,
                1,
                1,
                0,
                0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                new Insets(0,
                        4,
                        0,
                        4),
                0,
                0);
    }

    /**
     * Stacks the next component in column 0 below the existing ones, with no weight and no fill.
     */
    public static GridBagConstraints columnConstraints(Container group) {
        return new GridBagConstraints(0,
                group.getComponentCount(),
                1,
                1,
                0,
                0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                new Insets(0,
                        0,
                        0,
                        0),
                0,
                0);
    }

    /**
     * Like columnConstraints, but the component fills its cell both ways; with zero weight the
     * cell gets no extra space.
     */
    public static GridBagConstraints columnFillConstraints(Container group) {
        return new GridBagConstraints(0,
                group.getComponentCount(),
                1,
                1,
                0,
                0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH,
                new Insets(0,
                        0,
                        0,
                        0),
                0,
                0);
    }

    /**
     * Cell at x, y with weight 1 in both directions and the given fill constant, anchored
     * northwest with no insets.
     */
    public static GridBagConstraints gridConstraints(int x, int y, int fill) {
        return new GridBagConstraints(x,
                y,
                1,
                1,
                1,
                1,
                GridBagConstraints.NORTHWEST,
                fill,
                new Insets(0,
                        0,
                        0,
                        0),
                0,
                0);
    }

    /**
     * Cell at x, y with zero weight, no fill and no insets.
     */
    public static GridBagConstraints gridCellConstraints(int x, int y) {
        return new GridBagConstraints(x,
                y,
                1,
                1,
                0,
                0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                new Insets(0,
                        0,
                        0,
                        0),
                0,
                0);
    }

    public static GridBagConstraints gridCellFillConstraints(int x, int y) {
        return gridConstraints(x,
                y,
                GridBagConstraints.BOTH);
    }

    /**
     * Clears the destination and then adds the source items in iteration order; each removal and
     * each add fires the model's list data events.
     */
    public static void replaceListItems(DefaultListModel dest, List src) {
        dest.removeAllElements();
        for (Iterator it = src.iterator(); it.hasNext(); ) {
            Object item = it.next();
            dest.addElement(item);
            if (ModelConfig.guard)
                break;
        }
    }

    static boolean setBusyOf(ModelLoader loader, boolean busy) {
        loader.busy = busy;
        return busy;
    }

    static FinishCallback listenerOf(ModelLoader loader) {
        return loader.listener;
    }

    static void runGuardedOf(ModelLoader loader, Runnable someCode) {
        loader.runGuarded(someCode);
    }

    public static final ListSelectionListener NO_OP_LISTENER = new NoOpSelectionListener();
    private final FinishCallback listener;
    /**
     * True from the start of a guarded handler or queued task until its finish step clears it.
     */
    private boolean busy;
}
