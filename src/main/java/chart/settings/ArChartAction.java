package chart.settings;

import java.util.ArrayList;

/**
 * Chart actions in toolbar order.
 */
public class ArChartAction extends ArrayList {
}
