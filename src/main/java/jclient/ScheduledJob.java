package jclient;

import java.awt.Rectangle;
import trader.common.TitleButtonIcon;

public interface ScheduledJob {

    Rectangle getBounds();

    void setBounds(Rectangle arg0);

    void setTitleIcon(TitleButtonIcon arg0);

    /** One more piece of work runs for the job's window. */
    void registerWindow();

    /** A piece of work of the job's window has ended. */
    void unregisterWindow();
}
