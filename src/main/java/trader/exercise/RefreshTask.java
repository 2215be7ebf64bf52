/*
 * Queued by the controller's constructor, it reloads the data model from the client's position
 * books, updates the actions for the selection, then stamps the refresh time.
 */
package trader.exercise;

class RefreshTask implements Runnable {
    final ExerciseWindowController owner;

    RefreshTask(ExerciseWindowController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ExerciseWindowController.dataModelOf(owner).refresh(ExerciseWindowController.clientOf(owner).getPositionBooks());
        ExerciseWindowController.viewOf(owner).getActions().onOptionSelectionChanged();
        owner.refreshStatus();
    }
}
