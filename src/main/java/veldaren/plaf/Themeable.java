package veldaren.plaf;

/** A component that takes the look again when the theme changes. */
public interface Themeable
{
  void refreshLook();
}
