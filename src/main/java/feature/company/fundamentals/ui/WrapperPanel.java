/*
 * A BorderLayout panel around a row's content that paints the disabled background colour.
 */
package feature.company.fundamentals.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * 包装面板
 */
class WrapperPanel extends JPanel
{

    /**
     * Ignores the argument and stays opaque, so the disabled background is painted even when
     * callers ask for transparency.
     */
    @Override
    public void setOpaque(boolean isOpaque)
    {
        super.setOpaque(true);
    }

    final FeatureRowPanel owner;

    WrapperPanel(FeatureRowPanel row)
    {
        super();
        owner = row;
        setLayout(new BorderLayout());
        setBackground(FeatureRowPanel.getDisabledBackground());
    }
}
