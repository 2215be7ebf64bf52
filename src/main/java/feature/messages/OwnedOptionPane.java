package feature.messages;

import javax.swing.Icon;
import javax.swing.JOptionPane;

class OwnedOptionPane extends JOptionPane {
    final MessageOwner owner;

    OwnedOptionPane(MessageOwner owner, Object message, int msgType, int btnType, Icon icon, Object options[], Object initVal) {
        super(message, msgType, btnType, icon, options, initVal);
        this.owner = owner;
    }

    @Override
    public void updateUI() {
        // Uses the owner's UI, including on the updateUI call that the JOptionPane constructor
        // makes before owner is assigned.
        this.setUI(this.owner.createUI());
    }
}
