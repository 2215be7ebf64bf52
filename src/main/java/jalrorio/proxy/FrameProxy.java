package jalrorio.proxy;

public class FrameProxy {
}
