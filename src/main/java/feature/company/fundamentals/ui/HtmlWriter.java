/*
 * Picks the renderer for a fundamentals page from the group of the item's FundamentalsType and
 * lets it write into the given HtmlBuilder. Summary, details and charts pages each have their own
 * renderer, and other groups produce nothing. The status renderer and the description renderer
 * share one ResizablePopup built around the chart panel.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FilterItem;
import feature.company.fundamentals.logic.FundamentalsModel;
import feature.company.fundamentals.types.FundamentalsType;

import jclient.ClientApp;
import jclient.TopView;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

public class HtmlWriter implements SectionRenderer
{
  private final FundamentalsPrinter summaryRenderer;
  private final FundamentalsRenderer statusRenderer;
  private final ChartRenderer chartRenderer;

  /**
   * Created once from the chart panel and given to both the status renderer and the description
   * renderer, so both draw charts through the same popup.
   */
  private final ResizablePopup context;
  private final DetailRenderer similarRenderer;

//---------------------------------------------------------------------------------------------------------------------
  private boolean hasAccess()
  {
    // Read on every render, so a change in the feature set takes effect on the next page without
    // rebuilding this writer.
    return ClientApp.getInstance().getAppContext().getFeatureSet().isReutFundAllowed();
  }
//---------------------------------------------------------------------------------------------------------------------
  public HtmlWriter(ChartPanel2 chartPanel)
  {
    context = new ResizablePopup(chartPanel);

    summaryRenderer = new FundamentalsPrinter();

    statusRenderer = new FundamentalsRenderer(context);

    chartRenderer = new ChartRenderer();

    similarRenderer = new DetailRenderer(context);
  }
//---------------------------------------------------------------------------------------------------------------------
  public void render(HtmlBuilder p_Builder, FundamentalsModel p_Model, FilterItem p_Item, TopView __ChartPanel)
  {
    // Any exception from the type lookup or from rendering is logged and swallowed, which leaves
    // whatever the builder already holds. renderText has no such guard.
    try
    {
      FundamentalsType l_DataType = ((FundamentalsType)p_Item.getValue(FundamentalsType.TYPE));

      if(l_DataType.getGroup() == FundamentalsType.SUMMARY)
      {
        summaryRenderer.printFundamentals(p_Builder, p_Model, p_Item, __ChartPanel);

        return;
      }

      if(l_DataType.getGroup() == FundamentalsType.DETAILS)
      {
        // Without this permission, details pages fall back to the description page from
        // DetailRenderer.
        if(hasAccess())
        {
          statusRenderer.render(p_Builder, p_Model, p_Item, __ChartPanel);

          return;
        }

        similarRenderer.render(p_Builder, p_Model, p_Item, __ChartPanel);

        return;
      }

      if(l_DataType.getGroup() == FundamentalsType.CHARTS)
      {
        chartRenderer.render(p_Builder, p_Model, p_Item, __ChartPanel);
      }
    }
    catch(Exception e)
    {
      StringUtils.logError(e);
    }
  }
//--------------------------------------------------------------------------------------------------
  public void renderText(HtmlBuilder p_Builder, FundamentalsModel p_Model, FilterItem p_Item, String p_Text)
  {
    FundamentalsType l_DataType = ((FundamentalsType)p_Item.getValue(FundamentalsType.TYPE));

    if(l_DataType.getGroup() == FundamentalsType.SUMMARY)
    {
      summaryRenderer.printSection(p_Builder, p_Model, p_Item, p_Text);

      return;
    }
    // Unlike render, the text path calls the status renderer's text overload without checking
    // access.
    if(l_DataType.getGroup() == FundamentalsType.DETAILS)
    {
      statusRenderer.render(p_Builder, p_Model, p_Item, p_Text);

      return;
    }

    if(l_DataType.getGroup() == FundamentalsType.CHARTS)
    {
      chartRenderer.renderText(p_Builder, p_Model, p_Item, p_Text);
    }
  }
//--------------------------------------------------------------------------------------------------
  public void renderHeader(HtmlBuilder p_Builder)
  {
    // Writes a one-cell table holding the no-data text, with empty header attributes.
    p_Builder.beginTable();
    p_Builder.beginRow();
    p_Builder.addHeaderCell("",
      TagConstants.NO_DATA.getText());
    p_Builder.endRow();
    p_Builder.endTable();
  }

}
