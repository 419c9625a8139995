/*
 * Carries an alteration's plan changes from a source order into a target order, and starts and
 * completes order and operation alterations. comparePlanObject filters the source's change list by
 * the target alteration id and by history counts, then hands the kept changes to
 * IOrder.orderWriteChanges. Afterwards it re-copies text variables and HT references and, through
 * the doActionWhen methods, cuts and re-embeds part, buyoff, data collection, tool, image and
 * text-object tags in operation texts. alterateStart inserts the alteration record, calls
 * holdAlteration and, for ALT_PROP_COPY and order-level types, includeInAlteration to retype the
 * flow nodes; completeAlteration later validates, closes the holds, reconciles texts, moves units
 * and publishes events. History is switched off around the write phases of both, and user-context
 * values such as CHANGE_REQUEST_ID, ALLOW_ALTER_OPER and order-plus-operation flags carry state
 * between calls.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.ProgressTracker;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.OrderKey;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.event.OperationHoldStatusEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderAlterationCompleteDeltaEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderAlterationCompleteEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderHoldEvent;
import com.alvotor.solumina.execution.order.impl.WorkOrderHoldImpl;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHistory;
import com.alvotor.solumina.sffnd.application.IHistoryControl;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfor.dao.ICopyDao;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.ISupersedeDao;
import com.alvotor.solumina.sfpl.dao.impl.BomDaoImpl;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.IDispositionInstruction;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOfdDecision;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationMove;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderAlternatePart;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderExecutionValidator;
import com.alvotor.solumina.sfwid.application.IOrderRelease;
import com.alvotor.solumina.sfwid.application.IPartDCExecution;
import com.alvotor.solumina.sfwid.application.IRollUp;
import com.alvotor.solumina.sfwid.application.IWorkOrderAlterationValidator;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;
import com.alvotor.solumina.sfwid.dao.IWorkflowDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.type.IPlanChange;
import com.alvotor.solumina.type.IPlanType;
import com.alvotor.solumina.type.impl.PlanChangeJavaImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Starts, holds and completes order and operation alterations, and copies the
 * changes of an alteration from one order to another.
 */
public class OrderAlterationImpl implements IOrderAlteration {

	protected final Log logger = LogFactory.getLog(getClass());

	@Reference
	private IAlterationDao alterationDao = null;

	@Reference
	private IOrderDao orderDao = null;

	@Reference
	private IOperationDao operationDao = null;

	/**
	 * Used for orderWriteChanges, which applies the kept plan changes, and for rearranging the
	 * swim-lane nodes when an alteration completes.
	 */
	@Reference
	private IOrder order = null;

	/**
	 * Only moveToOfd is called on it, once for each operation number of the target order after the
	 * changes are written.
	 */
	@Reference
	private IOfdLink ofdLink = null;

	@Reference
	private IMessage message = null;
	
	@Reference
	private IOperation operation = null;

	@Reference
	private IBuyoffRollup buyoffRollup = null;

	@Reference
	private ISupersedeDao supersedeDao = null;

	/**
	 * Used only for selectText, which reads an operation or step text of the target order by text
	 * type. discrepancyDao further down has the same interface but is used for discrepancy links
	 * and for clearing alteration ids.
	 */
	@Reference
	private IDiscrepancyDao qaDiscrepancyDao = null;

	@Reference
	private ICopyDao copyDao = null;

	@Reference
	private IAlterationValidator alterationValidator;

	@Reference
	private IHistoryControl historyControl;

	@Reference
	private IDispositionInstruction dispositionInstruction;
	
	@Reference
	private IWorkOrderAlterationValidator workOrderAlterationValidator;

	/**
	 * Only updateChangeRequestInformation is called on it, through the protected method of the
	 * same name, after a start.
	 */
	@Reference
	private IOfd ofd;

	@Reference
	private IOrderDetails orderDetails;

	@Reference
	private IEvent event;

	@Reference
	private IValidator validator;

	@Reference
	private ITask task;

	@Reference
	private SoluminaEventPublisher publisher;

	@Reference
	private IQueueDao queueDao;

	@Reference
	private IParse parse;

	@Reference
	private IHoldDao holdDao;

	@Reference
	private IDateUtils dateUtils;

	/**
	 * Supplies the domain objects that go into the published events: open order and operation
	 * alteration holds, plus the full work order and its delta.
	 */
	@Reference
	private WorkOrderDao workOrderApplicationDao;

	@Reference
	private IHold hold;

	@Reference
	private ISerialOperationDao serialOperationDao;

	@Reference 
	private IOfdDecision ofdDecision;
	
	@Reference
	private IOfdDao ofdDao;
	
	@Reference
	private IHistory history;
	
	@Reference
	private IWorkflowDao workflowDao;
	
	@Reference
	private IOrderExecutionValidator orderExecValidator;
	
	@Reference
	private IAlteration alteration;
	
	@Reference
	private IAlterationGet alterationGet;
	
	@Reference
	private IPartDCExecution partDCExec;
	
	@Reference
	private ITaskDao taskDao;
	
	@Reference
	private IOrderAlternatePart orderAlternatePart;
	
	@Reference
	private IHtReferenceText htReferenceText;
	
	@Reference
	private IWorkOrderStatus workOrderStatus;
	
	@Reference
	private IOrderRelease orderRelease;
	
	@Reference
	private IDiscrepancyDao discrepancyDao;
	
	@Reference
	private IBuyoffExecution buyoffExecution;
	
	@Reference
	private IRollUp rollUp;
	
	@Reference
	private ISerialDao serialDao;

	@Reference
	private ISfwidUndoDao sfwidUndoDao;

	@Reference
	private IChangeRequestHelper changeRequestHelper;
	
	/**
	 * Queried by validateBomStatusForOrder for the BOM revision row and for components authored in
	 * the order.
	 */
	@Reference
	private IBomDao mbomDao;
	
	@Reference
	private IWorkOrderOperation workOrderOperation;
	
	@Reference
	private IOperationMove operationMove;

	/**
	 * Check whether order is alterable or not.
	 *
	 * @param orderId
	 *            The order identifier.
	 * @param editMode
	 *            The edit mode.
	 */
	@Override
	public void alterationOrderOk(String orderId, String editMode) {
		// Passes null as the validator's third argument. Any error comes from IAlterationValidator
		// itself.
		alterationValidator.alterationOrderOk(orderId, editMode, null);
	}

	/**
	 * Filters sqlTable, the source order's plan changes, down to modSqlTable, the changes to write
	 * to the target. A change carrying targetAlterationId is kept unless it is an insert not found
	 * in the source under that alteration. A change from another alteration is kept only when it
	 * is a delete whose history rows belong to the target alteration. After writing, it refreshes
	 * the target's embed control, OFD links, text variables, HT references and buyoff rollups, and
	 * finally runs the control-change actions.
	 */
	@Override
	public void comparePlanObject(String sourceOrderId, String targetOrderId, IPlanType sourceOrder,
			IPlanType targetOrder, IPlanType originalOrder, ArrayList sqlTable, ArrayList modSqlTable,
			String targetAlterationId, boolean buyoffDeleted, boolean buyoffInserted,
			boolean partRemovedDueToEffectivityOrBom) {
		// Each flag turns true once any change of its kind is left out, and it never goes back to
		// false. So one excluded tool among many included ones is enough to run the tool action at
		// the end.
		boolean buyoffChanged = false;
		boolean toolChanged = false;
		boolean partChanged = false;
		boolean dcChanged = false;
		boolean imageListChanged = false;
		boolean textObjectChanged = false;
		String sotSteps = null;
		IPlanChange sqt;

		// Indexed rather than iterated because isInsertActionIncluded may replace the entry at
		// position ia with a copy-operation change. Reading sqlTable.get(ia) again when adding to
		// modSqlTable picks up that replacement, while sqt still holds the original change for the
		// flag checks.
		for (int ia = 0; ia < sqlTable.size(); ia++) {
			sqt = (IPlanChange) sqlTable.get(ia);
			
			// A fresh parameter object for each change. Every control flag starts true, so a
			// change only counts against its control when a helper or setDCControlsFlagToFalse
			// clears the flag. include starts false.
			DCInclusionParameters dcInclParams = new DCInclusionParameters();
		    
			dcInclParams.buyoffIncluded = true;
			dcInclParams.toolIncluded = true;
			dcInclParams.partIncluded = true;
			dcInclParams.dcIncluded = true;
			dcInclParams.imageListIncluded = true;
			dcInclParams.doActionWhenTextObjectChanged = true;

			dcInclParams.include = false;

			// A change recorded under the target alteration is kept by default. Only inserts are
			// checked against the source, so updates and deletes of this alteration pass
			// unchecked.
			if (SoluminaUtils.stringEquals(sqt.getAltId(), targetAlterationId)) {
				dcInclParams.include = true;
				
				if (sqt.isActionINSERT()) {
					buyoffInserted = isInsertActionIncluded(sourceOrderId, sourceOrder, targetOrder, sqlTable,
							targetAlterationId, buyoffInserted, ia, sqt, dcInclParams);
				}

			} else { // Start PlanChange DELETE Action Type.
				// Changes from other alterations are considered only when they are deletes; any
				// other action keeps include false. Each delete helper sets include to true when a
				// history count of the source order, taken under targetAlterationId, is above
				// zero. Some helpers clear the matching control flag otherwise.
				if (sqt.isActionDELETE()) {
					// PlanText, Step and Buyoff are compared against their upper-case forms, while
					// Text and Illustration below are compared in the case written. The class
					// value of a change must therefore match each literal exactly.
					if (SoluminaUtils.stringEquals(sqt.getClassP(), StringUtils.upperCase("PlanText"))) {
						dcInclParams.include = isOrderTextDeleteIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, sqt);
					} else if (SoluminaUtils.stringEquals(sqt.getClassP(), "OPER") || SoluminaUtils.stringEquals(sqt.getClassP(), StringUtils.upperCase("Step"))) {
						// For operation deletes the display field is appended to sotSteps. The
						// list is passed back in on each call, so it grows over the loop.
						sotSteps = isOperDescDeleteIncluded(sourceOrderId, targetAlterationId, sotSteps, sqt, dcInclParams);
					} else if (SoluminaUtils.stringEquals(sqt.getClassP(), "OPERTEXT")) {
						dcInclParams.include = isOperTextDeleteIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, sqt);
					} else if (SoluminaUtils.stringEquals(sqt.getClassP(), "PROCTYPE")) {
						dcInclParams.include = isOperProcessDeleteIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, sqt);
					} else if (SoluminaUtils.stringEquals(sqt.getClassP(), "PART")) {
						// The part, tool, text-object and image delete helpers write include and
						// their control flag straight into dcInclParams instead of returning a
						// value.
						isOperPartDeleteIncluded(sourceOrderId, targetAlterationId, sqt, dcInclParams);
					} else if (SoluminaUtils.stringEquals(sqt.getClassP(), "SKILL")) {
						dcInclParams.include = isOperSkillDeleteIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, sqt);
					} else if (SoluminaUtils.stringEquals(sqt.getClassP(), "PRECEDENCE")) {
						dcInclParams.include = isOperPrecedenceDeleteIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, sqt);
					} else if (SoluminaUtils.stringEquals(sqt.getClassP(), "TOOL")) {
						 isOperToolDeleteIncluded(sourceOrderId, targetAlterationId, sqt, dcInclParams);
					} else if (SoluminaUtils.stringEquals(sqt.getClassP(), "Text")) {
						// Only this helper also needs the target order id, which it uses to count
						// text objects that are not standard texts.
						isOperTextObjectDeleteIncluded(sourceOrderId, targetOrder.getOrderId(), targetAlterationId, sqt, dcInclParams);
					} else if (SoluminaUtils.stringEquals(sqt.getClassP(), "Illustration")) {
						isOrderOrOperImageDeleteIncluded(sourceOrderId, targetAlterationId, sqt, dcInclParams);
					} else if (SoluminaUtils.stringEquals(sqt.getClassP(), "NODE")) {
						dcInclParams.include = isOrderNodeDeleteIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, sqt);
					} else if (SoluminaUtils.stringEquals(sqt.getClassP(), "NODELINK")) {
						dcInclParams.include = isOrderLinkDeleteIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, sqt);
					}else if (SoluminaUtils.stringEquals(sqt.getClassP(), "STEPTEXT") || SoluminaUtils.stringEquals(sqt.getClassP(), StringUtils.upperCase("Buyoff")) || SoluminaUtils.stringEquals(sqt.getClassP(), "DATCOL")|| SoluminaUtils.stringEquals(sqt.getClassP(), "SPEC") || SoluminaUtils.stringEquals(sqt.getClassP(), "DRAWING")||SoluminaUtils.stringEquals(sqt.getClassP(), "FORMULA_VAR")||SoluminaUtils.stringEquals(sqt.getClassP(), "FORMULA")) {
					    // Step texts, buyoffs, data collections, specs, drawings, formulas and
					    // formula variables share one history lookup. buyoffDeleted comes back
					    // true for any buyoff delete with a non-empty key1, whether or not that
					    // delete is included.
					    buyoffDeleted = isOperBuyoffOrDatColOrStepTextDeleteIncluded(sourceOrderId, targetAlterationId, buyoffDeleted, sqt, dcInclParams);
					}
				}// End PlanChange DELETE Action Type.
			}

			// Kept changes go to modSqlTable in sqlTable order. A left-out change clears the
			// included flag of its control class, so the accumulation below treats that control as
			// changed.
			if (dcInclParams.include) {
				modSqlTable.add(sqlTable.get(ia));
			}else {
				setDCControlsFlagToFalse(sqt, dcInclParams);
			}

			//A buyoff that is not included marks the buyoffs as changed.
			if (!buyoffChanged){
				buyoffChanged = !dcInclParams.buyoffIncluded;	
			}
			
			//A data collection that is not included marks the data collections as changed.
			if (!dcChanged){
				dcChanged = !dcInclParams.dcIncluded;	
			}

			//A tool that is not included marks the tools as changed.
			if (!toolChanged){
				toolChanged = !dcInclParams.toolIncluded;
			}
			
			//A part that is not included marks the parts as changed.
			if (!partChanged){
				partChanged = !dcInclParams.partIncluded;
			}
			
			//An image that is not included marks the image lists as changed.
			if (!imageListChanged){
				imageListChanged = !dcInclParams.imageListIncluded;
			}		
			
			//A text object that is not included marks the text objects as changed.
			if (!textObjectChanged){
				textObjectChanged = !dcInclParams.doActionWhenTextObjectChanged;
			}
		} // End for

		List<Map<String, Object>> orderTextKeyTypeList = null;

		//TRUE when operation text was changed in the alteration.
		boolean isKeyExists;
		
		// When the source has operation text changed under the alteration, the target is first
		// checked for collected buyoffs, data, parts or tools on those texts. The returned key
		// list is kept so variables can be recreated after the write.
		if (!alterationDao.selectOperationTextExists(sourceOrderId, targetAlterationId)) {
			isKeyExists = false;
		}else {
			isKeyExists = true;
			orderTextKeyTypeList = validationsBeforeWriteOrderChanges(sourceOrderId, targetOrderId, targetAlterationId);
		}

		// Collect the operations touched by the changes
		List listOrdOperkey = new ArrayList();
		// Gathers the distinct operation keys, as strings, of every change in sqlTable, included
		// or not, except NODE changes. An OPER insert adds its key only when the target already
		// has that operation at step -1. For example, a new operation 30 is skipped while an
		// existing operation 20 is kept.
		for (int iSqt = 0; iSqt < sqlTable.size(); iSqt++) {
			sqt = (IPlanChange) sqlTable.get(iSqt);
			if (sqt.getOperKey() != null && !listOrdOperkey.contains(sqt.getOperKey().toString())
					&& !sqt.getClassP().equals("NODE")) {
				boolean procReqd = true;
				if (sqt.getClassP().equals("OPER") && sqt.isActionINSERT()) {
					procReqd = orderDao.selectOperationOrStepExists(targetOrder.getOrderId(), sqt.getOperKey(),
							NumberUtils.INTEGER_MINUS_ONE);
				} 
				if (procReqd) {
					listOrdOperkey.add(sqt.getOperKey().toString());
				}
			}
		}

		String lvKeys = null;
		// The embed control load flag of the touched operations is set to N before the write and
		// back to Y after it. The embed control table is then rebuilt for each key, and lvKeys is
		// the joined list used for both flag updates.
		if (!listOrdOperkey.isEmpty()) {
			lvKeys = SoluminaUtils.listToString(listOrdOperkey);
			operationDao.updateOperDescLoadEmbedControlFlag("N", targetOrder.getOrderId(), lvKeys);
		}

		// Nothing is written when every change was left out. The flag reset and the rebuild below
		// still run for the touched operations.
		if (modSqlTable.size() > 0) {
			order.orderWriteChanges(sourceOrder, originalOrder, targetOrder, modSqlTable, targetAlterationId, null);
		}
		if (!listOrdOperkey.isEmpty()) {
			operationDao.updateOperDescLoadEmbedControlFlag("Y", targetOrder.getOrderId(), lvKeys);
			for(int idx=0;idx<listOrdOperkey.size();idx++){
				operationDao.rebuildSfwidOrderEmbedControlTable(targetOrder.getOrderId(), NumberUtils.createNumber((String) listOrdOperkey.get(idx)));
			}
		}

		// Every operation of the target order, not only the touched ones, is passed to moveToOfd
		// by its OPER_NO.
		List operationNumberList = alterationDao.selectOperationNumber(targetOrderId);
		
		Map operatNumberMap;
		String operationNumberToBeCopied;
		
		ListIterator operatNumberListIterator = operationNumberList.listIterator(); 

		while(operatNumberListIterator.hasNext())
		{
			operatNumberMap=(Map)operatNumberListIterator.next();
	        operationNumberToBeCopied=(String)operatNumberMap.get("OPER_NO");
	        ofdLink.moveToOfd(targetOrderId, operationNumberToBeCopied);
		}
			
		// Runs only when the source has changed operation text. It uses the key list returned by
		// validationsBeforeWriteOrderChanges together with the kept changes.
		if (isKeyExists){ //operation text was updated, so copy the text variables and WID htrefs
            recreateVariablesAndWidHtrefAndSlidesAndBuyoffs(sourceOrderId, targetOrderId, sourceOrder, targetAlterationId,
                    buyoffDeleted, buyoffInserted, orderTextKeyTypeList, modSqlTable);
		}
		
		List operationInfoList  = new ArrayList();
		
		// Collects operations whose step execution order or SEQ_STEPS_FLAG changed. The list is
		// not deduplicated, so each entry runs its own rollup.
		for (int ix = 0; ix < sqlTable.size(); ix++) {
			sqt = (IPlanChange) sqlTable.get(ix);
			if ((sqt.isClassSTEP() && SoluminaUtils.stringEquals(sqt.getKey1(), "EXE ORDER"))
			|| (sqt.isClassOPER() && sqt.getKey3() != null && SoluminaUtils.stringEquals(sqt.getKey3().toString(), "SEQ_STEPS_FLAG"))) {				
				operationInfoList.add(sqt.getOperKey());
			}
		}
		for (int i1 = 0; i1 < operationInfoList.size(); i1++) {
			// The rollup is taken from the target order at operation level, for every lot and
			// serial of that operation.
			callRollUpBuyoff(targetOrderId, NumberUtils.createNumber(operationInfoList.get(i1).toString()));
		}
		
		// For each order text type changed under the alteration, the target's subvariables and HT
		// references of that type are deleted before the source's are copied in. The copy
		// therefore replaces those rows rather than adding to them.
		List orderTextType = alterationDao.selectOrderTextType(sourceOrderId, targetAlterationId);
		
		Map textTypeMap;
		
		ListIterator textIt = orderTextType.listIterator();
		
		while (textIt.hasNext()){
			textTypeMap=(Map)textIt.next();
			String textType =  (String)textTypeMap.get("TEXT_TYPE");
			
			alterationDao.deleteOrderTextSubvariable(targetOrderId,textType);
			alterationDao.deleteHTReferenceOrderText(targetOrderId, textType);
			alterationDao.insertCopyOrderTextSubvariables(targetOrderId, sourceOrderId, textType);
			alterationDao.insertCopyHTReferenceOrderText(targetOrderId, targetAlterationId, sourceOrderId, textType);
		}
		
        // Runs last, after all writes, so the text edits of the control actions see the final
        // part, buyoff, tool, data collection and image rows of the target.
        doActionWhenControlChanged(sourceOrderId, targetOrderId, partRemovedDueToEffectivityOrBom, buyoffChanged,
                toolChanged, partChanged, dcChanged, imageListChanged, textObjectChanged);
	}
	
	/**
	 * Runs each control action whose flag is set, in the fixed order part, buyoff, data
	 * collection, tool, image, text object. The part action also runs when
	 * partRemovedDueToEffectivityOrBom is true. doActionForTextObject runs on every call,
	 * regardless of the flags.
	 */
	protected void doActionWhenControlChanged(String sourceOrderId, String targetOrderId,
			boolean partRemovedDueToEffectivityOrBom, boolean isBuyoffChanged, boolean isToolChanged,
			boolean isPartChanged, boolean isDCChanged, boolean isImageListChanged, boolean isTextObjectChanged) {
		if (partRemovedDueToEffectivityOrBom || isPartChanged){
			doActionWhenPartIsChanged(targetOrderId, sourceOrderId);
		}

		if (isBuyoffChanged)
        {
			doActionWhenBuyoffIsChanged(targetOrderId, sourceOrderId);
		}

		if (isDCChanged)
        {
			doActionWhenDataCollectionIsChanged(targetOrderId, sourceOrderId);
		}
		
		if (isToolChanged)
        {
			doActionWhenToolIsChanged(targetOrderId, sourceOrderId);
		}
		if (isImageListChanged){
			doActionWhenImageListIsChanged(targetOrderId, sourceOrderId);
		}
		if (isTextObjectChanged){
			doActionWhenTextObjectChanged(targetOrderId, sourceOrderId);
		}
		
		/* Removes embedded text objects from the operation texts whose HT reference no longer exists. */
		doActionForTextObject(targetOrderId);
	}

	/**
	 * Chooses the insert check by the change's class and stores the verdict in
	 * dcInclParams.include. Only the buyoff branch changes the returned value; otherwise the
	 * buyoffInserted passed in comes back. OPER and STEP are tested before OPERTEXT and STEPTEXT,
	 * and a class matching no branch keeps include true as set by the caller.
	 */
	protected boolean isInsertActionIncluded(String sourceOrderId, IPlanType sourceOrder, IPlanType targetOrder,
			ArrayList sqlTable, String targetAlterationId, boolean buyoffInserted, int index, IPlanChange planChange,
			DCInclusionParameters dcInclParams) {
		if (SoluminaUtils.stringEquals(planChange.getClassP(), StringUtils.upperCase("PlanText"))) {
			dcInclParams.include = isOrderTextInsertIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, planChange);
		} else if (planChange.isClassOPER() || planChange.isClassSTEP()) {
			dcInclParams.include = isOperDescInsertIncluded(sourceOrderId, sourceOrder, targetOrder, sqlTable,
					targetAlterationId, dcInclParams.include, index, planChange);
		} else if (SoluminaUtils.stringEquals(planChange.getClassP(), "OPERTEXT")
				|| SoluminaUtils.stringEquals(planChange.getClassP(), "STEPTEXT")) {
			dcInclParams.include = isOperTextInsertIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, planChange);
		} else if (planChange.isClassBUYOFF()) {
			buyoffInserted = isOperBuyOffInsertIncluded(sourceOrderId, targetAlterationId, buyoffInserted, planChange, dcInclParams);
		} else if (planChange.isClassDATCOL()) {
			isOperDatColInsertIncluded(sourceOrderId, targetAlterationId, planChange, dcInclParams);
		} else if (planChange.isClassPART()) {
			isOperPartInsertIncluded(sourceOrderId, targetAlterationId, planChange, dcInclParams);
		} else if (planChange.isClassTOOL()) {
			isOperToolInsertIncluded(sourceOrderId, targetAlterationId, planChange, dcInclParams);
		} else if (planChange.isClassILLUSTRATION()) {
			isOrderOrOperImageInsertIncluded(sourceOrderId, targetAlterationId, planChange, dcInclParams);
		} else if (SoluminaUtils.stringEquals(planChange.getClassP(), "SKILL")) {
			dcInclParams.include = isOperSkillInsertIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, planChange);
		} else if (SoluminaUtils.stringEquals(planChange.getClassP(), "PRECEDENCE")) {
			dcInclParams.include = isOperPrecedenceInsertIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, planChange);
		} else if (SoluminaUtils.stringEquals(planChange.getClassP(), "Text")) {
			dcInclParams.include = isOperTextObjectInsertIncluded(sourceOrderId, targetAlterationId, dcInclParams, planChange);
		} else if (planChange.isClassNODE()) {
			dcInclParams.include = isOrderNodeInsertIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, planChange);
		} else if (planChange.isClassNODELINK()) {
			dcInclParams.include = isOrderLinkInsertIncluded(sourceOrderId, targetAlterationId, dcInclParams.include, planChange);
		}
		return buyoffInserted;
	}

	/**
	 * Clears include when the source has no order text of type key1 under the alteration.
	 * Otherwise include comes back unchanged, and from isInsertActionIncluded it is true.
	 */
	protected boolean isOrderTextInsertIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		boolean orderTextExists = alterationDao.selectOrderTextExists(sourceOrderId, planChange.getKey1(), targetAlterationId);
		if (!orderTextExists) {
			include = false;
		}
		return include;
	}

	/**
	 * An operation row is looked up with step key -1 and a step row with its own step key.
	 * executeCopyOperationMethod is called whatever the result, and it acts only when the change
	 * is still included.
	 */
	protected boolean isOperDescInsertIncluded(String sourceOrderId, IPlanType sourceOrder, IPlanType targetOrder,
			ArrayList sqlTable, String targetAlterationId, boolean include, int index, IPlanChange planChange) {
		Number stepKey = null;
		if (planChange.isClassOPER()) {
			stepKey = NumberUtils.INTEGER_MINUS_ONE;
		} else {
			stepKey = planChange.getStepKey();
		}
		boolean operationDescriptionExists = alterationDao.selectOperationDescriptionExists(sourceOrderId,
				planChange.getOperKey(), stepKey, targetAlterationId);
		if (!operationDescriptionExists) {
			include = false;
		}
		executeCopyOperationMethod(sourceOrder, targetOrder, sqlTable, include, index, planChange);
		return include;
	}

	/** Replaces an included operation insert by a plan change that runs IOperation.copyOperation. */
	protected void executeCopyOperationMethod(IPlanType sourceOrder, IPlanType targetOrder, ArrayList sqlTable,
			boolean include, int index, IPlanChange planChange) {
		// Builds nine arguments for copyOperation: source order id, operation key, target order
		// id, key1 with each single quote doubled (O'Ring becomes O''Ring), the operation key
		// again, Y, key2, key3 and propagate. The replacement is written back into sqlTable at
		// index, so comparePlanObject adds it to modSqlTable instead of the original change.
		if (include && planChange.isClassOPER()) {
			PlanChangeJavaImpl replacementPlanChange = new PlanChangeJavaImpl(planChange);
			Class[] copyOperationToWidArgumentTypes = {String.class, Number.class, String.class, String.class,
					Number.class, String.class, String.class, Number.class, String.class};
			Object[] copyOperationToWidArguments = {sourceOrder.getOrderId(), planChange.getOperKey(),
					targetOrder.getOrderId(), StringUtils.replace(planChange.getKey1(), "'", "''"),
					planChange.getOperKey(), "Y", planChange.getKey2(), (Number) planChange.getKey3(), "propagate"};
			replacementPlanChange.addRunnable("com.alvotor.solumina.sfwid.application.IOperation", "copyOperation",
					copyOperationToWidArgumentTypes, copyOperationToWidArguments);
			sqlTable.set(index, replacementPlanChange);
		}
	}

	/**
	 * OPERTEXT rows sit at operation level with step key -1, and STEPTEXT rows use the change's
	 * step key. key1 selects the text type.
	 */
	protected boolean isOperTextInsertIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		Number stepKey = null;
		if (SoluminaUtils.stringEquals(planChange.getClassP(), "OPERTEXT")) {
			stepKey = NumberUtils.INTEGER_MINUS_ONE;
		} else {
			stepKey = planChange.getStepKey();
		}
		boolean operationTextExists = alterationDao.selectOperationTextExists(sourceOrderId, planChange.getOperKey(),
				stepKey, planChange.getKey1(), targetAlterationId);
		if (!operationTextExists) {
			include = false;
		}
		return include;
	}

	/**
	 * A found buyoff sets buyoffInserted, which later decides whether text-key buyoff rollups run.
	 * A missing buyoff clears include and marks buyoffs as changed.
	 */
	protected boolean isOperBuyOffInsertIncluded(String sourceOrderId, String targetAlterationId,
			boolean buyoffInserted, IPlanChange planChange, DCInclusionParameters dcInclParams) {
		boolean operationBuyoffExists = alterationDao.selectOperationBuyoffExists(sourceOrderId,
				planChange.getOperKey(), planChange.getStepKey(), planChange.getKey1(), targetAlterationId);
		if (operationBuyoffExists) {
			buyoffInserted = true;
		} else {
			dcInclParams.include = false;
			dcInclParams.buyoffIncluded = false;
		}
		return buyoffInserted;
	}

	/**
	 * A missing data collection leaves the change out and marks data collections as changed. A
	 * found one leaves both flags untouched.
	 */
	protected void isOperDatColInsertIncluded(String sourceOrderId, String targetAlterationId, IPlanChange planChange,
			DCInclusionParameters dcInclParams) {
		boolean operationDataCollectionExists = alterationDao.selectOperationDataCollectionExists(sourceOrderId,
				planChange.getOperKey(), planChange.getStepKey(), planChange.getKey1(), targetAlterationId);
		if (!operationDataCollectionExists) {
			dcInclParams.include = false;
			dcInclParams.dcIncluded = false;
		}
	}

	protected void isOperPartInsertIncluded(String sourceOrderId, String targetAlterationId, IPlanChange planChange,
			DCInclusionParameters dcInclParams) {
		boolean operationItemExists = alterationDao.selectOperationItemExists(sourceOrderId, planChange.getOperKey(),
				planChange.getStepKey(), planChange.getKey1(), targetAlterationId);
		if (!operationItemExists) {
			dcInclParams.include = false;
			dcInclParams.partIncluded = false;
		}
	}

	/**
	 * Tools are matched on key1 and key2, one key more than parts and data collections.
	 */
	protected void isOperToolInsertIncluded(String sourceOrderId, String targetAlterationId, IPlanChange planChange,
			DCInclusionParameters dcInclParams) {
		boolean operationToolExists = alterationDao.selectOperationToolExists(sourceOrderId, planChange.getOperKey(),
				planChange.getStepKey(), planChange.getKey1(), planChange.getKey2(), targetAlterationId);
		if (!operationToolExists) {
			dcInclParams.include = false;
			dcInclParams.toolIncluded = false;
		}
	}

	/**
	 * A display field containing PLANNING marks an order-level image, looked up with key3 as text
	 * together with key2 and key1. Any other image is looked up on the operation and step. Both
	 * paths clear include and imageListIncluded when nothing is found.
	 */
	protected void isOrderOrOperImageInsertIncluded(String sourceOrderId, String targetAlterationId,
			IPlanChange planChange, DCInclusionParameters dcInclParams) {
		if (planChange.getDisplayField().contains("PLANNING")) {
			boolean orderTextImageListExists = alterationDao.selectOrderTextImageListListExists(sourceOrderId,
					planChange.getKey3().toString(), planChange.getKey2(), planChange.getKey1(), targetAlterationId);
			if (!orderTextImageListExists) {
				dcInclParams.include = false;
				dcInclParams.imageListIncluded = false;
			}
		} else {
			boolean operationImageListExists = alterationDao.selectOperationImageListListExists(sourceOrderId,
					planChange.getOperKey(), planChange.getStepKey(), planChange.getKey1(), targetAlterationId);
			if (!operationImageListExists) {
				dcInclParams.include = false;
				dcInclParams.imageListIncluded = false;
			}
		}
	}

	/**
	 * Skills, like precedences below, are checked at operation level only, with step key -1.
	 */
	protected boolean isOperSkillInsertIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		boolean operationSkillExists = alterationDao.selectOperationSkillExists(sourceOrderId, planChange.getOperKey(),
				NumberUtils.INTEGER_MINUS_ONE, planChange.getKey1(), targetAlterationId);
		if (!operationSkillExists) {
			include = false;
		}
		return include;
	}

	protected boolean isOperPrecedenceInsertIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		// Precedence passes key2 before key1 to the query.
		boolean operationPrecedenceExists = alterationDao.selectOperationPrecedenceExists(sourceOrderId,
				planChange.getOperKey(), NumberUtils.INTEGER_MINUS_ONE, planChange.getKey2(), planChange.getKey1(),
				targetAlterationId);
		if (!operationPrecedenceExists) {
			include = false;
		}
		return include;
	}

	/**
	 * Returns dcInclParams.include, which the caller assigns back to the same field. The result is
	 * true unless the text object is missing.
	 */
	protected boolean isOperTextObjectInsertIncluded(String sourceOrderId, String targetAlterationId,
			DCInclusionParameters dcInclParams, IPlanChange planChange) {
		boolean textObjectExists = alterationDao.isOperationTextObjectExists(sourceOrderId, planChange.getOperKey(),
				planChange.getStepKey(), planChange.getKey1(), targetAlterationId);
		if (!textObjectExists) {
			dcInclParams.include = false;
			dcInclParams.doActionWhenTextObjectChanged = false;
		}
		return dcInclParams.include;
	}

	protected boolean isOrderNodeInsertIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		boolean orderNodeExists = alterationDao.selectOrderNodeExists(sourceOrderId, planChange.getKey1(), targetAlterationId);
		if (!orderNodeExists) {
			include = false;
		}
		return include;
	}

	protected boolean isOrderLinkInsertIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		boolean orderLinkExists = alterationDao.selectOrderLinkExists(sourceOrderId, planChange.getKey1(), targetAlterationId);
		if (!orderLinkExists) {
			include = false;
		}
		return include;
	}

	/**
	 * Delete helpers of this form only ever raise include. A history count above zero sets it to
	 * true; zero returns the incoming value, which is false from comparePlanObject.
	 */
	protected boolean isOrderTextDeleteIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		int count = alterationDao.selectOrderTextHistoryCount(sourceOrderId, planChange.getKey1(), targetAlterationId);
		if (count > 0) {
			include = true;
		}
		return include;
	}

	/**
	 * Returns operationList with the display field of an OPER delete appended after a comma: null
	 * then 10 gives 10, and a further 20 gives 10,20. Step deletes leave the list unchanged.
	 * Inclusion is written to dcInclParams from the history count of the operation or step.
	 */
	protected String isOperDescDeleteIncluded(String sourceOrderId, String targetAlterationId, String operationList,
			IPlanChange planChange, DCInclusionParameters dcInclParams) {
		Number stepKey = null;
		if (SoluminaUtils.stringEquals(planChange.getClassP(), "OPER")) {
			stepKey = NumberUtils.INTEGER_MINUS_ONE;
			if (StringUtils.isEmpty(operationList)) {
				operationList = planChange.getDisplayField();
			} else {
				operationList = operationList + "," + planChange.getDisplayField();
			}
		} else {
			stepKey = planChange.getStepKey();
		}
		int count = alterationDao.selectOperStepOrderHistoryCount(sourceOrderId, planChange.getOperKey(), stepKey,
				targetAlterationId);
		if (count > 0) {
			dcInclParams.include = true;
		}
		return operationList;
	}

	protected boolean isOperTextDeleteIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		int count = alterationDao.selectOperTextOrderTextHistoryCount(sourceOrderId, planChange.getOperKey(),
				planChange.getKey1(), targetAlterationId);
		if (count > 0) {
			include = true;
		}
		return include;
	}

	protected boolean isOperProcessDeleteIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		int count = alterationDao.selectProcessTypeOrderTextHistoryCount(sourceOrderId, planChange.getOperKey(),
				planChange.getKey1(), targetAlterationId);
		if (count > 0) {
			include = true;
		}
		return include;
	}

	/**
	 * Unlike the boolean delete helpers, a zero count here also clears partIncluded, so an
	 * unmatched part delete runs the part action.
	 */
	protected void isOperPartDeleteIncluded(String sourceOrderId, String targetAlterationId, IPlanChange planChange,
			DCInclusionParameters dcInclParams) {
		int count = alterationDao.selectPartOrderTextHistoryCount(sourceOrderId, planChange.getOperKey(),
				planChange.getStepKey(), planChange.getKey1(), targetAlterationId);
		if (count > 0) {
			dcInclParams.include = true;
		} else {
			dcInclParams.partIncluded = false;
		}
	}

	/**
	 * Standard texts are counted in history under the source order's previous alteration id, not
	 * under targetAlterationId. Other object types are counted by selectTextObjects, with key5 as
	 * a string. A zero count clears doActionWhenTextObjectChanged.
	 */
	protected void isOperTextObjectDeleteIncluded(String sourceOrderId, String targetOrderId, String targetAlterationId,
			IPlanChange planChange, DCInclusionParameters dcInclParams) {
		int count = 0;
		String previousAltId = alterationDao.selectPreviousAltId(sourceOrderId);
		String objectType = alterationDao.selectObjectType(planChange.getKey1());
		if (SoluminaUtils.stringEquals(objectType, "STDTEXT")) {
			count = alterationDao.selectTextObjectOrderHistoryCount(sourceOrderId, planChange.getOperKey(),
					planChange.getStepKey(), planChange.getKey1(), previousAltId);
		} else {
			count = alterationDao.selectTextObjects(planChange.getKey1(), sourceOrderId, targetOrderId,
					targetAlterationId, planChange.getOperKey(), planChange.getStepKey(),
					planChange.getKey5().toString());
		}
		if (count > 0) {
			dcInclParams.include = true;
		} else {
			dcInclParams.doActionWhenTextObjectChanged = false;
		}
	}

	protected boolean isOperSkillDeleteIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		int count = alterationDao.selectSkillOrderTextHistoryCount(sourceOrderId, planChange.getOperKey(),
				planChange.getKey1(), targetAlterationId);
		if (count > 0) {
			include = true;
		}
		return include;
	}

	protected boolean isOperPrecedenceDeleteIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		int count = alterationDao.selectPrecedenceOrderTextHistoryCount(sourceOrderId, planChange.getOperKey(),
				planChange.getKey1(), planChange.getKey2(), targetAlterationId);
		if (count > 0) {
			include = true;
		}
		return include;
	}

	/**
	 * Tool history is matched on key1 and key2, and a zero count clears toolIncluded.
	 */
	protected void isOperToolDeleteIncluded(String sourceOrderId, String targetAlterationId, IPlanChange planChange,
			DCInclusionParameters dcInclParams) {
		int count = alterationDao.selectToolOrderTextHistoryCount(sourceOrderId, planChange.getOperKey(),
				planChange.getStepKey(), planChange.getKey1(), planChange.getKey2(), targetAlterationId);
		if (count > 0) {
			dcInclParams.include = true;
		} else {
			dcInclParams.toolIncluded = false;
		}
	}

	/**
	 * Uses the same PLANNING test as the insert check to choose between order-level and
	 * operation-level image history.
	 */
	protected void isOrderOrOperImageDeleteIncluded(String sourceOrderId, String targetAlterationId,
			IPlanChange planChange, DCInclusionParameters dcInclParams) {
		if (planChange.getDisplayField().contains("PLANNING")) {
			int count = alterationDao.selectMMObjectsOrderTextHistoryCount(sourceOrderId,
					planChange.getKey3().toString(), planChange.getKey2(), planChange.getKey1(), targetAlterationId);
			if (count > 0) {
				dcInclParams.include = true;
			} else {
				dcInclParams.imageListIncluded = false;
			}
		} else {
			int count = alterationDao.selectMMObjectsOperTextHistoryCount(sourceOrderId, planChange.getOperKey(),
					planChange.getStepKey(), planChange.getKey1(), targetAlterationId);
			if (count > 0) {
				dcInclParams.include = true;
			} else {
				dcInclParams.imageListIncluded = false;
			}
		}
	}

	protected boolean isOrderNodeDeleteIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		int count = alterationDao.selectNodeOrderTextHistoryCount(sourceOrderId, planChange.getKey1(), targetAlterationId);
		if (count > 0) {
			include = true;
		}
		return include;
	}

	protected boolean isOrderLinkDeleteIncluded(String sourceOrderId, String targetAlterationId, boolean include,
			IPlanChange planChange) {
		int count = alterationDao.selectNodeLinkOrderTextHistoryCount(sourceOrderId, planChange.getKey1(),
				targetAlterationId);
		if (count > 0) {
			include = true;
		}
		return include;
	}

	/**
	 * Builds the filter and table for selectCountString. The default filter's two placeholders are
	 * bound to 1 and 2, and table stays null for SPEC, DRAWING and any class whose key1 is empty.
	 * FORMULA appends key3 as an integer execution order. FORMULA_VAR also appends VARIABLE_NAME
	 * and VISIBILITY as literals with single quotes doubled, so a key4 of A'B becomes
	 * VARIABLE_NAME = 'A''B'.
	 */
	protected boolean isOperBuyoffOrDatColOrStepTextDeleteIncluded(String sourceOrderId, String targetAlterationId,
			boolean buyoffDeleted, IPlanChange planChange, DCInclusionParameters dcInclParams) {
		String extra = " AND 1 = ? AND 2= ? ";
		String key1 = "1";
		String key2 = "2";
		String table = null;
		if (SoluminaUtils.stringEquals(planChange.getClassP(), "STEPTEXT")) {
			if (!StringUtils.isEmpty(planChange.getKey1())) {
				extra = "AND TEXT_TYPE = ? AND 2 = ? ";
				key1 = planChange.getKey1();
				table = "SFWID_OPER_TEXT_HIST";
			}
		} else if (SoluminaUtils.stringEquals(planChange.getClassP(), StringUtils.upperCase("Buyoff"))) {
			if (!StringUtils.isEmpty(planChange.getKey1())) {
				extra = "AND BUYOFF_ID = ? AND 2 = ? ";
				key1 = planChange.getKey1();
				table = "SFWID_OPER_BUYOFF_HIST";
				// Set before the count is taken, so a buyoff delete that turns out excluded still
				// reports a deletion.
				buyoffDeleted = true;
			}
		} else if (SoluminaUtils.stringEquals(planChange.getClassP(), "DATCOL")) {
			if (!StringUtils.isEmpty(planChange.getKey1())) {
				extra = "AND DAT_COL_ID = ? AND 2 = ? ";
				key1 = planChange.getKey1();
				table = "SFWID_OPER_DAT_COL_HIST";
			}
		} else if (SoluminaUtils.stringEquals(planChange.getClassP(), "FORMULA")) {
			if (!StringUtils.isEmpty(planChange.getKey1())) {
				extra = "AND DAT_COL_ID = ? AND USE_RANGE = ? AND EXECUTION_ORDER = "
						+ ((Number) planChange.getKey3()).intValue();
				key1 = planChange.getKey1();
				key2 = planChange.getKey2();
				table = "SFWID_OPER_DCFORMULA_DESC_HIST";
			}
		} else if (SoluminaUtils.stringEquals(planChange.getClassP(), "FORMULA_VAR")
				&& !StringUtils.isEmpty(planChange.getKey1())) {
			extra = new StringBuilder().append("AND DAT_COL_ID = ? AND USE_RANGE = ?  AND EXECUTION_ORDER = ")
					.append(((Number) planChange.getKey3()).intValue()).append(" AND VARIABLE_NAME = '")
					.append(StringUtils.replace((String) planChange.getKey4(), "'", "''")).append("'")
					.append("   AND VISIBILITY      = '")
					.append(StringUtils.replace((String) planChange.getKey5(), "'", "''")).append("'").toString();
			key1 = planChange.getKey1();
			key2 = planChange.getKey2();
			table = "SFWID_OPER_DCFORMULA_VARS_HIST";
		}
		int count = alterationDao.selectCountString(table, extra, sourceOrderId, planChange.getOperKey(),
				planChange.getStepKey(), key1, key2, targetAlterationId);
		// A zero count clears the buyoff or data collection flag. Step texts, formulas, specs and
		// drawings have no control flag to clear.
		if (count > 0) {
			dcInclParams.include = true;
		} else {
			if (SoluminaUtils.stringEquals(planChange.getClassP(), StringUtils.upperCase("Buyoff"))) {
				dcInclParams.buyoffIncluded = false;
			}
			if (SoluminaUtils.stringEquals(planChange.getClassP(), "DATCOL")) {
				dcInclParams.dcIncluded = false;
			}
		}
		return buyoffDeleted;
	}

	/**
	 * Clears the included flag of the change's control class when that class has one; a change of
	 * any other class leaves every flag true. For example, an excluded TOOL change sets
	 * toolIncluded false, which makes toolChanged true and runs doActionWhenToolIsChanged.
	 */
	protected void setDCControlsFlagToFalse(IPlanChange planChange, DCInclusionParameters dcInclParams) {
		if (SoluminaUtils.stringEquals(planChange.getClassP(), StringUtils.upperCase("Buyoff"))) {
			dcInclParams.buyoffIncluded = false;
		}
		if (SoluminaUtils.stringEquals(planChange.getClassP(), "DATCOL")) {
			dcInclParams.dcIncluded = false;
		}
		if (planChange.isClassPART()) {
			dcInclParams.partIncluded = false;
		}
		if (planChange.isClassTOOL()) {
			dcInclParams.toolIncluded = false;
		}
		if (planChange.isClassILLUSTRATION()) {
			dcInclParams.imageListIncluded = false;
		}
		if (SoluminaUtils.stringEquals(planChange.getClassP(), "Text")) {
			dcInclParams.doActionWhenTextObjectChanged = false;
		}
	}

	/** Raises an error when a changed operation text already has collected buyoffs, data, parts or tools. */
	protected List<Map<String, Object>> validationsBeforeWriteOrderChanges(String sourceOrderId, String targetOrderId,
			String targetAlterationId) {
		List<Map<String, Object>> keyList = alterationDao.selectOperationTextKeysAndType(sourceOrderId,
				targetAlterationId);
		// Each text key runs four checks in turn: buyoffs, data collections, worked BOM items and
		// serial tool data. Any hit raises MFI_57092 with the operation number, which is looked up
		// at operation level (-1) even when the text belongs to a step. The list is returned as
		// read, for recreateVariablesAndWidHtrefAndSlidesAndBuyoffs.
		for (Map<String, Object> keySet : keyList) {
			Number keySetOperationKey = (Number) keySet.get("OPER_KEY");
			Number keySetStepKey = (Number) keySet.get("STEP_KEY");
			String keySetTextType = (String) keySet.get("TEXT_TYPE");
			int count = alterationDao.selectOperationBuyoffCount(targetOrderId, keySetOperationKey, keySetStepKey,
					keySetTextType);
			if (count > 0) {
				Map operSet = alterationDao.selectOperationNumber(targetOrderId, keySetOperationKey,
						NumberUtils.INTEGER_MINUS_ONE);
				String operationNumber = (String) operSet.get("OPER_NO");
				message.raiseError("MFI_57092", operationNumber);
			}
			count = alterationDao.selectOperationDataCollectionCount(targetOrderId, keySetOperationKey, keySetStepKey,
					keySetTextType);
			if (count > 0) {
				Map operSet = alterationDao.selectOperationNumber(targetOrderId, keySetOperationKey,
						NumberUtils.INTEGER_MINUS_ONE);
				String operationNumber = (String) operSet.get("OPER_NO");
				message.raiseError("MFI_57092", operationNumber);
			}
			count = orderDao.selectWorkedBomCount(targetOrderId, keySetOperationKey, keySetStepKey, keySetTextType);
			if (count > 0) {
				Map operSet = alterationDao.selectOperationNumber(targetOrderId, keySetOperationKey,
						NumberUtils.INTEGER_MINUS_ONE);
				String operationNumber = (String) operSet.get("OPER_NO");
				message.raiseError("MFI_57092", operationNumber);
			}
			count = orderDao.selectSerialOperationToolDataCollectionCount(targetOrderId, keySetOperationKey,
					keySetStepKey, keySetTextType);
			if (count > 0) {
				Map operSet = alterationDao.selectOperationNumber(targetOrderId, keySetOperationKey,
						NumberUtils.INTEGER_MINUS_ONE);
				String operationNumber = (String) operSet.get("OPER_NO");
				message.raiseError("MFI_57092", operationNumber);
			}
		}
		return keyList;
	}

	/**
	 * For each changed text key, clears the target's subvariables and WID HT references of that
	 * text and copies the source's in. It then stamps the target alteration id on the operation or
	 * step, and rebuilds slides when the text is non-empty.
	 */
	protected void recreateVariablesAndWidHtrefAndSlidesAndBuyoffs(String sourceOrderId, String targetOrderId,
			IPlanType sourceOrder, String targetAlterationId, boolean buyoffDeleted, boolean buyoffInserted,
			List<Map<String, Object>> keyList, ArrayList modSqlTable) {
		for (Map<String, Object> keySet : keyList) {
			Number keySetOperationKey = (Number) keySet.get("OPER_KEY");
			Number keySetStepKey = (Number) keySet.get("STEP_KEY");
			String keySetTextType = (String) keySet.get("TEXT_TYPE");
			String keySetText = (String) keySet.get("TEXT");
			// refId is the quoted list from getDeletedRecordRefId, passed to both deletes for this
			// operation. With no deleted controls it is 'X'.
			String refId = getDeletedRecordRefId(targetOrderId, modSqlTable, keySetOperationKey);
			alterationDao.deleteFromTables("SFWID_OPER_TEXT_SUBVAR", targetOrderId, keySetOperationKey, keySetStepKey,
					keySetTextType, refId);
			alterationDao.deleteFromTables("SFFND_HTREF_WID_OPER_TEXT", targetOrderId, keySetOperationKey,
					keySetStepKey, keySetTextType, refId);
			alterationDao.insertCopyOperTextSubvariables(targetOrderId, sourceOrderId, keySetOperationKey,
					keySetStepKey, keySetTextType);
			alterationDao.insertCopyHTReferenceWidOperationText(targetOrderId, targetAlterationId, sourceOrderId,
					keySetOperationKey, keySetStepKey, keySetTextType);
			alterationDao.updateOperationAlterationId(targetAlterationId, targetOrderId, keySetOperationKey,
					keySetStepKey);
			if (!StringUtils.isEmpty(keySetText)) {
				operation.updateSlidesInOperText(sourceOrder, targetOrderId, keySetOperationKey, keySetStepKey,
						keySetText, keySetTextType);
			}
			// Buyoff rollup runs when buyoffs were inserted or deleted anywhere in the change
			// list, or when the user context holds Y under the target order id concatenated with
			// the operation key. For example, order O1 and key 10 give the key O110. That context
			// entry is cleared after the rollup.
			if (!buyoffInserted && !buyoffDeleted
					&& !"Y".equals((String) ContextUtil.getUser().getContext().get(targetOrderId + keySetOperationKey))) {
				continue;
			}
			callRollUpBuyoff(targetOrderId, keySetOperationKey);
			ContextUtil.getUser().getContext().set(targetOrderId + keySetOperationKey, null);
		}
	}

	/**
	 * Rolls up buyoffs at operation level for every lot and serial of the operation, with START as
	 * the last argument. An operation with no lot or serial rows gets no rollup.
	 */
	protected void callRollUpBuyoff(String orderId, Number operationKey) {
		List lotSerialIdList = operationDao.selectLotSerialId(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		Iterator lotSerialIdIterator = lotSerialIdList.listIterator();
		while (lotSerialIdIterator.hasNext()) {
			Map lotSerialIdMap = (Map) lotSerialIdIterator.next();
			String lotId = (String) lotSerialIdMap.get("LOT_ID");
			String serialId = (String) lotSerialIdMap.get("SERIAL_ID");
			buyoffRollup.rollUpBuyoff(orderId, operationKey, lotId, serialId, "START");
		}
	}

	/** Removes component part grids of deleted parts from the text and embeds grids for the remaining parts. */
	private void doActionWhenPartIsChanged(String targetOrderId, String sourceOrderId) {
		String userName = ContextUtil.getUsername();
		// First pass: for each part grid listed as deleted, cuts its embedded IMG tag out of the
		// text, trying the second tag prefix when the first is not found. Only the first
		// occurrence is cut. The cut keeps everything before the tag and everything after the
		// first .@UDV"> that follows it, so abc<IMG "...).@UDV">def becomes abcdef.
		List deletedComponentPartGrids = supersedeDao.selectDeletedComponentPartGrid(targetOrderId, "OrderOperText",
				"OrderOperQAText", StringUtils.upperCase("Udv"));
		Iterator deletedComponentPartGridsIterator = deletedComponentPartGrids.listIterator();
		while (deletedComponentPartGridsIterator.hasNext()) {
			Map deletedComponentPartGridMap = (Map) deletedComponentPartGridsIterator.next();
			String referenceId = (String) deletedComponentPartGridMap.get("REF_ID");
			Number operationKey = (Number) deletedComponentPartGridMap.get("OPER_KEY");
			Number stepKey = (Number) deletedComponentPartGridMap.get("STEP_KEY");
			String textType = (String) deletedComponentPartGridMap.get("TEXT_TYPE");
			String text = qaDiscrepancyDao.selectText(targetOrderId, operationKey, stepKey, textType);
			if (StringUtils.isNotEmpty(text)) {
				String startSearchString = "<IMG \"OB1_100085(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
				String endSearchString = ".@UDV\">";
				int startIndex = StringUtils.indexOf(text, startSearchString);
				if (startIndex == -1) {
					startSearchString = "<IMG \"MFI_1002608(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(text, startSearchString);
				}
				if (startIndex != -1) {
					String data1 = StringUtils.substring(text, 0, startIndex);
					String data2 = StringUtils.substring(text, startIndex);
					int endIndex = StringUtils.indexOf(data2, endSearchString);
					data2 = StringUtils.substring(data2, endIndex + endSearchString.length());
					text = data1 + data2;
				}
			}
			// The text is written back and the HT reference deleted even when no tag was found or
			// the text is empty.
			supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey, textType);
			supersedeDao.deleteHTReferenceWidOperationText(targetOrderId, referenceId, operationKey, stepKey, textType);
		}
		// Second pass: for each part row of the target, the text type comes from the source order.
		// When the target has no HT reference for that text, one is inserted and a matching tag is
		// appended on a new line. Because this runs after the first pass, the existence check sees
		// any reference deleted above as absent.
		List operationItemDescription = supersedeDao.selectOperationItemDescription(targetOrderId);
		Iterator operationItemDescriptionIterator = operationItemDescription.listIterator();
		while (operationItemDescriptionIterator.hasNext()) {
			Map operationItemDescriptionMap = (Map) operationItemDescriptionIterator.next();
			Number operationKey = (Number) operationItemDescriptionMap.get("OPER_KEY");
			Number stepKey = (Number) operationItemDescriptionMap.get("STEP_KEY");
			String partDatColId = (String) operationItemDescriptionMap.get("PART_DAT_COL_ID");
			String refId = (String) operationItemDescriptionMap.get("REF_ID");
			String blockId = (String) operationItemDescriptionMap.get("BLOCK_ID");
			String alterationId = (String) operationItemDescriptionMap.get("ALT_ID");
			try {
				String textType = orderDao.selectOrderPartSectionInformation(sourceOrderId, partDatColId, operationKey,
						stepKey);
				// An empty block id defaults to OrderOperText before the reference is inserted.
				blockId = StringUtils.defaultIfEmpty(blockId, "OrderOperText");
				boolean htRefDoesNotExist = !supersedeDao.selectExistHtRefWidOperText(refId, targetOrderId,
						operationKey, stepKey, textType);
				if (htRefDoesNotExist) {
					supersedeDao.insertHtReferenceWidOperationText(refId, targetOrderId, operationKey, stepKey,
							textType, refId, StringUtils.upperCase("Udv"), "Udv", userName, blockId, "MFI_1002608",
							"@CONTROL=" + refId + ",REF_ID=" + refId, "n/a", alterationId);
					// A null text becomes an empty string, so the appended tag follows a lone
					// newline.
					String text = StringUtils.defaultIfEmpty(qaDiscrepancyDao.selectText(targetOrderId, operationKey,
							stepKey, textType), "");
					text = new StringBuilder().append(text).append("\n").append("<IMG \"MFI_1002608(@CONTROL=")
							.append(refId).append(",REF_ID=").append(refId).append(").@UDV\">").toString();
					supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey,
							textType);
				}
			} catch (EmptyResultDataAccessException e) {
				// no text section for this part, nothing to embed
			}
		}
	}

	/** Removes buyoff grids of deleted buyoffs from the text and embeds grids for the remaining buyoffs. */
	private void doActionWhenBuyoffIsChanged(String targetOrderId, String sourceOrderId) {
		String userName = ContextUtil.getUsername();
		// Same two passes as the part action, using the buyoff tag prefixes. Each row this query
		// returns has its tag cut and its reference deleted. Then every buyoff row without a
		// reference in its source-derived text section gets one, with a tag.
		List htReferenceWidOperationTextDescription = supersedeDao.selectHTReferenceWidOperationTextDescription(
				targetOrderId, "OrderOperText", "OrderOperQAText", StringUtils.upperCase("Udv"));
		Iterator deletedBuyoffGridsIterator = htReferenceWidOperationTextDescription.listIterator();
		while (deletedBuyoffGridsIterator.hasNext()) {
			Map deletedBuyoffGridMap = (Map) deletedBuyoffGridsIterator.next();
			String referenceId = (String) deletedBuyoffGridMap.get("REF_ID");
			Number operationKey = (Number) deletedBuyoffGridMap.get("OPER_KEY");
			Number stepKey = (Number) deletedBuyoffGridMap.get("STEP_KEY");
			String textType = (String) deletedBuyoffGridMap.get("TEXT_TYPE");
			String text = qaDiscrepancyDao.selectText(targetOrderId, operationKey, stepKey, textType);
			if (StringUtils.isNotEmpty(text)) {
				String startSearchString = "<IMG \"MF1_1000039(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
				String endSearchString = ".@UDV\">";
				int startIndex = StringUtils.indexOf(text, startSearchString);
				if (startIndex == -1) {
					startSearchString = "<IMG \"MFI_1002728(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(text, startSearchString);
				}
				if (startIndex != -1) {
					String data1 = StringUtils.substring(text, 0, startIndex);
					String data2 = StringUtils.substring(text, startIndex);
					int endIndex = StringUtils.indexOf(data2, endSearchString);
					data2 = StringUtils.substring(data2, endIndex + endSearchString.length());
					text = data1 + data2;
				}
			}
			supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey, textType);
			supersedeDao.deleteHTReferenceWidOperationText(targetOrderId, referenceId, operationKey, stepKey, textType);
		}
		List operationBuyoffDescription = supersedeDao.selectOperationBuyoffDescription(targetOrderId);
		Iterator operationBuyoffDescriptionIterator = operationBuyoffDescription.listIterator();
		while (operationBuyoffDescriptionIterator.hasNext()) {
			Map operationBuyoffDescriptionMap = (Map) operationBuyoffDescriptionIterator.next();
			Number operationKey = (Number) operationBuyoffDescriptionMap.get("OPER_KEY");
			Number stepKey = (Number) operationBuyoffDescriptionMap.get("STEP_KEY");
			String buyoffId = (String) operationBuyoffDescriptionMap.get("BUYOFF_ID");
			String refId = (String) operationBuyoffDescriptionMap.get("REF_ID");
			String blockId = (String) operationBuyoffDescriptionMap.get("BLOCK_ID");
			String alterationId = (String) operationBuyoffDescriptionMap.get("ALT_ID");
			try {
				// The text section comes from the source order's buyoff. The tag appended below
				// uses the same prefix as the inserted reference.
				String textType = orderDao.selectOrderSectionInformation(sourceOrderId, buyoffId, operationKey, stepKey);
				blockId = StringUtils.defaultIfEmpty(blockId, "OrderOperText");
				boolean htRefDoesNotExist = !supersedeDao.selectExistHtRefWidOperText(refId, targetOrderId,
						operationKey, stepKey, textType);
				if (htRefDoesNotExist) {
					supersedeDao.insertHtReferenceWidOperationText(refId, targetOrderId, operationKey, stepKey,
							textType, refId, StringUtils.upperCase("Udv"), "Udv", userName, blockId, "MFI_1002728",
							"@CONTROL=" + refId + ",REF_ID=" + refId, "n/a", alterationId);
					String text = StringUtils.defaultIfEmpty(qaDiscrepancyDao.selectText(targetOrderId, operationKey,
							stepKey, textType), "");
					text = new StringBuilder().append(text).append("\n").append("<IMG \"MFI_1002728(@CONTROL=")
							.append(refId).append(",REF_ID=").append(refId).append(").@UDV\">").toString();
					supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey,
							textType);
				}
			} catch (EmptyResultDataAccessException e) {
				// no text section for this buyoff, nothing to embed
			}
		}
	}

	/** Removes embedded reference texts of changed text objects from the operation texts. */
	protected void doActionWhenTextObjectChanged(String targetOrderId, String sourceOrderId) {
		String userName = ContextUtil.getUsername();
		// The reference rows are selected with the source order id, while texts are read and
		// written in the target order. No HT reference is deleted here.
		List htReferenceWidOperationTextObjectDetail = supersedeDao.selectHTReferenceWidOperationTextObjectDescription(
				sourceOrderId, "OrderOperText", "OrderOperQAText", targetOrderId);
		Iterator htReferenceWidOperationTextObjectDetailIterator = htReferenceWidOperationTextObjectDetail.listIterator();
		while (htReferenceWidOperationTextObjectDetailIterator.hasNext()) {
			Map htReferenceWidOperationTextObjectDetailMap = (Map) htReferenceWidOperationTextObjectDetailIterator.next();
			String referenceId = (String) htReferenceWidOperationTextObjectDetailMap.get("REF_ID");
			Number operationKey = (Number) htReferenceWidOperationTextObjectDetailMap.get("OPER_KEY");
			Number stepKey = (Number) htReferenceWidOperationTextObjectDetailMap.get("STEP_KEY");
			String textType = (String) htReferenceWidOperationTextObjectDetailMap.get("TEXT_TYPE");
			String objectId = (String) htReferenceWidOperationTextObjectDetailMap.get("OBJECT_ID");
			// Keeps the part of the object id after the first +, so T1+3 gives 3. Without a +,
			// indexOf returns -1 and the whole id is kept.
			String tempObjectId = StringUtils.substring(objectId, StringUtils.indexOf(objectId, '+') + 1);
			String text = qaDiscrepancyDao.selectText(targetOrderId, operationKey, stepKey, textType);
			if (StringUtils.isNotEmpty(text)) {
				// Only the first occurrence of the embed tag is removed, from its start to the
				// first ))"> after it. The text is written back even when nothing matched.
				String startSearchString = "<UT=\"Embed(Reference Text(@SQL_ID=@Config,OBJECT_ID=" + tempObjectId
						+ ",LATEST_REV_FLAG=Y,REF_ID=" + referenceId + "))";
				String endSearchString = "))\">";
				int startIndex = StringUtils.indexOf(text, startSearchString);
				if (startIndex != -1) {
					String data1 = StringUtils.substring(text, 0, startIndex);
					String data2 = StringUtils.substring(text, startIndex);
					int endIndex = StringUtils.indexOf(data2, endSearchString);
					data2 = StringUtils.substring(data2, endIndex + endSearchString.length());
					text = data1 + data2;
				}
			}
			supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey, textType);
		}
	}

	/**
	 * Rebuilds the InstanceRefIds tag of each operation text from the text objects that still have an HT reference,
	 * and removes inline text objects whose HT reference record no longer exists.
	 */
	protected void doActionForTextObject(String targetOrderId) {
		String userName = ContextUtil.getUsername();
		List operationKeyList = copyDao.selectOperationTextDescription(targetOrderId);
		Iterator operationKeyIterator = operationKeyList.listIterator();
		// Marks the copied variant of an inline embed tag, which is removed by a second replace
		// further down.
		String copyTag = ",@RefCopy=True";
		while (operationKeyIterator.hasNext()) {
			Map operationKeyMap = (Map) operationKeyIterator.next();
			Number operationKey = (Number) operationKeyMap.get("OPER_KEY");
			Number stepKey = (Number) operationKeyMap.get("STEP_KEY");
			String textType = (String) operationKeyMap.get("TEXT_TYPE");
			String text = qaDiscrepancyDao.selectText(targetOrderId, operationKey, stepKey, textType);
			// Only texts containing InstanceRefIds get their tag rebuilt. getTextArray splits the
			// text, and pieces without InstanceRefIds are dropped.
			if (StringUtils.isNotEmpty(text) && text.indexOf("InstanceRefIds") != -1) {
				List<String> orderTextList = orderDao.getTextArray(text);
				orderTextList.removeIf(s -> !s.contains("InstanceRefIds"));
				List<String> instanceRefIdList = new ArrayList<>();
				while (!orderTextList.isEmpty()) {
					String instanceRefIdText = orderTextList.get(0);
					// Skips InstanceRefIds and its opening parenthesis, 15 characters, and stops
					// at the first ). For example, <UT="InstanceRefIds(A+1,B+2)"> yields A+1,B+2,
					// which splits into A+1 and B+2.
					instanceRefIdText = instanceRefIdText.substring(instanceRefIdText.indexOf("InstanceRefIds") + 15,
							instanceRefIdText.indexOf(")"));
					String[] instanceRefIds = instanceRefIdText.split(",");
					instanceRefIdList.addAll(Arrays.asList(instanceRefIds));
					orderTextList.remove(0);
				}
				// distinct keeps the first occurrence of each id and preserves their order.
				List<String> uniqueInstanceRefIdList = instanceRefIdList.stream().distinct()
						.collect(Collectors.toList());
				String startSearchString = "<UT=\"InstanceRefIds(";
				String endSearchString = ")\">";
				String appendText = "<UT=\"InstanceRefIds(";
				for (String objectId : uniqueInstanceRefIdList) {
					// An id such as A+1 becomes A,1. A is checked against the HT references of
					// this text and, when present, is re-added as A+1 followed by a comma.
					String tempObjectId = objectId.replace('+', ',');
					String[] objectIdParts = tempObjectId.split(",");
					boolean exists = supersedeDao.isTextObjectExistsInHTREFOperText(targetOrderId, operationKey,
							stepKey, textType, objectIdParts[0]);
					if (exists) {
						appendText = appendText + objectIdParts[0] + '+' + objectIdParts[1] + ',';
					}
				}
				// Drops the trailing comma after the last kept id, e.g.
				// "<UT=\"InstanceRefIds(A+1,B+2," becomes "<UT=\"InstanceRefIds(A+1,B+2". When no
				// id is kept, nothing is dropped, so the rebuilt tag
				// is then "<UT=\"InstanceRefIds(" followed by ")\">".
				appendText = StringUtils.removeEnd(appendText, ",");
				// Removes every existing InstanceRefIds tag, each up to its first )">. The loop
				// rescans from the start after each cut, so it stops only when no tag is left.
				for (int startIndex = StringUtils.indexOf(text, startSearchString); startIndex != -1; startIndex = StringUtils
						.indexOf(text, startSearchString)) {
					String data1 = StringUtils.substring(text, 0, startIndex);
					String data2 = StringUtils.substring(text, startIndex);
					int endIndex = StringUtils.indexOf(data2, endSearchString);
					data2 = StringUtils.substring(data2, endIndex + endSearchString.length());
					text = data1 + data2;
				}
				// After trimming, the single rebuilt tag is put on the first line, followed by a
				// newline and the remaining text.
				text = text.trim();
				text = appendText + endSearchString + '\n' + text;
			}
			// Second step, for any non-empty text: OBJECT_ID= followed by word characters is
			// collected, so OBJECT_ID=T1,REF_ID=T1 yields T1. A + or a comma ends the match, and
			// the set keeps each id once.
			if (StringUtils.isNotEmpty(text)) {
				Set<String> refIds = new HashSet<>();
				String patternStarting = "OBJECT_ID=";
				String patternToMatch = patternStarting + "(\\w+)";
				Pattern pattern = Pattern.compile(patternToMatch);
				Matcher matcher = pattern.matcher(text);
				while (matcher.find()) {
					refIds.add(matcher.group().substring(patternStarting.length(), matcher.group().length()));
				}
				for (String refId : refIds) {
					// For an id with no HT reference record in the target order, the inline embed
					// tag with that id and its trailing newline is removed. The RefCopy variant is
					// removed too when the text contains the copy tag. An inline tag not followed
					// by a newline is left in place.
					boolean exist = alterationDao.selectHtrefRecordCount(targetOrderId, refId);
					if (!exist) {
						String replaceString = new StringBuilder()
								.append("<UT=\"Embed(TextObject(@SQL_ID=@Inline,OBJECT_ID=").append(refId)
								.append(",REF_ID=").append(refId).append("))\">").append("\n").toString();
						text = text.replace(replaceString, "");
						if (text.contains(copyTag)) {
							replaceString = new StringBuilder()
									.append("<UT=\"Embed(TextObject(@SQL_ID=@Inline,OBJECT_ID=").append(refId)
									.append(",REF_ID=").append(refId).append(copyTag).append("))\">").append("\n")
									.toString();
							text = text.replace(replaceString, "");
						}
					}
				}
			}
			// Every listed text is written back, whether it changed or not.
			supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey, textType);
		}
	}

	/** Returns the index of the n-th occurrence of sought in source, or -1. */
	protected int nthIndexOf(String source, String sought, int n) {
		// Example: source a,b,c, sought a comma and n of 2. The first comma is at 1, the loop
		// searches from 2 and finds 3. An n of 1 or less returns the first occurrence.
		int index = source.indexOf(sought);
		if (index == -1) {
			return -1;
		}
		for (int i = 1; i < n; i++) {
			index = source.indexOf(sought, index + 1);
			if (index == -1) {
				return -1;
			}
		}
		return index;
	}

	/** Removes data collection grids of deleted data collections from the text and embeds the remaining ones. */
	private void doActionWhenDataCollectionIsChanged(String targetOrderId, String sourceOrderId) {
		String userName = ContextUtil.getUsername();
		// Same removal pass as the part action, using the data collection tag prefixes. Each row
		// returned has its tag cut, its text written back and its reference deleted.
		List htReferenceWidOperationTextDetail = supersedeDao.selectHTReferenceWidOperationTextDetail(targetOrderId,
				"OrderOperText", "OrderOperQAText", StringUtils.upperCase("Udv"));
		Iterator htReferenceWidOperationTextDetailIterator = htReferenceWidOperationTextDetail.listIterator();
		while (htReferenceWidOperationTextDetailIterator.hasNext()) {
			Map htReferenceWidOperationTextDetailMap = (Map) htReferenceWidOperationTextDetailIterator.next();
			String referenceId = (String) htReferenceWidOperationTextDetailMap.get("REF_ID");
			Number operationKey = (Number) htReferenceWidOperationTextDetailMap.get("OPER_KEY");
			Number stepKey = (Number) htReferenceWidOperationTextDetailMap.get("STEP_KEY");
			String textType = (String) htReferenceWidOperationTextDetailMap.get("TEXT_TYPE");
			String text = qaDiscrepancyDao.selectText(targetOrderId, operationKey, stepKey, textType);
			if (StringUtils.isNotEmpty(text)) {
				String startSearchString = "<IMG \"MF1_1000058(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
				String endSearchString = ".@UDV\">";
				int startIndex = StringUtils.indexOf(text, startSearchString);
				if (startIndex == -1) {
					startSearchString = "<IMG \"MFI_1002729(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(text, startSearchString);
				}
				if (startIndex != -1) {
					String data1 = StringUtils.substring(text, 0, startIndex);
					String data2 = StringUtils.substring(text, startIndex);
					int endIndex = StringUtils.indexOf(data2, endSearchString);
					data2 = StringUtils.substring(data2, endIndex + endSearchString.length());
					text = data1 + data2;
				}
			}
			supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey, textType);
			supersedeDao.deleteHTReferenceWidOperationText(targetOrderId, referenceId, operationKey, stepKey, textType);
		}
		List operationDataCollectionDescription = supersedeDao.selectOperationDataCollectionDescription(targetOrderId);
		Iterator operationDataCollectionDescriptionIterator = operationDataCollectionDescription.listIterator();
		while (operationDataCollectionDescriptionIterator.hasNext()) {
			Map operationDataCollectionDescriptionMap = (Map) operationDataCollectionDescriptionIterator.next();
			String datColId = (String) operationDataCollectionDescriptionMap.get("DAT_COL_ID");
			Number operationKey = (Number) operationDataCollectionDescriptionMap.get("OPER_KEY");
			Number stepKey = (Number) operationDataCollectionDescriptionMap.get("STEP_KEY");
			String referenceId = (String) operationDataCollectionDescriptionMap.get("REF_ID");
			String blockId = (String) operationDataCollectionDescriptionMap.get("BLOCK_ID");
			String alterationId = (String) operationDataCollectionDescriptionMap.get("ALT_ID");
			try {
				// The text section is found through the source order's data collection by
				// DAT_COL_ID. Rows with no section are skipped through the caught exception.
				String textType = orderDao.selectOrderDatColSectionInformation(sourceOrderId, datColId, operationKey,
						stepKey);
				blockId = StringUtils.defaultIfEmpty(blockId, "OrderOperText");
				boolean htRefDoesNotExist = !supersedeDao.selectExistHtRefWidOperText(referenceId, targetOrderId,
						operationKey, stepKey, textType);
				if (htRefDoesNotExist) {
					supersedeDao.insertHtReferenceWidOperationText(referenceId, targetOrderId, operationKey, stepKey,
							textType, referenceId, StringUtils.upperCase("Udv"), "Udv", userName, blockId,
							"MFI_1002729", "@CONTROL=" + referenceId + ",REF_ID=" + referenceId, "n/a", alterationId);
					String text = StringUtils.defaultIfEmpty(qaDiscrepancyDao.selectText(targetOrderId, operationKey,
							stepKey, textType), "");
					text = new StringBuilder().append(text).append("\n").append("<IMG \"MFI_1002729(@CONTROL=")
							.append(referenceId).append(",REF_ID=").append(referenceId).append(").@UDV\">").toString();
					supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey,
							textType);
				}
			} catch (EmptyResultDataAccessException e) {
				// no text section for this data collection, nothing to embed
			}
		}
	}

	/** Removes tool grids of deleted tools from the text and embeds grids for the remaining tools. */
	private void doActionWhenToolIsChanged(String targetOrderId, String sourceOrderId) {
		String userName = ContextUtil.getUsername();
		// Tool grids follow the same pattern as the other controls: cut each listed tool grid from
		// the text, write the text back and delete the reference.
		List deletedToolGrids = supersedeDao.selectDeletedToolGrid(targetOrderId, "OrderOperText", "OrderOperQAText",
				StringUtils.upperCase("Udv"));
		Iterator deletedToolGridsIterator = deletedToolGrids.listIterator();
		while (deletedToolGridsIterator.hasNext()) {
			Map deletedToolGridMap = (Map) deletedToolGridsIterator.next();
			String referenceId = (String) deletedToolGridMap.get("REF_ID");
			Number operationKey = (Number) deletedToolGridMap.get("OPER_KEY");
			Number stepKey = (Number) deletedToolGridMap.get("STEP_KEY");
			String textType = (String) deletedToolGridMap.get("TEXT_TYPE");
			String text = qaDiscrepancyDao.selectText(targetOrderId, operationKey, stepKey, textType);
			if (StringUtils.isNotEmpty(text)) {
				String startSearchString = "<IMG \"OB1_100084(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
				String endSearchString = ".@UDV\">";
				int startIndex = StringUtils.indexOf(text, startSearchString);
				if (startIndex == -1) {
					startSearchString = "<IMG \"MFI_1002548(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(text, startSearchString);
				}
				if (startIndex != -1) {
					String data1 = StringUtils.substring(text, 0, startIndex);
					String data2 = StringUtils.substring(text, startIndex);
					int endIndex = StringUtils.indexOf(data2, endSearchString);
					data2 = StringUtils.substring(data2, endIndex + endSearchString.length());
					text = data1 + data2;
				}
			}
			supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey, textType);
			supersedeDao.deleteHTReferenceWidOperationText(targetOrderId, referenceId, operationKey, stepKey, textType);
		}
		List operationToolDescription = supersedeDao.selectOperationToolDescription(targetOrderId);
		Iterator operationToolDescriptionIterator = operationToolDescription.listIterator();
		while (operationToolDescriptionIterator.hasNext()) {
			Map operationToolDescriptionMap = (Map) operationToolDescriptionIterator.next();
			Number operationKey = (Number) operationToolDescriptionMap.get("OPER_KEY");
			Number stepKey = (Number) operationToolDescriptionMap.get("STEP_KEY");
			String toolId = (String) operationToolDescriptionMap.get("TOOL_ID");
			String refId = (String) operationToolDescriptionMap.get("REF_ID");
			String blockId = (String) operationToolDescriptionMap.get("BLOCK_ID");
			String alterationId = (String) operationToolDescriptionMap.get("ALT_ID");
			try {
				// The source order's tool section gives the text type. An appended grid tag starts
				// on a new line after the existing text, or after an empty string when the text is
				// null.
				String textType = orderDao.selectOrderToolSectionInformation(sourceOrderId, toolId, operationKey,
						stepKey);
				blockId = StringUtils.defaultIfEmpty(blockId, "OrderOperText");
				boolean htRefDoesNotExist = !supersedeDao.selectExistHtRefWidOperText(refId, targetOrderId,
						operationKey, stepKey, textType);
				if (htRefDoesNotExist) {
					supersedeDao.insertHtReferenceWidOperationText(refId, targetOrderId, operationKey, stepKey,
							textType, refId, StringUtils.upperCase("Udv"), "Udv", userName, blockId, "MFI_1002548",
							"@CONTROL=" + refId + ",REF_ID=" + refId, "n/a", alterationId);
					String text = StringUtils.defaultIfEmpty(qaDiscrepancyDao.selectText(targetOrderId, operationKey,
							stepKey, textType), "");
					text = new StringBuilder().append(text).append("\n").append("<IMG \"MFI_1002548(@CONTROL=")
							.append(refId).append(",REF_ID=").append(refId).append(").@UDV\">").toString();
					supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey,
							textType);
				}
			} catch (EmptyResultDataAccessException e) {
				// no text section for this tool, nothing to embed
			}
		}
	}

	/** Removes illustration grids of deleted images from the text and embeds grids for the remaining images. */
	private void doActionWhenImageListIsChanged(String targetOrderId, String sourceOrderId) {
		String userName = ContextUtil.getUsername();
		// Illustration grids have two tag prefixes, searched in turn like the other controls.
		// Every row returned has its tag cut and its reference deleted.
		List deletedIllustrationGrids = supersedeDao.selectDeletedIllustrationGrid(targetOrderId, "OrderOperText",
				"OrderOperQAText", StringUtils.upperCase("Udv"));
		Iterator deletedIllustrationGridsIterator = deletedIllustrationGrids.listIterator();
		while (deletedIllustrationGridsIterator.hasNext()) {
			Map deletedIllustrationGridMap = (Map) deletedIllustrationGridsIterator.next();
			String referenceId = (String) deletedIllustrationGridMap.get("REF_ID");
			Number operationKey = (Number) deletedIllustrationGridMap.get("OPER_KEY");
			Number stepKey = (Number) deletedIllustrationGridMap.get("STEP_KEY");
			String textType = (String) deletedIllustrationGridMap.get("TEXT_TYPE");
			String text = qaDiscrepancyDao.selectText(targetOrderId, operationKey, stepKey, textType);
			if (StringUtils.isNotEmpty(text)) {
				String startSearchString = "<IMG \"MFI_B5AADED3AC164051B5A40B9249045E42(@CONTROL=" + referenceId
						+ ",REF_ID=" + referenceId;
				String endSearchString = ".@UDV\">";
				int startIndex = StringUtils.indexOf(text, startSearchString);
				if (startIndex == -1) {
					startSearchString = "<IMG \"MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2(@CONTROL=" + referenceId
							+ ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(text, startSearchString);
				}
				if (startIndex != -1) {
					String data1 = StringUtils.substring(text, 0, startIndex);
					String data2 = StringUtils.substring(text, startIndex);
					int endIndex = StringUtils.indexOf(data2, endSearchString);
					data2 = StringUtils.substring(data2, endIndex + endSearchString.length());
					text = data1 + data2;
				}
			}
			supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey, textType);
			supersedeDao.deleteHTReferenceWidOperationText(targetOrderId, referenceId, operationKey, stepKey, textType);
		}
		List operationMMObjectDescription = supersedeDao.selectOperationMMObjetsDescription(targetOrderId);
		Iterator operationMMObjectDescriptionIterator = operationMMObjectDescription.listIterator();
		while (operationMMObjectDescriptionIterator.hasNext()) {
			Map operationMMObjectDescriptionMap = (Map) operationMMObjectDescriptionIterator.next();
			Number operationKey = (Number) operationMMObjectDescriptionMap.get("OPER_KEY");
			Number stepKey = (Number) operationMMObjectDescriptionMap.get("STEP_KEY");
			String objectDatColId = (String) operationMMObjectDescriptionMap.get("OBJECT_DAT_COL_ID");
			String refId = (String) operationMMObjectDescriptionMap.get("REF_ID");
			String blockId = (String) operationMMObjectDescriptionMap.get("BLOCK_ID");
			String alterationId = (String) operationMMObjectDescriptionMap.get("ALT_ID");
			try {
				// Images are matched by OBJECT_DAT_COL_ID in the source order. The inserted
				// reference and the appended tag use the second of the two prefixes searched in
				// the removal pass.
				String textType = orderDao.selectOrderIllustrationInformation(sourceOrderId, objectDatColId,
						operationKey, stepKey);
				blockId = StringUtils.defaultIfEmpty(blockId, "OrderOperText");
				boolean htRefDoesNotExist = !supersedeDao.selectExistHtRefWidOperText(refId, targetOrderId,
						operationKey, stepKey, textType);
				if (htRefDoesNotExist) {
					supersedeDao.insertHtReferenceWidOperationText(refId, targetOrderId, operationKey, stepKey,
							textType, refId, StringUtils.upperCase("Udv"), "Udv", userName, blockId,
							"MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2", "@CONTROL=" + refId + ",REF_ID=" + refId, "n/a",
							alterationId);
					String text = StringUtils.defaultIfEmpty(qaDiscrepancyDao.selectText(targetOrderId, operationKey,
							stepKey, textType), "");
					text = new StringBuilder().append(text).append("\n")
							.append("<IMG \"MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2(@CONTROL=").append(refId)
							.append(",REF_ID=").append(refId).append(").@UDV\">").toString();
					supersedeDao.updateOperationTextInformation(userName, text, targetOrderId, operationKey, stepKey,
							textType);
				}
			} catch (EmptyResultDataAccessException e) {
				// no text section for this image, nothing to embed
			}
		}
	}

	/**
	 * Returns a comma separated, quoted list of the reference ids of parts, tools, data collections, buyoffs and
	 * images deleted from the given operation, or 'X' when there are none.
	 */
	protected String getDeletedRecordRefId(String targetOrderId, ArrayList modSqlTable, Number keySetOperationKey) {
		String refId = "";
		// Only DELETE changes on the same operation key, compared as strings, count. Parts, tools,
		// data collections and buyoffs take REF_ID from the target's history and are skipped when
		// no row is found, while images use key2 directly.
		for (int i = 0; i < modSqlTable.size(); i++) {
			IPlanChange planChange = (IPlanChange) modSqlTable.get(i);
			if (planChange.isClassPART()
					&& StringUtils.equals(keySetOperationKey.toString(), planChange.getOperKey().toString())
					&& SoluminaUtils.stringEquals(planChange.getAction(), StringUtils.upperCase("DELETE"))) {
				Map partInfo = alterationDao.selectPartRefIdFromHistory(targetOrderId, planChange.getOperKey(),
						planChange.getStepKey(), planChange.getKey1());
				if (partInfo != null) {
					refId = new StringBuilder().append(refId).append("'").append((String) partInfo.get("REF_ID"))
							.append("'").append(",").toString();
				}
			}
			if (planChange.isClassTOOL()
					&& StringUtils.equals(keySetOperationKey.toString(), planChange.getOperKey().toString())
					&& SoluminaUtils.stringEquals(planChange.getAction(), StringUtils.upperCase("DELETE"))) {
				Map toolInfo = alterationDao.selectToolRefIdFromHistory(targetOrderId, planChange.getOperKey(),
						planChange.getStepKey(), planChange.getKey1());
				if (toolInfo != null) {
					refId = new StringBuilder().append(refId).append("'").append((String) toolInfo.get("REF_ID"))
							.append("'").append(",").toString();
				}
			}
			if (planChange.isClassDATCOL()
					&& StringUtils.equals(keySetOperationKey.toString(), planChange.getOperKey().toString())
					&& SoluminaUtils.stringEquals(planChange.getAction(), StringUtils.upperCase("DELETE"))) {
				Map datColInfo = alterationDao.selectDataColRefIdFromHistory(targetOrderId, planChange.getOperKey(),
						planChange.getStepKey(), planChange.getKey1());
				if (datColInfo != null) {
					refId = new StringBuilder().append(refId).append("'").append((String) datColInfo.get("REF_ID"))
							.append("'").append(",").toString();
				}
			}
			if (planChange.isClassBUYOFF()
					&& StringUtils.equals(keySetOperationKey.toString(), planChange.getOperKey().toString())
					&& SoluminaUtils.stringEquals(planChange.getAction(), StringUtils.upperCase("DELETE"))) {
				Map buyoffInfo = alterationDao.selectBuyoffRefIdFromHistory(targetOrderId, planChange.getOperKey(),
						planChange.getStepKey(), planChange.getKey1());
				if (buyoffInfo != null) {
					refId = new StringBuilder().append(refId).append("'").append((String) buyoffInfo.get("REF_ID"))
							.append("'").append(",").toString();
				}
			}
			if (planChange.isClassILLUSTRATION()
					&& StringUtils.equals(keySetOperationKey.toString(), String.valueOf(planChange.getOperKey()))
					&& SoluminaUtils.stringEquals(planChange.getAction(), StringUtils.upperCase("DELETE"))) {
				refId = new StringBuilder().append(refId).append("'").append(planChange.getKey2()).append("'")
						.append(",").toString();
			}
		}
		// Drops the trailing comma: two parts with R1 and R2 give 'R1','R2', which becomes
		// 'R1','R2' without the final comma. With nothing collected, the empty string stays empty
		// and the result is 'X'.
		refId = StringUtils.substring(refId, 0, refId.length() - 1);
		if (StringUtils.isEmpty(refId)) {
			refId = "'X'";
		}
		return refId;
	}

	/** Collects which plan changes are included and which controls were left out while comparing. */
	class DCInclusionParameters {
		/**
		 * The flags default to false here, but comparePlanObject sets every one of them except
		 * include to true for each change before the checks run. So false means a helper left that
		 * control out.
		 */
		boolean buyoffIncluded = false;
		boolean toolIncluded = false;
		boolean partIncluded = false;
		boolean dcIncluded = false;
		boolean imageListIncluded = false;
		boolean doActionWhenTextObjectChanged = false;
		boolean include = false;		
	}

	/**
	 * Starts an alteration of the order without release package and disposition information.
	 */
	@Override
	public String alterateStart(String orderId, String alterationReason, String alterationType, String alterationId,
			String changeAuthorizationType, String changeAuthorizationNumber, String ucfAlterationVch1,
			String ucfAlterationVch2, String ucfAlterationVch3, String ucfAlterationVch4, String ucfAlterationVch5,
			String ucfAlterationVch6, String ucfAlterationVch7, String ucfAlterationVch8, String ucfAlterationVch9,
			String ucfAlterationVch10, String ucfAlterationVch11, String ucfAlterationVch12, String ucfAlterationVch13,
			String ucfAlterationVch14, String ucfAlterationVch15, Number ucfAlterationNumber1,
			Number ucfAlterationNumber2, Number ucfAlterationNumber3, Number ucfAlterationNumber4,
			Number ucfAlterationNumber5, String ucfAlterationFlag1, String ucfAlterationFlag2,
			String ucfAlterationFlag3, String ucfAlterationFlag4, String ucfAlterationFlag5, Date ucfAlterationDate1,
			Date ucfAlterationDate2, Date ucfAlterationDate3, Date ucfAlterationDate4, Date ucfAlterationDate5,
			String operationNumberList, String objectId, String hideAlterationFlag, String workFlow,
			String ucfAlterationVch2551, String ucfAlterationVch2552, String ucfAlterationVch2553,
			String ucfAlterationVch40001, String ucfAlterationVch40002) {

		// Forwards every argument and adds null for releasePackageId and diInfoMap. No discrepancy
		// link is made, and the work flow selection and validation see no release package or
		// disposition data.
		return alterateStart(orderId, alterationReason, alterationType, alterationId, changeAuthorizationType,
				changeAuthorizationNumber, ucfAlterationVch1, ucfAlterationVch2, ucfAlterationVch3, ucfAlterationVch4,
				ucfAlterationVch5, ucfAlterationVch6, ucfAlterationVch7, ucfAlterationVch8, ucfAlterationVch9,
				ucfAlterationVch10, ucfAlterationVch11, ucfAlterationVch12, ucfAlterationVch13, ucfAlterationVch14,
				ucfAlterationVch15, ucfAlterationNumber1, ucfAlterationNumber2, ucfAlterationNumber3,
				ucfAlterationNumber4, ucfAlterationNumber5, ucfAlterationFlag1, ucfAlterationFlag2, ucfAlterationFlag3,
				ucfAlterationFlag4, ucfAlterationFlag5, ucfAlterationDate1, ucfAlterationDate2, ucfAlterationDate3,
				ucfAlterationDate4, ucfAlterationDate5, operationNumberList, objectId, hideAlterationFlag, workFlow,
				ucfAlterationVch2551, ucfAlterationVch2552, ucfAlterationVch2553, ucfAlterationVch40001,
				ucfAlterationVch40002, null, null);
	}

	/**
	 * Starts an alteration of the order: inserts the alteration record, holds the order or operations and returns
	 * the alteration id.
	 */
	@Override
	public String alterateStart(String orderId, String alterationReason, String alterationType, String alterationId,
			String changeAuthorizationType, String alterationNo, String ucfAlterationVch1, String ucfAlterationVch2,
			String ucfAlterationVch3, String ucfAlterationVch4, String ucfAlterationVch5, String ucfAlterationVch6,
			String ucfAlterationVch7, String ucfAlterationVch8, String ucfAlterationVch9, String ucfAlterationVch10,
			String ucfAlterationVch11, String ucfAlterationVch12, String ucfAlterationVch13, String ucfAlterationVch14,
			String ucfAlterationVch15, Number ucfAlterationNumber1, Number ucfAlterationNumber2,
			Number ucfAlterationNumber3, Number ucfAlterationNumber4, Number ucfAlterationNumber5,
			String ucfAlterationFlag1, String ucfAlterationFlag2, String ucfAlterationFlag3, String ucfAlterationFlag4,
			String ucfAlterationFlag5, Date ucfAlterationDate1, Date ucfAlterationDate2, Date ucfAlterationDate3,
			Date ucfAlterationDate4, Date ucfAlterationDate5, String operationNumberList, String objectId,
			String hideAlterationFlag, String workFlow, String ucfAlterationVch2551, String ucfAlterationVch2552,
			String ucfAlterationVch2553, String ucfAlterationVch40001, String ucfAlterationVch40002,
			String releasePackageId, Map<String, Object> diInfoMap) {

      //Trigger the event if order is already in edit mode.  
      String changeRequestIdSession = (String) ContextUtil.getUser().getContext().get("CHANGE_REQUEST_ID");
      // The event fires before history is switched off and before any validation, so it is
      // launched even when the start later fails.
      if(StringUtils.isNotEmpty(changeRequestIdSession)){
          event.launchManufacturingOperation(orderId, null, "EDIT");
      }
      
	  UserContext userContext = ContextUtil.getUser().getContext();
	  // History is off for the inserts and holds below and is switched back on after them, also
	  // when an exception is thrown in between.
	  historyControl.disableHistory(userContext.getConnectionId());
	  try {
	
	  // The work flow may be replaced by the one chosen from the disposition instruction data,
	  // before validation and before it is stored.
	  workFlow = dispositionInstruction.selectWorkFlowForOrderAlterationCreatedThroughDI(workFlow, diInfoMap, orderId);
	  workOrderAlterationValidator.validateBeforeStartAlteration(orderId, alterationType, operationNumberList, releasePackageId);

 	  String userName = ContextUtil.getUsername();

 	// Progress advances 1 percent here, then 12 and 10 percent in either branch, 23 percent in
 	// total.
 	ProgressTracker.incrementProgressByGivenPercent(1);

		// ALT_PROP_COPY reuses the given alterationId. No alteration record is inserted, the hold
		// is placed without an operation list, and the same id is returned.
		if(SoluminaUtils.stringEquals(alterationType, "ALT_PROP_COPY")){
			holdAlteration(orderId, alterationId, "ALT_PROP_COPY", alterationNo, null, workFlow);

			ProgressTracker.incrementProgressByGivenPercent(12);
			includeInAlteration(orderId);
			ProgressTracker.incrementProgressByGivenPercent(10);
		}else{
			
			// Other types take a new id from the start sequence and store it with status IN
			// PROCESS, and with hide flag N when none is given. That new id is returned instead of
			// the alterationId argument.
			String tempAlterationId = alterationDao.selectNextStartSequence();

			alterationDao.insertAlterationDescription(tempAlterationId, userName, alterationReason, "IN PROCESS",
					alterationType, changeAuthorizationType, alterationNo, ucfAlterationVch1, ucfAlterationVch2,
					ucfAlterationVch3, ucfAlterationVch4, ucfAlterationVch5, ucfAlterationVch6, ucfAlterationVch7,
					ucfAlterationVch8, ucfAlterationVch9, ucfAlterationVch10, ucfAlterationVch11, ucfAlterationVch12,
					ucfAlterationVch13, ucfAlterationVch14, ucfAlterationVch15, ucfAlterationNumber1,
					ucfAlterationNumber2, ucfAlterationNumber3, ucfAlterationNumber4, ucfAlterationNumber5,
					ucfAlterationFlag1, ucfAlterationFlag2, ucfAlterationFlag3, ucfAlterationFlag4, ucfAlterationFlag5,
					ucfAlterationDate1, ucfAlterationDate2, ucfAlterationDate3, ucfAlterationDate4, ucfAlterationDate5,
					objectId, StringUtils.defaultIfEmpty(hideAlterationFlag, "N"), workFlow, ucfAlterationVch2551,
					ucfAlterationVch2552, ucfAlterationVch2553, ucfAlterationVch40001, ucfAlterationVch40002);

			// A non-empty disposition map links its DISC_ID and DISC_LINE_NO to the new alteration
			// under a second sequence value.
			if (MapUtils.isNotEmpty(diInfoMap)) {
				String discAltId = alterationDao.selectNextStartSequence();
				discrepancyDao.insertDiscrepancyAlterationLink(discAltId, (String) diInfoMap.get("DISC_ID"),
						(Number) diInfoMap.get("DISC_LINE_NO"), tempAlterationId);
			}

			holdAlteration(orderId, tempAlterationId, alterationType, alterationNo, operationNumberList, workFlow);

			ProgressTracker.incrementProgressByGivenPercent(12);
			
			// Only these order-level types retype the flow nodes. An OPERATION alteration relies
			// on its operation holds alone.
			ArrayList alterationTypeList = new ArrayList();
			alterationTypeList.add("ORDER");
			alterationTypeList.add(StringUtils.upperCase("Disposition"));
			alterationTypeList.add("DISPOSITION_APPEND");
			alterationTypeList.add(StringUtils.upperCase("Supercede"));
			if (alterationTypeList.contains(alterationType)) {
				includeInAlteration(orderId);
			}

			ProgressTracker.incrementProgressByGivenPercent(10);
			alterationId = tempAlterationId;
	   	}	
	  } finally {
	    historyControl.enableHistory();
	  }
	   	
	   	// Runs after history is switched back on. Any failure is rethrown as the application's
	   	// exception type carrying only the message. The change request, planned action and PWP ids
	   	// are cleared from the context whether or not it fails.
	   	try{
	   		updateChangeRequestInformation(orderId, releasePackageId);
	   	}catch (Exception e){
	   		throw new SoluminaException(e.getMessage());
	   	}finally{
	   	    ContextUtil.getUser().getContext().set("CHANGE_REQUEST_ID", null);
	   	    ContextUtil.getUser().getContext().set("PLANNED_ACTION_ID", null);
	   	 ContextUtil.getUser().getContext().set("PWP_ID", null);
	   	}
	   	// The Baseline log entry is written only when the order has no counted alteration yet and
	   	// the alteration is not hidden.
	   	int noOfAlteration = operationDao.selectNumberOfAlterationForOder(orderId);
		 if (noOfAlteration <= 0 && !SoluminaUtils.stringEquals(hideAlterationFlag, "Y")) {
			    orderDetails.insertOrderAlterationLog(orderId, alterationId, "Baseline");
		 }
	    
		return alterationId;
	    }

	protected void updateChangeRequestInformation(String orderId, String releasePackageId) {
		ofd.updateChangeRequestInformation(orderId, releasePackageId);
	}

	/**
	 * Puts an alteration hold on the order, or on the given operations for an
	 * operation alteration, and creates the alteration task.
	 *
	 * @param orderId
	 *            The order identifier.
	 * @param alterationId
	 *            The alteration identifier.
	 * @param alterationType
	 *            The alteration type.
	 * @param changeAuthNumber
	 *            The change authorization number.
	 * @param operationNumberList
	 *            The operation numbers separated by ";".
	 * @param workFlow
	 *            The work flow.
	 */
	@Override
	public void holdAlteration(String orderId, String alterationId,
			String alterationType, String changeAuthNumber, String operationNumberList, String workFlow) {
	
		String userName = ContextUtil.getUsername();
		String taskType = null;
		String queueType = null;
		boolean openOperation = false;
		String operationNumber = null;
		String msg = null;
		List coOperationNumberList = null;
		ArrayList alterationTypeList = null;

		Map orderAlterationInfoMap = null;
		String orderType = null;

		Iterator iter = null;

		// The order id is checked before the try block, so a missing id is reported by the
		// validator rather than by the empty-result handler below.
		validator.checkMandatoryField("Order ID", orderId,"MFI_20340");

		// An empty result from any lookup in this block, apart from the two queue lookups that
		// handle their own, becomes error MFI_0DEA61EB42E248BDB5BA2F89E0116CAB.
		try {
			orderAlterationInfoMap=alterationDao.selectAlterationInformation( orderId);
			
			alterationTypeList = new ArrayList();
			
			alterationTypeList.add("ORDER");
			alterationTypeList.add(StringUtils.upperCase("Disposition"));
			alterationTypeList.add("DISPOSITION_APPEND");
			alterationTypeList.add(StringUtils.upperCase("Supercede"));
			// Unlike the list in alterateStart, this one also holds ALT_PROP_COPY, so the copy
			// alteration gets an order stop hold just as an order alteration does.
			alterationTypeList.add("ALT_PROP_COPY");

			orderType = (String) orderAlterationInfoMap.get("ORDER_TYPE");

			// The task type is chosen by order type and work flow. It drives both the queue type
			// lookup and the task inserted below.
			taskType = orderDao.selectTaskTypeByOrderType("Process Order", orderType, workFlow);
			
			//Split the selected operation numbers input with seperator ";" and retrive individual operation numbers.
			coOperationNumberList = parse.parseFcn(operationNumberList,";");
			
			if (alterationTypeList.contains(alterationType)) {
				// select the queue type based on the task type
				try {
					// A task type with no queue raises MFI_81810 with the task type.
					queueType = queueDao.selectQueueType(taskType, taskType);
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_81810", taskType);
				}
				
				// The hold gets its own id from the alteration sequence and starts OPEN, as an
				// ORDER STOP, at the database system date.
				String holdId = alterationDao.selectNextAlterationSequence();
				Date scheduledStartDate = dateUtils.selectDBSystemDate();
				
				alterationDao.insertHold(holdId, userName, orderId,
						 "ALTERATION", "ORDER STOP", "OPEN", scheduledStartDate, "", alterationId, changeAuthNumber);
					
				holdDao.insertResponsibleResourceType( holdId, ContextUtil.getUsername(),orderId, "N/A","System", "");
				// The order description takes the alteration id, queue type and alteration type.
				alterationDao.updateOrderDescription(alterationId, queueType,
						alterationType, userName, orderId);
			} else if (SoluminaUtils.stringEquals(alterationType, StringUtils.upperCase("Operation"))) {
				// select the queue type based on the task type
				try {
					queueType = queueDao.selectQueueType(taskType, taskType);
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_81810", taskType);
				}
				// Every operation number is checked for existence before any is checked for an
				// open hold. One unknown number therefore fails the call before anything is
				// written.
				iter = coOperationNumberList.listIterator();
				boolean operationsExists=false;
				while (iter.hasNext()) 
				{
					operationNumber = (String) iter.next();
					// Check given operation number exists for order id or not.
					operationsExists= alterationDao.selectOperationsExists(orderId, operationNumber);
					if (!operationsExists) {
						message.raiseError("MFI_56867", operationNumber);
					}
				}
				iter = coOperationNumberList.listIterator();
				String openOperations="";
				// Numbers with an open ALTERATION hold are each appended after a comma, so 10 and
				// 20 give ,10,20.
				while (iter.hasNext()) {

					// Check any operation already alterating on the order.
					operationNumber = (String) iter.next();
					operationsExists= alterationDao.selectOperationAndHoldExists( orderId, operationNumber, "ALTERATION");
						if(operationsExists){
							openOperation = true;
							openOperations=openOperations+","+operationNumber;
						}
				}
			
				// operation alteration already in progress
				if (openOperation && (!StringUtils.equalsIgnoreCase(
					(String)ContextUtil.getUser().getContext().
						get("ALLOW_ALTER_OPER"),"Y"))) {
			
				// Without ALLOW_ALTER_OPER set to Y in the user context, any open operation
				// alteration stops the call. The message argument is the alteration type, a
				// newline, and the collected numbers in parentheses.
				openOperations=SoluminaUtils.rtrim(openOperations,";");

				msg=alterationType+ "\n" + "(" + openOperations + ")";

				message.raiseError("MFI_13FE9E38F679654AE0440003BA560E35", msg);

				} else {
		
					// One hold insert and one description update cover all the operations, passed
					// as the joined operation number list.
					Date scheduledStartDate = dateUtils.selectDBSystemDate();
					String operationNumberListPassed=SoluminaUtils.listToString(coOperationNumberList);
					alterationDao.insertHoldWithOperation( userName,
							"ALTERATION", "OPER STOP", "OPEN", scheduledStartDate, "", alterationId,orderId,operationNumberListPassed, changeAuthNumber);

					alterationDao.updateOperationDescription(alterationId,
							queueType, alterationType, userName,
							"OPER STOP", orderId,operationNumberListPassed);
					}
			}
			
			// Runs for every alteration type, as does the task insert below. A type that is
			// neither order-level nor OPERATION inserts no hold but still gets a task, with a null
			// queue type.
			hold.updateHoldStatus(orderId);
			
			Map orderInformation = orderDao.selectOrderDetails(orderId);
			String documentType = (String) orderInformation.get("DOC_TYPE");
			// The task is ACTIVE, linked to the order and alteration, and carries the order's
			// document type.
			task.insertTask(null, taskType, queueType	, "ACTIVE", null,
					userName, null, null, null, orderId, alterationId, null, null, documentType);
			
			if (alterationTypeList.contains(alterationType)) {			
			// The open alteration hold is loaded as a domain object and given the current order
			// status and hold status before it is published.
			Map workOrderInfo = orderDao.selectOrderDetails(orderId);
			String workOrderStatus = (String)workOrderInfo.get("ORDER_STATUS");
			String workOrderHoldStatus = (String)workOrderInfo.get("ORDER_HOLD_STATUS");
			WorkOrderHoldImpl workOrderHoldImpl = (WorkOrderHoldImpl) workOrderApplicationDao.selectOpenOrderAlterationHold(orderId);
			workOrderHoldImpl.setHoldStatus(workOrderHoldStatus);

			OrderDesc orderDesc = (OrderDesc)workOrderHoldImpl.getWorkOrder();
			orderDesc.setOrderStatus(workOrderStatus);

				// Each event is built only when a listener is registered for its class.
				if (publisher.isListenerRegistered(WorkOrderHoldEvent.class)){
						logger.debug("Publishing WorkOrderHoldEvent");
						WorkOrderHoldEvent orderHoldEvent = new WorkOrderHoldEvent(this);
						orderHoldEvent.setWorkOrderHold(workOrderHoldImpl);
	
						publisher.publishEvent(orderHoldEvent);
	
					}

				// if order alteration is invoked via work scope then publish the complete event
					if (StringUtils.equals(workOrderHoldImpl.getHoldType(), "WORK SCOPE HOLD") && StringUtils.equals(workOrderHoldImpl.getHoldStatus(), "CLOSED")) {
						// A work scope hold that is already CLOSED, on an order with an external
						// ERP number, also publishes an alteration complete event. In that event
						// every operation's alteration id is set to WORK SCOPE HOLD.
						if (workOrderHoldImpl.getWorkOrder() != null
								&& StringUtils.isNotEmpty(workOrderHoldImpl.getWorkOrder().getExternalErpNo())) {
						 if(publisher.isListenerRegistered(WorkOrderAlterationCompleteEvent.class)) {
							WorkOrder workOrder = workOrderHoldImpl.getWorkOrderOrig();
							Iterator operations = workOrder.getAllOperations();
							while(operations.hasNext()){
								WorkOrderOperation workOrderOperation = (WorkOrderOperation)operations.next();
								workOrderOperation.changeAlterationId("WORK SCOPE HOLD");
							}
							
							WorkOrderAlterationCompleteEvent woare = new WorkOrderAlterationCompleteEvent(this);
							woare.addWorkOrder(workOrder);
	
							woare.setAlterationId("WORK SCOPE HOLD");
							publisher.publishEvent(woare);
						}
	
					}
				}
			} else if (SoluminaUtils.stringEquals(alterationType, StringUtils.upperCase("Operation"))) {
				// Operation hold events go out per operation number only when the hold was placed,
				// that is, when no operation was open or the override flag is Y.
				if ((!openOperation) || (StringUtils.equalsIgnoreCase(
						(String) ContextUtil.getUser().getContext().get("ALLOW_ALTER_OPER"), "Y"))) {
					
					if (publisher.isListenerRegistered(OperationHoldStatusEvent.class)){
						logger.debug("Publishing OperationHoldStatusEvent");
						iter = coOperationNumberList.listIterator();
						while (iter.hasNext()) {
							operationNumber = (String) iter.next();
							serialOperationDao.selectOperationKey(orderId,operationNumber,NumberUtils.INTEGER_MINUS_ONE);	
							OperationHoldStatusEvent operationHoldEvent = new OperationHoldStatusEvent(this);
							operationHoldEvent.setWorkOrderOperationHold(workOrderApplicationDao.selectOpenOperationAlterationHold(orderId,operationNumber));
							publisher.publishEvent(operationHoldEvent);
					
						}
					}
				}				
			}
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_0DEA61EB42E248BDB5BA2F89E0116CAB");
		}
	}

	/**
	 * Sets the alteration node types of the operation, decision and return
	 * nodes of an order under alteration.
	 *
	 * @param orderId
	 *            The order identifier.
	 */
	@Override
	public void includeInAlteration(String orderId) {
		Number operationKey = null;
		String alterFlag = null;
		Number successorOperation = null;
		String nodeId = null;
		boolean firstFlag = false;
		String alterNodeType = null;
		String operationStatus = null;
		int count = 0;

		boolean flag = false;
		String decisionType = "Decision_ALT";

		List orderNodeInformation = alterationDao.selectOrderNodeInformation(orderId);
		Map map;
		ListIterator orderNodeIt = orderNodeInformation.listIterator();
		while (orderNodeIt.hasNext()) {
			map = (Map) orderNodeIt.next();
			operationKey = (Number) map.get("OPER_KEY");
			alterFlag = (String) map.get("ALTER_FLAG");
			operationStatus = (String) map.get("STATUS");
			nodeId = (String) map.get("NODE_ID");

			
			// firstFlag is true for a starting operation. Such an operation that is neither
			// PENDING nor IN QUEUE always becomes Operation_ALTS.
			firstFlag = operationDao.selectIsOperationStarting(orderId,  operationKey);
			
			boolean updated = false;
			boolean bypass =false;
			// ALTER_FLAG Y with no serial operation rows decides the type right away and skips the
			// checks below.
			if (SoluminaUtils.stringEquals( "Y", alterFlag)) {
				boolean rowAvailable = alterationDao.selectSerialOperationExists( orderId, operationKey);
				if (!rowAvailable) {
					if(firstFlag == true 
							&& !SoluminaUtils.stringEquals("PENDING", operationStatus)
							&& !SoluminaUtils.stringEquals("IN QUEUE", operationStatus)){
						alterNodeType = "Operation_ALTS";
					}else{
						alterNodeType = "Operation_ALT";
						flag = ofdDecision.madeAnyPriorDecision( orderId, nodeId);
						if (flag == true) {
							alterNodeType = "Operation_ALTS";
						}
					}
					alterationDao.updateOrderNodeType( alterNodeType, orderId, operationKey);
					updated = true;
				}
			}
			
			if (!updated) {			
				// Otherwise, a completed serial anywhere in the order or an excluded serial on
				// this operation leaves the node type unchanged. ALTER_FLAG L forces
				// Operation_ALTS.
				if(anySerialComplete(orderId) || anySerialExclude(orderId, operationKey)) {
					bypass = true;
				}else if (SoluminaUtils.stringEquals("L", alterFlag)) {
					alterationDao.updateOrderNodeType( "Operation_ALTS", orderId, operationKey);
					bypass = true;
				}
			} else {
				bypass = true;
			}

			// Remaining nodes start as Operation_ALT and are raised to Operation_ALTS by a prior
			// decision, by serial rows on an IN QUEUE operation, or by an ACTIVE, CLOSE or CANCEL
			// status. For example, a non-starting ACTIVE operation with flag N, no completed or
			// excluded serial and no prior decision becomes Operation_ALTS.
			if (!bypass) {
				if(firstFlag == true 
						&& !SoluminaUtils.stringEquals("PENDING", operationStatus)
						&& !SoluminaUtils.stringEquals("IN QUEUE", operationStatus)){
					alterNodeType = "Operation_ALTS";
				}else{
					alterNodeType = "Operation_ALT";
					flag = ofdDecision.madeAnyPriorDecision( orderId, nodeId);
					if (flag == true) {
						alterNodeType = "Operation_ALTS";
					} else if(SoluminaUtils.stringEquals("PENDING", operationStatus) && anySerialExclude(orderId, operationKey)){
						alterNodeType = "Operation_ALTS";
					} else if(SoluminaUtils.stringEquals("IN QUEUE", operationStatus)){
						count = alterationDao.selectSerialOperationCount( orderId, operationKey);
						if (count > 0) {
							alterNodeType = "Operation_ALTS";
						} 
					} else if(SoluminaUtils.stringEquals("ACTIVE", operationStatus) 
							   || SoluminaUtils.stringEquals("CLOSE", operationStatus)
					           || SoluminaUtils.stringEquals("CANCEL", operationStatus)){
						alterNodeType = "Operation_ALTS";
					}
				}
				alterationDao.updateOrderNodeType( alterNodeType, orderId, operationKey);
			}
		}

		// Decision nodes: a successor without serial records that is EXCLUDE makes the decision
		// Decision_ALTS, as does a successor with serial records for which
		// selectSerialOperationCountExclAdvReason is false. If that check is true for any
		// successor, the decision's type is not updated at all.
		List decisionNode = ofdDao.selectNodeIdAlterFlag( orderId, "Decision");
		ListIterator decisionIt = decisionNode.listIterator();
		while (decisionIt.hasNext()) {
			try {
				Map decisionMap = (Map) decisionIt.next();
				nodeId = (String) decisionMap.get("NODE_ID");
				alterFlag = (String) decisionMap.get("ALTER_FLAG");
				if (SoluminaUtils.stringEquals(alterFlag, "Y")) {
					// decisionType is reset per decision. A decision that matches no rule
					// stays Decision_ALT.
					decisionType = "Decision_ALT";
				} else {
					decisionType = "Decision_ALT";
					List nodeInformation = alterationDao.selectNodeOperKeyTypeStatus( orderId, nodeId);
					
					ListIterator nodeIt = nodeInformation.listIterator();
					String nodeStatus = null;
					while (nodeIt.hasNext()) {
						Map nodeMap = (Map) nodeIt.next();
						successorOperation = (Number) nodeMap.get("OPER_KEY");
						nodeStatus = (String) nodeMap.get("STATUS");						
						
							// Successors are checked in order, and a skip raised by a later
							// successor discards any Decision_ALTS already set by an earlier one.
							if (!anySerialRecords( orderId, successorOperation)) {
								if (SoluminaUtils.stringEquals(nodeStatus, "EXCLUDE")) {
									decisionType = "Decision_ALTS";
								}
							}else if (alterationDao.selectSerialOperationCountExclAdvReason( orderId, successorOperation)) {
								// skip the node type update of this decision
								throw new Exception("next_loop");
							} else {
								decisionType = "Decision_ALTS";
							}						
					}

				}
				// Reached for decisions flagged Y and for decisions whose successors raised no
				// skip.
				ofdDao.updateNodeType( decisionType, orderId, nodeId);
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);				
				// The next_loop message marks the skip raised above. Any other exception,
				// including failures of the DAO calls inside the try, is rethrown wrapped in a
				// RuntimeException.
				if (SoluminaUtils.stringEquals(e.getMessage(),"next_loop")) {
					continue;
				} else {
					throw new RuntimeException(e);
				}
			}
		}

		List returnNode = ofdDao.selectNodeIdAlterFlag( orderId, "Return");
		ListIterator returnIt = returnNode.listIterator();
		while (returnIt.hasNext()) {
			Map returnMap = (Map) returnIt.next();
			nodeId = (String) returnMap.get("NODE_ID");
			alterFlag = (String) returnMap.get("ALTER_FLAG");
			// An empty alter flag counts as Y, so every return node except those flagged L becomes
			// Return_ALT.
			if (!SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(alterFlag,"Y"), "L")) {
				ofdDao.updateNodeType( "Return_ALT", orderId, nodeId);
			}
		}
	}

	/**
	 * Order-wide check: true when any serial of the order is complete, regardless of operation.
	 */
	private boolean anySerialComplete(String orderId){
		return alterationDao.selectSerialComplete( orderId);
	}

	/**
	 * Per-operation check used both to bypass the node update and in the PENDING branch of
	 * includeInAlteration.
	 */
	private boolean anySerialExclude(String orderId, Number operationKey){
		return alterationDao.selectSerialExclude( orderId, operationKey);
	}

	private boolean anySerialRecords(String orderId, Number operationKey){
		return alterationDao.selectSerialOperation( orderId, operationKey);
	}
	
	/**
	 * This routine completes the alteration of an order.
	 */
	@Override
	public void completeAlteration(String taskId, String completeAlteration, String taskNotes) {
		String orderId = null;
		String orderStatus = null;
		String alterationId = null;
		String needsReviewFlag = null;
		String documentType = null;
		String documentSubType = null;
		String queueType = null;

		String orderNumber =null;
		String orderItemId = null;
		String bomId = null;
		Number orderCompleteQuantity;
		String operationOverlapFlag;
		boolean textSubvariableExists;
		String alterationNo = null;
		String alterationType = null;
		boolean completeAlterationFlag = false;

		String hideAlterationFlag = null;
		String workFlow = null;

		// History stays off for the validations and writes up to the end of the try block. The
		// events and the change request update after it run with history on.
		history.disableHistory();
		try {

		Map alterationTaskAndOrderDescription = workflowDao
				.selectAlterationTaskAndOrderDescription(taskId);

		orderId = (String) alterationTaskAndOrderDescription.get("ORDER_ID");
		orderNumber = (String) alterationTaskAndOrderDescription.get("ORDER_NO");
		orderStatus = (String) alterationTaskAndOrderDescription.get("ORDER_STATUS");
		alterationId = (String) alterationTaskAndOrderDescription.get("ALT_ID");
		needsReviewFlag = (String) alterationTaskAndOrderDescription.get("NEEDS_REVIEW_FLAG");
		documentType = (String) alterationTaskAndOrderDescription.get("DOC_TYPE");
		documentSubType = (String) alterationTaskAndOrderDescription.get("ORDER_TYPE");
		queueType = (String) alterationTaskAndOrderDescription.get("QUEUE_TYPE");

		// Alteration number, type, hide flag and work flow come from the alteration record, not
		// from the task row.
		Map map = alterationDao.selectAlterationNo(alterationId);
		alterationNo = (String) map.get("ALT_NO");
		alterationType = (String) map.get("ALTER_TYPE");
		hideAlterationFlag = (String) map.get("HIDE_ALT_FLAG");
		workFlow = (String) map.get("WORK_FLOW");

		// Pending propagation holds divert completion to the propagation dialog. Nothing below
		// runs and history is enabled again.
		boolean holdsExists = workflowDao.selectHoldsExists("PROPAGATION HOLD", orderNumber);
		if(holdsExists){
			alteration.showUdvWithOrderListForAlterationPropogation(orderId, orderNumber, alterationId, taskId, taskNotes);
			history.enableHistory();
			return;
		}

		// A needs-review flag of Y raises MFI_50004. Errors raised here and below still reach the
		// finally block that switches history back on.
		if(SoluminaUtils.stringEquals(needsReviewFlag, "Y")){
			message.raiseError("MFI_50004");
		}

		orderExecValidator.validateItemStatus(orderId, null, "Complete Task", documentType, documentSubType, workFlow);

		// Incomplete slides on the order, and after them incomplete external media objects, each
		// raise their own error.
		boolean isMultemediaIncomplete = orderDao.selectIncompleteSlideExists(orderId);

		if (isMultemediaIncomplete) {
			message.raiseError("MFI_1C74E28E707E15D1E0440003BA560E35");
		}

		if (orderDao.isExternalIncompleteMmObjectExists(orderId)) {
			message.raiseError("MFI_949303693E2C4813A9013236EFDEE6EF");
		}

		Map orderDetailsMap = orderDao.selectOrderDetails(orderId);
		orderItemId = (String) orderDetailsMap.get("ITEM_ID");
		orderNumber = (String) orderDetailsMap.get("ORDER_NO");
		bomId = (String) orderDetailsMap.get("BOM_ID");
		orderCompleteQuantity = (Number) orderDetailsMap.get("ORDER_COMPLETE_QTY");
		operationOverlapFlag = (String) orderDetailsMap.get("OPERATION_OVERLAP_FLAG");
		String displaySequence= (String) orderDetailsMap.get("DISPLAY_SEQUENCE");

		// Starting operations are read and checked before the holds are closed and the nodes
		// updated. moveOperationUnits later uses the same keys.
		Number[] startingOperations = validateBomAndStartingOperation(orderId, orderNumber, orderItemId, bomId);

		// Text subvariables found by the workflow query raise FND28_11.
		textSubvariableExists = workflowDao.selectTextSubvariableExists(orderId);
		if (textSubvariableExists) {
			message.raiseError("FND28_11");
		}

		//Validates the operation numbers against the regular expression rules
		task.validateRegularExpressionForOperNos(null, null, null, null, orderId);

		boolean discrepancyItemExists = workflowDao.selectDiscrepancyItemExists(orderId, alterationId);
		// Open discrepancy items block completion, except for an OPERATION alteration whose
		// alteration number equals its id.
		if (discrepancyItemExists){
			if(!(StringUtils.equalsIgnoreCase(alterationType, StringUtils.upperCase("Operation")) &&
			(StringUtils.equalsIgnoreCase(alterationNo, alterationId)))){
				message.raiseError("MFI_51");
			}
		}

		// The part reference designator check and the alteration level check both run before
		// anything is written.
		partDCExec.checkPartReferenceDesignator(orderId);

		validateAlterationLevel(orderId, alterationId);

		completeAlterationFlag = false;
		// A null or empty completeAlteration counts as Y. Any other value skips the swim-lane
		// rearranging, the COMPLETE status, and the change request and revision update.
		if(SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(completeAlteration, "Y"),"Y")) {
			completeAlterationFlag = true;
		}

		if (!SoluminaUtils.stringEquals(hideAlterationFlag, "Y") && completeAlterationFlag == true) {
			order.rearrangeAllNodesOfOrderForSwimLaneToFillEmptyColumns(orderId, alterationId, documentType, documentSubType, queueType, workFlow,displaySequence);
		}

		workflowDao.updateOrderDescription(null, orderId);
		// The propagation hold check is repeated after the order description update, and now
		// raises MFI_68 instead of diverting.
		holdsExists = workflowDao.selectHoldsExists("PROPAGATION HOLD", orderNumber);
		if(holdsExists){
			message.raiseError("MFI_68");
		}

		// Each open ALTERATION hold of this alteration is closed and then rolled up for its
		// operation number.
		List holdIdList = workflowDao.selectHoldId(orderId, alterationId, "ALTERATION");
		Iterator holdIdIterator = holdIdList.listIterator();

		while(holdIdIterator.hasNext()){
			Map row = (Map) holdIdIterator.next();
			String holdId = (String) row.get("HOLD_ID");
			String operationNumber = (String) row.get("OPER_NO");

			workflowDao.updateHolds("CLOSED", orderId, "ALTERATION", holdId);
			hold.rollUpHold(orderId, operationNumber, holdId);
		}

		String userName = ContextUtil.getUsername();
		// The task is marked complete before texts are reconciled and nodes updated, all inside
		// the same try block.
		taskDao.updateTask(taskId, StringUtils.upperCase("Complete"), taskNotes, userName, "UPDATED");

		// Reconciling runs before updateOrderNode is applied to the operation, decision and return
		// nodes.
		reconcileOperationAndSteps(orderId, alterationId);

		ProgressTracker.incrementProgressByGivenPercent(1);

		workflowDao.updateOrderNode("Operation", orderId);
		workflowDao.updateOrderNode("Decision", orderId);
		workflowDao.updateOrderNode("Return", orderId);

		// Alteration parts and tools are loaded for this alteration after the node updates.
		orderAlternatePart.loadAlterationPart(orderId, alterationId);
		orderAlternatePart.loadAlterationTool(orderId, alterationId);

		ProgressTracker.incrementProgressByGivenPercent(5);

	    if(completeAlterationFlag)
	    	workflowDao.updateAlterationDescription(StringUtils.upperCase("Complete"), alterationId);

		// Uses the order status read at the start of the method, not a fresh one.
		moveOperationUnits(orderId, orderStatus, startingOperations);

		// When no serial operation with flag Y remains, every IN PROCESS serial is completed by
		// rollup. With operation overlap, the order complete quantity is aligned to the lowest
		// operation complete quantity (3 against 5 updates it), and then the order is rolled up.
		boolean serialOperationExists = workflowDao.selectSerialOperationExists(orderId, "Y");
		if(! serialOperationExists){
			List serialDescriptionList = workflowDao.selectSerialDescription(orderId, "IN PROCESS");
			Iterator serialDescriptionIterator = serialDescriptionList.listIterator();

			while(serialDescriptionIterator.hasNext()){
				Map row = (Map) serialDescriptionIterator.next();
				String lotId = (String) row.get("LOT_ID");
				String serialId = (String) row.get("SERIAL_ID");

				workOrderStatus.updateSerialStatus(orderId, lotId, serialId, StringUtils.upperCase("Complete"), "ROLLUP", null);
			}

			if(SoluminaUtils.stringEquals(operationOverlapFlag, "Y")){
				Number minOrderOperationCompleteQty = sfwidUndoDao.selectMinOrderOperationCompleteQty(orderId);

				if(minOrderOperationCompleteQty !=null && orderCompleteQuantity != null && minOrderOperationCompleteQty.doubleValue() != orderCompleteQuantity.doubleValue()){
					serialDao.updateOrderDescription(minOrderOperationCompleteQty, ContextUtil.getUsername(), orderId, orderCompleteQuantity);
				}
			}

			rollUp.rollUp(orderId);
		}

		// Non-MRO orders re-read the order status, which the steps above may have changed, and
		// pre-release with ORDER, DISPOSITION and OPERATION as the alteration types.
		String isMro = orderDetails.isMRO(orderId);
		if (SoluminaUtils.stringEquals(isMro,"N")){

			 ArrayList alterationTypeList = new ArrayList();
			 alterationTypeList.add("ORDER");
			 alterationTypeList.add(StringUtils.upperCase("Disposition"));
			 alterationTypeList.add(StringUtils.upperCase("Operation"));
			 Map alterationTaskAndOrderDescription1 = workflowDao.selectAlterationTaskAndOrderDescription(taskId);
			orderStatus = (String) alterationTaskAndOrderDescription1.get("ORDER_STATUS");
			orderRelease.preReleaseOrder(alterationTypeList, alterationType, orderStatus, orderId, orderNumber);
		}

		// Passes null as the new alteration id for the order's discrepancies of this alteration.
		discrepancyDao.updateAlterationId(null, orderId, alterationId);

		} finally {
			history.enableHistory();
		}

		// Order, status and alteration id are re-read after the try block, so the ready-to-collect
		// update and the events use the stored values.
		Map alterationTaskAndOrderDescriptionMap = workflowDao.selectAlterationTaskAndOrderDescription(taskId);
		orderId = (String) alterationTaskAndOrderDescriptionMap.get("ORDER_ID");
		orderStatus = (String) alterationTaskAndOrderDescriptionMap.get("ORDER_STATUS");
		alterationId = (String) alterationTaskAndOrderDescriptionMap.get("ALT_ID");
		buyoffExecution.updateReadyToCollectFlag(orderId, null, null);
		ProgressTracker.incrementProgressByGivenPercent(5);
		ProgressTracker.incrementProgressByGivenPercent(15);
		
		boolean isAlterationHiddenDueToImplicitAlteration = SoluminaUtils.stringEquals(hideAlterationFlag, "Y");

		// Both events carry the order loaded for this alteration, one the full order and the other
		// the delta, and report whether the alteration is hidden.
		if (publisher.isListenerRegistered(WorkOrderAlterationCompleteEvent.class)){
			logger.debug("Publishing WorkOrderAlterationCompleteEvent");

			WorkOrderAlterationCompleteEvent woare = new WorkOrderAlterationCompleteEvent(this);
			OrderKey orderKey = new OrderKey(orderId);
			woare.addWorkOrder(workOrderApplicationDao.selectWorkOrder(orderKey, alterationId));

			woare.setAlterationId(alterationId);
			woare.setHideAlterationFlag(isAlterationHiddenDueToImplicitAlteration);
			publisher.publishEvent(woare);
		}
		if (publisher.isListenerRegistered(WorkOrderAlterationCompleteDeltaEvent.class)) {
            logger.debug("Publishing WorkOrderAlterationCompleteDeltaEvent");
            WorkOrderAlterationCompleteDeltaEvent woarde = new WorkOrderAlterationCompleteDeltaEvent(this);
            OrderKey orderKey = new OrderKey(orderId);
            woarde.addWorkOrder(workOrderApplicationDao.selectWorkOrderDelta(orderKey, alterationId));
            woarde.setAlterationId(alterationId);
            woarde.setHideAlterationFlag(isAlterationHiddenDueToImplicitAlteration);
            publisher.publishEvent(woarde);
          
        }

		// Visible, completed alterations update the change request, then take the next revision (a
		// highest revision of 2 gives 3) and log the completion. A zero alteration count skips the
		// revision and the log.
		if (!SoluminaUtils.stringEquals(hideAlterationFlag, "Y") && completeAlterationFlag){
			String calledFrom ="Complete Task And Resolve Change";
			changeRequestHelper.updatePlannedActionAndChangeRequest(null, null, null, null, null, null, null, null, null, null, orderId, null, null, null, null, null, null, calledFrom);

			int noOfAlteration = operationDao.selectNumberOfAlterationForOder(orderId);
			if (noOfAlteration > 0) {
				int maxAlterationRev = operationDao.selectMaximumAtlerationRevOfOder(orderId);
				operationDao.updateAlterationRevision(alterationId, (maxAlterationRev + 1));
				orderDetails.insertOrderAlterationLog(orderId, alterationId, "Complete Order Alteration");
			}
		}
		
		// History is enabled a second time here. It was already enabled in the finally block above.
		history.enableHistory();
		ProgressTracker.incrementProgressByGivenPercent(15);
	}
	/**
	 * This method is added to do BOM and starting operation validation. 
	 * @param orderId
	 * @param orderNumber
	 * @param orderItemId
	 * @param bomId
	 * @return the starting operation keys
	 */
	protected Number[] validateBomAndStartingOperation(String orderId, String orderNumber, String orderItemId, String bomId) {
		// BOM status is checked first, then starting operations. Both raise errors rather than
		// returning a status.
		validateBomStatusForOrder(orderNumber, orderItemId, bomId, orderId);
		return getStartingOperationKeysOrRaiseError(orderId);
	}
	/**
	 * This method is added to do Bom status validation. 
	 * @param orderNumber
	 * @param orderItemId
	 * @param bomId
	 * @param orderId
	 */
	protected void validateBomStatusForOrder(String orderNumber,
			String orderItemId, String bomId, String orderId) {
		// An empty BOM id skips the check. A BOM revision with no row raises MFI_50251, and a
		// revision that is not COMPLETE raises an error only when its components are authored in
		// this order.
		if (!StringUtils.isEmpty(bomId)) {
			Map bomInformationRow = mbomDao.selectMbomRevisionInformation(orderItemId, bomId);
			if (bomInformationRow.isEmpty()) {
				message.raiseError("MFI_50251");
			}
			String bomStatus = (String) bomInformationRow.get("MFG_BOM_STATUS");

			if (!SoluminaUtils.stringEquals(bomStatus,StringUtils.upperCase("Complete"))) {
				if (mbomDao
						.isBomComponentsAuthoredInOrder(bomId, orderId)) {
					message.raiseError("MFI_4000A8A1E93340708B3A05C97468C6F2", orderNumber);
				}
			}
		}
	}

	/**
	 * This method is added to get starting operations key. Also it raises an
	 * error when a starting operation is set to auto start.
	 * 
	 * @param orderId
	 * @return the starting operation keys
	 */
	protected Number[] getStartingOperationKeysOrRaiseError(
			String orderId) {
		Number[] startingOperations = workOrderOperation.getStartingOperations(orderId);
		// Collects the operation numbers of auto-start starting operations, so 10 and 20 give
		// 10,20, and raises MFI_57551 once with the whole list.
		String autoStartStartingOperations = "";
		String autoStartFlag = null;

		for (int i = 0; i < startingOperations.length; i++) {
			Number firstOperationKey = startingOperations[i];

			// Reads the operation-level row, with step key -1, of each starting operation.
			Map operationDescriptionMap = orderDao.selectOrderOperationDescription(orderId, firstOperationKey, -1);

			autoStartFlag = (String)operationDescriptionMap.get("AUTO_START_FLAG");

			if(SoluminaUtils.stringEquals(autoStartFlag, "Y")){
				if(StringUtils.isEmpty(autoStartStartingOperations))
					autoStartStartingOperations = (String)operationDescriptionMap.get("OPER_NO");
				else
					autoStartStartingOperations = autoStartStartingOperations + "," + (String)operationDescriptionMap.get("OPER_NO");
			}

		}

		if(StringUtils.isNotEmpty(autoStartStartingOperations))
			message.raiseError("MFI_57551",autoStartStartingOperations);
		return startingOperations;
	}
	
	protected void validateAlterationLevel(String orderId, String alterationId){
		// ORDER alterations need an order description row. OPERATION alterations need an
		// operation-level description for this alteration, which is then updated with null. Other
		// or empty types are not checked.
		String newAlterationType = alterationGet.getType(orderId);

		if (StringUtils.isNotEmpty(newAlterationType) && SoluminaUtils.stringEquals(newAlterationType, "ORDER")) {
			boolean orderDescriptionExists = workflowDao.selectOrderDescriptionExists(orderId);

			if(! orderDescriptionExists) {
				message.raiseError("MFI_1937C79815614D3A8BB9D1608E40CC57");
			}

		}else if(StringUtils.isNotEmpty(newAlterationType) && SoluminaUtils.stringEquals(newAlterationType, StringUtils.upperCase("Operation"))){

			boolean operationDescriptionExists = workflowDao.selectOperationDescriptionExists(orderId, NumberUtils.INTEGER_MINUS_ONE, alterationId);

			if(! operationDescriptionExists) {
				message.raiseError("MFI_1937C79815614D3A8BB9D1608E40CC57");
			}

			workflowDao.updateOperationDescription(null, orderId, NumberUtils.INTEGER_MINUS_ONE, alterationId);
		}
	}
	
	/** Reconciles the HT references of the order text and of the modified operation and step texts. */
	protected void reconcileOperationAndSteps(String orderId, String alterationId) {
		// The order plan text is reconciled first. Then, for each modified operation, its
		// operation text, its QA text when a QA block exists, and each modified step's text and QA
		// text.
		htReferenceText.reconcileHtReferenceText(null, null, null, null, null, null, null, null,"OrderPlanText", orderId, null, null, null,null, null, null, null);

		List operationKeyList  = workflowDao.selectModifiedTextOperationKey(orderId, NumberUtils.INTEGER_MINUS_ONE, alterationId, "Y");
		Iterator operationKeyIterator = operationKeyList.listIterator();
		while(operationKeyIterator.hasNext()){
			Map row = (Map)operationKeyIterator.next();
			Number operationKey = (Number) row.get("OPER_KEY");
			htReferenceText.reconcileHtReferenceText(null, null, null, null, null, operationKey, NumberUtils.INTEGER_MINUS_ONE, null,"OrderOperText", orderId, null, null, null,null, null, null, null);
			//checks if a QA block exists for the operation
			boolean isQaBlock = operationDao.isExistsQaBlock(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);

			if(isQaBlock){
				htReferenceText.reconcileHtReferenceText(null, null, null, null, null, operationKey, NumberUtils.INTEGER_MINUS_ONE, null,"OrderOperQAText", orderId, null, null, null,null, null, null, null);
			}
			List stepKeyList  = workflowDao.selectModifiedTextStepKey(orderId, operationKey, alterationId, NumberUtils.INTEGER_MINUS_ONE);
			Iterator stepKeyIterator = stepKeyList.listIterator();
			while(stepKeyIterator.hasNext()){
				Map stepKeyRow = (Map)stepKeyIterator.next();
				Number stepKey = (Number) stepKeyRow.get("STEP_KEY");
				htReferenceText.reconcileHtReferenceText(null, null, null, null, null, operationKey, stepKey, null,"OrderOperText", orderId, null, null, null,null, null, null, null);
				//checks if a QA block exists for the step
				boolean isQaStepBlock = operationDao.isExistsQaBlock(orderId, operationKey, stepKey);

				if(isQaStepBlock){
					htReferenceText.reconcileHtReferenceText(null, null, null, null, null, operationKey, stepKey, null,"OrderOperQAText", orderId, null, null, null,null, null, null, null);
				}
			}
		}
	}
	/**
	 * Moves the units of the queued operations to their next operation and puts
	 * pending starting operations in queue, auto completing them when flagged.
	 * @param orderId
	 * @param orderStatus
	 * @param startingOperations
	 */
	protected void moveOperationUnits(String orderId, String orderStatus,
			Number[] startingOperations) {
		// A PENDING order moves no units and queues no starting operation.
		if (!SoluminaUtils.stringEquals(orderStatus,"PENDING")) {
			
			// Each lot and serial on an in-queue operation is moved on to its next operation, with
			// ALTERATION and N as the last two arguments.
			List operationsInQueActiveList =operationDao.selectInQueueOperations( orderId);
			ListIterator  operationsInQueActiveIterator = operationsInQueActiveList.listIterator();
			//Store the operation key identification number.
			Number operationKey=null;
			//Store the lot identification number.
			String lotId=null;
			//Store the serial identification number.
			String serialId=null;
		
			while(operationsInQueActiveIterator.hasNext()){
				Map row = (Map) operationsInQueActiveIterator.next();
				 operationKey = (Number) row.get("OPER_KEY");

				List serialLotDetails = orderDao.selectSerialLotId(orderId, operationKey);

				Iterator serialLotDetailsIterator = serialLotDetails.listIterator();

				while (serialLotDetailsIterator.hasNext()) {
					Map serialLotIdMap = (Map)serialLotDetailsIterator.next();
					 serialId = (String)serialLotIdMap.get("SERIAL_ID");
					 lotId = (String)serialLotIdMap.get("LOT_ID");

					operationMove.getAndMoveNextOperation(orderId, operationKey,
							lotId, serialId, "ALTERATION", "N");

				}

				
			}

			String	firstOperationStatus;
			String lvAutoCompleteFlag;
			// A PENDING starting operation is set IN QUEUE, and a serial operation row is inserted
			// for each serial of the order. With the auto complete flag Y, each unit then moves
			// straight on to the next operation.
			for(int i = 0; i<startingOperations.length; i++){
				Number firstOperationKey = startingOperations[i];

				firstOperationStatus = workflowDao.selectOperationStatus(orderId, firstOperationKey, NumberUtils.INTEGER_MINUS_ONE);
				lvAutoCompleteFlag = operationDao.selectAutoCompleteFlag(orderId, firstOperationKey, NumberUtils.INTEGER_MINUS_ONE);

				if(SoluminaUtils.stringEquals(firstOperationStatus, "PENDING")	){

				String	tempOperationStatus = "IN QUEUE";
				workOrderStatus.updateOperationStatus(orderId, firstOperationKey, "IN QUEUE",	"N", null);
				if(SoluminaUtils.stringEquals(	firstOperationStatus, "PENDING")){	
					List serialInformationList = workflowDao.selectSerialInformation(orderId);

					Iterator serialInformationIterator = serialInformationList.listIterator();
					while(serialInformationIterator.hasNext()){
						Map serialInformationMap = (Map) serialInformationIterator.next();
						String serialLotId = (String)serialInformationMap.get("LOT_ID");
						String serialSerialId = (String)serialInformationMap.get("SERIAL_ID");

						workOrderOperation.insertAllOperations(orderId, firstOperationKey, serialLotId, serialSerialId,
							tempOperationStatus, "N", null);

							if(SoluminaUtils.stringEquals(	lvAutoCompleteFlag, "Y")	){
								//Call automatic complete of the operation if auto complete flag is 'Y'
								operationMove.getAndMoveNextOperation(orderId, firstOperationKey,
										serialLotId, serialSerialId, "ALTERATION", "N");
							}
					}
				}
				}
			}
		}
	}
	
	/**
	 * Sets the BOM dao.
	 * 
	 * @param mbomDao
	 */
	public void setMbomDao(BomDaoImpl mbomDao) {
		// Takes the concrete BomDaoImpl and stores it in the interface-typed field.
		this.mbomDao = mbomDao;
	}
	
}
