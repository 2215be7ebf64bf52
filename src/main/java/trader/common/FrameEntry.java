package trader.common;

public class FrameEntry {
}
