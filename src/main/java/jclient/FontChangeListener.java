package jclient;

import java.awt.Font;

public interface FontChangeListener {

    /** The session's table font changed. */
    void onFontChanged(Font oldFont, Font newFont);
}
