/*
 * Runs a component animation tied to one button triggerable and, once the animation ends, marks
 * that triggerable's ripple as finished and sets its ripple counter back to zero.
 */
package talrenex.history;

import feature.search.animation.ComponentAnimation;
import feature.search.recorder.AnimationUpdater;

import java.awt.Window;

import javax.swing.JComponent;

class CompletedOrdersBlinkAnimation extends ComponentAnimation {
	
	final CompletedOrdersBlinkingMgr$ButtonTriggerable triggerable;

	CompletedOrdersBlinkAnimation(CompletedOrdersBlinkingMgr$ButtonTriggerable info, Window window, JComponent component,
			int animationDuration, AnimationUpdater updater, int startAt, int endAt) {
		super(window, component, animationDuration, updater, startAt, endAt);
		this.triggerable = info;
	}

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		// Runs after the base class's end handling, and both values are written through static
		// accessors on the triggerable.
		CompletedOrdersBlinkingMgr$ButtonTriggerable.setRippleFinished(this.triggerable, true);
		CompletedOrdersBlinkingMgr$ButtonTriggerable.setRippleCounter(this.triggerable, 0);
	}
}
