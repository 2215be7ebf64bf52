/*
 * Centered, non-opaque label showing the localized Super_User_Mode text in blue bold 16-point
 * type, keeping the default font's family.
 */
package jclient;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

class SuperUserLabel extends JLabel {

    SuperUserLabel() {
        super(Language.a("Super_User_Mode"), SwingConstants.CENTER);
        this.setForeground(Color.blue);
        this.setOpaque(false);
        final Font font = this.getFont();
        this.setFont(new Font(font.getName(), Font.BOLD, 16));
    }
}
