/*
 * A fixed set of display modes, each a combination of three flags: enabled, expanded and pinned.
 * The constructors are private and there are no setters, so only the four constants below exist
 * and their flags never change. Callers can therefore compare modes by reference.
 */
package feature.company.fundamentals.ui;

public class ViewMode
{
  /**
   * All three flags keep their default false.
   */
  public static final ViewMode NONE = new ViewMode();

  public static final ViewMode FIRST = new ViewMode(true, false, false);
  /**
   * Enabled and pinned, but not expanded.
   */
  public static final ViewMode FIRST_AND_THIRD = new ViewMode(true, false, true);
  public static final ViewMode FIRST_AND_SECOND = new ViewMode(true, true, false);

  private boolean enabled;

  private boolean expanded;

  private boolean pinned;
//------------------------------------------------------------------------------------------------------
  public boolean isEnabled()
  {
    return enabled;
  }
//------------------------------------------------------------------------------------------------------
  public boolean isExpanded()
  {
    return expanded;
  }
//------------------------------------------------------------------------------------------------------
  public boolean isPinned()
  {
    return pinned;
  }
//------------------------------------------------------------------------------------------------------
  private ViewMode()
  {
  }
//------------------------------------------------------------------------------------------------------
  private ViewMode(boolean p_Enabled, boolean p_Expanded, boolean p_Pinned)
  {
    enabled = p_Enabled;

    expanded = p_Expanded;

    pinned = p_Pinned;
  }
//------------------------------------------------------------------------------------------------------
}
