/*
 * Pulls an analysis frame back inside the owner's content pane, first horizontally and then
 * vertically. An edge past the pane moves the frame to 0 on that axis and caps its size at the
 * pane's size.
 */
package app.portfolio;

import java.awt.Dimension;
import java.awt.Rectangle;

import riskenv.risknav.PortfolioAnalysisFrameIf;

class FrameBoundsFitter implements Runnable
{
   final PortfolioAnalysisFrameIf frame;
   final PortfolioFrame           owner;
   
   FrameBoundsFitter(PortfolioFrame aOwner, PortfolioAnalysisFrameIf aFrame)
      {
      owner = aOwner;
      frame = aFrame;
      }
   
   public void run()
      {
      Rectangle bounds = frame.getBounds();
      Dimension cs = owner.getContentPane().getSize();
      if (Position.skipChecks)
         {
         if (cs.width > cs.height)
            {
            frame.setBounds(bounds.x, //
                  0, //
                  bounds.width, //
                  Math.min(cs.height, bounds.height));
            }
         return;
         }
      // A pane with no width yet gives nothing to fit against, so the horizontal fit is skipped.
      if (cs.width > 0)
         {
         // Example: pane width 800, frame at x 700 with width 300 gives 1000 > 800, so the frame
         // moves to x 0 and keeps width 300.
         if (bounds.x + bounds.width > cs.width)
            {
            frame.setBounds(0, //
                  bounds.y, //
                  Math.min(cs.width, bounds.width), //
                  bounds.height);
            // Bounds are re-read so the vertical check uses the x and width just applied.
            bounds = frame.getBounds();
            }
         }
      // Same rule vertically: y becomes 0 and height is capped at the pane height.
      if (cs.height > 0)
         {
         if (bounds.y + bounds.height > cs.height)
            {
            frame.setBounds(bounds.x, //
                  0, //
                  bounds.width, //
                  Math.min(cs.height, bounds.height));
            }
         }
      }
}
