package trader.alert.detail;

import java.awt.Component;

import javax.swing.JOptionPane;

import trader.alert.data.AlertData;

/** What is wrong with an alert's edits: the text shown to the user, and the component that takes the focus. */
public class DetailView extends Exception {
    private static final long serialVersionUID = 1L;

    private final transient AlertData alertData;
    private final transient Component component;

    public DetailView(AlertData alertData, String message, Component component) {
        super(message);
        this.alertData = alertData;
        this.component = component;
    }

    public static DetailView create(AlertData alertData, String message, Component component) {
        return new DetailView(alertData, message, component);
    }

    public AlertData getAlertData() {
        return alertData;
    }

    public Component getComponent() {
        return component;
    }

    /** Shows the text over the component, which then takes the focus. */
    public void show() {
        JOptionPane.showMessageDialog(component, getMessage(), null, JOptionPane.WARNING_MESSAGE);
        if (component != null) {
            component.requestFocusInWindow();
        }
    }
}
