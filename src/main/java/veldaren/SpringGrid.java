package veldaren;

/** Compact grids, as some panels name them: the same as GridLayouts. */
public class SpringGrid extends GridLayouts {
}
