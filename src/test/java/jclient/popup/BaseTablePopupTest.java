package jclient.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.popup.BasicOrderPopupMenu.MenuVersion;

import org.junit.jupiter.api.Test;

class BaseTablePopupTest {

    @Test
    void anItemForOneMenuVersionJoinsOnlyThePopupOfThatLayout() {
        new AppContext();
        BaseTablePopup popup = new BaseTablePopup();
        JMenuItem plain = new JMenuItem("plain");
        JMenuItem compact = new JMenuItem("compact");
        popup.addItem(plain, MenuVersion.Ui1);
        popup.addItem(compact, MenuVersion.Ui2);
        // the session does not use the compact menu: only the Ui1 item stands in the popup
        assertEquals(1, popup.getPopupMenu().getComponentCount());
        assertSame(plain, popup.getPopupMenu().getComponent(0));
    }
}
