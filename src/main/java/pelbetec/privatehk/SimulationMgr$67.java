/*
 * Hotkey action that adds the accounts testAccount_1 to testAccount_10 to the group named
 * testGroup, skipping names already present. Unless skip_all is set, it silently does nothing for
 * a non-advisor or when the group manager has no accounts. It reports when the group cannot be
 * found. After the names are added, it fires one change notification on the group manager.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

import jfa.groups.Group;

/**
 * Add 10 new accounts to existing group in realtime
 */
class SimulationMgr$67 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$67( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component c)
    {
        boolean skipAll = skip_all;
        if (skipAll || ac.isAdvisor()) {
            if (skipAll || ac.groupManager().accounts().size() > 0) {
                getSupport().showMessage("simulate fake group account addition");
                String groupName = "testGroup";
                String accountName = "testAccount";
                Group group =
                        ac.groupManager().groups().find(groupName);
                if (skipAll || group != null) {
                    // Names are built as accountName + "_" + i, so i from 1 to 10 gives
                    // testAccount_1 through testAccount_10.
                    for (int i = 1; i <= 10; i++) {
                        String str = accountName + "_" + i;
                        if (skipAll || !group.getAccounts().contains(str)) {
                            group.getAccounts().add(str);
                        }
                        // With skip_all set, only the first name is handled before the loop ends.
                        if (skipAll)
                            break;
                    }
                    
                    // Fired once after the loop, even if every name was already present.
                    ac.groupManager().fireChanged(false);
                }
                else
                    getSupport().showMessage("simulate fake group account addition: " + groupName +
                            " wasn't found");
            }
        }
    }
}
