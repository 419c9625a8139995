/*
 * Subclass of BuildPartDaoImpl that overrides two statements, writing set difference with EXCEPT
 * and the joined update as UPDATE ... FROM. The first finds orders that share serial and lot pairs
 * with a root order, leaving out the caller's order hierarchy. The second rewrites the part number
 * on discrepancy serial rows tied to an order's discrepancy items.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;

import java.util.List;
import java.util.Map;

public class MSSqlBuildPartDaoImpl extends BuildPartDaoImpl {

	public MSSqlBuildPartDaoImpl(){
		super();
	}
	
	@Override
	public List selectAllRelatedOrders(String rootOrderId, List orderHierarchyDetails, String calledFrom){
		
		// Q holds every other order that shares at least one serial and lot pair with the root
		// order. NOT EXISTS over an EXCEPT then keeps an order only when one pair set is wholly
		// contained in the other.
		StringBuffer select = new StringBuffer();
		select.append("   SELECT OD.ORDER_ID, ")
		 .append(" \t  OD.PARENT_ORDER_ID, ")
		 .append(" \t  OD.ORDER_NO, ")
		 .append(" \t  OD.ORIG_ORDER_ID, ")
		 .append(" \t  OD.ORDER_TYPE ")
		 .append("   FROM (SELECT DISTINCT Y.ORDER_ID  ")
	     .append("           FROM SFWID_SERIAL_DESC Y  ")
	     .append("          WHERE EXISTS  ")
	     .append("          (SELECT X.ORDER_ID  ")
	     .append("                   FROM SFWID_SERIAL_DESC X  ")
	     .append("                  WHERE X.ORDER_ID = ?  ")
	     .append("                    AND X.SERIAL_ID = Y.SERIAL_ID  ")
	     .append("                    AND X.LOT_ID = Y.LOT_ID)  ")
	     .append("            AND Y.ORDER_ID <> ?) Q,  ")
	     .append("        SFWID_ORDER_DESC OD  ")
	     .append("  WHERE NOT EXISTS  ");

		// For "Root" the root's pairs minus Q's pairs must be empty, so Q covers every root pair;
		// any other value reverses the test, so every pair of Q must belong to the root.
		if(SoluminaUtils.stringEquals(calledFrom, "Root")){
		  select.append("  (SELECT SERIAL_ID, LOT_ID  ")
	       .append("     FROM SFWID_SERIAL_DESC    ")
	       .append("    WHERE ORDER_ID = ?  ")

	       
	       .append("\tEXCEPT  ")
	       .append("  SELECT SERIAL_ID, LOT_ID    ")
	       .append("     FROM SFWID_SERIAL_DESC    ")
	       .append("    WHERE ORDER_ID = Q.ORDER_ID  )  ");
		}else{
			  select.append("  (SELECT SERIAL_ID, LOT_ID  ")
		      .append("           FROM SFWID_SERIAL_DESC  ")
		      .append("          WHERE ORDER_ID = Q.ORDER_ID  ")

		      
		      .append("         EXCEPT  ")
		      .append("         SELECT SERIAL_ID, LOT_ID  ")
		      .append("           FROM SFWID_SERIAL_DESC  ")
		      .append("          WHERE ORDER_ID = ?)  ");
		}

		select.append("    AND Q.ORDER_ID = OD.ORDER_ID  ")
		      .append("    AND Q.ORDER_ID NOT IN (  ");
		      
		// One placeholder per order in the hierarchy, or one for the root order when it is empty
		if(orderHierarchyDetails.size() >0){
		     for(int i=0; i < orderHierarchyDetails.size(); i++){
		     if(i+1 == orderHierarchyDetails.size()){
		        select.append(" ? ");
		     } else{
		          select.append(" ?, ");
			 }
		   }
		 }else{
			 // An empty hierarchy still gets one placeholder, bound to the root id, because NOT IN
			 // with an empty list is not valid SQL.
			 select.append(" ? ");
		 }
		 
		 select.append("    ) ");
		     
		ParameterHolder params= new ParameterHolder();

		// The three root bindings fill X.ORDER_ID, Y.ORDER_ID <> and the single ? in whichever
		// EXCEPT branch was chosen; both branches hold exactly one.
		params.addParameter(rootOrderId);
		params.addParameter(rootOrderId);
		params.addParameter(rootOrderId);
		
		Map row = null;

		
		if(orderHierarchyDetails.size() >0){
			for(int i=0; i < orderHierarchyDetails.size(); i++){
				row = (Map) orderHierarchyDetails.get(i);
				 // Each hierarchy row must be a Map with a String ORDER_ID. Example: two rows emit
				 // "?, ?", giving five parameters in all, root three times and then both ids.
				 params.addParameter((String) row.get("ORDER_ID"));
				}
		 }else{
			 params.addParameter(rootOrderId);
		 }

		return queryForList(select.toString(), params);
	}

	@Override
	public int updateDiscrepancyItemSerialInformation(String orderId, String newItemId, String newPartNumber, String newPartChange, String userId) {
		
	    // getTimestampFunction is spliced in as SQL text, not bound. Only serial rows whose
	    // discrepancy item is on the order and carries the given item, part number and change are
	    // updated.
	    String updateSql = new StringBuilder()
	        .append(" UPDATE DS SET DS.PART_NO = ?, DS.UPDT_USERID = ?, DS.TIME_STAMP  = ")
	        .append(getTimestampFunction())
			.append(" , DS.LAST_ACTION = ? ")
		   .append("     FROM SFQA_DISC_ITEM_SERIAL DS WHERE EXISTS (SELECT ? ")
		   .append("        FROM SFQA_DISC_ITEM DI WHERE DI.DISC_ID = DS.DISC_ID ")
		   .append("         AND DI.DISC_LINE_NO = DS.DISC_LINE_NO AND DI.ORDER_ID = ? ")
		   .append("         AND DI.ITEM_ID = ? AND DI.PART_NO = ? AND DI.PART_CHG = ? ) ").toString();

	    
	    ParameterHolder parameters = new ParameterHolder();
	    
	    parameters.addParameter(newPartNumber);
	    parameters.addParameter(userId);
		// Fills LAST_ACTION.
		parameters.addParameter("UPDATED");
		// Fills the SELECT ? in the EXISTS subquery; EXISTS checks only whether rows exist, so
		// this value does not change the result.
		parameters.addParameter("X");
	    parameters.addParameter(orderId);
	    parameters.addParameter(newItemId);
	    // newPartNumber is bound a second time here to match DI.PART_NO, after its first use in
	    // the SET clause.
	    parameters.addParameter(newPartNumber);
	    parameters.addParameter(newPartChange);
	    
	    // Returns the number of serial rows updated.
	    return this.update(updateSql, parameters);
	}

	
}
