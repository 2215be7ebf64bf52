package app.portfolio;

public class ProviderData {
}
