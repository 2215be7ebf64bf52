/*
 * Runnable that calls the loader's finish callback and then clears the busy flag, even if the
 * callback throws.
 */
package jalrotor.models;

class FinishTask implements Runnable {
    FinishTask(ModelLoader owner) {
        this.owner = owner;
    }
    
    public void run() {
        try {
            ModelLoader.listenerOf(owner).onFinishEventHandling();
        } finally {
            ModelLoader.setBusyOf(owner, false);
        }
    }

    final ModelLoader owner;
}
