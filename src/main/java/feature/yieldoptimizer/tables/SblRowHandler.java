package feature.yieldoptimizer.tables;

/** Follows the stock loan row whose details are shown. */
public class SblRowHandler
{
   private final MaximizerTableModel model;
   private final Details details = new Details();
   private boolean showing;

   public SblRowHandler(MaximizerTableModel model)
   {
      this.model = model;
   }

   public Details getDetails()
   {
      return details;
   }

   public boolean isShowing()
   {
      return showing;
   }

   /** Shows the details of the row with the given id, or hides them for null. */
   public void show(String id)
   {
      details.id = id;
      showing = id != null;
   }

   public static class Details
   {
      private String id;

      public String getId()
      {
         return id;
      }
   }
}
