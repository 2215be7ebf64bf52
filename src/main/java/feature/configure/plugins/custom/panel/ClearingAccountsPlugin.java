package feature.configure.plugins.custom.panel;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import jalrotor.ClearingAccountsEditor;

import ji18n.Language;

public class ClearingAccountsPlugin extends GenericConfigNode {
    
    @Override 
    public String tagName() {
        return "ClearingAccounts";        
    }

    @Override 
    public String description() {
        return Language.get("Configure_Account_Window_Columns");
    }

    public ClearingAccountsPlugin(GenericConfigNode parent) {
        super(parent);
    }
    
    @Override 
    public ConfigPanel getPanel() {
        if (!isInitialized()) {
            setPanel(createPanel());
            setInitialized(true);
        }
        return super.getPanel();
    }

    private ConfigRoot createPanel() {        
        // Keeps the editor so that applyChanges can call onOk on it; it is null until the panel is built.
        clearingModel = new ClearingAccountsEditor(getApp().getClearingAccounts());
        return wrapPanel(clearingModel);     
    }

    @Override 
    public void applyChanges(boolean ok) throws ConfigNodeAction {
        // Editor changes are committed before the base applyChanges runs, and only if the panel was
        // opened.
        if (clearingModel != null) {
                clearingModel.onOk();
        }
        super.applyChanges(ok);                            
    }
    
    private ClearingAccountsEditor clearingModel;
    
}
