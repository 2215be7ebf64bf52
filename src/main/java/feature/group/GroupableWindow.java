package feature.group;

import java.awt.Frame;
import java.awt.Window;

public class GroupableWindow extends Window {
    public GroupableWindow(Frame arg0) {
        super(arg0);
    }
}
