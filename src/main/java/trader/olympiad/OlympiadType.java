package trader.olympiad;

/**
 * The kind of trading competition a contract is part of; NONE for ordinary contracts.
 */
public enum OlympiadType {
    NONE
}
