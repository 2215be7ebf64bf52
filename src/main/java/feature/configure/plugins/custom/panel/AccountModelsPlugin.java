/*
 * Configuration tree node that builds a page holding an account models editor the first time the
 * panel is requested. createPanel wraps the app's account models in a controller and puts its
 * editor in a padded border-layout panel. It then hands both the controller and that panel to
 * AccountModelsPanel, which reloads and applies through the same controller.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import jalrotor.models.AccountModelsEditor;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class AccountModelsPlugin extends feature.configure.plugins.generic.GenericConfigNode {

    public AccountModelsPlugin(GenericConfigNode parent) {
        super(parent);
    }

    @Override
    public String tagName() {
        return "Account_Models_Plugin";
    }

    @Override 
    public ConfigPanel getPanel() {
        // The panel is built once; later calls return the stored one until the initialized flag is
        // cleared.
        if (!isInitialized()) {
            setPanel(createPanel());
            setInitialized(true);
        }
        return super.getPanel();
    }
    
    private ConfigRoot createPanel() {
        try {            
            jalrotor.models.AccountModelsController accountModels = new jalrotor.models.AccountModelsController(getApp().getAccountManager().getAccountModels());
            JPanel editorPanel = new JPanel(new BorderLayout());
            // A single-account setup gets the SINGLE editor type, and any other gets MULTIPLE.
            editorPanel.add(accountModels.createEditor(getApp().getAccountManager().isSingleAccount() ? AccountModelsEditor.EditorType.SINGLE : AccountModelsEditor.EditorType.MULTIPLE));
            editorPanel.setPreferredSize(new Dimension(300,400));
            editorPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

            ConfigRoot panel = new AccountModelsPanel(this, accountModels);
            panel.setLayout(new BorderLayout());
            panel.add(editorPanel, BorderLayout.CENTER);
            return panel;
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows the original exception unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so nothing is checked at run time and the
        // throwable is thrown as given; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
    
}
