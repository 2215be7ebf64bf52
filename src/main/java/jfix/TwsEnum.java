/*
 * Base for enum-like classes whose constants carry an int value, an optional label and a
 * description. The static lookups scan an array in order and return a supplied fallback when
 * nothing matches. Subclasses supply readResolve to map a deserialized object back to a constant.
 * Sorting and toString both use the description.
 */
package jfix;

import javax.swing.JComboBox;

import veldaren.AccountComboBox;

import jxmlable.DontObfuscate;

public abstract class TwsEnum
  implements DontObfuscate, Comparable
{
  private int m_val;
  /**
   * The label and description are transient and are not serialized; only the value is.
   */
  private transient String label;
  private transient String description;

  public int getValue()
  {
    return this.m_val; } 
  public String getLabel() { String ret = this.label;
    // Without a label, the value's digits are shown, for example "3".
    return ret != null ? this.label : "" + this.m_val;
  }

  public String getDescription() {
    return this.description;
  }

  public String getLookupName() {
    // Returns the description unless a subclass overrides it; VolType returns its short code
    // instead.
    return this.description;
  }

  public abstract Object readResolve();

  public TwsEnum() {
  }

  public TwsEnum(int value, String description) {
    this(value, null, description);
  }

  public TwsEnum(int value, String label, String description)
  {
    this.m_val = value;
    this.label = label;
    this.description = description;
  }

  public static TwsEnum findByValue(TwsEnum[] values, TwsEnum fallback, int value)
  {
    for (int k = 0; k < values.length; k++)
    {
      TwsEnum candidate = values[k];
      // The first match wins, so a duplicate value shadows later entries in the array.
      if (candidate.getValue() == value)
        return candidate;
    }
    return fallback;
  }

  public static TwsEnum findByName(TwsEnum[] values, TwsEnum fallback, String name) {
    for (int i = 0; i < values.length; i++) {
      TwsEnum candidate = values[i];
      // The match is case-sensitive; a constant with a null description throws
      // NullPointerException.
      if (candidate.getDescription().equals(name)) {
        return candidate;
      }
    }
    return fallback;
  }

  public static TwsEnum findByLookupName(TwsEnum[] values, TwsEnum fallback, String name)
  {
    for (int k = 0; k < values.length; k++)
    {
      TwsEnum candidate = values[k];
      // The match ignores case; a constant with a null lookup name throws NullPointerException.
      if (candidate.getLookupName().equalsIgnoreCase(name))
        return candidate;
    }
    return fallback;
  }

  public static TwsEnum findByLabel(TwsEnum[] values, TwsEnum fallback, String label)
  {
    for (int k = 0; k < values.length; k++)
    {
      TwsEnum candidate = values[k];
      if (candidate.getLabel().equals(label))
        return candidate;
    }
    return fallback;
  }

  public static void populateList(TwsEnum[] values, AccountComboBox comboBox) {
    comboBox.setItems(values);
  }

  public static void fill(TwsEnum[] values, JComboBox comboBox) {
    for (int i = 0; i < values.length; i++)
      comboBox.addItem(values[i]);
  }

  @Override
  public String toString()
  {
    return getDescription();
  }

  public int compareTo(Object other) {
    // Orders by description, case-sensitive; an argument that is not a TwsEnum throws
    // ClassCastException.
    TwsEnum otherEnum = (TwsEnum)other;
    return getDescription().compareTo(otherEnum.getDescription());
  }
}
