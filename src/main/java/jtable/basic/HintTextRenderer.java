/*
 * Paints table text like TextRenderer, then lets a swappable PaintState draw over it on a copy of
 * the Graphics, so the state's drawing settings do not leak into later painting.
 */
package jtable.basic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class HintTextRenderer extends TextRenderer {
    public static final PaintState NA_STATE = new NamedPaintState(Color.ORANGE, "na", null);
    public static final PaintState EDITABLE_STATE = new NamedPaintState(Color.GREEN, "editable", null);
    public static final PaintState DEFAULT_STATE = new DefaultPaintState();

    /**
     * The constructor is private, so this one instance is the only one, and state(...) on it
     * changes the mark for every cell painted afterwards until set again.
     */
    public static final HintTextRenderer INSTANCE;

    private PaintState m_state = DEFAULT_STATE;

    public void state(PaintState paintState) {
        m_state = paintState;
    }

    static {
        INSTANCE = new HintTextRenderer();
    }

    private HintTextRenderer() {
    }

    public final void paint(Graphics g) {
        super.paint(g);
        // A null Graphics gives a null copy, which is passed to the state as is; dispose runs only
        // on a real copy.
        Graphics2D g2d = (Graphics2D) ((g == null) ? null : g.create());
        try {
            m_state.paint(g2d);
        } finally {
            if (g2d != null) {
                g2d.dispose();
            }
        }
    }
}
