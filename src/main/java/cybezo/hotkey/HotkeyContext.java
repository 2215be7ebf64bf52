package cybezo.hotkey;

/**
 * The hotkey manager of one kind of chart: a HotkeyRegistry, as IntegratedTicketChart's
 * getHotkeyManager override of ChartPanel3's shows.
 */
public class HotkeyContext extends HotkeyRegistry {
}
