package trader.common.hotkey;

/**
 * The hotkey handler a view hands to hotkey actions: the target their order, contract and
 * selection handlers are applied to.
 */
public interface IHotkeyHandler extends HotkeyTarget {
}
