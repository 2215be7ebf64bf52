/*
 * Dialog that asks the user to pick one of several strings, reusing RememberMessageDialog's
 * buttons and hide checkbox. create picks an owner window. showInputOn then builds a SelectionPane
 * from the settings' prompt, shows the dialog and returns the picked value only when the result is
 * RESULT_NO, and null otherwise.
 */
package feature.messages;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicOptionPaneUI;

import jclient.AppContext;

import jutils.StringUtils;

public class InputMessageDialog extends RememberMessageDialog {
    private SelectionPane inputPane;

    private static InputMessageDialog createDialog(ResizablePopup message) {
        Window parent = AppContext.getParentWindow();
        if (parent instanceof Dialog) {
            return new InputMessageDialog((Dialog) parent, message);
        }
        if (parent instanceof Frame) {
            return new InputMessageDialog((Frame) parent, message);
        }
        StringUtils.logWarning("can't locate appropriate parent");
        // Without a Dialog or Frame parent, the dialog is created with no owner.
        return new InputMessageDialog((Frame) null, message);
    }

    private InputMessageDialog(Frame owner, ResizablePopup message) {
        super(owner, message, null);
    }

    private InputMessageDialog(Dialog owner, ResizablePopup message) {
        super(owner, message, null);
    }

    @Override
    protected JComponent createMessagePanel() {
        // inputPane is set only in showInput, before prepareDialog reaches this method through
        // buildContentPane, so an earlier call returns null.
        return this.inputPane;
    }

    private Object showInput(String[] input, String value) {
        // When a value is given it is passed as the format argument of the prompt text; when it is
        // null, the prompt is used unchanged.
        String msg = value != null ? StringUtils.format(this.getSettings().getPromptText(), new String[]{value}) : this.getSettings().getPromptText();
        this.inputPane = new SelectionPane(msg, getSettings().getMessageType(), input);
        prepareDialog();
        setVisible(true);
        // Calls resetInputValue on the pane's UI through StringUtils.invoke, after the dialog
        // closes and before the input value is read.
        StringUtils.invoke(inputPane.getUI(), BasicOptionPaneUI.class, "resetInputValue");
        Object res = this.inputPane.getInputValue();
        if (this.getResult() != RESULT_NO) return null;
        return res;
    }

    static InputMessageDialog create(ResizablePopup message) {
        return createDialog(message);
    }

    static Object showInputOn(InputMessageDialog that, String[] input, String value) {
        return that.showInput(input, value);
    }
}
