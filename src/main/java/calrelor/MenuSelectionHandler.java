package calrelor;

import java.awt.event.ActionListener;

public class MenuSelectionHandler implements ActionListener {
}
