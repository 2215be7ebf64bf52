package jtable.basic.ui3d;

import jtable.basic.Renderable3D;
import jtable.basic.TextRenderer;

public class Renderer3D extends TextRenderer implements Renderable3D {
  // Shared switch that changes how the 3D label painters run
  public static boolean toggled;

  /**
   * Starts unselected; GradientLabelUI reads selected() to decide whether gradient bars go behind
   * the text.
   */
  protected Renderer3D() {
    m_selected = false;
  }

  public final boolean selected() {
    return m_selected;
  }

  public final void selected(boolean isSelected) {
    m_selected = isSelected;
  }

  private boolean m_selected;
}
