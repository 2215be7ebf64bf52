package com.ib.nia.omed.view.seriesnav;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Turns the service subscription on while the window is opened, active or restored, and off when
 * iconified, closing or closed; a closed window also lets the pane release what it holds.
 */
class WindowActivityListener extends WindowAdapter
    {
        final AbstractSeriesContentPane p;

        WindowActivityListener(AbstractSeriesContentPane p1)
        {
            p = p1;
        }

        public void windowActivated(WindowEvent e)
        {
            AbstractSeriesContentPane.setActive(p, true);
        }

        public void windowClosed(WindowEvent e)
        {
            AbstractSeriesContentPane.setActive(p, false);
            p.onClose();
        }

        public void windowClosing(WindowEvent e)
        {
            AbstractSeriesContentPane.setActive(p, false);
        }

        public void windowDeiconified(WindowEvent e)
        {
            AbstractSeriesContentPane.setActive(p, true);
        }

        public void windowIconified(WindowEvent e)
        {
            AbstractSeriesContentPane.setActive(p, false);
        }

        public void windowOpened(WindowEvent e)
        {
            AbstractSeriesContentPane.setActive(p, true);
        }
    }
