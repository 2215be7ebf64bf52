package chart.settings;

public interface IConfigurableColumn {
}
