/*
 * Plugs the alias panel into the configuration pages under ACCOUNT_ALIAS. createComponent builds a
 * fresh AliasPanel, and loadData fills it with the controller's current FAData. applyChanges saves
 * the workspace, and disposeComponent detaches the table model's listener from that data.
 */
package jfa.alias;

import javax.swing.JComponent;

import jfa.FAController;

import belvalio.IContentProvider;

import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigurationPage;

public class AliasSettingsPage extends ConfigurationPage {
  private final FAController controller;

  @Override
  public JComponent createComponent(IContentProvider contentProvider) {
    return new AliasPanel();
  }

  public AliasSettingsPage(final FAController controller) {
    super(TagConstants.ACCOUNT_ALIAS);
    this.controller = controller;
  }

  @Override
  public void loadData(JComponent component) {
    AliasPanel panel = (AliasPanel) component;
    panel.setData(controller.getData());
  }

  @Override
  public void applyChanges(JComponent component) {
    AliasPanel panel = (AliasPanel) component;
    panel.saveAliases();
  }

  @Override
  public void disposeComponent(JComponent component) {
    AliasPanel panel = (AliasPanel) component;
    // Without this the FAData would keep a listener that refers to the discarded model.
    panel.detachModel();
  }
}
