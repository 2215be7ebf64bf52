package app.portfolio;

public class HoverHandler {
}
