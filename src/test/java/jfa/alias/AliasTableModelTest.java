package jfa.alias;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

import jfa.FAController;
import jfa.FAController.FAData;

import org.junit.jupiter.api.Test;

class AliasTableModelTest {
    private static FAData dataWith(AccountAlias... aliases) {
        FAData data = new FAController().getData();
        Vector items = new Vector();
        for (AccountAlias alias : aliases) {
            items.add(alias);
        }
        data.getAliases().setItems(items);
        return data;
    }

    @Test
    void aliasColumnEditsAreTrimmedEmptiedAndAnnounced() {
        AccountAlias first = new AccountAlias("U123", "U123");
        AccountAlias second = new AccountAlias("U456", "Growth");
        FAData data = dataWith(first, second);
        AliasTableModel model = new AliasTableModel(new JPanel());
        model.setData(data);
        List events = new ArrayList();
        model.addTableModelListener(events::add);

        // a new alias is stored trimmed, and the change reaches the table through the FA data
        model.setValueAt("  Income ", 0, 1);
        assertEquals("Income", first.getAlias());
        assertEquals(1, events.size());

        // an empty alias falls back to the account and is announced too
        model.setValueAt("  ", 1, 1);
        assertEquals("U456", second.getAlias());
        assertEquals(2, events.size());

        // once detached, changes of the FA data no longer reach the table
        model.detachListener();
        data.fireChanged();
        assertEquals(2, events.size());
    }
}
