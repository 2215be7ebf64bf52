/*
 * Renders the company description page as nested HTML tables through an HtmlBuilder. The page has
 * a Description header, a grid of label and value cells built from the contract, a chart row, the
 * tag table and, when news is enabled, a list of headlines. The chart and news rows depend on
 * feature flags read from the running ClientApp on each render, and the owner popup draws the
 * chart.
 */
package feature.company.fundamentals.ui;

import java.util.List;

import feature.company.fundamentals.logic.DescriptionBuilder;
import feature.company.fundamentals.logic.FilterItem;
import feature.company.fundamentals.logic.FundamentalsModel;
import feature.company.fundamentals.types.FundamentalsType;
import feature.description.ValueEntry;
import feature.rss.NewsEntryModel;
import feature.rss.NewsItem;
import feature.selector.FeatureId;

import jclient.ClientApp;
import jclient.Contract2;
import jclient.TopView;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

public class DetailRenderer implements SectionRenderer
{
  /**
   * Popup that draws the chart cell when real-time charts are enabled.
   */
  private final ResizablePopup owner;

//---------------------------------------------------------------------------------------------------------------------
  private ClientApp getSession()
  {
    return ClientApp.getInstance();
  }
//---------------------------------------------------------------------------------------------------------------------
  public DetailRenderer(ResizablePopup p_Owner)
  {
    owner = p_Owner;
  }
 //----------------------------------------------------------------------------------------------------------------------------
  public void renderText(HtmlBuilder p_Builder, FundamentalsModel p_Model, FilterItem p_Item, String p_Text)
  {
  }

  //--------------------------------------------------------------------------------------------------
  public void render(HtmlBuilder p_Builder, FundamentalsModel p_Model, FilterItem p_Item, TopView p_ChartPanel)
  {
    // Read once and reused for both full-width header cells, each spanning two columns.
    String l_CellAttributes = p_Builder.getCellAttributes();

    p_Builder.beginTable();
    p_Builder.beginRow();

    p_Builder.addHeaderCell(l_CellAttributes + p_Builder.getHeaderAttributes() + " colspan=2",
      TagConstants.DESCRIPTION.getText());

    p_Builder.endRow();
    p_Builder.beginRow();

    // Opens and closes its own inner table inside the row opened just above; that row stays open
    // until the chart table below is closed too.
    renderDescriptionGrid(p_Builder, p_Model.getContract());

    // Set before beginTable so the chart's nested table uses the inner attributes, as the
    // description grid did.
    p_Builder.setTableAttributes(p_Builder.getInnerTableAttributes());

    p_Builder.beginTable();
    p_Builder.beginRow();

    // With the feature off, the nested table still opens and closes, which leaves an empty row.
    if(getSession().getFeatures().isEnabled(FeatureId.RealTimeChartsShow))
    {
      owner.renderChart(p_Builder, p_Item);
    }
    p_Builder.endRow();
    p_Builder.endTable();

    p_Builder.endRow();

    p_Builder.beginRow();

    // The static renderer writes the fundamentals tags into their own row.
    FundamentalsRenderer.renderTagTable(p_Builder, p_Model);

    p_Builder.endRow();

    if(getSession().getFeatures().isEnabled(FeatureId.News))
    {
      p_Builder.beginRow();

      p_Builder.addHeaderCell(l_CellAttributes + p_Builder.getHeaderAttributes() + " colspan=2",
        TagConstants.NEWS.getText());

      p_Builder.endRow();

      renderNews(p_Builder, p_Model);
    }
    p_Builder.endTable();
  }
  //--------------------------------------------------------------------------------------------------------------------
  private void renderDescriptionGrid(HtmlBuilder p_Builder, Contract2 p_Contract)
  {
    // Indexed by column first: l_Entries[j] is one column and l_Entries[j][i] is its entry in row
    // i.
    ValueEntry[][] l_Entries = DescriptionBuilder.build(p_Contract);

    boolean l_Highlighted = p_Contract.getDisplayInfo().isHighlighted();

    p_Builder.setTableAttributes(p_Builder.getInnerTableAttributes());

    p_Builder.beginTable();

    // The row count comes from the first column alone, so the array needs at least one column or
    // l_Entries[0] throws. Longer later columns are cut to that length.
    for(int i = 0; i < l_Entries[0].length; i++)
    {
      p_Builder.beginRow();

      for(int j = 0; j < l_Entries.length; j++)
      {
        // Stops at the first column too short for this row, so later columns are skipped even if
        // they are long enough. With column lengths 3, 2, 3, row 2 shows only column 0.
        if(i < l_Entries[j].length)
        {
          if(l_Entries[j][i] != null)
          {
            renderCell(p_Builder, l_Entries[j][i], l_Highlighted);
          }

          // The spacer is added even for a null entry, so a gap still separates the columns that
          // follow.
          p_Builder.addSpacerCell();
        }
        else
        {
          break;
        }
      }
      p_Builder.endRow();
    }
    p_Builder.endTable();
  }
  //----------------------------------------------------------------------------------------------------------------------
  private void renderNews(HtmlBuilder p_Builder, FundamentalsModel p_Model)
  {
    NewsEntryModel l_News = p_Model.getRssSubscription();

    // A missing subscription and an empty one both give the same single placeholder row.
    if(l_News == null)
    {
      p_Builder.beginRow();
      p_Builder.addCell(p_Builder.getCellAttributes(), Language.get("No_recent_news_available"));
      p_Builder.endRow();

      return;
    }
    else
    {
      l_News = p_Model.getRssSubscription();

      if(l_News.size() == 0)
      {
        p_Builder.beginRow();
        p_Builder.addCell(p_Builder.getCellAttributes(), Language.get("No_recent_news_available"));
        p_Builder.endRow();

        return;
      }
    }

    // Headlines come from the model's top items, not from the subscription checked above. Each one
    // is a link to the news section's anchor on the same page.
    for(NewsItem l_Item : (List<NewsItem>)p_Model.getTopItems())
    {
      p_Builder.beginRow();

      p_Builder.addCell(p_Builder.getCellAttributes(), "<a href=#" + FundamentalsType.NEWS.getAnchor().getName() + ">" +
        l_Item.getTitle() + "</a>");

      p_Builder.endRow();
    }
  }
  //--------------------------------------------------------------------------------------------------------------------
  private void renderCell(HtmlBuilder p_Builder, ValueEntry p_Entry, boolean p_Highlighted)
  {
    String l_Value = getCellText(p_Entry, 0);

    // Highlight attributes apply to the value only, and only when the contract's display info is
    // highlighted.
    String l_HighlightAttributes = p_Highlighted ? p_Builder.getHighlightAttributes() : "";

    // cells without a value are skipped
    if(!StringUtils.isNotEmpty(l_Value))
    {
      return;
    }

    String l_Label = p_Entry.getLabel().getText();

    // Each shown entry adds three cells (label, spacer, bold value), and the grid adds a fourth
    // spacer after it.
    p_Builder.addCell(p_Builder.getCellAttributes(), l_Label);

    p_Builder.addSpacerCell();

    p_Builder.addCell(p_Builder.getValueCellAttributes(), "<b " + l_HighlightAttributes + " >" +
      l_Value + "</b>");
  }
  //----------------------------------------------------------------------------------------------------------------------
  private String getCellText(ValueEntry p_Entry, int p_Position)
  {
    // Only the first value is shown. An empty values array throws ArrayIndexOutOfBoundsException,
    // and a null first element throws NullPointerException.
    return p_Entry.getValues()[p_Position].toString();
  }
  //--------------------------------------------------------------------------------------------------
}
