package feature.company.fundamentals;

/** A section as the sections table lists it: the section manager's section under the panel's name. */
public interface FundamentalsSection extends HoverHandler {
}
