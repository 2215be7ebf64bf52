/*
 * An interface with one callback that takes two fonts.
 */
package jclient;

import java.awt.Font;

public interface FontListener {

    void onFontChanged(Font font1, Font font2);
}
