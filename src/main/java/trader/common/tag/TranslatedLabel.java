package trader.common.tag;

public class TranslatedLabel {
}
