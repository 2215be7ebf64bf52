/*
 * Runs ModelCreator's create-and-poll cycle on a named background thread, holding the frame,
 * account, model list and completion callback given by startCreateModels.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.List;

import javax.swing.JFrame;

import jutils.BackgroundThread;

class CreateModelsThread extends BackgroundThread {
    final JFrame frame;

    final AccountSpec spec;
    final List models;
    final Runnable onDone;

    CreateModelsThread(String name, JFrame frame, AccountSpec spec, List models, Runnable onDone) {
        super(name);
        this.frame = frame;
        this.spec = spec;
        this.models = models;
        this.onDone = onDone;
    }

    /**
     * This thread, not the caller's, is blocked for the whole cycle, which lasts up to about ten
     * seconds.
     */
    @Override
    public void run() {
        ModelCreator.createModelsTask(frame, spec, models, onDone);
    }
}
