/*
 * Key listener that forwards every key press, together with its owner, to the static
 * KeyPressTarget.handleKeyPressed.
 */
package jutils;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressAdapter extends KeyAdapter {
    
    final KeyPressTarget owner;
    
    KeyPressAdapter(KeyPressTarget owner) {
        super();
        this.owner = owner;
    }
    
    public void keyPressed( KeyEvent e) {
        KeyPressTarget.handleKeyPressed(owner, e);
    }
}
