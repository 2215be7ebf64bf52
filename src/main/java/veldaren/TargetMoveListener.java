package veldaren;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Keeps a bubble tip beside its target while the target moves or changes size. */
public class TargetMoveListener extends ComponentAdapter {
    private final BubbleTip tip;

    TargetMoveListener(BubbleTip tip) {
        this.tip = tip;
    }

    public void componentMoved(ComponentEvent e) {
        tip.updatePosition();
    }

    public void componentResized(ComponentEvent e) {
        tip.updatePosition();
    }
}
