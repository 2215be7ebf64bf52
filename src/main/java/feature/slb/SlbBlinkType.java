package feature.slb;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButtonMenuItem;

import ji18n.Language;

public enum SlbBlinkType {
    ;

    /** The blink type chosen in the menu; null until one is chosen. */
    private static SlbBlinkType current;

    /** Adds one radio item per blink type, the chosen one selected; choosing an item makes it the blink type. */
    public static void addRadioButtonsToMenu(Container menu) {
        ButtonGroup group = new ButtonGroup();
        SlbBlinkType[] types = values();
        for (int i = 0; i < types.length; i++) {
            final SlbBlinkType type = types[i];
            JRadioButtonMenuItem item = new JRadioButtonMenuItem(Language.get(type.name()));
            item.setSelected(type == current);
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    current = type;
                }
            });
            group.add(item);
            menu.add(item);
        }
    }
}
