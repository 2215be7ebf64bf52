package feature.dividends;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JPanel;

import jclient.Contract2;

import trader.common.factory.FactoryWindow;
import trader.common.factory.WindowHandle;
import trader.common.tag.TagConstants;

/** The dividends editor's window: the schedule panel of its controller. */
public class DividendsWindow extends WindowHandle implements FactoryWindow
{
    private final DividendsController controller;

    public DividendsWindow()
    {
        setTitle("Dividends Editor");
        controller = new DividendsController(this);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(controller.getView().getPanel(), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(new ClearAction(this, TagConstants.CLEAR).createButton());
        buttons.add(new CloseAction(this, TagConstants.CLOSE).createButton());
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /** Shows the window again and brings it to the front. */
    public void showWindow()
    {
        setVisible(true);
        toFront();
    }

    /** Closes the editor: hides the window and releases it. */
    public void onClose()
    {
        setVisible(false);
        dispose();
    }

    /** Shows the dividends of the contract's underlying; with autoSelect the schedule's mode is picked for it. */
    public void setUnderlying(Contract2 contract, boolean autoSelect)
    {
        controller.setUnderlying(contract, autoSelect);
        showWindow();
    }

    /** Before a new schedule is shown: open edits are dropped and nothing stays selected. */
    void resetView()
    {
        controller.cancelEdit();
        controller.getView().getTable().clearSelection();
    }

    /** Shows no underlying: the table is emptied and the view reset. */
    static void clearAll(DividendsWindow window)
    {
        window.controller.setUnderlying(Contract2.NONE, false);
    }
}
