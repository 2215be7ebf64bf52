/*
 * Paints a toolbar panel whose leading and trailing buttons act as one unit: when either is
 * pressed or rolled over, the whole panel gets a gradient fill, a gradient border and a separator
 * line after the leading button. One shared UI instance serves every panel, and its colors and
 * borders are read from UIManager or built on first use, then kept in static fields.
 * installDefaults hands the lighter and darker colors to each ToolBar, and the paint methods read
 * them back from the panel for the fill gradient.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

import jtoolbar.ToolBar;
import veldaren.ToolBarButton;
import obtator.veldaren.plaf.BackgroundPainter;

public class ToolBarPanelUI extends BasicPanelUI
{
    /**
     * Holds no per-panel state, so createUI returns this same instance for every panel.
     */
    private static final ToolBarPanelUI INSTANCE = new ToolBarPanelUI();
    /**
     * Static caches filled on first request from the ToolBarButton.* UIManager keys and kept for
     * all later calls; a null lookup is tried again on the next call.
     */
    private static Color lightestColor;
    private static Color lighterColor;
    private static Color darkerColor;
    private static Color darkestColor;
    
    /**
     * getEmptyBorder fills rolloverBorder, getRolloverBorder fills pressedBorder and
     * getPressedBorder fills armedBorder.
     */
    private static Border rolloverBorder;
    private static Border pressedBorder;
    private static Border armedBorder;
    
    /**
     * Returns the shared UI instance.
     * 
     * @param c the component we want to create a UI for
     * @return the shared <code>ToolBarPanelUI</code>
     */
    public static ComponentUI createUI(final JComponent c)
    {
        return INSTANCE;
    }
    
    protected void installDefaults(final JPanel p)
    {
        super.installDefaults(p);
        
        p.setBorder(getEmptyBorder());
        
        if (p instanceof ToolBar)
        {
            final ToolBar tp = (ToolBar) p;
            
            // Stored on the panel so paintPressed and paintRollover can read them back as its
            // light and dark colors.
            tp.setLightColor(getLighterColor());
            tp.setDarkColor(getDarkerColor());
        }
    }
    
    protected Color getLightestColor()
    {
        if (lightestColor == null)
        {
            lightestColor = UIManager.getColor("ToolBarButton.lightest");
        }
        
        return lightestColor;
    }
    
    protected Color getLighterColor()
    {
        if (lighterColor == null)
        {
            lighterColor = UIManager.getColor("ToolBarButton.lighter");
        }
        
        return lighterColor;
    }
    
    protected Color getDarkerColor()
    {
        if (darkerColor == null)
        {
            darkerColor = UIManager.getColor("ToolBarButton.darker");
        }
        
        return darkerColor;
    }
    
    protected Color getDarkestColor()
    {
        if (darkestColor == null)
        {
            darkestColor = UIManager.getColor("ToolBarButton.darkest");
        }
        
        return darkestColor;
    }
    
    protected Border getEmptyBorder()
    {
        if (rolloverBorder == null)
        {
            rolloverBorder = new BorderUIResource(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        }
        
        return rolloverBorder;
    }
    
    protected Border getRolloverBorder()
    {
        if (pressedBorder == null)
        {
            // Lightest on the first side for rollover; getPressedBorder builds the same border
            // with the two colors swapped.
            pressedBorder = new GradientBorder(getLightestColor(), getDarkestColor());
        }
        
        return pressedBorder;
    }
    
    protected Border getPressedBorder()
    {
        if (armedBorder == null)
        {
            armedBorder = new GradientBorder(getDarkestColor(), getLightestColor());
        }
        
        return armedBorder;
    }
    
    public void paint(final Graphics g, final JComponent c)
    {
        super.paint(g, c);
        
        if (c instanceof ToolBar)
        {
            final ToolBar tp = (ToolBar) c;
            final ToolBarButton pb = tp.getLeadingButton();
            // A missing button is replaced by a fresh DefaultButtonModel whose flags start false,
            // so it adds nothing to the combined state.
            final ButtonModel pbModel = pb == null ? 
                    new DefaultButtonModel() : 
                        tp.getLeadingButton().getModel();
            
            final AbstractButton nb = tp.getTrailingButton();
            final ButtonModel nbModel = nb == null ? 
                    new DefaultButtonModel() : 
                        tp.getTrailingButton().getModel();
            
            // Each flag is true if it is true on either button, so hovering over or pressing one
            // highlights the whole panel.
            final DefaultButtonModel model = new DefaultButtonModel();
            model.setArmed(pbModel.isArmed() || nbModel.isArmed());
            model.setPressed(pbModel.isPressed() || nbModel.isPressed());
            model.setRollover(pbModel.isRollover() || nbModel.isRollover());
            
            // Pressed wins over rollover; with neither set, only the plain panel from super.paint
            // shows.
            if (model.isPressed())
            {
                paintPressed(g, tp, model);
            }
            else if (model.isRollover())
            {
                paintRollover(g, tp, model);
            }
        }
    }
    
    protected void paintPressed(final Graphics g, final ToolBar tp, final ButtonModel model)
    {
        final Graphics2D g2 = (Graphics2D) g;
        // Runs dark at y 1 to light at height - 2, the reverse of paintRollover; with height 30
        // the gradient spans y 1 to y 28.
        final GradientPaint paint = new GradientPaint(
                0, 1, tp.getDarkColor(), 
                0, tp.getHeight() - 2, tp.getLightColor());
        
        // Set on the same Graphics before fillArea fills the panel inset by 1 pixel on each side;
        // the border then covers the full bounds.
        g2.setPaint(paint);
        
        BackgroundPainter.fillArea(
                g, 
                1, 
                1, 
                tp.getWidth() - 2, 
                tp.getHeight() - 2);
        
        getPressedBorder().paintBorder(
                tp, 
                g, 
                0, 
                0, 
                tp.getWidth(), 
                tp.getHeight());
        
        // The separator is drawn last so it lies on top of the fill and border.
        paintSeparator(g, tp, model);
    }
    
    protected void paintRollover(final Graphics g, final ToolBar tp, final ButtonModel model)
    {
        final Graphics2D g2 = (Graphics2D) g;
        final GradientPaint paint = new GradientPaint(
                0, 1, tp.getLightColor(), 
                0, tp.getHeight() - 2, tp.getDarkColor());
        
        g2.setPaint(paint);
        
        BackgroundPainter.fillArea(
                g, 
                1, 
                1, 
                tp.getWidth() - 2, 
                tp.getHeight() - 2);
        
        getRolloverBorder().paintBorder(
                tp, 
                g, 
                0, 
                0, 
                tp.getWidth(), 
                tp.getHeight());
        
        paintSeparator(g, tp, model);
    }
    
    protected void paintSeparator(final Graphics g, final ToolBar tp, final ButtonModel model)
    {
        final AbstractButton pb = tp.getLeadingButton();
        final AbstractButton nb = tp.getTrailingButton();
        
        // Without both buttons there is nothing to separate, and setSeparatorX is not updated.
        if (pb == null || nb == null)
        {
            return;
        }
        
        // The colors flip when pressed, matching the reversed gradient of paintPressed.
        Color topColor = model.isPressed() ? getDarkestColor() : getLightestColor();
        Color bottomColor = model.isPressed() ? getLightestColor() : getDarkestColor();
        
        ((Graphics2D) g).setPaint(new GradientPaint(
                0, 0, topColor,
                0, tp.getHeight(), bottomColor));
        
        // The x where the leading button ends; a button at x 3 with width 24 puts the line at x
        // 27.
        final int x = pb.getLocation().x + pb.getSize().width;
        
        // Recorded on the panel each time the separator is painted.
        tp.setSeparatorX(x);
        
        // Spans the leading button's height, from its top y to y + height - 1.
        g.drawLine(x, pb.getLocation().y, x, pb.getLocation().y + pb.getSize().height - 1);
    }
}
