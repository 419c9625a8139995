/*
 * Pivots a column-oriented map, where each key holds a list of values for one operation field,
 * into a list with one map per operation holding the eleven fields in a fixed order.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IOperation;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;

public class OperationImpl implements IOperation{
	
	public OperationImpl() {
		super();
	}	
	
	/**
	 * A null map gives an empty list. The row count comes from OPER_NO alone, so all eleven keys
	 * must be present and every other list at least as long, or the loop throws. OPER_KEY and
	 * OPER_UPDT_NO values must be Numbers and the rest Strings for the casts to pass.
	 */
	public List operationTransformer(Map oprMap) {	
		List listOpr = new LinkedList();
		
		if (oprMap != null) {
			List listPlanId = (List)oprMap.get("PLAN_ID");
			List listOperNo = (List)oprMap.get("OPER_NO");
			List listOperKey = (List)oprMap.get("OPER_KEY");
			List listDept = (List)oprMap.get("DEPT");
			List listWorkcenter = (List)oprMap.get("WORKCENTER");
			List listOperUpdtNo = (List)oprMap.get("OPER_UPDT_NO");
			List listOspFlag = (List)oprMap.get("OSP_FLAG");
			List listOperOptFlag = (List)oprMap.get("OPER_OPT_FLAG");
			List listOrevRid = (List)oprMap.get("OREV_RID");
			List listOdescRid = (List)oprMap.get("ODESC_RID");
			List listSuboperRid = (List)oprMap.get("SUBOPER_RID");
			
			// Turn the column-wise lists into one map per operation row
			for (int i=0;i < listOperNo.size(); i++) {
				// ListOrderedMap keeps insertion order, so each row iterates from PLAN_ID to
				// SUBOPER_RID; with OPER_NO ["10","20"], two such maps are produced.
				Map newOprMap = new ListOrderedMap();
				
				newOprMap.put("PLAN_ID", (String)listPlanId.get(i));
				newOprMap.put("OPER_NO", (String)listOperNo.get(i));
				newOprMap.put("OPER_KEY", (Number)listOperKey.get(i));
				newOprMap.put("DEPT", (String)listDept.get(i));
				newOprMap.put("WORKCENTER", (String)listWorkcenter.get(i));
				newOprMap.put("OPER_UPDT_NO", (Number)listOperUpdtNo.get(i));
				newOprMap.put("OSP_FLAG", (String)listOspFlag.get(i));
				newOprMap.put("OPER_OPT_FLAG", (String)listOperOptFlag.get(i));
				newOprMap.put("OREV_RID", (String)listOrevRid.get(i));
				newOprMap.put("ODESC_RID", (String)listOdescRid.get(i));
				newOprMap.put("SUBOPER_RID", (String)listSuboperRid.get(i));
				
				listOpr.add(newOprMap);
			}
		}
		return listOpr;
	}
}
