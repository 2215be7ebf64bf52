package jfix;

import jutils.StringUtils;

import trader.alert.data.AlertData;

/** Settings for model-defined alerts. */
public class AlertSettings implements Cloneable {
  private boolean active = false;
  private boolean muted = false;
  private AlertData settings = new AlertData();

  /**
   * Indicates whether model-defined alerts are being watched for.
   * @return true if alerts are active
   */
  public boolean isActive() {
    return active;
  }

  /**
   * Indicates whether model-defined alerts are muted.
   * @return true if alerts are muted
   */
  public boolean isMuted() {
    return muted;
  }

  /**
   * Parameters for model-defined alerts.
   * @return alert settings
   */
  public AlertData getSettings() {
    return settings;
  }

  /**
   * Counts the number of alerts defined by this setting.
   * @return number of alert settings
   */
  public int getSettingsCount() {
    return settings.size();
  }

  /**
   * Modifies if model-defined alerts should be watched for.
   * @param active true to set model-defined alerts active
   */
  public void setActive(boolean active) {
    this.active = active;
  }

  /**
   * Modifies whether model-defined alerts are muted.
   * @param muted true to mute alerts
   */
  public void setMuted(boolean muted) {
    this.muted = muted;
  }

  /**
   * Sets parameters for model-defined alerts.
   * @param settings alert settings
   */
  public void setSettings(AlertData settings) {
    this.settings = settings;
  }

  /**
   * Creates a copy of this settings object.
   * @return copied settings, or null if cloning failed
   */
  public AlertSettings copy() {
    AlertSettings result = null;

    try {
      // The shallow clone shares the AlertData instance, so it is replaced with a copy here so
      // that later changes to one object's settings don't reach the other.
      result = (AlertSettings)super.clone();
      result.setSettings(this.settings.copy());
    } catch (CloneNotSupportedException ex) {
      // A failed clone is logged and null is returned, so callers must handle a null result.
      StringUtils.logError("Clone failed", ex);
    }

    return result;
  }

  /**
   * This delegates to copy, so clone returns null instead of throwing when cloning fails, despite
   * the declared exception.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return this.copy();
  }
}
