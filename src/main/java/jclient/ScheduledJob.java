package jclient;

import java.awt.Rectangle;
import trader.common.TitleButtonIcon;

public interface ScheduledJob {

    Rectangle getBounds();

    void setBounds(Rectangle bounds);

    void setTitleIcon(TitleButtonIcon icon);

    /** One more piece of work runs for the job's window. */
    void registerWindow();

    /** A piece of work of the job's window has ended. */
    void unregisterWindow();
}
