/*
 * Holds a primary and a secondary service handle; both stay null after construction, as neither
 * constructor assigns them.
 */
package optionmodel;

import com.ib.nia.service.ServiceHandle;

class DbHolder
{
   protected ServiceHandle primary;
   protected ServiceHandle secondary;
   
      
   private DbHolder() {}
   
   
   DbHolder( final NotifierThreadFactory notifierThreadFactory) {this();}
}
