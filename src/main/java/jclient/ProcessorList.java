/*
 * A ListenerSet of ProcessCallbacks that is itself one, passing each security definition, context
 * and frame to its members in turn.
 */
package jclient;

import jsecdef.SecDefResponse;

import jutils.ListenerSet;

class ProcessorList extends ListenerSet
    implements ProcessCallback {

  public void process(SecDefResponse definition, AppContext context, ManagedFrame frame) {
    // Each member is cast to ProcessCallback; any other element throws ClassCastException.
    for (ProcessCallback pc : (Iterable<ProcessCallback>) this) {
      pc.process(definition, context, frame);
    }
  }

}
