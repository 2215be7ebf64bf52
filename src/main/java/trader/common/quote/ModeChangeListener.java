/*
 * Keeps the active state of the owning panel's model in step with the active state of its legs
 * component.
 */
package trader.common.quote;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ModeChangeListener implements ChangeListener
{
      final QuotePanel owner;

      ModeChangeListener( QuotePanel owner )
      {
          this.owner = owner;
      }

      /**
       * With QuotePanel.FLAG at 0, nothing happens while the panel is busy. When the legs and the
       * model already agree, it returns early, so update runs only on a real change. Otherwise the
       * model takes the legs' active state and is updated.
       */
      public void stateChanged( ChangeEvent e )
      {
         int flag = QuotePanel.FLAG;
         boolean state = QuotePanel.isBusy( owner );
         QuotePanel o;
         if( flag == 0 )
         {
            if( state ) return;
            o = owner;
            if( flag != 0 )
            {
               QuotePanel.modelOf( o ).update();
               return;
            }
            state = QuotePanel.legsOf( o ).isActive();
         }
         if( state == QuotePanel.modelOf( owner ).isActive() ) return;
         QuotePanel.modelOf( owner ).setActive( QuotePanel.legsOf( owner ).isActive());
         o = owner;
         QuotePanel.modelOf( o ).update();
      }
}
