package calrelor;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

/** The gateway window's Configure > Settings item: the session's settings open over the window. */
public class ConfigureAction extends BaseAction {
    private final MainWindow mainWindow;

    ConfigureAction(MainWindow mainWindow, DescriptionTag tag) {
        super(tag);
        this.mainWindow = mainWindow;
    }

    public void execute(ActionEvent event) {
        MainWindow.configure(mainWindow);
    }
}
