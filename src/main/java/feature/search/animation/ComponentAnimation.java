package feature.search.animation;

import feature.search.recorder.AnimationUpdater;
import java.awt.Window;
import javax.swing.JComponent;

public class ComponentAnimation {
    public ComponentAnimation(Window window, JComponent component, int animationDuration, AnimationUpdater updater, int startAt, int endAt) {
    }
}
