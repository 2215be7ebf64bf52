package veldaren;

public class FrameUtils {
}
