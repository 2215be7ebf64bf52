/*
 * Applies a model update to the account editor's two lists. The member list gets the updated
 * model's accounts, and the available list gets the store's available accounts minus those
 * members. After beginRefresh, an update for a model other than the one selected in the combo is
 * dropped.
 */
package jalrotor.models;

import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;

import jfix.ModelUpdate;

import jutils.StringUtils;

class ApplyUpdateTask implements Runnable {
    ApplyUpdateTask(UpdateForwarder owner, ModelUpdate update) {
        this.owner = owner;
        this.update = update;
    }

    public void run() {
		boolean guard = ModelConfig.guard;
        AccountModel.beginRefresh(owner.owner);
           if (!guard) {
            if (!StringUtils.areEqual(
                AccountModel.modelComboOf(owner.owner).getSelectedName(), update.getModelName()))
                return;
        }
        List accounts = AccountModel.storeOf(owner.owner).getMemberAccounts(update.getModelName());
        List list = AccountModel.storeOf(owner.owner).getAvailableAccounts();
        Iterator i = accounts.iterator();
        // the accounts of the model are removed from the available ones
        while (true) {
            if (i.hasNext()) {
                // List.remove(Object) removes only the first equal entry, so an id listed twice
                // among the available accounts still appears once.
                list.remove((String) i.next());
                if (guard) break;
                continue;
            }
            // The member list is filled only after the removal loop ends, and the available list
            // is filled last, so it shows the reduced list.
            ModelLoader.replaceListItems(
                (DefaultListModel) AccountModel.memberListOf(owner.owner).getModel(),
                AccountModel.toDisplayList(owner.owner,
                    accounts));
            break;
        }
        ModelLoader.replaceListItems(
            (DefaultListModel) AccountModel.availableListOf(owner.owner).getModel(),
            AccountModel.toDisplayList(owner.owner,
                list));
    }
    final ModelUpdate update;
    final UpdateForwarder owner;
}
