/*
 * Extends PaneLayout without adding or overriding any members.
 */
package feature.company;

import feature.ui.PaneLayout;

public class CompanyEventLayout extends PaneLayout {
}
