/*
 * Checks the paint and stroke ChartMarkerState gives a drawn line in each of its three states.
 * Colors are asked for under the screen painter and the print painter. The expected fallbacks come
 * from a default ChartColorMgr: its trendline color for NORMAL and its selected-trendline color
 * for the other states. Strokes are read back as BasicStroke to compare width and dash pattern.
 */
package com.ib.chart.charting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.BasicStroke;
import java.awt.Color;

import org.junit.jupiter.api.Test;

import belvalio.chart.TwsChartAnnotation;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;

/**
 * The colors and strokes a drawn marker takes in each state, on screen and in print.
 */
class ChartMarkerStateTest {

    /**
     * JUnit makes a new instance for each test, so each test reads its fallback colors from its
     * own default manager.
     */
    private final ChartColorMgr colors = ChartColorMgr.createDefault();

    @Test
    void normalMarkersTakeTheirOwnColorOthersTheSelectionColor() {
        // With no color of its own, a NORMAL line falls back to the manager's trendline screen
        // color.
        TwsChartAnnotation line = new TwsChartAnnotation("main", 0, 1, 2, 3, false);
        Color trend = colors.trendlineColor().getScreenColor();
        assertEquals(trend, ChartMarkerState.NORMAL.color(line, colors, StandardPainter.INSTANCE));

        AdjustableChartColor own = new AdjustableChartColor("Own", Color.ORANGE, Color.GRAY);
        line.setColor(own);
        assertEquals(Color.ORANGE, ChartMarkerState.NORMAL.color(line, colors, StandardPainter.INSTANCE));
        assertEquals(Color.GRAY, ChartMarkerState.NORMAL.color(line, colors, PrintPainter.INSTANCE));

        // Given the line itself, SELECTED and TEMPORARY return the selection color even though the
        // line now has an orange color of its own.
        Color selected = colors.selectedTrendlineColor().getScreenColor();
        assertEquals(selected, ChartMarkerState.SELECTED.color(line, colors, StandardPainter.INSTANCE));
        assertEquals(selected, ChartMarkerState.TEMPORARY.color(line, colors, StandardPainter.INSTANCE));

        // a given color stays when selected; a temporary marker's outline is always highlighted
        assertEquals(Color.ORANGE, ChartMarkerState.SELECTED.color(own, colors, StandardPainter.INSTANCE));
        assertEquals(selected, ChartMarkerState.TEMPORARY.color(own, colors, StandardPainter.INSTANCE));
    }

    @Test
    void selectedLinesAreWiderAndTemporaryLinesDashed() {
        TwsChartAnnotation line = new TwsChartAnnotation("main", 0, 1, 2, 3, false);
        // A zero width still gives a 1f stroke, which is solid, with no dash array.
        line.setLineWidth(0);
        BasicStroke normal = (BasicStroke) ChartMarkerState.NORMAL.stroke(line);
        assertEquals(1f, normal.getLineWidth());
        assertNull(normal.getDashArray());

        line.setLineWidth(3);
        // SELECTED widens the line by one, 3 becoming 4; TEMPORARY keeps 3 and adds a dash
        // pattern.
        assertEquals(4f, ((BasicStroke) ChartMarkerState.SELECTED.stroke(line)).getLineWidth());
        BasicStroke temporary = (BasicStroke) ChartMarkerState.TEMPORARY.stroke(line);
        assertEquals(3f, temporary.getLineWidth());
        assertNotNull(temporary.getDashArray());
    }
}
