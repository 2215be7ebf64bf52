package jalrotor;

import talrenex.ui.ComponentPainter;

/**
 * Paints the label of one LabelIcon.
 */
public class LabelPainter extends ComponentPainter {
    final LabelIcon icon;

    LabelPainter(LabelIcon icon) {
        this.icon = icon;
    }
}
