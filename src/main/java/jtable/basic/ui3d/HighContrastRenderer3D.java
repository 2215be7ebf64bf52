/*
 * Singleton Renderer3D whose constructor installs one shared ColorScheme3D as its label UI, so its
 * cells use that scheme's colors.
 */
package jtable.basic.ui3d;

import jtable.basic.Renderable3D;

public class HighContrastRenderer3D extends Renderer3D implements Renderable3D {
  private static final ColorScheme3D colors = new ColorScheme3D();

  protected HighContrastRenderer3D() {
    setUI(colors);
  }

    public static final HighContrastRenderer3D instance = new HighContrastRenderer3D();
}
