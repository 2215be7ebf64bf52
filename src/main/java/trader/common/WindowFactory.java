package trader.common;

import belvalio.WindowConfiguration;

/** Makes a kind of window again from its saved configuration, in the given window group. */
public interface WindowFactory {
    void create(WindowConfiguration parentConfig, WindowGroupConfig group);
}
