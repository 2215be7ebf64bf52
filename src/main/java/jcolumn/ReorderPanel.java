/*
 * Swing panel for reordering a list: a titled scrolling list sits in the center, with move-up,
 * move-down and show/hide-disabled buttons stacked on the right. setModel swaps the list model and
 * moves the panel's data listener to it. A FilterableListModel also lets the panel hide or show
 * disabled items and relabel the third button to match. getValue returns the current model's
 * result, and detach removes the listener from the current model.
 */
package jcolumn;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListDataListener;

import feature.selector.FilterableListModel;

import talrenex.ReorderListModel;

import ji18n.Language;

import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;

public class ReorderPanel extends JPanel implements RepaintProvider {
    /**
     * The only assignment fills this with up, down and the disabled toggle in that order; index 2
     * is used directly elsewhere for the toggle.
     */
    private final ReorderList list;
    private JButton[] buttons;
    /**
     * Starts as ReorderListModel.EMPTY, so the list built in the constructor and the first
     * listener removal in setModel have a model to act on.
     */
    private ReorderListModel model = ReorderListModel.EMPTY;
    /**
     * One listener instance is kept so it can be removed from the old model when the model changes
     * or the panel is detached.
     */
    private final ListDataListener listener = new ListDataRefresher(this);

    public ReorderListModel getModel() {
        return this.model;
    }

    public ReorderPanel(String title) {
        this.setLayout(new BorderLayout());
        this.list = new ReorderList(this.model);
        this.list.addListSelectionListener(new SelectionRefresher(this));
        JScrollPane pane = new JScrollPane(this.list);
        pane.setBorder(SwingUtils.createTitledBorder(title));
        this.add(pane, "Center");
        this.add(this.createButtonPanel(), "East");
        SwingUtils.applyDefaults(this);
        // This runs after createButtonPanel because updateButtons reads the buttons array that it
        // fills.
        this.updateButtons();
    }

    /**
     * Each button is styled by styleButton and then by styleComponent. With Column.flowFlag at 0,
     * the loop ends by creating the new JPanel that holds the buttons.
     */
    private JPanel createButtonPanel() {
        int flowFlag = Column.flowFlag;
        JButton upButton = (new MoveUpAction(this, new DescriptionTag("Move_Up"))).createButton();
        JButton downButton = (new MoveDownAction(this, new DescriptionTag("Move_Down"))).createButton();
        JButton disabledButton = (new ShowDisabledAction(this, new DescriptionTag("Show_Disabled"))).createButton();
        this.buttons = new JButton[]{upButton, downButton, disabledButton};
        int index = 0;
        JPanel panel;
        while(true) {
            if(index < this.buttons.length) {
                SwingUtils.styleButton(this.buttons[index]);
                panel = this;
                if(flowFlag != 0) {
                    break;
                }

                SwingUtils.styleComponent((JComponent)((ReorderPanel)panel).buttons[index]);
                ++index;
                if(flowFlag == 0) {
                    continue;
                }
            }

            panel = new JPanel();
            break;
        }

        // From the top, the stack is gap, up, gap, down, gap, any subclass controls, then vertical
        // glue, which pushes the disabled toggle to the bottom.
        JPanel buttonPanel = panel;
        buttonPanel.setBorder(SwingUtils.createPanelBorder());
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
        buttonPanel.add(SwingUtils.createGap());
        buttonPanel.add(upButton);
        buttonPanel.add(SwingUtils.createGap());
        buttonPanel.add(downButton);
        buttonPanel.add(SwingUtils.createGap());
        this.addExtraControls(buttonPanel);
        buttonPanel.add(Box.createVerticalGlue());
        buttonPanel.add(disabledButton);
        return buttonPanel;
    }

    /**
     * Hook for subclasses to add controls between the move buttons and the disabled toggle; by
     * default it adds nothing.
     */
    protected void addExtraControls(JPanel panel) {
    }

    /**
     * Does nothing unless the model is a FilterableListModel. Otherwise it reads the current hide
     * flag, relabelling the toggle as it does so, and stores the inverse, so each call flips
     * between hiding and showing disabled items.
     */
    protected void onShowDisabled() {
        int flowFlag = Column.flowFlag;
        boolean hidden = this.model instanceof FilterableListModel;
        if(flowFlag == 0) {
            if(!hidden) {
                return;
            }

            hidden = this.syncShowDisabled();
        }

        FilterableListModel filterable = (FilterableListModel)this.model;
        boolean newValue = hidden;
        if(flowFlag == 0) {
            newValue = !newValue;
        }

        filterable.setHideDisabled(newValue);
    }

    /**
     * Relabels the toggle to match the model's hide flag and returns that flag. When items are
     * hidden the label is Show_Disabled, and when they are shown it is Hide_Disabled. A model that
     * is not filterable counts as not hiding.
     */
    private boolean syncShowDisabled() {
        int flowFlag = Column.flowFlag;
        boolean hidden = this.model instanceof FilterableListModel;
        if(flowFlag == 0) {
            hidden = hidden ? ((FilterableListModel)this.model).isHideDisabled() : false;
        }

        if(flowFlag == 0) {
            if(hidden) {
                this.buttons[2].setText(Language.get("Show_Disabled"));
                return hidden;
            }

            this.buttons[2].setText(Language.get("Hide_Disabled"));
        }

        if(flowFlag == 0) {
            return hidden;
        }

        this.buttons[2].setText(Language.get("Show_Disabled"));
        return hidden;
    }

    /**
     * All three buttons are first enabled only while a list item is selected. The toggle at index
     * 2 is then re-enabled regardless, and its visibility is recomputed.
     */
    private void updateButtons() {
        int flowFlag = Column.flowFlag;
        Object selected = this.list.getSelectedValue();
        int index = 0;

        JButton button;
        while(true) {
            if(index < this.buttons.length) {
                button = this.buttons[index];
                if(flowFlag != 0) {
                    break;
                }

                button.setEnabled(selected != null);
                ++index;
                if(flowFlag == 0) {
                    continue;
                }
            }

            button = this.buttons[2];
            break;
        }

        button.setEnabled(true);
        this.updateVisibility();
    }

    /**
     * The toggle is visible only for a filterable model that reports disabled items, and on both
     * paths its label is resynchronised afterwards.
     */
    private void updateVisibility() {
        int flowFlag = Column.flowFlag;
        JButton button = this.buttons[2];
        boolean visible = this.model instanceof FilterableListModel;
        if(flowFlag == 0) {
            if(!visible) {
                visible = false;
                button.setVisible(visible);
                this.syncShowDisabled();
                return;
            }

            visible = ((FilterableListModel)this.model).hasDisabledItems();
        }

        if(flowFlag == 0) {
            if(visible) {
                visible = true;
            } else {
                visible = false;
            }
        }

        button.setVisible(visible);
        this.syncShowDisabled();
    }

    /**
     * The listener moves from the old model to the new one first, so changes to the old model stop
     * reaching this panel. A filterable model also gets an Instrument2 change listener. The list
     * then shows the new model with the given renderer.
     */
    public void setModel(ReorderListModel newModel, ListCellRenderer renderer) {
        this.model.removeListDataListener(this.listener);
        this.model = newModel;
        this.model.addListDataListener(this.listener);
        ReorderPanel target = this;
        if(Column.flowFlag == 0) {
            if(target.model instanceof FilterableListModel) {
                FilterableListModel filterable = (FilterableListModel)this.model;
                filterable.setChangeListener(new Instrument2(this, filterable));
            }

            this.list.setModel(this.model);
            this.list.setCellRenderer(renderer);
            this.list.repaint();
            target = this;
        }

        target.updateVisibility();
    }

    /**
     * When the model accepts the move, the item stays selected at its new place and is scrolled
     * into view; a refused move changes nothing. For example, an item at index 3 that moves up is
     * reselected at index 2.
     */
    public void onMoveUp() {
        int selectedIndex = this.list.getSelectedIndex();
        ReorderPanel target = this;
        if(Column.flowFlag == 0) {
            if(!target.model.moveUp(selectedIndex)) {
                return;
            }

            this.list.setSelectedIndex(--selectedIndex);
            target = this;
        }

        target.list.ensureIndexIsVisible(selectedIndex);
    }

    /**
     * Mirror of onMoveUp: after a successful move the item is reselected one index lower in the
     * list, so index 3 becomes 4.
     */
    public void onMoveDown() {
        int selectedIndex = this.list.getSelectedIndex();
        ReorderPanel target = this;
        if(Column.flowFlag == 0) {
            if(!target.model.moveDown(selectedIndex)) {
                return;
            }

            this.list.setSelectedIndex(++selectedIndex);
            target = this;
        }

        target.list.ensureIndexIsVisible(selectedIndex);
    }

    public Object getValue() {
        return this.model.getResult();
    }

    /**
     * Removes the panel's data listener from the current model, so later changes to that model no
     * longer update the panel.
     */
    public void detach() {
        this.model.removeListDataListener(this.listener);
    }

    /**
     * Only a filterable model is reloaded; any other model is left as it is.
     */
    public void refresh() {
        ReorderListModel current = this.model;
        if(Column.flowFlag == 0) {
            if(!(current instanceof FilterableListModel)) {
                return;
            }

            current = this.model;
        }

        ((FilterableListModel)current).reload();
    }

    /**
     * Gives other classes in the package static access to the private updateVisibility and
     * updateButtons.
     */
    static void refreshVisibility(ReorderPanel panel) {
        panel.updateVisibility();
    }

    static void refreshButtons(ReorderPanel panel) {
        panel.updateButtons();
    }
}
