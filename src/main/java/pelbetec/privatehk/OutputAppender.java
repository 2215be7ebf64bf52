package pelbetec.privatehk;

import javax.swing.JTextArea;

import obtator.jutils.Logger;

/**
 * Logger that writes each message into the simulation frame's output area.
 */
class OutputAppender
    implements Logger
{
    final SimulationFrame window;

    OutputAppender(SimulationFrame simulationframe)
    {
        super();
        window = simulationframe;
    }

    public void log(String s)
    {
        // The active flag is read once, so one call always takes a single branch.
        boolean flag = PrivateHotkeyAction.active;
        JTextArea jtextarea = SimulationFrame.getOutputArea(window);
        if(!flag)
        {
            // With existing text, the message is appended on a new line; with an empty area, it
            // replaces the contents.
            if(jtextarea.getText().length() > 0)
            {
                SimulationFrame.getOutputArea(window).setText((new StringBuilder()).append(SimulationFrame.getOutputArea(window).getText()).append("\n").append(s).toString());
                if(!flag)
                    return;
            }
            jtextarea = SimulationFrame.getOutputArea(window);
        }
        jtextarea.setText(s);
    }
}
