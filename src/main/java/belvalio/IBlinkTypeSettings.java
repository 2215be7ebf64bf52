package belvalio;

/** Settings that keep when a trade makes a window blink (ExecutionWindowSettings). */
public interface IBlinkTypeSettings {
    TradeBlinkType getBlinkType();

    void setBlinkType(TradeBlinkType blinkType);
}
