package trader.alert.detail;

import java.awt.Window;
import java.awt.event.ActionEvent;

import trader.action.TwsAction;
import trader.alert.action.AlertEditor;
import trader.alert.data.AlertData;
import trader.alert.data.AlertDataListener;
import trader.common.tag.TagConstants;

/**
 * The buttons of an alert's editor. Create stores a new alert and activates it; commit stores the
 * edits of an alert already stored; discard closes the editor leaving the alert as it was stored;
 * close stores the edits of a stored alert as commit does (a new one is only closed, as the window's close box
 * leaves it), then closes. While bound, each action is enabled only when it applies.
 */
public class ButtonsPanel implements AlertDataListener {
    private final AlertEditor editor;

    private final TwsAction createAction = new TwsAction(TagConstants.NEW) {
        @Override
        public void execute(ActionEvent event) {
            store(true);
        }
    };

    private final TwsAction commitAction = new TwsAction(TagConstants.APPLY) {
        @Override
        public void execute(ActionEvent event) {
            store(false);
        }
    };

    private final TwsAction discardAction = new TwsAction(TagConstants.DISCARD) {
        @Override
        public void execute(ActionEvent event) {
            close();
        }
    };

    private final TwsAction closeAction = new TwsAction(TagConstants.CLOSE) {
        @Override
        public void execute(ActionEvent event) {
            if (!editor.isEditable() || editor.getAlertData().isNew() || store(false) != null) {
                close();
            }
        }
    };

    public ButtonsPanel(AlertEditor editor) {
        this.editor = editor;
    }

    public TwsAction getCreateAction() {
        return createAction;
    }

    public TwsAction getCommitAction() {
        return commitAction;
    }

    public TwsAction getDiscardAction() {
        return discardAction;
    }

    public TwsAction getCloseAction() {
        return closeAction;
    }

    public void bind() {
        editor.getAlertData().addListener(this);
        alertChanged(editor.getAlertData());
    }

    public void unbind() {
        editor.getAlertData().removeListener(this);
    }

    public void alertChanged(AlertData data) {
        boolean editable = editor.isEditable();
        createAction.setEnabled(editable && data.isNew());
        commitAction.setEnabled(editable && !data.isNew());
        discardAction.setEnabled(editable);
    }

    /** Writes the edits into the alert (activating it when asked) and tells its listeners; a fault is shown and gives null. */
    private AlertData store(boolean activate) {
        try {
            AlertData data = editor.commit(true);
            if (activate) {
                data.setActive(true);
            }
            data.commit();
            // the alert is stored only once commit has told its listeners, so the states follow now
            alertChanged(data);
            return data;
        } catch (DetailView invalid) {
            invalid.show();
            return null;
        }
    }

    private void close() {
        editor.release();
        Window window = editor.getWindow();
        if (window != null) {
            window.dispose();
        }
    }
}
