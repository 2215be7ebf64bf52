package trader.common;

public class AlignmentSettings {
}
