/*
 * Builds the vertical column beside a chart that holds the price axis, a lock toggle and, when
 * subplots show, a volume toggle. The column is wrapped in a JXLayer whose UI paints one header
 * icon per shown subplot. resizePanes sizes the top filler and the axis from the chart height, and
 * it is what first lets the panel show, because setVisible hides it until then. Painting the
 * headers records their hit areas, which mouse handling later queries through the static helpers.
 * The scroll bar's lock state drives the lock icon, tooltips, axis outline and hint popup, which
 * applyLockState and refreshView refresh.
 */
package com.ib.chart.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import feature.ui.popup.HintPopup;

import ji18n.Language;

import veldaren.PriceAxis;

import org.jdesktop.jxlayer.JXLayer;

import trader.common.IconRegistry;
import trader.common.SwingUtils;

import com.ib.chart.charting.ChartComponent;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.HMDSCombinedPlot;

/**
 * Vertical panel holding the price axis with its lock and volume controls.
 */
public class PriceAxisPanel extends JPanel implements ChartSidePanel {

    private final PriceAxis priceAxis;
    private final JLabel lockLabel = new JLabel();
    /**
     * Never added to the panel. It is painted again at each subplot header position after being
     * sized to the lock label.
     */
    private final JLabel topLabel = new JLabel( IconRegistry.SUBPLOT_HEADER.getIcon()); //a 'dummy' for painting
    private final Component spacer = Box.createVerticalStrut( 3);
    private final JLabel bottomLabel = new JLabel( IconRegistry.VOLUME.getIcon());
    /**
     * Holds the header areas from the last paint only. Each paint clears and refills it.
     */
    private final ArrayList hitAreas = new ArrayList();
    /**
     * Height starts at 6 until resizePanes sets it to the top budget.
     */
    private final JComponent topFiller = new Box.Filler( new Dimension( 0, 6),
            new Dimension( 0, 6), new Dimension( 0, 6));
    /**
     * Stays false until resizePanes first changes a size. While it is false, setVisible always
     * hides the panel.
     */
    private boolean forceVisible;
    /**
     * Kept so that updateHint can later close the popup it opened.
     */
    private HintPopup hintPopup;
    private final JXLayer layer;
    private final LayerUi layerUi = new LayerUi( this); //paints sub-plot headers

    final ChartContainer owner;

    public JXLayer getLayer() {
        return layer;
    }

    public PriceAxisPanel( final ChartContainer owner) {
        this.owner = owner;

        setLayout( new obtator.veldaren.StackLayout( 1, 0, 0));
        setBorder( ChartContainer.getEmptyBorder());
        // The panel starts hidden, and only resizePanes can make it visible.
        setVisible( false);

        priceAxis = new PriceAxis( owner);
        priceAxis.setOpaque( false);
        SwingUtils.applyStyle( priceAxis, 8);
        lockLabel.setOpaque( false);
        bottomLabel.setOpaque( false);
        bottomLabel.setToolTipText( Language.get( "Show_volume"));

        lockLabel.addMouseListener( new LockLabelMouseHandler( this, owner));
        bottomLabel.addMouseListener( new VolumeLabelMouseHandler( this, owner));
        addMouseListener( new AxisPanelMouseHandler( this, owner));

        // create subplot header painter
        layer = new JXLayer( this);
        layer.setUI( layerUi);
        // create a 'dummy' for reuse
        topLabel.setVisible( true);

        // The lock icon, tooltips and axis outline follow the scroll bar's current lock state
        // before the first layout.
        updateLockLabel();
        rebuildLayout();
    }

    /**
     * Returns the hit area of a painted subplot header under the mouse, if any.
     */
    private ChartMouseArea findHitArea( MouseEvent event) {
        // Returns the first area, in paint order, that contains the event. Returns null if no
        // header has been painted yet.
        for ( ChartMouseArea hitArea : (ArrayList<ChartMouseArea>) hitAreas) {
            if ( hitArea.contains2( event)) {
                return hitArea;
            }
        }
        return null;
    }

    /**
     * Paints a header icon beside every shown subplot and records where it was painted.
     */
    private void paintSubplotHeaders( Graphics2D g2) {
        topLabel.setSize( lockLabel.getPreferredSize());
        topLabel.setVisible( true);
        // Cleared before any early return, so a header that is no longer drawn can't be hit.
        hitAreas.clear();
        HMDSCombinedPlot combinedPlot = getChart().getPlots().getPlotCombiner();
        List subplots = combinedPlot.getSubplots();
        AnnotatedPlot mainPlot = getChart().getPlots().getMainPlot();
        if ( mainPlot == null) {
            return;
        }
        // A main plot without a data area, or a combiner with no subplot list, paints no headers.
        if ( mainPlot.getDataArea() != null) {
            if ( subplots == null) {
                return;
            }
            if ( subplots.size() > 0) {
                // The transform is saved so that the per-header translations can be undone after
                // the loop.
                AffineTransform savedTransform = g2.getTransform();
                int mainWeight = mainPlot.getWeight();
                int mainHeight = (int) mainPlot.getDataArea().getHeight();
                int gap = (int) combinedPlot.getGap();
                // The first header sits below the main plot at main height plus two gaps plus 3.
                // For example, height 300 and gap 5 give y = 313.
                int y = 2 * gap + mainHeight + 3;
                g2.translate( 3, y);
                for ( int i = 0; i < subplots.size(); i++) {
                    AnnotatedPlot subplot = combinedPlot.getSubplot( i);
                    // Hidden subplots are skipped without advancing y, so the next shown header
                    // takes their place.
                    if ( subplot.isHidden()) {
                        continue;
                    }
                    int weight = subplot.getWeight();
                    topLabel.paint( g2);
                    // The area records this header's y before the shift, so a click there maps to
                    // this subplot.
                    hitAreas.add( new MenuEntry( this, y, subplot));
                    // subplot heights are proportional to their weight relative to the main plot
                    int step = gap + mainHeight * weight / mainWeight;
                    // Example: main height 300, main weight 100, subplot weight 50 and gap 5 give
                    // a step of 5 + 300*50/100 = 155. The integer division truncates.
                    g2.translate( 0, step);
                    y += step;
                }
                // Restores the saved transform so that later painting on g2 is not offset.
                g2.setTransform( savedTransform);
            }
        }
    }

    @Override
    public void setVisible( boolean aFlag) {
        // Until resizePanes sets forceVisible, any request to show becomes a hide.
        super.setVisible( forceVisible ? aFlag : false);
    }

    /**
     * Asks the layer to repaint the subplot headers.
     */
    public void updateLayer() {
        LayerUi.refreshLayer( layerUi);
    }

    /**
     * Resizes the top filler and the price axis; the panel is shown once something changed.
     * @param budgetTop  height of the top filler
     * @param chartHeight  total height available to the axis and the controls below it
     */
    public void resizePanes( int budgetTop, int chartHeight) {
        boolean changed = false;

        // A size is reset only when it differs, so repeated calls with the same budgets skip
        // relayout and repaint.
        if ( budgetTop != topFiller.getHeight()) {
            SwingUtils.setFixedHeight( topFiller, budgetTop);
            changed = true;
        }

        // the axis gets what remains below the controls, at least 100
        int budgetBottom = chartHeight -
                lockLabel.getHeight() -
                3 -
                getExtraHeight();

        // Example: chart height 400, lock label 20, bottom label 20 and spacer 3 give 400 - 20 - 3
        // - 23 = 354. A chart height of 90 still gives 100.
        budgetBottom = Math.max( budgetBottom, 100);
        if ( budgetBottom != priceAxis.getHeight()) {
            SwingUtils.setFixedHeight( priceAxis, budgetBottom);
            changed = true;
        }

        if ( changed) {
            // Set before setVisible(true) below, because setVisible would otherwise turn that call
            // into a hide.
            forceVisible = true;
            SwingUtils.revalidateAll( new JComponent[]{
                topFiller,
                priceAxis
            });
            // The volume label and spacer are included only while subplots are visible, so the
            // children are re-added.
            rebuildLayout();
            setVisible( true);
            revalidate();
            repaint();
        }
    }

    ChartComponent getChart() {
        // The chart comes from the owner's scroll bar and may be null, which hasVisibleSubplots
        // checks.
        return ChartContainer.getScrollBar( owner).getChart();
    }

    private boolean hasVisibleSubplots() {
        ChartComponent chart = getChart();
        // Subplot controls apply only when a chart exists, no plot is maximized and subplots are
        // shown.
        return chart != null &&
                chart.getPlots().getMaximizedPlot() == null &&
                chart.areSubplotsVisible();
    }

    private int getExtraHeight() {
        // Counts the volume label and spacer only when rebuildLayout adds them, which keeps
        // resizePanes in step with the layout.
        return hasVisibleSubplots() ? bottomLabel.getHeight() + spacer.getHeight() : 0 ;
    }

    private void updateLockLabel() {
        // When locked, the panel shows the locked icon, an unlock tooltip, a hint on the axis and
        // a yellow outline. When unlocked, the hint is cleared and the outline is dark gray.
        Icon icon = ChartContainer.getScrollBar( owner).isPriceAxisLocked() ?
                IconRegistry.LOCKED.getIcon() :
                IconRegistry.UNLOCKED.getIcon();
        lockLabel.setIcon( icon);

        lockLabel.setToolTipText( Language.get( ChartContainer.getScrollBar( owner).isPriceAxisLocked() ?
                "Unlock_price_axis" :
                "Lock_price_axis"));

        String hint = ChartContainer.getScrollBar( owner).isPriceAxisLocked() ?
                Language.get( "Click_below_to_reenable_autoscaling") :
                null;
        priceAxis.setToolTipText( hint);

        int strokeWidth = 1;
        Color col = ChartContainer.getScrollBar( owner).isPriceAxisLocked() ?
                Color.YELLOW :
                Color.DARK_GRAY;
        priceAxis.setOutline( strokeWidth, col);
    }

    /**
     * Re-adds the child components in order.
     */
    public void rebuildLayout() {
        // Children are re-added in a fixed top-to-bottom order, with the optional volume controls
        // between the axis and the lock label and glue last.
        removeAll();
        add( topFiller);
        add( priceAxis);
        if ( hasVisibleSubplots()){
            add( bottomLabel);
            add( spacer);
        }
        add( Box.createVerticalStrut( 3));
        add( lockLabel);
        add( Box.createVerticalGlue());
    }

    /**
     * Shows the lock hint popup when requested, or closes it once the axis is unlocked.
     */
    private void updateHint() {
        // A requested hint builds a popup anchored on the lock label at offset (3, 6) in the chart
        // host's frame.
        if ( ChartContainer.getScrollBar( owner).isLockHintRequested()) {
            JTextPane lockHintTextPane = new JTextPane();
            lockHintTextPane.setEditable( false);
            lockHintTextPane.setBackground( SwingUtils.getHintBackground());
            lockHintTextPane.setText( Language.get( "Vertical_lock_hint"));
            // enlarge font
            Font derivedFont = lockHintTextPane.getFont().deriveFont( lockHintTextPane.getFont().getSize() * 1.4f);
            lockHintTextPane.setFont( derivedFont);
            JFrame frame = ChartContainer.getScrollBar( owner).getChart().getHost().getFrame();
            hintPopup = new HintPopup( frame, lockLabel,
                    lockHintTextPane, new Point( 3, 6), 6);
            hintPopup.open();
        } else if ( !ChartContainer.getScrollBar( owner).isPriceAxisLocked() && hintPopup != null) {
            hintPopup.close();
            hintPopup = null;
        }
    }

    /** A chart was attached: the panel lays out the controls its subplots need. */
    public void attach( com.ib.chart.charting.ChartModel chart, com.ib.chart.data.ZoomableChartModel data) {
        rebuildLayout();
    }

    /** The chart's view changed: the subplot headers are painted again. */
    public void update( com.ib.chart.data.ZoomableChartModel data, com.ib.chart.charting.ChartModel chart) {
        updateLayer();
    }

    /**
     * The static helpers below expose private behaviour to classes in this package. This one
     * paints the headers and refills the hit areas as a side effect.
     */
    static void paintSubplotsFor( PriceAxisPanel panel, Graphics2D g2) {
        panel.paintSubplotHeaders( g2);
    }

    /**
     * Returns null before any header paint, and after a paint that returned early.
     */
    static ChartMouseArea findHitAreaFor( PriceAxisPanel panel, MouseEvent event) {
        return panel.findHitArea( event);
    }

    /**
     * Call after the scroll bar's lock state changes so that the icon, tooltips and outline match
     * it.
     */
    static void applyLockState( PriceAxisPanel panel) {
        panel.updateLockLabel();
    }

    /** Opens or closes the lock hint for the lock state now applied. */
    static void refreshView( PriceAxisPanel panel) {
        panel.updateHint();
    }

    /**
     * Exposes the single label that is painted at every header position.
     */
    static JLabel getTopLabel( PriceAxisPanel panel) {
        return panel.topLabel;
    }

}
