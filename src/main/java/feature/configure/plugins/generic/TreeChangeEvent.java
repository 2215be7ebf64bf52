package feature.configure.plugins.generic;

import javax.swing.event.ChangeEvent;

public class TreeChangeEvent extends ChangeEvent {
   public TreeChangeEvent(Object arg0) {
      super(arg0);
   }
}
