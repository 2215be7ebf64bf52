/*
 * Ties two check boxes together by giving the active box an IndexSelector and the passive box a
 * PassiveBoxListener, each holding both boxes.
 */
package trader.common;

import javax.swing.JCheckBox;

public class CheckBoxLink {

    public
    CheckBoxLink(JCheckBox active, JCheckBox passive) {
        super();

        active.addActionListener( new IndexSelector( this , active, passive ));
        passive.addActionListener( new PassiveBoxListener( this , passive, active ));
    }

}
