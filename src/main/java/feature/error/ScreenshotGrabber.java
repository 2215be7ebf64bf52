package feature.error;

public class ScreenshotGrabber {
}
