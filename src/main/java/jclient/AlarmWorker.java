package jclient;

import jutils.CaretFactory;

/** Shows the alarm manager's triggers at the blink rate, as long as it is the manager's worker. */
public class AlarmWorker extends Thread {

    private final AlarmManager manager;

    public AlarmWorker(AlarmManager manager) {
        super("AlarmWorker");
        this.manager = manager;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (AlarmManager.getWorker(manager) == this) {
            try {
                Thread.sleep(CaretFactory.BLINK_RATE);
            } catch (InterruptedException e) {
                return;
            }
            AlarmManager.runTriggers(manager);
        }
    }
}
