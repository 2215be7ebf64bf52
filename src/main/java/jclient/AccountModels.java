package jclient;

import java.util.List;

import jalrotor.models.ModelManager;

/** The session's account models: which accounts are managed by models. */
public class AccountModels {
    private final ModelManager manager = new ModelManager();
    private final RowSelection selection = new RowSelection();

    public ModelManager getManager() {
        return manager;
    }

    /** An account is managed once models are loaded for it. */
    public boolean isManaged(String account) {
        if (account == null) return false;
        List models = manager.loadModels(account, null, false, false);
        return models != null && !models.isEmpty();
    }

    /** The models of the session's current account (cached, or loaded in the background for the callback). */
    public List load(jalrotor.models.LoadCallback callback, boolean refresh, boolean callbackEvenIfCached) {
        return manager.loadCurrentModels(callback, refresh, callbackEvenIfCached);
    }

    /** The session's row selection: a clicked row's contract for the link-group windows that follow it. */
    public RowSelection getSelection() {
        return selection;
    }

    /** Hands a row's contract to the session's one group selection. */
    public static class RowSelection {
        /** The row's contract becomes the selected one; a row without a contract clears the selection. */
        public void select(RowContext row, belvalio.WindowGroup group) {
            Contract2 contract = row == null ? null : row.getSnapshot();
            if (contract == null && row != null)
                contract = row.contract();
            feature.group.GroupSelectionSource.get().select(contract);
        }
    }

    /** The account models feature was turned on or off: the models held so far are dropped and load afresh when next asked. */
    public void onAccountModelFeatureChanged() {
        manager.clearCache();
    }

    private final View view = new View();

    /** The account window as the account models show it. */
    public View getView() {
        return view;
    }

    public static class View {
        private final Model model = new Model();

        /** The positions the account window shows. */
        public Model getModel() {
            return model;
        }
    }

    public static class Model {
        /** Shows the open account window's positions again, as its activation does. */
        public void refresh() {
            ClientMenuOwner window = AppContext.getMainFrame();
            if (window != null)
                window.accountWindow.onActivate();
        }
    }
}
