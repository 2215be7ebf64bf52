/*
 * Module action that is available only while the manager holds a window; perform shows that
 * window, which the manager creates when it has none.
 */
package trader.exercise;

import trader.common.factory.ModuleAction;

class ExerciseWindowHandle extends ModuleAction {

    ExerciseWindowHandle(ExerciseWindowManager manager) {
        this.owner = manager;
    }

    @Override
    public boolean isAvailable() {
        return ExerciseWindowManager.windowOf(owner) != null;
    }

    @Override
    public void perform() {
        owner.showWindow();
    }

    final ExerciseWindowManager owner;
}
