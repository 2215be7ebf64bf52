package jclient;

import java.awt.Rectangle;
import trader.common.TitleButtonIcon;

public interface ScheduledJob {

    Rectangle getBounds();

    void setBounds(Rectangle arg0);

    void setTitleIcon(TitleButtonIcon arg0);
}
