package scanner;

/** The contracts a scanner window offers to its menus. */
public interface MenuContext
{
}
