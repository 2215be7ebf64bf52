package trader.common;

import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

import obtator.ji18n.Language2;

import veldaren.plaf.PlafStyle;

/**
 * A titled border whose title is the text of a language key, in the font of a look.
 */
public class HeaderBorder extends TitledBorder {
    public HeaderBorder(String key, PlafStyle style) {
        super(Language2.get(key));
        JLabel sample = new JLabel();
        style.apply(sample);
        setTitleFont(sample.getFont());
    }
}
