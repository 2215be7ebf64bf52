package feature.ui;

import java.awt.Component;

public class TaggedPanel {
    public TaggedPanel(String title, Object arg1, String tooltip, boolean arg3, Component panel, Object arg5, boolean arg6, boolean arg7, boolean arg8) {
    }
}
