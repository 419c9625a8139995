package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.IGetDataForSupercedeMove2;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.type.impl.PlanSupercedesMoveToObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.dao.EmptyResultDataAccessException;

/**
 *  This is the Implementation for IGetDataForSupercedeMove2.
 */

public class GetDataForSupercedeMove2Impl implements IGetDataForSupercedeMove2 {
	
	private IParse parse = null;
	
	private IOrderDao orderDao = null;
	
	/**
	 * This method will parse the parameters and create list of objects of PlanSupercedesMoveToObject
	 * @param orderList
	 * @param isWorkedList
	 * @param wasAlteredList
	 * @param hasDisplayedList
	 * @param recordDelimiter
	 * @return list of supercedes object.
	 */
	
	public List getDataForSupercedeMove2(String orderList,
			String isWorkedList, String wasAlteredList, String hasDisplayedList,
			String recordDelimiter) {
		List <PlanSupercedesMoveToObject> supercedes = new ArrayList<PlanSupercedesMoveToObject>();
		// All four lists are indexed by the order list's positions, so each must have at least as
		// many entries as orderList or the loop throws IndexOutOfBoundsException. Extra entries
		// are ignored.
		List order = parse.parseFcn( orderList, recordDelimiter );
        List isWorked = parse.parseFcn( isWorkedList, recordDelimiter );
        List wasAltered = parse.parseFcn( wasAlteredList, recordDelimiter );
        List hasDisplayed = parse.parseFcn( hasDisplayedList, recordDelimiter );
        PlanSupercedesMoveToObject planSupercedeObject;
        
        for(int i=0;i<order.size();i++)
        {
        	planSupercedeObject = new PlanSupercedesMoveToObject( (String)order.get(i),(String)isWorked.get(i),(String)wasAltered.get(i),(String)hasDisplayed.get(i));
    		supercedes.add(planSupercedeObject);
        }
		return supercedes;
	}
	
	/**
	 * This method will do the following:
	 * call getDataForSupercedeMove2() and, for each order that has order details,
	 * add the passed data to the order details map.
	 * Orders without details are skipped.
	 * @param orderIdList
	 * @param isWorkedList
	 * @param wasAlteredList
	 * @param hasDispList
	 * @param supercedeScope
	 * @param keepAlterations
	 * @param replaceOper
	 * @param copyOper
	 * @param recordDelimiter
	 * @return list of order detail maps.
	 */
	public List getOrderMoveToTarget(String orderIdList, String isWorkedList,
			String wasAlteredList, String hasDispList, String supercedeScope,
			String keepAlterations, String replaceOper, String copyOper,
			String recordDelimiter) {
		
		ArrayList result = new ArrayList();
		Map moveData;
		// Rows are built from parallel positions: entry i of each delimited list describes the
		// same order.
		List records= getDataForSupercedeMove2(orderIdList, isWorkedList, 
				wasAlteredList, hasDispList,recordDelimiter);
		for(Iterator iter=records.iterator();iter.hasNext();)
		{
			PlanSupercedesMoveToObject rec = (PlanSupercedesMoveToObject)iter.next();
			// An order with no details row is skipped rather than failing the whole batch.
			try{
			moveData= orderDao.selectOrderDetails(rec.getOrderId());
			}
			//if orderDao gives emptyResultDataAccessException then skip the order.
			catch(EmptyResultDataAccessException e)
			{
				moveData=null;
			}
			// Only orders with non-empty details appear in the result, so the result can be
			// shorter than the input and positions do not line up with the input lists.
			if(moveData!=null && !moveData.isEmpty()){
			// These keys overwrite any same-named columns returned in the details map.
			moveData.put("ORDER_ID",rec.getOrderId());
    		moveData.put("IS_WORKED",rec.getIsWorked());
    		moveData.put("WAS_ALTERED",rec.getWasAltered());
    		moveData.put("HAS_DISP",rec.getHasDisp());
    		moveData.put("SUPERCEDE_SCOPE",supercedeScope);
    		moveData.put("KEEP_ALTERATIONS",keepAlterations);
    		moveData.put("REPLACE_OPER",replaceOper);
    		moveData.put("COPY_OPER",copyOper);
			result.add(moveData);
			}
		}
		
		return result;
	}


	/**
	 * @param parse the parse service
	 */
	public void setParse(IParse parse) {
		this.parse = parse;
	}

	/**
	 * This is for the IOrderDao.
	 *
	 * @param orderDao interface for managing orders
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}
	
	

}
