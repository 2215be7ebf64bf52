package trader.exercise;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jtoolbar.ToolBar;

import veldaren.PopupOwner;

import trader.action.ActionGroup;
import trader.action.ActionMenu;
import trader.action.ActionToolBar;
import trader.action.AppAction;
import trader.common.IconRegistry;
import trader.common.tag.Tag;
import trader.common.tag.TagConstants;
import trader.exercise.data.SelectionData;
import trader.exercise.entry.OptionExerciseFrame;
import trader.exercise.table.LeftTableModel;
import trader.exercise.table.OptionTable;

/**
 * The actions of the exercise window's button bar, acting on the option positions selected in its
 * table: exercise and lapse of the selection, select all, clear the selection, close (set apart at
 * the end of the bar) and refresh.
 */
public class ExerciseActions implements ActionGroup {
    static final Tag LEGS = new Tag("Exercise_by_account");
    static final Tag SELECT_ALL = new Tag("Select_all");

    private final ExerciseWindowController controller;
    private OptionTable table;

    /**
     * Exercise opens the exercise entry for the selected option position (its quantity typed there); the second
     * button opens it for the position's legs, one an account, each its quantity not yet exercised.
     */
    private final AppAction exercise = new FirstToolbarAction(this, TagConstants.OPTION_EXERCISE);
    private final AppAction lapse = new SecondToolbarAction(this, LEGS);
    private final AppAction selectAll = new ThirdToolbarAction(this, SELECT_ALL);
    private final AppAction clear = new FourthToolbarAction(this, TagConstants.CLEAR);
    private final AppAction close = new FifthToolbarAction(this, TagConstants.CLOSE);
    private final AppAction refresh = new SixthToolbarAction(this, TagConstants.REFRESH);

    public ExerciseActions(ExerciseWindowController controller) {
        this.controller = controller;
        exercise.setEnabled(false);
        lapse.setEnabled(false);
    }

    /** The table whose selection the actions act on; they follow its selection. */
    public void setTable(OptionTable table) {
        this.table = table;
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                onOptionSelectionChanged();
            }
        });
    }

    public AppAction first() {
        return exercise;
    }

    public AppAction second() {
        return lapse;
    }

    public AppAction third() {
        return selectAll;
    }

    public AppAction fourth() {
        return clear;
    }

    public AppAction fifth() {
        return close;
    }

    public AppAction sixth() {
        return refresh;
    }

    /** Brings the actions in line with the table: select all needs rows, clear a selection, the exercises one row. */
    public void onOptionSelectionChanged() {
        selectAll.setEnabled(table.getRowCount() > 0);
        clear.setEnabled(table.getSelectedRowCount() > 0);
        exercise.setEnabled(table.getSelectedRowCount() == 1);
        lapse.setEnabled(table.getSelectedRowCount() == 1);
    }

    public AppAction[] getItems() {
        return new AppAction[] {exercise, lapse, selectAll, clear, refresh, close};
    }

    /** The close action stands apart, after a separator. */
    public boolean isSeparatorBefore(int position) {
        return position == 5;
    }

    public ToolBar getToolBar() {
        return ActionToolBar.create(IconRegistry.EXERCISE_ICON, TagConstants.OPTION_EXERCISE.getText(), this);
    }

    public PopupOwner getMenu() {
        return new ActionMenu(TagConstants.OPTION_EXERCISE.getText(), this);
    }

    static void performThird(ExerciseActions owner) {
        owner.table.selectAll();
        owner.onOptionSelectionChanged();
    }

    static void performFourth(ExerciseActions owner) {
        owner.table.clearSelection();
        owner.onOptionSelectionChanged();
    }

    static void performFifth(ExerciseActions owner) {
        owner.controller.getView().setVisible(false);
    }

    static void performSixth(ExerciseActions owner) {
        new RefreshTask(owner.controller).run();
    }

    /** The option position selected in the table. */
    private SelectionData selection() {
        return ((LeftTableModel) table.getModel()).getRow(table.getSelectedRow());
    }

    static void performFirst(ExerciseActions owner) {
        new OptionExerciseFrame(owner.controller, owner.selection()).setVisible(true);
    }

    static void performSecond(ExerciseActions owner) {
        SelectionData selection = owner.selection();
        new OptionExerciseFrame(owner.controller, selection, owner.controller.getDataModel().getLegs(selection)).setVisible(true);
    }
}
