package veldaren.plaf;

/**
 * Lets an object supply its own label text through getLabel.
 */
public interface LabelProvider
{
  // Returns the label string for the implementing object.
  public String getLabel();
}
