/*
 * Wraps a task so the loader is marked busy while the task runs, and the flag is cleared
 * afterwards even when the task throws.
 */
package jalrotor.models;

class BusyRunnable implements Runnable {
    BusyRunnable(ModelLoader owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }
    
    public void run() {
        try {
            ModelLoader.setBusyOf(owner, true);
            task.run();
        } finally {
            ModelLoader.setBusyOf(owner, false);
        }
    }

    final Runnable task;
    final ModelLoader owner;
}
