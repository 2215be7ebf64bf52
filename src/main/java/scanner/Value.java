package scanner;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

/**
 * A scanner parameter value: a display name and its code.
 */
public class Value implements DontObfuscate, Cloneable {
  private String m_valueCode;
  private String m_displayName;

  public Value() {
  }

  public Value(String displayName, String valueCode) {
    this.m_displayName = displayName;
    this.m_valueCode = valueCode;
  }

  public String getValueCode() {
    return m_valueCode;
  }

  public String getDisplayName() {
    return m_displayName;
  }

  /**
   * Creates SettingValue object with specified name and code from this object
   *
   * @param name the name to be used in the new object
   * @return the object created
   */
  public SettingValue toSettingValue(final String name) {
    // The new setting keeps only this value's code. The display name is replaced by name.
    return new SettingValue(name, getValueCode());
  }

  @Override
  public String toString() {
    return getDisplayName();
  }

  /**
   * Shallow copy, so both string fields are shared with the original. On
   * CloneNotSupportedException the message is logged and null is returned.
   */
  @Override
  public Object clone() {
    Object result = null;
    try {
      result = super.clone();
    } catch (CloneNotSupportedException cnse) {
      StringUtils.logError(cnse.getMessage());
    }
    return result;
  }
}
