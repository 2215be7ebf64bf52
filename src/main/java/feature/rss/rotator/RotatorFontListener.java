/*
 * Passes each font change to RotatorManager.applyFont with the new font; the old font is ignored.
 */
package feature.rss.rotator;

import java.awt.Font;

import jclient.FontChangeListener;

class RotatorFontListener implements FontChangeListener {
    final RotatorManager owner;

    RotatorFontListener(RotatorManager owner) {
        this.owner = owner;
    }

    public void onFontChanged(Font newFont, Font oldFont) {
        RotatorManager.applyFont(owner, newFont);
    }
}
