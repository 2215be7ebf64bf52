/*
 * Creates models for an account off the event thread and waits for them to appear.
 * startCreateModels marks the frame busy and starts a CreateModelsThread. Outside test mode, the
 * thread's worker sends a create request for each model and then polls the account's model list,
 * dropping each model once it shows up. The frame is marked not busy either when the list empties,
 * before the callback runs, or when the attempts run out, in which case a message names the models
 * still missing.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;

import jclient.AppContext;
import jclient.ScanOwner;

import ji18n.Language;

import jutils.StringUtils;

public class ModelCreator {
    /**
     * Together with POLL_DELAY_MS, this allows at most 100 polls of 100 ms, about ten seconds,
     * before giving up.
     */
    private static final int MAX_ATTEMPTS = 100;
    private static final ModelManager modelManager;
    private static final int POLL_DELAY_MS = 100;

    static void createModelsTask(JFrame frame, AccountSpec account, List models, Runnable callback) {
        createModelsWorker(frame, account, models, callback);
    }

    /**
     * Removes from the caller's list, in place, the models the account already has.
     */
    public static void removeExistingModels(AccountSpec account, List models) {
        List existing = modelManager.getModelsFor(account);
        Iterator iter = models.iterator();
        while (iter.hasNext()) {
            String model = (String) iter.next();
            if (existing.contains(model)) iter.remove();
            if (ModelManager.testMode) break;
        }
    }

    public static void startCreateModels(JFrame frame, AccountSpec account, List models, Runnable callback) {
        ScanOwner.setBusy(frame, true);
        new CreateModelsThread("CreateModels", frame, account, models, callback).start();
    }

    private static void createModelsWorker(JFrame frame, AccountSpec account, List models, Runnable callback) {
        boolean inTest = ModelManager.testMode;
        for (String model : (List<String>)models) {
            // Each create carries the detail cached under the current account key, which is null
            // when that key has no cache.
            modelManager.saveModelValue(model, account.getAcctOrGroup(), modelManager.getCurrentModelDetail(model), 0);
            if (inTest) break;
        }

        // Poll until every requested model shows up for the account
        for (int i = 0; i < MAX_ATTEMPTS; i++) {
            StringUtils.sleep(POLL_DELAY_MS);
            // Shrinks the caller's list in place; if the polls run out, the list holds just the
            // models still missing, which the message then shows.
            removeExistingModels(account, models);
            if (inTest) return;
            if (models.size() == 0) {
                ScanOwner.setBusy(frame, false);
                callback.run();
                return;
            }
        }

        ScanOwner.setBusy(frame, false);
        StringUtils.showMessage(frame, Language.get("Failed_to_create_Models") + " " + models);
    }

    static {
        modelManager = AppContext.getInstance().getClientSession().getAccountModels().getManager();
    }
}
