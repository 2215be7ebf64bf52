package trader.alert.detail;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

import jutils.StringUtils;

import trader.alert.data.AlertData;
import trader.alert.data.AlertDataListener;
import trader.alert.table.condition.ConditionHost;

/**
 * The expression input of an alert. While bound it shows the alert's expression, and it can be
 * typed in only when the alert is editable and has no expression yet, the only case in which the
 * typed text is taken over.
 */
public class InputPanel extends JPanel implements AlertDataListener {
    private static final long serialVersionUID = 1L;

    private final ConditionHost host;
    private final JTextField field = new JTextField(30);

    public InputPanel(ConditionHost host) {
        super(new BorderLayout());
        this.host = host;
        add(field, BorderLayout.CENTER);
    }

    public String getText() {
        return field.getText();
    }

    public void setText(String text) {
        field.setText(text);
    }

    public void bind() {
        host.getAlertData().addListener(this);
        alertChanged(host.getAlertData());
    }

    public void unbind() {
        host.getAlertData().removeListener(this);
    }

    /** An alert that has its expression shows it, read-only. */
    public void alertChanged(AlertData data) {
        if (!StringUtils.isEmpty(data.getExpression())) {
            field.setText(data.getExpression());
        }
        field.setEditable(data.isEditable() && StringUtils.isEmpty(data.getExpression()));
    }

    @Override
    public boolean requestFocusInWindow() {
        return field.requestFocusInWindow();
    }
}
