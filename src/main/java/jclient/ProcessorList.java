package jclient;

import jsecdef.SecurityDefinition;

import jutils.ListenerSet;

class ProcessorList extends ListenerSet
    implements ProcessCallback {

  public void process(SecurityDefinition definition, AppContext context, ManagedFrame frame) {
    // Hands the same arguments to every registered callback.
    for (ProcessCallback pc : (Iterable<ProcessCallback>) this) {
      pc.process(definition, context, frame);
    }
  }

}
