/*
 * Runnable that keeps a component, message text and message type and passes them to
 * OptionDialogs.showMessageDirect when run.
 */
package jutils;

import java.awt.Component;

/** Shows a message through OptionDialogs */
class MessageShowTask implements Runnable {
    
    final Component component;
    final String message;
    final int messageType;
    
    MessageShowTask(Component component, String message, int messageType) {
        this.component = component;
        this.message = message; 
        this.messageType = messageType; 
    }
    
    public void run() {
        OptionDialogs.showMessageDirect(component,message, messageType);
    }
}
