/*
 * ActionListener that forwards each action event to its JobHost through the static JobHost.tickOf
 * accessor.
 */
package jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TargetActionListener implements ActionListener {

    final JobHost target;

    TargetActionListener(JobHost host) {
        target = host;
    }

    public void actionPerformed(ActionEvent e) {
        JobHost.tickOf(target);
    }
}
