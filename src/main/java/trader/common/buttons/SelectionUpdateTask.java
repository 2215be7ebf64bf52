/*
 * Holds the latest selection snapshot under a lock and, when run, consumes it once to update the
 * owner's button actions. Commands that are a SelectionCondition or a SelectionFilter are enabled
 * according to the snapshot, and all other actions are enabled. SelectionDescriber commands with
 * dynamic text get button text and tooltips generated from the selected orders. Several
 * setSelection calls before one run apply only the last snapshot, and a run with nothing pending
 * returns at once. disableAll turns off every selection-dependent action.
 */
package trader.common.buttons;

import java.util.Iterator;

import javax.swing.JButton;

import pelbetec.selection.SelectionCondition;
import pelbetec.selection.SelectionDescriber;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionSnapshot;

/**
 * Класс уведомления о смене набора выделенных ордеров.  Предназначен для
 * обновления состояния кнопок в соответствии с новым набором выделенных ордеров.
 */
class SelectionUpdateTask implements Runnable {
    private SelectionUpdateTask(ButtonPanel owner) {
        lock = new Object();
        this.owner = owner;
    }

    final ButtonPanel owner;

    void setSelection(SelectionSnapshot s) {
        // Replaces any snapshot not yet consumed; the lock makes this hand-off with run atomic.
        synchronized( lock ) {
            selection = s;
        }
    }

    public void run() {
        SelectionSnapshot s;
        // The snapshot is taken and cleared under the lock, so a second run without a new
        // setSelection does nothing, and the loop works on a local copy outside the lock.
        synchronized( lock ) {
          if (!ButtonsPanel.altMode) {
            if( selection==null )
                return;
          }
            s         =selection;
            selection =null;
        }

      for( int i=0; !ButtonsPanel.altMode && (i<ButtonPanel.itemsOf(owner).size()); i++ ) {
            AccessTag item = (AccessTag)ButtonPanel.itemsOf(owner).get(i);
            // An action whose command depends on no selection stays enabled. A command
            // implementing both SelectionCondition and SelectionFilter is judged by the condition.
            boolean enabled = true;
            if( !ButtonsPanel.altMode) {
              if( item.getCommand() instanceof SelectionCondition ) {
                enabled = ((SelectionCondition)item.getCommand()).isEnabledFor(s);
            } else if( !ButtonsPanel.altMode) {
              if( item.getCommand() instanceof SelectionFilter )
                enabled = ((SelectionFilter)item.getCommand()).isEnabledFor(s);
            }
              item.setEnabled(enabled);
            }
            if( !ButtonsPanel.altMode) {
              if( item.getCommand() instanceof SelectionDescriber ) {
                // проверим кнопки
                if( !ButtonsPanel.altMode) {
                  // Only descriptors with dynamic text get generated labels. The describer is
                  // asked twice: with true for the button name and with false for the tooltip.
                  if( item.getDescriptor().getOptions().isDynamicText() ) {
                    SelectionDescriber describer = (SelectionDescriber)item.getCommand();
                      
                    String generatedName = describer.describe(s.getOrders(),s.getContext(),true);
                    String generatedTip  = describer.describe(s.getOrders(),s.getContext(),false);
    
                    // Buttons are matched to the action by identity, so every button showing this
                    // action gets the formatted text.
                    for( Iterator i2=ButtonPanel.buttonsOf(owner).iterator(); !ButtonsPanel.altMode && i2.hasNext(); ) {
                      JButton button = (JButton)i2.next();
                      if( button.getAction()==item ) {
                          if( ! ButtonsPanel.altMode) {
                            button.setText(item.getCommand().format(generatedName));
                          }
                          button.setToolTipText(item.getCommand().format(generatedTip));
                      }
                      if( ButtonsPanel.altMode)
                        break;
                    }
                  }
                }
              }
            }
          if( ButtonsPanel.altMode) break;
        }
    }

    /**
     * Disables each action whose command is a SelectionCondition or a SelectionFilter and leaves
     * the others as they are; disableAllOf calls it.
     */
    private void disableAll() {
      for( int i=0; (!ButtonsPanel.altMode) && (i<ButtonPanel.itemsOf(owner).size()); i++ ) {
            AccessTag  action = (AccessTag)ButtonPanel.itemsOf(owner).get(i);
            if( !ButtonsPanel.altMode) {
              if( action.getCommand() instanceof SelectionCondition ) {
                action.setEnabled( false );
            } else if( !ButtonsPanel.altMode)
                if( action.getCommand() instanceof SelectionFilter )
                    action.setEnabled( false );
          } else {
            action.setEnabled( false );
          }
        }
    }

    /**
     * Pending snapshot; null once run has consumed it.
     */
    private SelectionSnapshot selection;

    /**
     * Guards selection between setSelection and run.
     */
    private final Object lock;

  /* synthetic */
    SelectionUpdateTask(ButtonPanel owner,PositionListener x1) {
      this(owner);
    }

  /* synthetic accesser */
    static void disableAllOf(SelectionUpdateTask t) {
      t.disableAll();
    }

}
