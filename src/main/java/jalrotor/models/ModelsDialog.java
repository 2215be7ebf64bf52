package jalrotor.models;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import ji18n.Language;

/**
 * The models of an account: each model of the session is listed with a check that shows whether
 * the account holds it; clicking a model puts it into the account, clicking it again takes it out.
 */
public class ModelsDialog extends JDialog {
    private final ModelManager modelManager;
    private final String accountName;
    private final JList list;

    public ModelsDialog(Frame frame, ModelManager modelManager, String accountName, List modelNames) {
        super(frame, Language.get("Models"), false);
        this.modelManager = modelManager;
        this.accountName = accountName;
        list = new JList(new Vector(modelNames));
        list.setCellRenderer(new ModelCheckRenderer(this));
        list.setSelectionModel(new ModelSelectionModel(this));
        ModelListPanel panel = new ModelListPanel(this, new BorderLayout());
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        setContentPane(panel);
        pack();
    }

    /**
     * The model of the row clicked goes into the account when its row is now selected, and out of
     * it when the click cleared the row.
     */
    void onSelectionChanged(int index) {
        if (index < 0 || index >= list.getModel().getSize()) {
            return;
        }
        String model = (String) list.getModel().getElementAt(index);
        if (list.isSelectedIndex(index)) {
            modelManager.addModelToAccount(model, accountName);
        } else {
            modelManager.removeModelFromAccount(model, accountName);
        }
        list.repaint();
    }

    static ModelManager getModelManager(ModelsDialog dialog) {
        return dialog.modelManager;
    }

    static String getAccountName(ModelsDialog dialog) {
        return dialog.accountName;
    }

    /**
     * The grid bag cell at column x, row y, spanning width by height cells, with its anchor and
     * fill.
     */
    static GridBagConstraints gridConstraints(int x, int y, int width, int height, int anchor, int fill) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = width;
        c.gridheight = height;
        c.anchor = anchor;
        c.fill = fill;
        return c;
    }
}
