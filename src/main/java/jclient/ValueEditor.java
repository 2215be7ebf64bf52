package jclient;

/** Sets a value on its target on the event thread (SetValueTask2), the editor's target being the one it edits now. */
public class ValueEditor {
    /** What takes the value. */
    public interface Target {
        void setValue(Double value);
    }

    private Target target;

    public void setTarget(Target target) {
        this.target = target;
    }

    public void setValueLater(Double value) {
        javax.swing.SwingUtilities.invokeLater(new SetValueTask2(this, value));
    }

    static Target getTarget(ValueEditor editor) {
        return editor.target;
    }
}
