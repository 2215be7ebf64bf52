/*
 * A JDialog base whose constructors pass an owner frame or dialog, and optionally a title and
 * modality, straight to JDialog.
 */
package veldaren;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JFrame;

/** Base of the program's dialogs. */
public class Config extends JDialog {
    public Config(JFrame owner) {
        super(owner);
    }
    public Config(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }
    public Config(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);
    }
}
