package feature.messages;

import javax.swing.Icon;
import javax.swing.JOptionPane;

class OwnedOptionPane extends JOptionPane {
    final MessageOwner owner;

    OwnedOptionPane(MessageOwner owner, Object message, int msgType, int btnType, Icon icon, Object options[], Object initVal) {
        super(message, msgType, btnType, icon, options, initVal);
        this.owner = owner;
        updateUI();
    }

    @Override
    public void updateUI() {
        // The JOptionPane constructor calls this before owner is assigned; the constructor then
        // calls it again to take the owner's UI.
        if (this.owner == null) {
            super.updateUI();
            return;
        }
        this.setUI(this.owner.createUI());
    }
}
