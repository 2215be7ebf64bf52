package jalrotor.models;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import ji18n.Language;

/**
 * The models of the session's current account: the list of its models, the details of the
 * selected one, and Create / Delete buttons. Create asks for a name and description
 * (CreateModelDialog) and sends the create request; Delete sends the delete request of the
 * selected model. The list is read again from the model manager after each.
 */
public class ModelsPanel extends JPanel {
    private final ModelManager modelManager;
    private final JList modelList = new JList();
    private final DetailController detailController = new DetailController();
    private final JButton createButton = new JButton(Language.get("Create"));
    private final JButton deleteButton = new JButton(Language.get("Delete"));

    public ModelsPanel(ModelManager modelManager) {
        super(new BorderLayout());
        this.modelManager = modelManager;
        modelList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        modelList.addListSelectionListener(new ModelSelectionListener(this));
        createButton.addActionListener(new CreateButtonListener(this));
        deleteButton.addActionListener(new DeleteButtonListener(this));

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                new JScrollPane(modelList), new JScrollPane(detailController.getView()));
        split.setResizeWeight(0.4);
        add(split, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(createButton);
        buttons.add(deleteButton);
        add(buttons, BorderLayout.SOUTH);
        reload();
    }

    /**
     * Lists the current account's models again (the selection is dropped). While the account's
     * models are not loaded yet the list is empty and fills once the model manager has them.
     */
    public void reload() {
        List models = modelManager.loadModels(modelManager.getCurrentAccountKey(), new LoadCallback() {
            public void onLoaded(String accountName, final List loaded) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        setModels(loaded);
                    }
                });
            }
        }, false, false);
        setModels(models);
    }

    private void setModels(List models) {
        modelList.setListData(models == null ? new Vector() : new Vector(models));
        updateButtons();
    }

    /** Asks for the new model's name and description and sends the create request for the current account. */
    public void onCreateNew() {
        java.awt.Window window = SwingUtilities.getWindowAncestor(this);
        CreateModelDialog dialog = window instanceof JDialog
                ? new CreateModelDialog((JDialog) window, true)
                : new CreateModelDialog(window instanceof JFrame ? (JFrame) window : null, true);
        if (!dialog.showModal()) {
            return;
        }
        modelManager.saveModelValue(dialog.getModelName(), modelManager.getCurrentAccountKey(),
                dialog.getDescription(), dialog.getStartingCash());
        reload();
    }

    /** Sends the delete request of the selected model of the current account; nothing when none is selected. */
    public void onDelete() {
        String model = (String) modelList.getSelectedValue();
        if (model == null) {
            return;
        }
        modelManager.clearModelValue(model, modelManager.getCurrentAccountKey());
        detailController.loadDetails(null);
        reload();
    }

    private void updateButtons() {
        deleteButton.setEnabled(modelList.getSelectedValue() != null);
    }

    static JList getModelList(ModelsPanel panel) {
        return panel.modelList;
    }

    static DetailController getDetailController(ModelsPanel panel) {
        return panel.detailController;
    }

    /** Shows the details the model manager holds for the selected model of the current account. */
    class DetailController {
        private final JTextArea view = new JTextArea(8, 30);

        DetailController() {
            view.setEditable(false);
            view.setLineWrap(true);
            view.setWrapStyleWord(true);
        }

        JTextArea getView() {
            return view;
        }

        /** The model's details; a null model (no selection) empties the view. */
        void loadDetails(String model) {
            String details = model == null ? null : modelManager.getCurrentModelDetail(model);
            view.setText(details == null ? "" : details);
            view.setCaretPosition(0);
            updateButtons();
        }
    }
}
