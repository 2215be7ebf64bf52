package jcolumn;

/** A {@link SimpleLayoutType} that also puts column 393 into its live columns. */
class ExtraColumnLayout extends SimpleLayoutType {

  /**
   * Constructs a {@link ExtraColumnLayout} with the specified name and column IDs.
   * @param name the name of this trading layout type
   * @param primaryIds the primary column IDs
   * @param secondaryIds the secondary column IDs
   */
  ExtraColumnLayout(String name, int[] primaryIds, int[] secondaryIds) {
    super(name, primaryIds, secondaryIds);
  }

  @Override
  public void addExtraColumns(Columns c) {
    // Adds to the copy made in getLiveColumns, so it runs only once per type.
    c.addColumn(393);
  }
}
