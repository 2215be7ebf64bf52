/*
 * Declares an OverlayDecorator subclass that adds no fields, methods or overrides.
 */
package feature.roe;

import veldaren.overlay.OverlayDecorator;

public class ContractOverlayDecorator extends OverlayDecorator {
}
