package calrelor;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import trader.action.BaseAction;

/** The gateway window's Help > About item: a message with the window's title. */
public class LayoutListener extends BaseAction {
    private final MainWindow mainWindow;

    LayoutListener(MainWindow mainWindow, String text) {
        super(text);
        this.mainWindow = mainWindow;
    }

    public void execute(ActionEvent event) {
        JOptionPane.showMessageDialog(mainWindow, mainWindow.getTitle(), getName(), JOptionPane.INFORMATION_MESSAGE);
    }
}
