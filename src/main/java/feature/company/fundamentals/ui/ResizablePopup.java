package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FilterItem;

/**
 * The chart of a fundamentals page: a cell whose link opens the window's chart card
 * (the panel handles the link by its text).
 */
public class ResizablePopup
{
    static final String LARGE_CHART_LINK = "Click to open large Chart";

    ResizablePopup(ChartPanel2 chartPanel)
    {
    }

    public void render(HtmlBuilder builder, FilterItem item)
    {
        builder.addLink("", LARGE_CHART_LINK, LARGE_CHART_LINK);
    }

    public void renderChart(HtmlBuilder builder, FilterItem item)
    {
        render(builder, item);
    }
}
