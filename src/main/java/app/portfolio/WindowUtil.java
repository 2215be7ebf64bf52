package app.portfolio;

import javax.swing.event.ChangeListener;

public class WindowUtil implements ChangeListener {
}
