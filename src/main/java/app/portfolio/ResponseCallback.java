package app.portfolio;

public interface ResponseCallback {
}
