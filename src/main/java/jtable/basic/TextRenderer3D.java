/*
 * Provides one shared 3D text renderer drawn by a single Flat3DUI, and a static helper that paints
 * a cell background through that same UI object.
 */
package jtable.basic;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import jtable.basic.ui3d.Flat3DUI;
import jtable.basic.ui3d.Renderer3D;

public class TextRenderer3D extends Renderer3D implements Renderable3D {
    public static final Flat3DUI UI_3D;
    public static final TextRenderer3D INSTANCE;

    static {
        UI_3D = new Flat3DUI();

        INSTANCE = new TextRenderer3D();
    }

    protected TextRenderer3D() {
        setUI(UI_3D);
    }

    /**
     * Callers share UI_3D with INSTANCE; offset, selection and text colour are passed on
     * unchanged.
     */
    public static void paint3DBackground(Rectangle rect, Graphics2D g2d, double paintOffset,
                                         boolean isSelected, Color textBgColor) {
        UI_3D.paintBackground(rect, g2d, paintOffset, isSelected, textBgColor);
    }
}
