/*
 * Volatility type constants built on TwsEnum, each with a value, a translated name and a short
 * code. Lookup by value covers annual, daily, implied and historical and falls back to NONE.
 * VALUES, lookup by name and lookup by short code cover only annual and daily. Several aliases
 * refer to the same annual and daily instances.
 */
package jfix;

import ji18n.Language;

public class VolType extends TwsEnum
{
  public static final VolType NONE = new VolType(0, Language.translate("None"), "");
  /**
   * Set only in the constructor; readResolve hands back the shared constant, which has it.
   */
  private transient String shortCode;
  public static final VolType DAILY = new VolType(1, Language.translate("Daily"), "D");
  public static final VolType ANNUAL = new VolType(2, Language.translate("Annual"), "A");
  public static final VolType[] VALUES = { ANNUAL, DAILY };
  /** The volatility a chart study plots: implied by option prices, or historical. */
  public static final VolType IMPLIED = new VolType(3, Language.translate("Implied"), "I");
  public static final VolType HISTORICAL = new VolType(4, Language.translate("Historical"), "H");
  /** The standard volatility display is the annual one, the alternative the daily one. */
  public static final VolType STANDARD = ANNUAL;
  public static final VolType DEFAULT = ANNUAL;
  public static final VolType ALTERNATIVE = DAILY;
  public static final VolType ALTERNATE = DAILY;

  public static VolType fromValue(int value)
  {
    // NONE is not in the array, but value 0 or any unknown value still returns NONE as the
    // fallback.
    return (VolType)findByValue(new VolType[] { ANNUAL, DAILY, IMPLIED, HISTORICAL }, NONE, value);
  }

  public static VolType fromName(String name) {
    // Matches the translated name, and only for annual and daily; any other name gives NONE.
    return (VolType)findByName(VALUES, NONE, name);
  }

  public String getShortCode()
  {
    return this.shortCode;
  }

  @Override
  public String getLookupName() {
    return this.shortCode;
  }

  private VolType(int value, String name, String shortCode) {
    // The translated name becomes the description, not the label, so getLabel shows the value
    // digits and toString shows the name.
    super(value, name);
    this.shortCode = shortCode;
  }

  @Override
  public Object readResolve()
  {
    return fromValue(getValue());
  }

  public static VolType fromShortCode(String code)
  {
    // The match ignores case, so "d" gives DAILY. Any other code, including null, returns null
    // rather than NONE.
    if (DAILY.getShortCode().equalsIgnoreCase(code))
      return DAILY;
    if (ANNUAL.getShortCode().equalsIgnoreCase(code))
      return ANNUAL;
    return null;
  }
}
