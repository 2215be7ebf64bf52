/*
 * Rebuilds a saved market depth window: each create restores the DeepBookWindow as visible, with a
 * new BookDataListener built for this factory and group as its event source.
 */
package lannovio;

import belvalio.WindowConfiguration;

import trader.common.WindowGroupConfig;
import trader.common.WindowFactory;

class WindowFactoryListener implements WindowFactory
{
    public void create(WindowConfiguration parentConfig, WindowGroupConfig group)
    {
        DeepBookWindow.restoreConfiguration(window, parentConfig, group, new BookDataListener(this, group), true);
    }

    WindowFactoryListener(DeepBookWindow window)
    {
        this.window = window;
    }

    final DeepBookWindow window;
}
