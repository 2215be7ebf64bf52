/*
 * Writes one fundamentals page into an HtmlBuilder, either with a chart view or from supplied
 * text.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FilterItem;
import feature.company.fundamentals.logic.FundamentalsModel;

import jclient.TopView;

public interface SectionRenderer
{
  void render(HtmlBuilder p_Builder, FundamentalsModel p_Model, FilterItem p_Item, TopView p_ChartPanel);

  void renderText(HtmlBuilder p_Builder, FundamentalsModel p_Model, FilterItem p_Item, String p_Text);
}
