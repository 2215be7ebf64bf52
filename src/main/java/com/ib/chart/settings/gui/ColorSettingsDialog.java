package com.ib.chart.settings.gui;

import javax.swing.JComponent;
import javax.swing.JFrame;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;

import ji18n.Language;

import jutils.BaseDialog;
import jutils.StringUtils;

/** Abstract dialog to change a chart color */
public abstract class ColorSettingsDialog
        extends BaseDialog
{
    /**
     * One-row color panel; the row edits a copy of the color, so the caller's object changes only
     * through applyColor on OK.
     */
    private final ColorRowsPanel panel   = new ColorRowsPanel();

    private final ChartColorMgr     colorMgr;
    private final String            labelKey;
    private final String            titleKey;

    /** The color associated with the label */
    protected final AdjustableChartColor color;

    /** Transfers the edited color to its target */
    protected abstract void applyColor();

    protected ChartColorMgr getColorMgr()   { return this.colorMgr;   }
    protected String getLabelKey()          { return this.labelKey;   }

    /** Constructor
     * @param frame the parent frame
     * @param colorMgr the ChartColorMgr that manages the channel
     * @param color the current AdjustableChartColor (a copy is made) - will be changed if "OK" is pressed.
     * @param labelKey the label for the color row
     * @param titleKey the title for the color dialog */
    public ColorSettingsDialog( JFrame frame, ChartColorMgr colorMgr, AdjustableChartColor color, String labelKey, String titleKey)
    {
        super( frame, false);
        this.colorMgr   = colorMgr;
        // Works on a copy so that Cancel leaves the given color as it was.
        this.color      = AdjustableChartColor.copyOf( color);
        this.labelKey   = labelKey;
        this.titleKey   = titleKey;

        // build runs from the constructor, before subclass fields are set, so getLabel and
        // anything it calls must not rely on them.
        build();
    }

    /** Build the user interface for the window */
    private void build()
    {
        // create the panel
        this.panel.addRow( new DualColorRowPanel(
            getLabel(),
            this.color,
            ForegroundColorAccessor.getInstance(),
            BackgroundColorAccessor.getInstance(),
            null,
            null));
        // set the values and install the panel
        this.panel.layoutRows();
        // The defaults come from the color manager so the row can fall back to them.
        this.panel.setForegroundDefault( this.colorMgr.getDefaultColors().getForeground());
        this.panel.setBackgroundDefault( this.colorMgr.getDefaultColors().getBackground());
        setContent( (JComponent) this.panel);

        setTitle( Language.getString( this.titleKey));
        pack();
        StringUtils.positionWindow(this);
    }

    protected String getLabel()
    {
        return Language.getString( this.labelKey);
    }

    /** Changes to the values entered should be transferred to the settings objects. */
    @Override
    public boolean onOk()
    {
        // The row's edits must reach the copy before applyColor hands it on.
        this.panel.applyChanges();
        applyColor();

        return true; // used by BaseDialog
    }
}
