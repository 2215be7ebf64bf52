package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FilterItem;
import feature.company.fundamentals.logic.FundamentalsModel;

import jclient.TopView;

/** Writes the pages of the CHARTS group: a table with the link to the chart card, or the page's text. */
public class ChartRenderer
{
    public void render(HtmlBuilder builder, FundamentalsModel model, FilterItem item, TopView view)
    {
        builder.beginTable();
        builder.beginRow();
        builder.addLink("", ResizablePopup.LARGE_CHART_LINK, ResizablePopup.LARGE_CHART_LINK);
        builder.endRow();
        builder.endTable();
    }

    public void renderText(HtmlBuilder builder, FundamentalsModel model, FilterItem item, String text)
    {
        builder.beginTable();
        builder.beginRow();
        builder.addCell("", builder.formatText(text));
        builder.endRow();
        builder.endTable();
    }
}
