/*
 * Page for renaming a window tab through one title field. The constructor fills the field with the
 * tab's current title, fully selected. apply trims the input and rejects an empty name or one
 * another tab already uses; only then does it set a changed title and update the page title.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigRoot;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.tag.Labels;

import obtator.veldaren.GridFormLayout;

/**
 * panel for renaming tabs
 */
class NamePanel extends ConfigRoot {

    private final JTextField nameField = new JTextField(10);
    final ConfiguredPanelPlugin owner;

    public NamePanel(ConfiguredPanelPlugin owner) {
        this.owner = owner;
        this.setLayout(new GridFormLayout(2, 10, 10));

        add(Labels.TITLE.createLabel());
        add(nameField);
        setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        loadName();
    }

    private void loadName() {
        String initName = ConfiguredPanelPlugin.getTab(owner).getTitle();
        nameField.setText(initName);
        nameField.setSelectionStart(0);
        // Selecting the whole text lets typing replace the old title at once.
        nameField.setSelectionEnd(initName.length());        
    }

    @Override
    protected void apply (boolean ok) throws ConfigNodeAction {
        
        // The text goes through notNull before trim, so a name of only spaces counts as empty
        // below.
        String newName = (StringUtils.notNull(nameField.getText()).trim());
        if (StringUtils.isEmpty(newName)) {
            String msg = Labels.NAME_REQUIRED.getText();

            StringUtils.showMessage(this, msg);
            // Throwing ConfigNodeAction with the field ends apply before any title change is made.
            throw new ConfigNodeAction(owner, nameField, "", false);                       
        }
        String oldName = ConfiguredPanelPlugin.getTab(owner).getTitle();
        // A change in letter case only, such as "Main" to "MAIN", skips the duplicate check; any
        // other name found among the tab names is refused.
        if (!newName.equalsIgnoreCase(oldName) &&
                getApp().getWindowManager().getTabNames().contains(newName)) {
            StringUtils.showMessage(this,
                    Language.get("MainWin_Inf_25"));
            throw new ConfigNodeAction(owner, nameField, "", false);                       
        }
        // An equal name leaves the tab untouched, so the page title is updated only on a real
        // change.
        if (!StringUtils.isEqual(newName, oldName)) {
            ConfiguredPanelPlugin.getTab(owner).setTitle(newName);
            ConfiguredPanelPlugin.getTab(owner).getPage().updateTitle(false);
        }
    }
        
}
