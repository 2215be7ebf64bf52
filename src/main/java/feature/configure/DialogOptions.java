package feature.configure;

public class DialogOptions {
}
