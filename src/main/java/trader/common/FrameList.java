package trader.common;

public class FrameList {
}
