package veldaren;

public interface TitleButtonsProvider {
}
