package feature.optionhedger;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import jclient.Contract2;

import ji18n.Language;

/**
 * Modal dialog that lists the options of an underlying's chain and lets one be picked. The pick
 * is null when the dialog is cancelled.
 */
public class OptionPickerDialog extends JDialog {
    private final JList list;
    private Contract2 selectedOption;

    /**
     * @param underlying the contract whose option chain is listed
     * @param symbol     shown in the title
     * @param current    the option picked so far, selected at the start
     * @param owner      a component of the window the dialog belongs to
     */
    public OptionPickerDialog(Object underlying, String symbol, Contract2 current, Object owner) {
        super(owner instanceof Component ? SwingUtilities.getWindowAncestor((Component) owner) : null,
                Language.get("Select_option") + (symbol == null ? "" : " " + symbol), ModalityType.APPLICATION_MODAL);
        DefaultListModel model = new DefaultListModel();
        OptionChainLoader loader = new OptionChainLoader(underlying, owner instanceof Component ? (Component) owner : null);
        loader.load();
        Object chain = loader.getChain();
        if (chain instanceof Iterable) {
            for (Iterator it = ((Iterable) chain).iterator(); it.hasNext();) {
                Object option = it.next();
                if (option instanceof Contract2) {
                    model.addElement(option);
                }
            }
        }
        list = new JList(model);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (current != null) {
            list.setSelectedValue(current, true);
        }
        JButton ok = new JButton(Language.get("OK"));
        JButton cancel = new JButton(Language.get("Cancel"));
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectedOption = (Contract2) list.getSelectedValue();
                dispose();
            }
        });
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectedOption = null;
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(getOwner());
    }

    public Contract2 getSelectedOption() {
        return selectedOption;
    }
}
