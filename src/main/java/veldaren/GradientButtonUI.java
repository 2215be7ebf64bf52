/*
 * Metal button UI shared by all buttons through one static instance, which fills a button with a
 * vertical gradient when its background is a non-UIResource color. The gradient runs from that
 * color at the bottom to the look-and-feel's Button.background at the top, which is read once when
 * the class loads. Buttons whose background is a UIResource paint as plain Metal buttons.
 */
package veldaren;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.metal.MetalButtonUI;

public class GradientButtonUI extends MetalButtonUI{
    private static final GradientButtonUI instance = new GradientButtonUI();

    private static Color buttonBackground = UIManager.getColor("Button.background");

    public static ComponentUI createUI(JComponent c){
        return instance;
    }

    @Override
    public void update(Graphics g, JComponent c){
        if (!(getBackgroundColor(c) instanceof UIResource)) {
            Graphics2D g2d = (Graphics2D) g;
            g2d.setPaint(new GradientPaint(0, c.getHeight(), getBackgroundColor(c), 0, 0,
                    buttonBackground));
            g2d.fill(new Rectangle(0, 0, c.getWidth(), c.getHeight()));
            paint(g, c);
        } else {
            super.update(g, c);
        }
    }

    protected Color getBackgroundColor(JComponent c){
        return c.getBackground();
    }
}
