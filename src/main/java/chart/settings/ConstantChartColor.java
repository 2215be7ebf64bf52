package chart.settings;

import java.awt.Color;

/**
 * Chart colors the user cannot change.
 */
public class ConstantChartColor extends ChartDisplayColor {

    public static final ConstantChartColor STOCK_EVENT = new ConstantChartColor(new Color(0, 102, 204), Color.BLACK);
    public static final ConstantChartColor DIVIDEND = new ConstantChartColor(new Color(0, 153, 0), Color.DARK_GRAY);
    public static final ConstantChartColor TOOLTIP = new ConstantChartColor(new Color(255, 255, 225), Color.WHITE);

    private ConstantChartColor(Color screenColor, Color printColor) {
        super(screenColor, printColor);
    }

    /**
     * @return the name a chart color is shown under: its key
     */
    public static String getName(AdjustableChartColor color) {
        return color == null ? "" : color.getKey();
    }
}
