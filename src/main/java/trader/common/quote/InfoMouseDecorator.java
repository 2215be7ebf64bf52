package trader.common.quote;

public class InfoMouseDecorator {
}
