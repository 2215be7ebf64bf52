/*
 * Rebuilds the account tree after an account's model names have loaded. onLoaded resets the
 * owner's account model, then adds a Models node and, when core positions are enabled, a Core
 * node. With PortfolioFlags.ENABLED false it merges the application's known model names into the
 * loaded list. Each model whose spec is not the account default then gets a tab and a page under
 * Models, and the Core node gets a label and a summary row. The optional callback runs before the
 * table is told its data changed.
 */
package portfolio;

import jalrotor.def.AccountSpec;
import jalrotor.models.LoadCallback;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jclient.AccountPage;
import jclient.AccountTab;
import jclient.AccountTableColumn;
import jclient.LabelBase;
import jclient.SummaryRow;

import ji18n.Language;

import jtable.row.AccountTreeTableNode;

import veldaren.table.HotkeyTableUI;

class ModelsLoadedCallback implements LoadCallback {
    /**
     * Account used for the Models and Core node specs; the per-model tabs use the acctNum passed
     * to onLoaded instead.
     */
    final String accountName;
    /**
     * Runs after the rows are built and before fireTableDataChanged; it may be null.
     */
    final Runnable callback;
    final PortfolioFlags owner;

    ModelsLoadedCallback(PortfolioFlags flags, String accountName, Runnable callback) {
        this.owner = flags;
        this.accountName = accountName;
        this.callback = callback;
    }

    /**
     * With ENABLED false, modelNames is changed in place: the names it lacks are added and the
     * list is sorted, so it must be a mutable, non-null list.
     */
    public void onLoaded(String acctNum, List modelNames) {
        boolean enabled = PortfolioFlags.ENABLED;
        PortfolioFlags.accountModelOf(this.owner).reset();
        ((HotkeyTableUI) PortfolioFlags.accountModelOf(this.owner).getTable().getUI()).setExpanded(true);
        AccountTreeTableNode root = PortfolioFlags.accountModelOf(this.owner).getRoot();
        // The Models node is stored on the owner so the per-model tabs below can be attached to it
        // through modelsNodeOf.
        PortfolioFlags.setModelsNode(this.owner, new AccountTableColumn(PortfolioFlags.accountModelOf(this.owner),
                Language.get("MODELS"), new AccountSpec(this.accountName), false));
        // One label row goes before the Models node and two go after it, all added straight to the
        // root in this order.
        root.addRow(new LabelBase(PortfolioFlags.accountModelOf(this.owner)));
        root.registerNode(PortfolioFlags.modelsNodeOf(this.owner), "Models");
        root.addRow(new LabelBase(PortfolioFlags.accountModelOf(this.owner)));
        root.addRow(new LabelBase(PortfolioFlags.accountModelOf(this.owner)));
        root.setExpanded(PortfolioFlags.modelsNodeOf(this.owner), true);
        // With ENABLED false a new Core node is built only when core positions are enabled; with
        // ENABLED true the owner's current core node is only expanded.
        if (!enabled) {
            if (PortfolioFlags.isCoreEnabled()) {
                PortfolioFlags.setCoreNode(this.owner, new AccountTableColumn(PortfolioFlags.accountModelOf(this.owner),
                        Language.get("INDEPENDENT_POSITIONS"), new AccountSpec(this.accountName, "Core"), false));
                root.registerNode(PortfolioFlags.coreNodeOf(this.owner), "Core");
                root.setExpanded(PortfolioFlags.coreNodeOf(this.owner), true);
            }
        } else {
            root.setExpanded(PortfolioFlags.coreNodeOf(this.owner), true);
        }
        // Names known to the application's model manager; this may be null, in which case only the
        // loaded list is sorted.
        List ibModels = PortfolioFlags.getApplication().getModelManager().getModels().getNames(null, false, false);
        List names = ibModels;
        Iterator iterator;
        boolean hasEntry = false;
        int state;
        // Adds the known model names missing from the account's list, then sorts it.
        merge: {
            if (!enabled) {
                if (names != null) {
                    iterator = ibModels.iterator();
                    while (iterator.hasNext()) {
                        String model = (String) iterator.next();
                        // A name already in the account's list is skipped, so merging adds no
                        // duplicate; loaded [C, A] and known [A, B] become [A, B, C] after the
                        // sort.
                        hasEntry = modelNames.contains(model);
                        if (enabled) {
                            state = 1;
                            break merge;
                        }
                        if (!enabled) {
                            if (hasEntry && !enabled) {
                                continue;
                            }
                            modelNames.add(model);
                        }
                        if (enabled) {
                            break;
                        }
                    }
                }
                Collections.sort(modelNames);
                names = modelNames;
            }
            iterator = names.iterator();
            state = 0;
        }
        // One row per model that is not the account default, then the core rows.
        while (true) {
            // State 0 checks whether another name remains. State 1 handles one name or, once none
            // remain, adds the core rows and returns.
            if (state != 0) {
                boolean matched;
                if (hasEntry) {
                    String model = (String) iterator.next();
                    AccountSpec acctSpec = new AccountSpec(acctNum, model);
                    // A model matching the account default gets no tab of its own; it is skipped
                    // and the loop moves on.
                    matched = acctSpec.matchesAcctDefault();
                    if (!enabled) {
                        if (!matched) {
                            AccountTab tab = new AccountTab(PortfolioFlags.accountModelOf(this.owner), model, false,
                                    new AccountSpec(acctNum, model));
                            root.addNamedChild(PortfolioFlags.modelsNodeOf(this.owner), tab, model);
                            // Each tab gets one page built from the same spec used for the default
                            // test, and the page is expanded at once when the model is set to
                            // expand all.
                            AccountPage page = new AccountPage(PortfolioFlags.accountModelOf(this.owner),
                                    PortfolioFlags.contextOf(this.owner), acctSpec);
                            root.addChild(tab, page);
                            if (PortfolioFlags.accountModelOf(this.owner).isExpandAll()) {
                                page.expand();
                            }
                        }
                        if (!enabled) {
                            state = 0;
                            continue;
                        }
                        matched = PortfolioFlags.isCoreEnabled();
                    }
                } else {
                    // After the last name, core rows are added only when core positions are
                    // enabled.
                    matched = PortfolioFlags.isCoreEnabled();
                }
                if (matched) {
                    // A label and then a summary row go under the Core node, and updateCoreRows
                    // runs once both exist.
                    root.addChild(PortfolioFlags.coreNodeOf(this.owner), new LabelBase(PortfolioFlags.accountModelOf(this.owner)));
                    SummaryRow summary = new SummaryRow(PortfolioFlags.accountModelOf(this.owner));
                    root.addChild(PortfolioFlags.coreNodeOf(this.owner), summary);
                    PortfolioFlags.accountModelOf(this.owner).updateCoreRows();
                }
                ModelsLoadedCallback self = this;
                if (!enabled) {
                    if (self.callback != null) {
                        this.callback.run();
                    }
                    self = this;
                }
                // This fires last, after every row and the callback.
                PortfolioFlags.accountModelOf(self.owner).fireTableDataChanged();
                return;
            }
            hasEntry = iterator.hasNext();
            state = 1;
        }
    }
}
