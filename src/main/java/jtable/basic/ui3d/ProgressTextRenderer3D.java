/*
 * Singleton TextRenderer3D holding the percentage that the shared ProgressLabelUI reads through
 * PercentageProvider to split its cell. It starts at 100, the value at which that UI uses its
 * parent's painting.
 */
package jtable.basic.ui3d;

import jtable.basic.PercentageProvider;
import jtable.basic.TextRenderer3D;

public class ProgressTextRenderer3D extends TextRenderer3D implements PercentageProvider {
  public static final ProgressLabelUI paintUI = new ProgressLabelUI();

  public void percentage(final double percentage) {
    m_percentage = percentage;
  }

  public double percentage() {
    return m_percentage;
  }

  private double m_percentage = 100;

  private ProgressTextRenderer3D() {
    setUI(paintUI);
  }

    public static final ProgressTextRenderer3D instance = new ProgressTextRenderer3D();
}
