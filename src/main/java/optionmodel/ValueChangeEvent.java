/*
 * A ChangeEvent that carries an int kind code; only classes in this package can construct it.
 */
package optionmodel;

import javax.swing.event.ChangeEvent;

public class ValueChangeEvent extends ChangeEvent
{
    public static final int VALUE_CHANGED = 1;
    private int kind;
    
    public int getKind() { return kind; }
    
    ValueChangeEvent(Object source, int kind)
    {
        super(source);
        this.kind = kind;
    }
}
