/*
 * Predicate that accepts a selection only when it has an order and, with Context.debug off, that
 * order has a contract.
 */
package pelbetec.selection;

class ContractFilter
           implements SelectionPredicate
   {
       public boolean matches(Selection selection)
       {
           boolean debug = Context.debug;
           boolean matches = selection.hasOrder();
           if(!debug)
               matches = matches && selection.getOrder().hasContract();
           return matches;
       }

   }
