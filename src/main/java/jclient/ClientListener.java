package jclient;

import java.awt.Font;

public interface ClientListener {

    /** The session's table font changed (AppContext.setTableFont); a listener without fonts ignores it. */
    default void onFontChanged(Font tableFont, Font tickerFont) {}
}
