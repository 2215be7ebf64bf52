package chart.settings;

public interface ColorAccessor {
}
