/*
 * Swing Timer listener that forwards each tick to its ComponentAnimator's private tick method
 * through the static tickOf accessor.
 */
package jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AnimatorTickListener implements ActionListener {

    final ComponentAnimator animator;

    AnimatorTickListener(ComponentAnimator animator) {
        this.animator = animator;
    }

    public void actionPerformed(ActionEvent event) {
        ComponentAnimator.tickOf(animator);
    }
}
