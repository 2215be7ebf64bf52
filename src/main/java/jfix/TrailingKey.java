/*
 * Identifies a parent group and an optional child within it, with a display color shared by the
 * whole group. A new parent key takes its number from a static counter and gets a random light
 * color, while child keys copy the parent's number and color. Keys round-trip as
 * "parent/child/rgb" through toString and the String constructor, and reading one back moves the
 * counter up to its number. Equality and hashing use only the parent value, so a parent and its
 * children are equal.
 */
package jfix;

import java.awt.Color;
import java.util.Random;
import java.util.StringTokenizer;

import jutils.RemainingQuantity;

import jxmlable.DontObfuscate;

public class TrailingKey
    implements DontObfuscate
{
  /**
   * Shared by all instances; next() supplies the number for each new parent key.
   */
  private static final RemainingQuantity keyCounter = new RemainingQuantity();
  private static final Random random = new Random(System.currentTimeMillis());

  private final int m_parentValue;
  private final int m_childValue;
  private final Color m_color;

  public int getParentValue() {
    return m_parentValue;
  }

  public int getChildValue() {
    return m_childValue;
  }

  public Color getColor() {
    return m_color;
  }

  /**
   * Keeps only the parent number and color; the child value is reset to 0.
   */
  public TrailingKey(TrailingKey key) {
    m_parentValue = key.getParentValue();
    m_childValue = 0;
    m_color = key.getColor();
  }

  public TrailingKey() {
    m_parentValue = nextParentValue();
    m_childValue = 0;
    m_color = randomColor();
  }

  public TrailingKey(TrailingKey key, int childValue) {
    m_parentValue = key.getParentValue();
    m_childValue = childValue;
    m_color = key.getColor();
  }

  public TrailingKey(String token) {
    StringTokenizer tok = new StringTokenizer(token, "/");

    // Expects three "/" tokens: fewer throw NoSuchElementException, and non-numeric parts throw
    // NumberFormatException. For example, "7/2/-1" gives parent 7 and child 2.
    m_parentValue = Integer.parseInt(tok.nextToken());
    m_childValue = Integer.parseInt(tok.nextToken());

    m_color = new Color(Integer.parseInt(tok.nextToken()));

    // keep the counter ahead of every parent value read back
    keyCounter.setValue(Math.max(m_parentValue, keyCounter.getValue()));
  }

  private static int nextParentValue() {
    return keyCounter.next();
  }

  @Override
  public boolean equals(Object o) {
    // The child value and the color are ignored, so a hash set holds at most one key per group.
    return (o instanceof TrailingKey) && (m_parentValue == ((TrailingKey)o).m_parentValue);
  }

  @Override
  public int hashCode() {
    return m_parentValue;
  }

  @Override
  public String toString() {
    return m_parentValue + "/" + m_childValue + "/" + m_color.getRGB();
  }

  public String toKeyString() {
    // For example, parent 7 with child 2 gives "7.2", and child 0 gives just "7".
    return m_childValue != 0 ? m_parentValue + "." + m_childValue : "" + m_parentValue;
  }

  public String getParentString() {
    return "" + m_parentValue;
  }

  static Color randomColor()
  {
    // nextInt(155) returns 0 to 154, so each channel falls between 100 and 254, which keeps the
    // colors light.
    int r = 100 + random.nextInt(155);
    int g = 100 + random.nextInt(155);
    int b = 100 + random.nextInt(155);

    return new Color(r, g, b);
  }

  public int compareKeys(TrailingKey tgtTrailingKey) {
    // Orders by parent value, then by child value. Unlike equals, two children of the same parent
    // are not equal here.
    int result = 0;

    if (m_parentValue < tgtTrailingKey.m_parentValue)
      result = -1;
    else if (m_parentValue > tgtTrailingKey.m_parentValue)
      result = 1;
    else {
      if (m_childValue < tgtTrailingKey.m_childValue)
        result = -1;
      else if (m_childValue > tgtTrailingKey.m_childValue) {
        result = 1;
      }
    }

    return result;
  }

  /** The group the key belongs to: its parent value. */
  public int getId() {
    return m_parentValue;
  }

  /** 0 for a key that stands for the parent itself, 1 for a member of the group. */
  public int getLevel() {
    return m_childValue == 0 ? 0 : 1;
  }

  public String getText() {
    return toKeyString();
  }

  public String getGroupText() {
    return getParentString();
  }
}
