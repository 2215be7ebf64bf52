package chart.settings;

public class ChangeColorListener {
}
