package app.portfolio;

public class AppServices {
}
