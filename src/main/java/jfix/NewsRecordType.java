/*
 * An OrderType variant for news records. It reports -1 for both type and subtype ids, is not
 * tradable and is flagged informational. Its three format methods return null instead of text.
 * describe lists the news fields of a contract as labelled entries.
 */
package jfix;

import feature.description.EntryList;
import feature.description.ValueEntry;

import talrenex.ExecReportElement;

import trader.common.tag.TagConstants;

class NewsRecordType extends OrderType
{
  @Override
  public int getTypeId()
  {
    return -1;
  }

  @Override
  public int getSubTypeId() {
    return -1;
  }

  @Override
  public boolean isTradable() {
    return false;
  }

  @Override
  public String toString() {
    return "News";
  }

  @Override
  public String getKey() {
    return "NEWS";
  }

  @Override
  public String getName() {
    return "NEWS";
  }

  @Override
  public String getDisplayName() {
    return TagConstants.NEWS.getLabel();
  }

  @Override
  public boolean isInformational() {
    return true;
  }

  @Override
  public String formatExecution(ExecReportElement execution) {
    // Callers of any of the three format methods get null for news records.
    return null;
  }

  @Override
  public String formatContract(ContractDescriptor contract, boolean first, boolean second, boolean third) {
    return null;
  }

  @Override
  public String formatExecutionDetails(ExecReportElement execution, boolean first, boolean second) {
    return null;
  }

  @Override
  public EntryList describe(ContractDescriptor contract) {
    // Entries are added in a fixed order: symbol, provider, article id, headline, then time.
    EntryList entries = new EntryList();
    entries.add(new ValueEntry(TagConstants.SYMBOL, contract.getSymbol()));
    entries.add(new ValueEntry(TagConstants.NEWS_PROVIDER, contract.getNewsProvider()));
    entries.add(new ValueEntry(TagConstants.ARTICLE_ID, contract.getArticleId()));
    entries.add(new ValueEntry(TagConstants.HEADLINE, contract.getHeadline()));
    entries.add(new ValueEntry(TagConstants.NEWS_TIME, contract.getNewsTime()));
    return entries;
  }
}
