package feature.diagnostics.sec;

public class SecPage {
}
