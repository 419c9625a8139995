package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IMorphFormula;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.type.impl.Buyoff;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Formula;
import com.alvotor.solumina.type.impl.Node;
import com.alvotor.solumina.type.impl.NodeLink;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.OperationText;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChangeJavaImpl;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanText;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Text;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PlanObjectImpl implements IPlanObject {
	private Log logger = LogFactory.getLog(getClass());
	private IItemDao itemDao = null;
	private IMorphFormula morphFormula = null;

	// --------------------------------------------------
	// Text Objects
	// --------------------------------------------------
	public void deleteTextObject(PlanType plan, Number operKey, Number stepKey, String textType, String refId,
			String altId, List changeList) {

		// An empty clause means neither a step key nor a ref id was given, so no SQL change is
		// queued; the in-memory texts are still removed below.
		String extraClause = "";
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		// build the where clause
		if (stepKey != null)
			extraClause = " AND STEP_KEY = " + stepKey;
		if (StringUtils.isNotEmpty(refId))
			extraClause = extraClause + " AND REF_ID = '" + StringEscapeUtils.escapeSql(refId) + "'";

		if (StringUtils.isNotEmpty(extraClause)) {
			// add change to list if there is a where clause
			pc.setClassP("Text");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setStepKey(stepKey);
			pc.setKey5(textType);
			pc.setKey1(refId);
			String deleteSql = " DELETE FROM SFFND_HTREF_WID_OPER_TEXT " + "WHERE ORDER_ID = '"
					+ StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" + " AND OPER_KEY = " + operKey + extraClause;

			pc.addRunnable("DELETE", deleteSql);

			// Grab the op if we can so we can display more info
			Operation[] operation = new Operation[1];
			// A step key of -1 with no ref id means every text at operation level, so the display
			// reads "<operNo>,ALL". Any other step key leaves the display field unset.
			if (equalIntegers(stepKey, Integer.valueOf(-1)) && StringUtils.isEmpty(refId)) {
				if (getOperation(plan, operKey, operation)) {
					pc.setDisplayField(operation[0].getOperNo() + "," + "ALL");
				}
			}
			changeList.add(pc);
		}

		// delete from plan object - remove immediately
		Iterator it = plan.getTextObjectList().iterator();
		boolean keepGoing = true;
		// Matches are collected first and removed afterwards with removeAll, so the list is never
		// changed while the iterator is walking it.
		ArrayList<Object> toDelete = addDeletedTextToDeleteList(operKey, stepKey, refId, it, keepGoing);
		plan.getTextObjectList().removeAll(toDelete);
	}

	/**
	 * Shared matcher for text removal: a text must have the same operation key; with a step key
	 * and ref id both given it must match both, with only a step key it must match the step, and
	 * with no step key every text of the operation is taken. keepGoing is never changed inside the
	 * loop, so every element is visited.
	 */
	protected ArrayList<Object> addDeletedTextToDeleteList(Number operKey, Number stepKey, String refId,
			Iterator it, boolean keepGoing) {
		ArrayList<Object> toDelete;
		toDelete = new ArrayList<Object>();
		while (it.hasNext() && keepGoing) {
			Text text = (Text) it.next();
			if (equalIntegers(text.getOperKey(), operKey))
				if (stepKey != null && StringUtils.isNotEmpty(refId)) {
					if (equalIntegers(text.getStepKey(), stepKey)
							&& SoluminaUtils.stringEquals(text.getRefId(), refId)) {
						toDelete.add(text);
					}
				} else if (stepKey != null && StringUtils.isEmpty(refId)) {
					if (equalIntegers(text.getStepKey(), stepKey))
						toDelete.add(text);
				} else {
					toDelete.add(text);
				}
		}
		return toDelete;
	}

	// --------------------------------------------------
	 // Buyoffs
	 // --------------------------------------------------
		@Override
		public void deleteBuyoffs(PlanType plan, Number operKey, Number stepKey, String buyoffId, String altId,
											   List changeList)
		{

			String extraClause = "";
			PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

			// build the where clause
			if(stepKey != null)	
				extraClause = " AND STEP_KEY = " + stepKey;
			if(StringUtils.isNotEmpty(buyoffId))
				extraClause = extraClause + " AND BUYOFF_ID = '" + StringEscapeUtils.escapeSql(buyoffId) + "'";

			// Same rule as for texts: without a step key or buyoff id no SQL change is queued, but
			// matching in-memory buyoffs are still dropped.
			if (StringUtils.isNotEmpty(extraClause)) {
				// add change to list if there is a where clause
				pc.setClassP(StringUtils.upperCase("Buyoff"));
				pc.setAction("DELETE");
				pc.setAltId(altId);
				pc.setOperKey(operKey);
				pc.setStepKey(stepKey);
				pc.setKey1(buyoffId);
				String deleteSql = " DELETE FROM SFWID_OPER_BUYOFF " + 
													 "WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" + 
													 " AND OPER_KEY = " + operKey + extraClause;

				pc.addRunnable("DELETE", deleteSql);

				// Grab the op if we can so we can display more info
				Operation[] operation = new Operation[1];
				if (equalIntegers(stepKey, Integer.valueOf(-1)) && StringUtils.isEmpty(buyoffId))
					if(getOperation(plan, operKey, operation))
						pc.setDisplayField(operation[0].getOperNo() + "," + "ALL");
				changeList.add(pc);
			}

			// delete from plan object - remove immediately
			Iterator it = plan.getBuyoffs().iterator();
			boolean keepGoing = true;
			ArrayList<Object> toDelete = new ArrayList<Object>();

			// The matching rules follow addDeletedTextToDeleteList. A null step key takes every
			// buyoff of the operation, whatever buyoffId was passed.
			while(it.hasNext() && keepGoing) {
				Buyoff buyoff = (Buyoff)it.next();
				if (equalIntegers(buyoff.getOperKey(), operKey))
					if(stepKey != null && StringUtils.isNotEmpty(buyoffId)) {
						if (equalIntegers(buyoff.getStepKey(), stepKey) && SoluminaUtils.stringEquals(buyoff.getBuyoffId(), buyoffId)) {
							toDelete.add(buyoff);
						}
					}
					else if(stepKey != null && StringUtils.isEmpty(buyoffId)) {
						if (equalIntegers(buyoff.getStepKey(), stepKey))
							toDelete.add(buyoff);
					}
					else
						toDelete.add(buyoff);
			}
			plan.getBuyoffs().removeAll(toDelete);
		}

		// --------------------------------------------------
		 // Data Collections
		 // --------------------------------------------------
			@Override
			public void deleteDataCollection(PlanType plan, Number operKey, Number stepKey, String datcolId, String altId,
												   List changeList)
			{

				// already in the plan?
				List dcs = plan.getDataCollections();
				// Formulas of the matching data collection are removed through morphFormula before
				// the collection itself, so their own changes come first in changeList. A null
				// stepKey matches only collections whose step key is also null, because
				// equalIntegers is used here and not the looser rule below.
				for(int i=0;i<dcs.size();i++) {
					DataCollection planDc = (DataCollection)dcs.get(i);
					if(planDc.getFormulas() != null && !planDc.getFormulas().isEmpty()) {
						if (equalIntegers(planDc.getOperKey(), operKey) &&
							equalIntegers(planDc.getStepKey(), stepKey) &&
							SoluminaUtils.stringEquals(planDc.getDatColId(), datcolId)) {
							List frms = planDc.getFormulas();
							for(int j=0;j<frms.size();j++) {
								morphFormula.deleteFormula(plan.getOrderId(), planDc, (Formula)frms.get(j), changeList);
							}
							// Only the first matching collection has its formulas removed.
							break;
						}
					}
				}
				
				String extraClause = "";
				PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

				// build the where clause
				if(stepKey != null)	
					extraClause = " AND STEP_KEY = " + stepKey;
				if(StringUtils.isNotEmpty(datcolId))
					extraClause = extraClause + " AND DAT_COL_ID = '" + StringEscapeUtils.escapeSql(datcolId) + "'";

				if (StringUtils.isNotEmpty(extraClause)) {
					// add change to list if there is a where clause
					pc.setClassP("DATCOL");
					pc.setAction("DELETE");
					pc.setAltId(altId);
					pc.setOperKey(operKey);
					pc.setStepKey(stepKey);
					pc.setKey1(datcolId);
					String deleteSql = " DELETE FROM SFWID_OPER_DAT_COL " + 
														 "WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" + 
														 " AND OPER_KEY = " + operKey + extraClause;

					pc.addRunnable("DELETE", deleteSql);

					// Grab the op if we can so we can display more info
					Operation[] operation = new Operation[1];
					if (equalIntegers(stepKey, Integer.valueOf(-1)) && StringUtils.isEmpty(datcolId))
						if(getOperation(plan, operKey, operation))
							pc.setDisplayField(operation[0].getOperNo() + "," + "ALL");
					changeList.add(pc);
				}

				// delete from plan object - remove immediately
				Iterator it = plan.getDataCollections().iterator();
				boolean keepGoing = true;
				ArrayList<Object> toDelete = new ArrayList<Object>();

				// Every collection of the operation is taken when stepKey is null, even if
				// datcolId is set.
				while(it.hasNext() && keepGoing) {
					DataCollection dc = (DataCollection)it.next();
					if (equalIntegers(dc.getOperKey(), operKey))
						if(stepKey != null && StringUtils.isNotEmpty(datcolId)) {
							if (equalIntegers(dc.getStepKey(), stepKey) && SoluminaUtils.stringEquals(dc.getDatColId(), datcolId)) {
								toDelete.add(dc);
							}
						}
						else if(stepKey != null && StringUtils.isEmpty(datcolId)) {
							if (equalIntegers(dc.getStepKey(), stepKey))
								toDelete.add(dc);
						}
						else
							toDelete.add(dc);
				}
				plan.getDataCollections().removeAll(toDelete);
			}

	// --------------------------------------------------
	// Node Link
	// --------------------------------------------------
	@Override
	public void deleteNodeLinks(PlanType plan, String nodeId, String linkId, String altId,
			List changeList) {

		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		// build change only if a delete of a link, not for a node deletion
		if (StringUtils.isNotEmpty(linkId)) {
			pc.setClassP("NODELINK");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setKey1(linkId);

			// add change to list if there is a where clause
			pc.setDisplayField(linkId);
			String deleteSql = " DELETE FROM SFWID_ORDER_LINK WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId())
					+ "'" + " AND LINK_ID = " + "'" + StringEscapeUtils.escapeSql(linkId) + "'";

			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		// delete from plan object - remove immediately
		Iterator it = plan.getNodeLinks().iterator();
		boolean keepGoing = true;
		ArrayList<Object> toDelete = new ArrayList<Object>();

		while (it.hasNext() && keepGoing) {
			NodeLink nl = (NodeLink) it.next();
			// With no linkId, every link whose predecessor or successor is the node is removed.
			// With a linkId, only the first link with that id is removed and the scan stops.
			if (StringUtils.isEmpty(linkId)) {
				if (SoluminaUtils.stringEquals(nl.getPredNodeId(), nodeId) ||
					SoluminaUtils.stringEquals(nl.getSuccNodeId(), nodeId)) {
					toDelete.add(nl);
				}
			} else if (SoluminaUtils.stringEquals(nl.getLinkId(), linkId)) {
				toDelete.add(nl);
				keepGoing = false;
			}
		}
		plan.getNodeLinks().removeAll(toDelete);
	}

	// --------------------------------------------------
	// Nodes
	// --------------------------------------------------
	@Override
	public void deleteNodes(PlanType plan, Number operKey, String nodeId, String altId,
			List changeList) {

		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		
		// build change only if a single node is deleted, not for an operation deletion
		if (StringUtils.isNotEmpty(nodeId)) {
			pc.setClassP(StringUtils.upperCase("Node"));
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setKey1(nodeId);

			// add change to list if there is a where clause
			pc.setDisplayField(nodeId);
			String deleteSql = " DELETE FROM SFWID_ORDER_NODE WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId())
					+ "'" + " AND NODE_ID = " + "'" + StringEscapeUtils.escapeSql(nodeId) + "'";

			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		// delete from plan object - remove immediately
		Iterator it = plan.getNodes().iterator();
		boolean keepGoing = true;
		ArrayList<Object> toDelete = new ArrayList<Object>();

		while (it.hasNext() && keepGoing) {
			Node n = (Node) it.next();
			if (StringUtils.isNotEmpty(nodeId)) {
				if (SoluminaUtils.stringEquals(n.getNodeId(), nodeId)) {
					toDelete.add(n);
					keepGoing = false;
				}
			} else if (equalIntegers(n.getOperKey(), operKey)) {
				toDelete.add(n);
				this.deleteNodeLinks(plan, n.getNodeId(), null, null, changeList);
			}
		}
		plan.getNodes().removeAll(toDelete);
	}
	
	// --------------------------------------------------
	// Operation Level
	// --------------------------------------------------
	@Override
	public void deleteOperation(PlanType plan, Number operKey, String altId, List changeList) {

		// This is a Java-call change rather than SQL: when it is applied, deleteOperationNoCheck
		// on IOperation is invoked with (orderId, operKey). The argument types must match that
		// signature in order.
		PlanChangeJavaImpl pc = new PlanChangeJavaImpl();

		pc.setClassP("OPER");
		pc.setAction("DELETE");
		pc.setAltId(altId);

		pc.setOperKey(operKey);
		Class[] argumentTypes = { String.class, Number.class };
		Object[] arguments = { plan.getOrderId(), operKey };
		pc.addRunnable("com.alvotor.solumina.sfwid.application.IOperation", "deleteOperationNoCheck",
				argumentTypes, arguments);

		// add change to list
		Operation[] operation = new Operation[1];
		if (getOperation(plan, operKey, operation)) {
			pc.setDisplayField(operation[0].getOperNo());
		}
		// The operation change is added before the child deletes below, so it comes first in
		// changeList. The children are called with null keys, and most of them then queue no SQL
		// of their own.
		changeList.add(pc);

		// delete from plan object - remove immediately
		Iterator it = plan.getOperations().iterator();
		boolean keepGoing = true;
		ArrayList<Object> toDelete = new ArrayList<Object>();

		// Only the first operation with this key is handled. Its children are removed before the
		// operation itself leaves the list.
		while (it.hasNext() && keepGoing) {
			Operation op = (Operation) it.next();
			if (equalIntegers(op.getOperKey(), operKey)) {
				toDelete.add(op);
				// delete associated lower level
				this.deleteSteps(plan, operKey, null, altId, changeList);
				this.deleteOperationText(plan, operKey, null, altId, changeList);
				this.deleteStepTexts(plan, operKey, null, null, altId, changeList); 
				this.deleteBuyoffs(plan, operKey, null, null, altId, changeList);
				this.deleteDataCollection(plan, operKey, null, null, altId, changeList);
				this.deleteParts(plan, operKey, null, null, altId, changeList);
				this.deleteTools(plan, operKey, null, null, null, altId, changeList);
				this.deleteNodes(plan, operKey, null, altId, changeList);
				this.deleteProcessType(plan, operKey, null, altId, changeList);
				this.deleteSkills(plan, operKey, null, altId, changeList);
				keepGoing = false;
			}
		}
		plan.getOperations().removeAll(toDelete);
	}

	// --------------------------------------------------
	// Operation Text
	// --------------------------------------------------
	@Override
	public void deleteOperationText(PlanType plan, Number operKey, String textType, String altId,
			List changeList) {
		// A null or empty textType removes every text of the operation from memory and queues
		// nothing. With a textType, rows with STEP_KEY = -1 (operation level) are deleted from
		// both text tables, in the order shown.
		if(StringUtils.isNotEmpty(textType)) {
			// only queue a change action when a text type is given
			String extraClause = " AND TEXT_TYPE = '" + StringEscapeUtils.escapeSql(textType) + "'";
			PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
	
			pc.setClassP(StringUtils.upperCase("OPERTEXT"));
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setKey1(textType);
			
			String firstDeleteStatement = "DELETE FROM SFFND_HTREF_WID_OPER_TEXT " +
							 	  "WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" +
								  " AND OPER_KEY = " + operKey +
								  " AND STEP_KEY = -1 " + extraClause;
	
			pc.addRunnable("DELETE", firstDeleteStatement);
			
			String secondDeleteStatement = "DELETE FROM SFWID_OPER_TEXT " +
							 	  "WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" +
								  " AND OPER_KEY = " + operKey +
								  " AND STEP_KEY = -1 " + extraClause;
			
			pc.addRunnable("DELETE", secondDeleteStatement);
			
			// add change to list
			Iterator it = plan.getOperations().iterator();
			boolean keepGoing = true;
			while (it.hasNext() && keepGoing) {
				Operation op = (Operation) it.next();
				if (equalIntegers(op.getOperKey(), operKey)) {
					pc.setDisplayField(op.getOperNo()+","+textType);
					keepGoing = false;
				}
			}
			changeList.add(pc);
		 }
		// delete from plan object - remove immediately
		Iterator it = plan.getOperationTexts().iterator();
		ArrayList<Object> toDelete = new ArrayList<Object>();

		while (it.hasNext()) {
			OperationText ot = (OperationText) it.next();
			if (equalIntegers(ot.getOperKey(), operKey)) {
				if(StringUtils.isNotEmpty(textType)) {
					if(SoluminaUtils.stringEquals(ot.getTextType(), textType))
						toDelete.add(ot);
				}
				else 
					toDelete.add(ot);
			}
		}
		plan.getOperationTexts().removeAll(toDelete);
	}
	 // Parts
	 // --------------------------------------------------
		@Override
		public void deleteParts(PlanType plan, Number operKey, Number stepKey, String plndItemId, String refDes, String altId,
										List changeList)
		{
			// refDes is dropped here and plndItemId is passed on as the part data collection id.
			this.deleteParts(plan,  operKey,  stepKey,  plndItemId,  altId,
							 changeList);
		}
			
	@Override
	public void deleteParts(PlanType plan, Number operKey, Number stepKey, String partDatColId, String altId,  
												   List changeList)
	{
		// Delegates with no part action, position number or ref id. The ref id becomes key2 of the
		// change, so key2 is null here.
		this.deleteParts(plan,  operKey, stepKey,  partDatColId, altId,
									changeList,  null,  null,  null);
		}
				
	@Override
	public void deleteParts(PlanType plan, Number operKey, Number stepKey, String partDatColId, String altId,  
					   List changeList, String partAction, String positionNo, String refId)
   {

		String extraClause = "";
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		// build the where clause
		if (stepKey != null){
			extraClause = " AND STEP_KEY = " + stepKey;	}
		
		if (StringUtils.isNotEmpty(partDatColId)){
			extraClause = extraClause + " AND PART_DAT_COL_ID = '" + StringEscapeUtils.escapeSql(partDatColId) + "'";}
		// grab more info for the display field
		Operation[] operation = new Operation[1];
		// If neither stepKey nor partDatColId is given, no SQL change is queued; parts are still
		// removed from memory below.
		if (StringUtils.isNotEmpty(extraClause)) {
			pc.setClassP("PART");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setStepKey(stepKey);
			pc.setKey1(partDatColId);
			pc.setKey2(refId);
 			String tmpDisplayField = "";

			if(getOperation(plan, operKey, operation))
			{	
				tmpDisplayField = tmpDisplayField + operation[0].getOperNo() + ",";}

			// get the part number and part change for display field
			Map rec = null;

			try 
			{
				// The part lookup only feeds the display field. When no row is found, that
				// exception is logged at debug level and the display text carries only the
				// operation number part.
				rec = itemDao.selectPartInformation(plan.getOrderId(), operKey, stepKey, partDatColId);
			} 
			catch (EmptyResultDataAccessException e)
			{
				// Chomp this exception
				logger.debug(e.getMessage(), e);
			}

			// When a part record is found, the display becomes
			// "<operNo>,<PART_NO>,<PART_CHG>,<REF_DES>", for example "10,P-1,A,R5". A missing
			// operation only removes the leading "<operNo>," piece.
			if (rec != null && !rec.isEmpty()){
				tmpDisplayField += ((String)rec.get("PART_NO") +"," + (String)rec.get("PART_CHG") +"," + (String)rec.get("REF_DES"));}
			// add change to list if there is a where clause
			String deleteSql = " DELETE FROM SFWID_OPER_ITEMS " + "WHERE ORDER_ID = '"
					+ StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" + " AND OPER_KEY = " + operKey + extraClause;

			pc.addRunnable("DELETE", deleteSql);
			// An empty display string is not set, so the change keeps its default display.
			if (tmpDisplayField.length() > 0) 
				pc.setDisplayField(tmpDisplayField);
			changeList.add(pc);
		}

		// delete from plan object - remove immediately
		Iterator it = plan.getParts().iterator();
		boolean keepGoing = true;
		ArrayList<Object> toDelete = new ArrayList<Object>();

		while (it.hasNext() && keepGoing) {
			Part p = (Part) it.next();
			if (equalIntegers(p.getOperKey(), operKey)) {
				// The matching rules are the same as for texts. A null stepKey takes every part of
				// the operation.
				if (stepKey != null && StringUtils.isNotEmpty(partDatColId)) {
					boolean partDatCol = SoluminaUtils.stringEquals(p.getPartDatColId(), partDatColId);
					if (equalIntegers(p.getStepKey(), stepKey) && partDatCol ) {
						toDelete.add(p);
					}
				} else if (stepKey != null && StringUtils.isEmpty(partDatColId)) {
					if (equalIntegers(p.getStepKey(), stepKey))
						toDelete.add(p);
				} else {
					toDelete.add(p);
				}
			}
		}
		plan.getParts().removeAll(toDelete);
		}
		@Override
		public void deletePlanText(PlanType plan,  String textType, String altId,	List changelist)
		{													 
 			// A change is always queued here, even for a null textType. The escaped value is
 			// quoted into the SQL either way.
 			PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

 			pc.setClassP(StringUtils.upperCase("PlanText"));
 			pc.setAction("DELETE");
 			pc.setAltId(altId);
 			pc.setKey1(textType);
 			
 			pc.setDisplayField(textType);
 			
 			String sqlStmt = " DELETE FROM SFWID_ORDER_TEXT " +
 								  " WHERE  ORDER_ID  = '" + StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" +
 								  "  AND TEXT_TYPE = " + "'" + StringEscapeUtils.escapeSql(textType) + "'";
 			pc.addRunnable("DELETE", sqlStmt);
 			changelist.add(pc);
 			
 			// delete from plan object - remove immediately
 			PlanText[] pt = plan.getPlanTextsArray();
 			ArrayList<Object> toDelete = new ArrayList<Object>();

 			// Matches are read from the array copy and then removed from the live list, so every
 			// plan text with this type is removed.
 			for (int i = 0; i < pt.length; i++) { 

 				if(SoluminaUtils.stringEquals(pt[i].getTextType(), textType)) { 
 						toDelete.add(pt[i]);
 				} 
 			}
 			plan.getPlanTexts().removeAll(toDelete);

		
		}						
		
						
	}
