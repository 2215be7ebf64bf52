/*
 * Runnable the manager queues with invokeLater so that an option chooser window is made visible on
 * the Swing event thread.
 */
package trader.exercise;

import trader.exercise.choose.OptionChooserWindow;

class ShowWindowTask implements Runnable {
    final ExerciseWindowManager manager;
    final OptionChooserWindow chooser;

    ShowWindowTask(ExerciseWindowManager manager, OptionChooserWindow chooser) {
        this.manager = manager;
        this.chooser = chooser;
    }

    @Override
    public void run() {
    	chooser.setVisible(true);
    }
}
