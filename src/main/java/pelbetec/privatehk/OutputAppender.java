/*
 * Logger that routes messages into a simulation window's output area, one message per line.
 */
package pelbetec.privatehk;

import javax.swing.JTextArea;

import obtator.jutils.Logger;

class OutputAppender
    implements Logger
{
    final SimulationFrame window;

    OutputAppender(SimulationFrame window)
    {
        super();
        this.window = window;
    }

    /**
     * With PrivateHotkeyAction.active clear, an empty area gets the message alone; otherwise a
     * newline and the message are appended. Logging "a" then "b" reads "a\nb", with no leading
     * newline.
     */
    public void log(String message)
    {
        boolean active = PrivateHotkeyAction.active;
        JTextArea outputArea = SimulationFrame.getOutputArea(window);
        if(!active)
        {
            if(outputArea.getText().length() > 0)
            {
                SimulationFrame.getOutputArea(window).setText((new StringBuilder()).append(SimulationFrame.getOutputArea(window).getText()).append("\n").append(message).toString());
                if(!active)
                    return;
            }
            outputArea = SimulationFrame.getOutputArea(window);
        }
        outputArea.setText(message);
    }
}
