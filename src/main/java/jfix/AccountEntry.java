/*
 * Builds one account entry from a set of string fields. The constructor splits the account spec on
 * "/" into a name and an optional code, and adds a suffix to the code to form the display name. It
 * turns "1" flags, a limit text and a flags string into typed fields, and builds OATS defaults
 * from the account and member type keys. Most getters return what the constructor stored, but
 * isDefaultEnabled reads the shared AppContext on each call, so its answer can change after
 * construction. A static flag records whether any entry so far had a code part.
 */
package jfix;

import feature.clearing.ClearingRules;
import feature.oats.config.OatsAccountDefault;
import feature.oats.enums.AccountType;
import feature.oats.enums.MemberType;

import java.util.StringTokenizer;

import jclient.AppContext;

import jutils.StringUtils;

public class AccountEntry
{
  /**
   * Shared by all instances; it is set when the first entry whose spec has a code part is built,
   * and it is never reset.
   */
  private static boolean initialized;
  private static final String YES = "1";
  public static final String SEPARATOR = "/";
  private static final String YES_ALT = "1";
  private static final String MARGIN_INSTITUTION_REQ = "(AT)";
  private static final String CASH_INSTITUTION_REQ = "(EX)";
  private final String name;
  private final OatsAccountDefault defaults;
  private final boolean enabled;
  private final String code;
  private final String displayName;
  private final double limit;
  private final boolean restricted;
  private final String description;
  private final char category;
  private boolean defaultEnabled;
  private boolean clearing;
  private boolean futures;
  private final String extra;

  private static AppContext getSession()
  {
    return AppContext.getInstance();
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public String getName() {
    return this.name;
  }

  public OatsAccountDefault getDefaults() {
    return this.defaults;
  }

  public String getCode() {
    return this.code;
  }

  public String getDisplayName() {
    return this.displayName;
  }

  public double getLimit() {
    return this.limit;
  }

  public boolean isRestricted() {
    return this.restricted;
  }

  public String getDescription() {
    return this.description;
  }

  public char getCategory() {
    return this.category;
  }

  @Override
  public String toString() {
    return this.name;
  }

  public boolean isClearing() {
    return this.clearing;
  }

  public boolean isFutures() {
    return this.futures;
  }

  public String getExtra() {
    return this.extra;
  }

  public static boolean isInitialized()
  {
    return initialized;
  }

  public AccountEntry(String accountSpec, String enabledFlag, String accountTypeKey, String memberTypeKey, String oatsValue, String limitText, String restrictedFlag, String description, char category, String defaultEnabledFlag, String flags, String extra)
  {
    // The tokenizer skips empty tokens, so "ABC/" gives only a name. An empty spec makes nextToken
    // throw NoSuchElementException.
    StringTokenizer tokenizer = new StringTokenizer(accountSpec, "/");
    this.name = tokenizer.nextToken();
    if (tokenizer.hasMoreTokens()) {
      this.code = tokenizer.nextToken();
      // For example, spec "U123/X9" gives name U123, code X9, and a display name of X9 followed by
      // one of two fixed suffixes.
      this.displayName = add(this.name, this.code);
      if (!initialized) {
        initialized = true;
      }
    }
    else {
      // Without a code part, the code and the display name both equal the name.
      this.code = (this.displayName = this.name);
    }
    this.defaults = new OatsAccountDefault(this.name, AccountType.findByKey(accountTypeKey), MemberType.findByKey(memberTypeKey), oatsValue, true);

    this.enabled = StringUtils.isEqual(enabledFlag, "1");
    this.description = description;
    this.category = category;
    this.defaultEnabled = StringUtils.isEqual(defaultEnabledFlag, "1");
    // A limit that is absent or fails to parse stays at Double.MAX_VALUE, so it acts as no limit.
    // A parse failure is logged, not thrown.
    double parsedLimit = Double.MAX_VALUE;
    if (StringUtils.isNotEmpty(limitText)) {
      try {
        parsedLimit = Double.parseDouble(limitText);
      } catch (Exception e) {
        StringUtils.logError(e);
      }
    }
    this.limit = parsedLimit;
    this.restricted = StringUtils.isEqual(restrictedFlag, "1");
    // Flag letters are matched anywhere and in either case, so "cf" sets both clearing and
    // futures.
    this.clearing = flags != null && flags.toUpperCase().contains("C");
    this.futures = flags != null && flags.toUpperCase().contains("F");
    this.extra = extra;
  }

  public boolean isDefaultEnabled() {
    // When the session has account settings, the per-account flag from the constructor is used;
    // otherwise the global setting decides.
    return getSession().hasAccountSettings() ? this.defaultEnabled : getSession().getSettings().isDefaultEnabled();
  }

  /**
   * Appends the second suffix when ClearingRules finds the gateway marker in the account, and the
   * first one otherwise.
   */
  public static String add(String account, String code)
  {
    return code + (ClearingRules.hasGatewayMarker(account) ? "(EX)" : "(AT)");
  }
}
