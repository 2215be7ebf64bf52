package trader.olympiad;

public class OlympiadType {
}
