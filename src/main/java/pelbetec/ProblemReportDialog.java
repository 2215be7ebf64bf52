package pelbetec;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import feature.error.ErrorReportDialog;

import ji18n.Language;

import jutils.StringUtils;

import obtator.jutils.SLogging.Warning;

/**
 * The dialog of the private problem-report hotkey: the user describes the problem and sends it. The
 * description goes to the program's problem reporter as a forced warning, which adds the
 * screenshots and files the report.
 */
public class ProblemReportDialog extends ErrorReportDialog
{
    private final JTextArea description = new JTextArea(8, 40);

    public ProblemReportDialog(ArHotkey owner, Frame frame)
    {
        super(frame);
        setTitle(Language.get("Problem_Report"));
        description.setLineWrap(true);
        description.setWrapStyleWord(true);

        JButton send = new JButton(Language.get("Send"));
        send.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                send();
            }
        });
        JButton cancel = new JButton(Language.get("Cancel"));
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(send);
        buttons.add(cancel);

        JPanel content = new JPanel(new BorderLayout(0, 5));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(new JLabel(Language.get("Describe_the_problem")), BorderLayout.NORTH);
        content.add(new JScrollPane(description), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        pack();
        setLocationRelativeTo(frame);
    }

    /** Hides the dialog first, so the screenshots show the program rather than this dialog. */
    private void send()
    {
        String text = description.getText();
        setVisible(false);
        StringUtils.error("Problem report: " + text, new Warning(text, true));
        description.setText("");
    }
}
