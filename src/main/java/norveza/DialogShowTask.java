package norveza;

import javax.swing.JDialog;

import jclient.AppContext;

/**
     * Task that runs the dialog opener unless a dialog is already showing.
     */
    class DialogShowTask implements Runnable {

        final ClickTraderController controller;

        DialogShowTask(ClickTraderController controller) {
            this.controller = controller;
        }

        public void run() {
            // Resolve dialog:
            JDialog dlg = controller.getContainer().getDialogManager().getActiveDialog();
            // An existing but hidden dialog does not block opening. Only a visible one does.
            if(dlg != null && dlg.isVisible()) {
                // Already showing:
                return;
            }
            // Opens for the controller's target as it stands when the task runs.
            ClickTraderController.getDialogOpener(controller).open(AppContext.getInstance(), controller.getTarget());
        }
    }
