package trader.configuration.data.button;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Observer;

import org.junit.jupiter.api.Test;

/**
 * The button manager that button panels observe.
 */
class ButtonsMgrTest {
    @Test
    void defaultsFillOnlyAnEmptyManagerAndObserversHearChanges() {
        ButtonsMgr mgr = new ButtonsMgr();
        int[] heard = new int[1];
        Observer observer = (o, arg) -> heard[0]++;
        mgr.addObserver(observer);
        mgr.addObserver(observer);
        assertFalse(mgr.hasButtons());

        mgr.setDefaults(Arrays.asList("buy", "sell"));
        assertEquals(Arrays.asList("buy", "sell"), mgr.getButtons());
        assertEquals(1, heard[0]);
        mgr.setDefaults(Arrays.asList("cancel"));
        assertEquals(2, mgr.getButtons().size());
        assertEquals(1, heard[0]);

        mgr.setHiddenShown(true, false);
        assertTrue(mgr.isHiddenShown());
        assertEquals(1, heard[0]);
        mgr.setHiddenShown(false, true);
        assertEquals(2, heard[0]);

        mgr.removeObserver(observer);
        mgr.setHiddenShown(true, true);
        assertEquals(2, heard[0]);
    }
}
