/*
 * Forwards any action event to PortfolioFrame.refresh for the owning frame; the event's contents
 * are ignored.
 */
package app.portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener
      {
      final PortfolioFrame owner;
      RefreshListener(PortfolioFrame aOwner) 
         {
         owner = aOwner;
         } 
      public void actionPerformed(ActionEvent actionEvent)
         {
         PortfolioFrame.refresh(owner);
         }
      }
