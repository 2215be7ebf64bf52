package calrelor;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

/** The gateway window's File > Exit item: the gateway closes as its window does. */
public class LogicChangeListener extends BaseAction {
    private final MainWindow mainWindow;

    LogicChangeListener(MainWindow mainWindow, DescriptionTag tag) {
        super(tag);
        this.mainWindow = mainWindow;
    }

    public void execute(ActionEvent event) {
        mainWindow.close();
    }
}
