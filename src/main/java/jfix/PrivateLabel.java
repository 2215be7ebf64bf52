/*
 * Holds branding read from a FIX message. loadFields pulls company and product names, fax, icon
 * and URL lists from numbered tags, parses a key=value list into a map of miscellaneous URLs, and
 * picks an error URL. Getters fall back to built-in defaults when a field is empty. Many named
 * getters are lookups in the miscellaneous map, and a few choose between two keys depending on
 * whether the company name contains the default brand name. Until loadFields runs, the URL getters
 * return null.
 */
package jfix;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import jclient.AppContext;

import jutils.StringUtils;

import obtator.ji18n.LocaleUtil;

public class PrivateLabel
{
  private static final String PARTNER_BANK_NAME = "Northwind Finance";
  private static final String DEFAULT_COMPANY_NAME = "Acme Trading";
  private static final String DEFAULT_SHORT_NAME = "AT";
  private static final String PRODUCT_NAME_DEFAULT = "Trader Workstation";
  private static final String FAX_NUMBER_DEFAULT = "(555) 555-0100";
  private static final String CONTRACT_DESCRIPTION_KEY = "contract_description";
  private static final String SELL_SHORT_CLEARING_KEY = "sellShortAtOurClearingFirm";
  private static final String SELL_SHORT_LOCATION_KEY = "sellShortDefaultLocation";
  private static final String ACCT_MGT_KEY = "acct_mgt_wb";
  private static final String SHORT_STOCK_REDIRECTION_KEY = "shortStockRedirection";
  private static final String SHORT_STOCK_REDIRECTION_WB_KEY = "shortStockRedirection_wb";
  private static final String NEWS_FX_KEY = "ib_news_fx";
  private static final String NEWS_OIR_KEY = "ib_news_oir";
  private static final String MUNI_KEY = "muni";
  private static final String SEPARATOR = "|";
  private static final String DISTRESSED_BONDS_KEY = "distressed_bonds";
  private static final String DISTRESSED_BONDS_WB_KEY = "distressed_bonds_wb";
  private static final String FX_CONVERSION_KEY = "fx_conversion";
  private static final String UPGRADE_LINK_KEY = "upgrade_link";
  private String companyName;
  private String shortCompanyName;
  private String productName;
  private String faxNumber;
  private String frameIconUrl;
  private String[] urls;
  private String helpDeskUrl;
  private String initUrl;
  private String failedLoginUrl;
  private boolean partnerLabel;
  private Map miscUrls;
  private String[] extraUrls;
  private String errorUrl;

  public String getCompanyName()
  {
    // Uses the built-in name when the field is null or empty; product name and fax number follow
    // the same pattern.
    return StringUtils.isEmpty(this.companyName) ? "Acme Trading" : this.companyName;
  }

  public String getProductName() {
    return StringUtils.isEmpty(this.productName) ? "Trader Workstation" : this.productName;
  }

  public String getFaxNumber()
  {
    return StringUtils.isEmpty(this.faxNumber) ? "(555) 555-0100" : this.faxNumber;
  }

  public String getInitUrl() {
    return this.initUrl;
  }

  public String[] getUrls() {
    return this.urls;
  }

  public String[] getExtraUrls() {
    // Never null: gives an empty array when no list was loaded, unlike getUrls.
    return this.extraUrls != null ? this.extraUrls : new String[0];
  }

  public String getHelpDeskUrl() {
    return this.helpDeskUrl;
  }

  public Map getMiscUrls() {
    return this.miscUrls;
  }

  public boolean isDefaultBrand() {
    // This is a substring test, so any company name that contains the default brand text counts. A
    // null name does not count.
    return (this.companyName != null) && (this.companyName.indexOf("Acme Trading") != -1);
  }

  public boolean isPartnerLabel() {
    return this.partnerLabel;
  }

  public boolean isPartnerBank() {
    // Requires an exact, case-insensitive match with the partner bank name.
    return (this.companyName != null) && this.companyName.equalsIgnoreCase("Northwind Finance");
  }

  public String getFailedLoginUrl() {
    return this.failedLoginUrl;
  }

  public String getFrameIconUrl() {
    return this.frameIconUrl;
  }

  public String getContractDescription() {
    return getMiscUrl("contract_description");
  }

  public String getSellShortLocation() {
    return getMiscUrl("sellShortDefaultLocation");
  }

  public String getAcctMgtUrl() {
    return getMiscUrl("acct_mgt_wb");
  }

  public String getShortStockRedirection() {
    // The default brand reads the plain key and any other brand reads the "_wb" key;
    // getDistressedBonds makes the same choice.
    return getMiscUrl(isDefaultBrand() ? "shortStockRedirection" : "shortStockRedirection_wb");
  }

  public String getNewsFxUrl()
  {
    return getMiscUrl("ib_news_fx");
  }

  public String getNewsOirUrl() {
    return getMiscUrl("ib_news_oir");
  }

  public String getMuni() {
    return getMiscUrl("muni");
  }

  public String getDistressedBonds() {
    return getMiscUrl(isDefaultBrand() ? "distressed_bonds" : "distressed_bonds_wb");
  }

  public String getFxConversion() {
    return getMiscUrl("fx_conversion");
  }

  public String getUpgradeLink() {
    return getMiscUrl("upgrade_link");
  }

  public void setFailedLoginUrl(String url) {
    this.failedLoginUrl = url;
  }

  public boolean isSellShortAtClearingFirm() {
    String str = getMiscUrl("sellShortAtOurClearingFirm");
    // A missing or empty entry means true. Only the exact text "false" turns this off, so "FALSE"
    // still gives true.
    return (StringUtils.isEmpty(str)) || (!str.equals("false"));
  }

  public Image getFrameIcon()
  {
    return this.frameIconUrl == null ? null : loadImage(this.frameIconUrl);
  }

  private Image loadImage(String path) {
    try {
      // A path that starts with "http", in any case, is used as it is; any other path is appended
      // to the current server's base URL.
      String location = path.toLowerCase().startsWith("http") ? path : trader.common.Environment.CURRENT.getServer().getBaseUrl() + path;

      URL url = new URL(location);
      // probe the location so a missing image is reported here
      url.openStream().close();
      return Toolkit.getDefaultToolkit().getImage(url);
    } catch (Exception e) {
      StringUtils.warn("Could not get private label icon image from file " + path + " - " + e);
      return null;
    }
  }

  public void loadFields(FixReader reader)
  {
    // Each call overwrites every field with whatever getString returns for its tag, even when the
    // tag is absent from this message.
    this.companyName = reader.getString(6053);
    this.shortCompanyName = reader.getString(6322);
    this.productName = reader.getString(6054);
    this.faxNumber = reader.getString(6055);
    this.frameIconUrl = reader.getString(6141);
    this.urls = splitList(reader.getString(6056));
    this.helpDeskUrl = reader.getString(6057);
    this.initUrl = reader.getString(6142);
    this.extraUrls = splitList(reader.getString(6549));
    // The text is normalized first. An empty result leaves the earlier map in place rather than
    // clearing it.
    parseMiscUrls(StringUtils.normalize(reader.getString(6321)));
    String configuredErrorUrl = getMiscUrl("error_url");
    // Without an "error_url" entry, the knowledge-base page from the URL factory is used;
    // buildHelpUrl builds on this value.
    this.errorUrl = StringUtils.isEmpty(configuredErrorUrl) ?
      obtator.trader.common.url.UrlFactory.getInstance().createUrl("/knowledgebase.pl") :
      configuredErrorUrl;

    // The flag is reset on every load, so it holds only when the current message carries the
    // marker.
    this.partnerLabel = false;
    // this init url value marks the partner label instead of naming a page
    if (this.initUrl != null && this.initUrl.equalsIgnoreCase("Contoso")) {
      // The match ignores case; clearing the field makes getInitUrl return null afterwards.
      this.initUrl = null;
      this.partnerLabel = true;
    }

    // Fields are logged only for a brand other than the default one that has a company name.
    if (isDefaultBrand()) {
      return;
    }
    if (this.companyName == null) {
      return;
    }
    StringUtils.log("Updated private label fields:\n" + this);
  }

  private void parseMiscUrls(String text)
  {
    if (StringUtils.isEmpty(text)) {
      return;
    }
    // A new map replaces any earlier one, so keys from a previous load do not carry over.
    this.miscUrls = new HashMap();

    String[] entries = splitList(text);
    for (int j = 0; j < entries.length; j++) {
      String entry = entries[j];
      int n = entry.indexOf("=");
      // n > 0 skips entries with no "=" or with an empty key, and a later duplicate key overwrites
      // an earlier one. For example, "a=x|b=y=z" gives a mapped to x and b mapped to "y=z".
      if (n > 0) {
        this.miscUrls.put(entry.substring(0, n), entry.substring(n + 1));
      }
    }
  }

  @Override
  public String toString()
  {
    return "Co name: " + this.companyName + "\n" + 
      "Short co name: " + this.shortCompanyName + "\n" + 
      "Prod name: " + this.productName + "\n" + 
      "Fax no: " + this.faxNumber + "\n" + 
      "Urls: " + (this.urls == null ? null : 
      Arrays.asList(this.urls)) + "\n" + 
      "Frame icon image: " + this.frameIconUrl + "\n" + 
      "Init url: " + this.initUrl + "\n" + 
      "HelpDesk: " + this.helpDeskUrl + "\n" + 
      "FailedLoginURL: " + this.failedLoginUrl + "\n" + 
      "MiscUrls: " + this.miscUrls;
  }

  public static String[] splitList(String text)
  {
    if (StringUtils.isEmpty(text)) {
      return new String[0];
    }
    ArrayList items = new ArrayList();

    // The separator is chosen once: if any "|" is present, "|" is the only separator and commas
    // stay inside items; otherwise commas split. For example, "a,b|c" gives ["a,b","c"].
    // Whitespace-only items are trimmed to empty strings and kept.
    String separator = text.indexOf("|") != -1 ? "|" : ",";
    StringTokenizer tokenizer = new StringTokenizer(text, separator);
    while (tokenizer.hasMoreTokens()) {
      items.add(tokenizer.nextToken().trim());
    }

    return (String[])items.toArray(new String[0]);
  }

  public String getMiscUrl(String key) {
    return this.miscUrls == null ? null : (String)this.miscUrls.get(key);
  }

  public Map copyMiscUrls() {
    // Returns a shallow copy so callers can change it without touching this object's map; it is
    // null when no map was loaded.
    return this.miscUrls != null ? new HashMap(this.miscUrls) : null;
  }

  public String buildHelpUrl(String code) {
    if (!AppContext.getInstance().showsHelpLinks()) {
      return null;
    }

    // Quoted and with an escaped ampersand so it can sit inside markup, e.g.
    // "\"<errorUrl>?code=42&amp;lang=en\"". Null when help links are off or the code is empty.
    return StringUtils.isEmpty(code) ? null : new StringBuilder().append("\"").append(this.errorUrl).append("?").append("code=").append(code).append("&amp;lang=").append(LocaleUtil.getLocale().getLanguage()).append("\"").toString();
  }

  public String getDisplayName()
  {
    // Order of choice: the short name if it is not blank; otherwise the default short name for the
    // default brand; otherwise the company name if it is non-empty; otherwise the default short
    // name again.
    if (StringUtils.isBlank(this.shortCompanyName)) {
      if (isDefaultBrand()) {
        return "AT";
      }
      return !StringUtils.isEmpty(this.companyName) ? this.companyName : "AT";
    }
    return this.shortCompanyName;
  }

  /** The short company name the private label gives; null when it gives none. */
  public String getShortCompanyName() {
    return this.shortCompanyName;
  }
}
