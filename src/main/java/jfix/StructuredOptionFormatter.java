/*
 * Order type for structured products with code IOPT; it reports itself as a derivative with strike
 * and right, type id 12 and sort order 5. Its text builders for contracts, orders and execution
 * reports follow one pattern: expiry, strike and right, then optional quantity and tick text,
 * ending with buildExtraInfo's parenthesized list. buildDescription and addExchangeFields instead
 * fill a labelled entry list. hasExtraInfo, shortLabel and shortOrderLabel are protected hooks
 * that these builders call.
 */
package jfix;

import jccp.MarketDataType;

import feature.description.EntryList;
import feature.description.ExpiryValue;
import feature.description.HeaderEntry;
import feature.description.ValueEntry;
import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractFieldTag;
import talrenex.ExecReportElement;
import talrenex.OrderSpec;
import jsecdef.ListingInfo;
import jutils.DateStrings;
import jutils.StringUtils;
import optionmodel.Expiry;
import trader.common.ContractText;
import trader.common.tag.TagConstants;

class StructuredOptionFormatter extends OrderType {
   /**
    * Private, so instances can only be made from code in this class.
    */
   private StructuredOptionFormatter() {
   }

   @Override
   public boolean isDerivative() {
      return true;
   }

   @Override
   public boolean hasStrike() {
      return true;
   }

   @Override
   public boolean hasRight() {
      return true;
   }

   @Override
   public int sortOrder() {
      return 5;
   }

   @Override
   public int typeId() {
      return 12;
   }

   @Override
   public String toString() {
      return "IOPT";
   }

   @Override
   public String code() {
      return "IOPT";
   }

   @Override
   public String displayName() {
      return "Structured";
   }

   @Override
   public String localizedName() {
      return TagConstants.STRUCTURED.text();
   }

   /**
    * Market data is allowed for any data type passed in.
    */
   @Override
   public boolean supportsMarketData(MarketDataType marketDataControlValueOfUndl) {
      return true;
   }

   protected String shortLabel(ContractDescriptor contract) {
      return this.displayName();
   }

   protected String shortOrderLabel(OrderSpec order) {
      return this.displayName();
   }

   /**
    * Puts the symbol first only when the caller does not already show one, then expiry (via
    * expiryOf with 8), strike and right. The type label is left out when conidText is set, and the
    * quantity description is added only when it is not blank. The text ends with the extra-info
    * list. Example: symbol XYZ with haveSymbol false and conidText false gives XYZ, expiry,
    * strike, right, then Structured, in that order.
    */
   @Override
   public String describeContract(ContractDescriptor contract, boolean haveSymbol, boolean needLongDescription, boolean conidText) {
      StringBuffer label = new StringBuffer();
      if (!haveSymbol && StringUtils.hasText(contract.symbol())) {
         label.append(contract.symbol() + " ");
      }

      label.append(Expiry.display(this.expiryOf(contract, haveSymbol, needLongDescription, 8)));
      label.append(' ');
      label.append(ContractText.strike(contract));
      label.append(' ');
      label.append(JtsLookAndFeel.formatRight(contract.right()));
      if (!conidText) {
         label.append(" ");
         label.append(this.shortLabel(contract));
      }

      String desc = OrderType.quantityDescription(contract.ratio(), null, null, null, !needLongDescription, false, needLongDescription);
      if (!StringUtils.isBlank(desc)) {
         label.append(" " + desc);
      }

      label.append(this.buildExtraInfo(contract.longName(), contract.issuer(), contract.multiplier(), contract.groupName(), contract.listing(), contract.secType(), contract.secTypeCode()));
      return label.toString();
   }

   /**
    * Returns the multiplier text only when it parses below 1: "0.1" gives "0.1", while "10" or a
    * blank multiplier gives null. A multiplier that is not a number makes Double.parseDouble throw
    * NumberFormatException.
    */
   @Override
   public String tickNote(ContractDescriptor contract) {
      return StringUtils.hasText(contract.multiplier()) && Double.parseDouble(contract.multiplier()) < (double)1.0F ? contract.multiplier() : null;
   }

   @Override
   public String describeOrder(OrderSpec order) {
      StringBuffer label = new StringBuffer();
      String expiry;
      // A full expiry date wins; otherwise the expiry month is shown.
      if (StringUtils.hasText(order.expiryDate())) {
         expiry = DateStrings.display(order.expiryDate());
      } else {
         expiry = order.expiryMonth();
         expiry = DateStrings.display(expiry);
      }

      label.append(expiry);
      label.append(' ');
      label.append(ContractText.formatStrike(order.secType(), order.strike()));
      label.append(' ');
      label.append(JtsLookAndFeel.formatRight(order.right()));
      label.append(" ");
      label.append(this.shortOrderLabel(order));
      // Orders pass an empty long name, so the extra-info list starts from the issuer.
      label.append(this.buildExtraInfo("", order.issuer(), order.multiplier(), order.groupName(), order.listing(), order.secType(), order.secTypeCode()));
      return label.toString();
   }

   @Override
   public EntryList buildDescription(ContractDescriptor contract) {
      EntryList infoList = new EntryList();
      infoList.add(new HeaderEntry(TagConstants.DESCRIPTION_HEADER, null));
      infoList.add(new ValueEntry(TagConstants.SYMBOL, contract.symbol()));
      this.addTypeEntry(infoList);
      String s = contract.secType().toString();
      infoList.add(new ValueEntry(TagConstants.SECURITY_TYPE, s));
      this.addExchangeFields(contract, infoList);
      // The last trade date is listed only when set, but the expiration is always listed, even
      // when unset.
      if (!Expiry.isUnset(contract.lastTradeDate())) {
         ExpiryValue expiry = new ExpiryValue(contract.lastTradeDate(), true);
         infoList.add(new ValueEntry(TagConstants.LAST_TRADE_DATE, expiry));
      }

      ExpiryValue expiry;
      expiry = new ExpiryValue(contract.expiry(), false);
      infoList.add(new ValueEntry(TagConstants.EXPIRATION, expiry));
      String dateText = ContractText.strike(contract);
      infoList.add(new ValueEntry(TagConstants.STRIKE, dateText));
      dateText = JtsLookAndFeel.formatRight(contract.right());
      infoList.add(new ValueEntry(TagConstants.RIGHT, dateText));
      dateText = contract.multiplier();
      infoList.add(new ValueEntry(TagConstants.MULTIPLIER, dateText));
      if (StringUtils.hasText(contract.issuer())) {
         infoList.add(new ValueEntry(TagConstants.ISSUER, contract.issuer()));
      }

      // Exactly one date row is added: the maturity when it has text, otherwise the issue date.
      if (StringUtils.hasText(contract.maturity())) {
         dateText = DateStrings.displayLong(contract.maturity());
         infoList.add(new ValueEntry(TagConstants.MATURITY_DATE, dateText));
      } else {
         dateText = DateStrings.displayLong(contract.issueDate());
         infoList.add(new ValueEntry(TagConstants.ISSUE_DATE, dateText));
      }

      OrderType.addContractEntries(contract, infoList);
      String groupName;
      // The group row is added only when the contract has a group name.
      if (StringUtils.hasText(contract.groupName())) {
         groupName = contract.groupName();
         infoList.add(new ValueEntry(TagConstants.GROUP, groupName));
      }

      OrderType.addTrailingEntries(infoList, contract);
      return infoList;
   }

   /**
    * Expects contract.listing() to be non-null, since each check calls into it. Exchange name,
    * market name and route rows appear only when present, but the primary-listing row is always
    * added as yes or no.
    */
   protected void addExchangeFields(ContractDescriptor contract, EntryList infoList) {
      String dateText;
      if (StringUtils.hasText(contract.listing().exchangeName())) {
         dateText = contract.listing().exchangeName();
         infoList.add(new ValueEntry(TagConstants.EXCHANGE_NAME, dateText));
      }

      if (StringUtils.hasText(contract.listing().marketName())) {
         dateText = contract.listing().marketName();
         infoList.add(new ValueEntry(TagConstants.MARKET_NAME, dateText));
      }

      if (!StringUtils.isEmpty(contract.listing().code())) {
         dateText = ContractText.routeText(contract.secType(), contract.primaryExchange(), contract.listing().code());
         infoList.add(new ValueEntry(TagConstants.ROUTE, dateText));
      }

      dateText = contract.listing().isPrimary() ? TagConstants.YES.text() : TagConstants.NO.text();
      infoList.add(new ValueEntry(TagConstants.PRIMARY_LISTING, dateText));
   }

   /**
    * Ratio text with the group goes in parentheses only when it is not empty. Next comes the tick
    * note when the multiplier is below 1, then ratio text without the group, which is always
    * appended after a space.
    */
   @Override
   public String describeReport(ExecReportElement rptSub) {
      StringBuffer label = new StringBuffer();
      label.append(Expiry.display(this.reportExpiry(rptSub)));
      label.append(' ');
      label.append(ContractText.formatStrike(rptSub.secType(), rptSub.strike()));
      label.append(' ');
      label.append(JtsLookAndFeel.formatRight(rptSub.right()));
      String qtyDesc = OrderType.quantityText(rptSub.ratio(), null, null, rptSub.groupName());
      if (StringUtils.hasText(qtyDesc)) {
         label.append(" (" + qtyDesc + ")");
      }

      String tick = this.tickNote(rptSub.contract());
      if (tick != null) {
         label.append(" ").append(tick);
      }
      label.append(" " + OrderType.quantityText(rptSub.ratio(), null, null, null));
      label.append(this.buildExtraInfo("", rptSub.issuer(), rptSub.multiplier(), rptSub.groupName(), rptSub.listing(), rptSub.secType(), rptSub.secTypeCode()));
      return label.toString();
   }

   /**
    * Unlike describeReport, this starts with a quantity description that includes the base type.
    * It ends with a quantity description that follows needLongDescription.
    */
   @Override
   public String describeReportLong(ExecReportElement rptSub, boolean haveSymbol, boolean needLongDescription) {
      StringBuffer label = new StringBuffer();
      label.append(OrderType.quantityDescription(rptSub.ratio(), rptSub.baseType(), null, rptSub.groupName(), haveSymbol, true, needLongDescription));
      label.append(' ');
      label.append(Expiry.display(this.reportExpiry(rptSub)));
      label.append(' ');
      label.append(ContractText.formatStrike(rptSub.secType(), rptSub.strike()));
      label.append(' ');
      label.append(JtsLookAndFeel.formatRight(rptSub.right()));
      String qtyDesc = OrderType.quantityText(rptSub.ratio(), null, null, rptSub.groupName());
      if (StringUtils.hasText(qtyDesc)) {
         label.append(" (" + qtyDesc + ")");
      }

      String tick = this.tickNote(rptSub.contract());
      if (tick != null) {
         label.append(" ").append(tick);
      }
      label.append(" ");
      label.append(OrderType.quantityDescription(rptSub.ratio(), null, null, null, !needLongDescription, false, needLongDescription));
      label.append(this.buildExtraInfo("", rptSub.issuer(), rptSub.multiplier(), rptSub.groupName(), rptSub.listing(), rptSub.secType(), rptSub.secTypeCode()));
      return label.toString();
   }

   /**
    * Joins the non-blank parts with ", " in a fixed order and wraps them as " (" and ")",
    * returning an empty string when all parts are blank. Callers pass long name, issuer,
    * multiplier and group name into the named slots, so the output order is long name, issuer,
    * multiplier, route, primary or secondary, group. The route is built only when the listing has
    * a specified code, and primary or secondary needs both hasExtraInfo and a listing. Example:
    * blank long name, issuer ABC, multiplier 10, no listing and no group give " (ABC, 10)".
    */
   private String buildExtraInfo(String companyName, String industryName, String category, String subcategory, ListingInfo primaryExchange, OrderType orderType, int secType) {
      String secondaryStr = this.hasExtraInfo() ? (primaryExchange == null ? "" : (primaryExchange.isPrimary() ? TagConstants.PRIMARY.text() : TagConstants.SECONDARY.text())) : "";
      String routedExchange = "";
      if (primaryExchange != null && StringUtils.isSpecified(primaryExchange.code())) {
         // The exchange code comes from the app's exchange map, looked up by the numeric security
         // type code.
         String exchangeCode = AppContext.instance().exchangeMap().lookup(secType, null);
         routedExchange = ContractText.routeText(orderType, exchangeCode, primaryExchange.code());
      }

      StringBuilder infoList = new StringBuilder();

      for(String part : new String[]{companyName, industryName, category, routedExchange, secondaryStr, subcategory}) {
         if (!StringUtils.isBlank(part)) {
            if (infoList.length() > 0) {
               infoList.append(", ");
            }

            infoList.append(part);
         }
      }

      return infoList.length() > 0 ? " (" + infoList + ")" : "";
   }

   /**
    * Hook for buildExtraInfo; it returns true here, so the primary or secondary label appears
    * whenever a listing is given.
    */
   protected boolean hasExtraInfo() {
      return true;
   }

   /**
    * Returns a new seven-element array on each call, so callers may change it.
    */
   @Override
   public ContractFieldTag[] contractFields() {
      return new ContractFieldTag[]{ContractFieldTag.TICKER, ContractFieldTag.ASSET_CLASS, ContractFieldTag.EXPIRATION_DATE, ContractFieldTag.STRIKE_PRICE, ContractFieldTag.RIGHT, ContractFieldTag.DETAILS, ContractFieldTag.DIRECTED_EXCHANGE};
   }

   @Override
   public String labelOf(Contract2 contract) {
      return this.displayName();
   }

   @Override
   public String expiryText(Contract2 contract) {
      // Passes 8, as describeContract does for expiryOf.
      return Expiry.display(this.contractExpiry(contract, 8));
   }

   @Override
   public String extraInfo(Contract2 contract) {
      // Produces the same extra-info text that ends describeContract.
      return this.buildExtraInfo(contract.longName(), contract.issuer(), contract.multiplier(), contract.groupName(), contract.listing(), contract.secType(), contract.secTypeCode());
   }
}
