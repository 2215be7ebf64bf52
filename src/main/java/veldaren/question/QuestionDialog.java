package veldaren.question;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import feature.messages.MessageSettings;

import ji18n.Language;

import trader.common.tag.DescriptionTag;

/**
 * A dialog that asks a question: a message over a summary, an optional details panel, a remember
 * and an override check box, and OK and Cancel. Subclasses fill the texts and answer OK.
 */
public class QuestionDialog extends JDialog {
    private final JPanel contentPanel = new JPanel(new BorderLayout(0, 6));
    private final JLabel messageLabel = new JLabel();
    private final JTextArea summaryArea = new JTextArea();
    private final JScrollPane summaryScrollPane = new JScrollPane(summaryArea);
    private final JPanel detailsPanel = new JPanel(new BorderLayout());
    private final JTextArea detailsArea = new JTextArea();
    private final JScrollPane detailsScrollPane = new JScrollPane(detailsArea);
    private final JCheckBox rememberCheckBox = new JCheckBox();
    private final JCheckBox overrideCheckBox = new JCheckBox();
    private final JButton okButton = new JButton();
    private final JButton cancelButton = new JButton();
    private MessageSettings settings;
    private Question.Answer answer = Question.Answer.CANCEL;

    public QuestionDialog(Object owner) {
        super(owner instanceof Window ? (Window) owner : null);
        summaryArea.setEditable(false);
        detailsArea.setEditable(false);
        summaryArea.setOpaque(false);
        detailsArea.setOpaque(false);

        JPanel north = new JPanel(new BorderLayout(0, 4));
        north.add(messageLabel, BorderLayout.NORTH);
        north.add(summaryScrollPane, BorderLayout.CENTER);
        contentPanel.add(north, BorderLayout.NORTH);
        detailsPanel.add(detailsScrollPane, BorderLayout.CENTER);

        JPanel checks = new JPanel();
        checks.setLayout(new BoxLayout(checks, BoxLayout.Y_AXIS));
        checks.add(rememberCheckBox);
        checks.add(overrideCheckBox);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        JPanel south = new JPanel(new BorderLayout());
        south.add(checks, BorderLayout.WEST);
        south.add(buttons, BorderLayout.EAST);
        contentPanel.add(south, BorderLayout.SOUTH);
        contentPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        getContentPane().add(contentPanel);

        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onButtonOkPressed();
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onButtonCancelPressed();
            }
        });
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // a yes/no question closed unanswered is cancelled
                if (settings != null)
                    dispose();
                else
                    onButtonCancelPressed();
            }
        });
    }

    /**
     * A yes/no question of the message settings: Yes and No answer it, closing the window cancels
     * it. With "don't show again" ticked the answer is kept as the settings' decision and the
     * message is turned off.
     */
    public QuestionDialog(Window owner, MessageSettings settings, String message, String details) {
        this(owner);
        this.settings = settings;
        setModal(true);
        setTitle(settings.getTitle());
        messageLabel.setText(message);
        summaryScrollPane.setVisible(false);
        if (details != null) {
            detailsArea.setText(details);
            contentPanel.add(detailsPanel, BorderLayout.CENTER);
        }
        rememberCheckBox.setText(Language.get("Dont_show_again"));
        overrideCheckBox.setVisible(false);
        okButton.setText(Language.get("Yes"));
        cancelButton.setText(Language.get("No"));
        getRootPane().setDefaultButton(okButton);
        relayout();
        pack();
        setLocationRelativeTo(owner);
    }

    /** Shows the question and waits for it to be answered. */
    public void showDialog() {
        setVisible(true);
    }

    public static Question.Answer getAnswer(QuestionDialog dialog) {
        return dialog.answer;
    }

    private void answer(Question.Answer given) {
        answer = given;
        // as RememberMessageDialog: a ticked box keeps the first answer (1 yes, 0 no) and turns the message off
        if (rememberCheckBox.isSelected()) {
            if (settings.getDecision() == MessageSettings.NO_DECISION)
                settings.setDecision(given == Question.Answer.YES ? 1 : 0);
            settings.setHideFuture(false);
        }
        dispose();
    }

    /** Sets the title, the message, the details' title, the check boxes' and the buttons' texts. */
    protected void initTexts(DescriptionTag title, DescriptionTag message, DescriptionTag details,
            DescriptionTag remember, DescriptionTag override, DescriptionTag ok, DescriptionTag cancel) {
        setTitle(title.getText());
        messageLabel.setText(message.getText());
        detailsPanel.setBorder(BorderFactory.createTitledBorder(details.getText()));
        rememberCheckBox.setText(remember.getText());
        overrideCheckBox.setText(override.getText());
        okButton.setText(ok.getText());
        cancelButton.setText(cancel.getText());
        getRootPane().setDefaultButton(isOkButtonEnabled() ? okButton : cancelButton);
        relayout();
        pack();
    }

    /** Whether OK is the button Enter presses; else Cancel is. */
    protected boolean isOkButtonEnabled() {
        return true;
    }

    protected void onButtonOkPressed() {
        if (settings != null) {
            answer(Question.Answer.YES);
            return;
        }
        dispose();
    }

    protected void onButtonCancelPressed() {
        if (settings != null) {
            answer(Question.Answer.NO);
            return;
        }
        dispose();
    }

    /**
     * Sizes the area's scroll pane to the text's height, at most maxHeight pixels (0: no limit),
     * so a short text shows without a scroll bar.
     */
    protected void fitTextArea(JTextArea area, JScrollPane pane, int maxHeight) {
        area.setCaretPosition(0);
        Dimension text = area.getPreferredSize();
        int height = text.height + pane.getInsets().top + pane.getInsets().bottom;
        if (maxHeight > 0 && height > maxHeight) {
            height = maxHeight;
        }
        pane.setPreferredSize(new Dimension(pane.getPreferredSize().width, height));
    }

    /** Lays the content out again after panels were added or removed. */
    protected void relayout() {
        contentPanel.revalidate();
        contentPanel.repaint();
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    public JTextArea getSummaryArea() {
        return summaryArea;
    }

    public JScrollPane getSummaryScrollPane() {
        return summaryScrollPane;
    }

    public JPanel getDetailsPanel() {
        return detailsPanel;
    }

    public JTextArea getDetailsArea() {
        return detailsArea;
    }

    public JScrollPane getDetailsScrollPane() {
        return detailsScrollPane;
    }

    public JCheckBox getRememberCheckBox() {
        return rememberCheckBox;
    }

    public JCheckBox getOverrideCheckBox() {
        return overrideCheckBox;
    }
}
