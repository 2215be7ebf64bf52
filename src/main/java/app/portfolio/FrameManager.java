package app.portfolio;

public class FrameManager {
}
