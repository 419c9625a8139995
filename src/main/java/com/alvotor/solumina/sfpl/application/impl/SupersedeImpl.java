package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.AsynchronousTransaction;
import com.alvotor.common.concurrent.AsynchronousTransactionService;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.sql.cache.SQLQueryCache;
import com.alvotor.common.util.ProgressTracker;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfor.dao.ISfwidOfdDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IPlanUpdater;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.ISupersede;
import com.alvotor.solumina.sfpl.application.ISupersedeFlagCheck;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfpl.dao.ISupersedeDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IBuildPart;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.INode;
import com.alvotor.solumina.sfwid.application.INote;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOfdDecision;
import com.alvotor.solumina.sfwid.application.IOfdNeedsReview;
import com.alvotor.solumina.sfwid.application.IOfdRearrange;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IWorkflow;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.type.impl.Buyoff;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.OperationText;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChange;
import com.alvotor.solumina.type.impl.PlanChangeJavaImpl;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Step;
import com.alvotor.solumina.type.impl.TaskGroup;
import com.alvotor.solumina.type.impl.TaskGroupOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * The Class SupersedeImpl.
 */
public class SupersedeImpl implements ISupersede
{
	
	/** The Constant logger. */
	protected static final Log logger = LogFactory.getLog(SoluminaUtils.class);

	/** The operation dao. */
	private IOperationDao operationDao = null;

	/** The database information. */
	private DatabaseInformationHolder databaseInformation = null;

	/** The hold. */
	private IHold hold = null;

	/** The message. */
	private IMessage message = null;

	/** The ofd. */
	private IOfd ofd = null;

	/** The ofd work order dao. */
	private IOfdWorkOrderDao ofdWorkOrderDao = null;

	/** The plan. */
	private IPlanUpdater plan = null;

	/** The plan object. */
	private IPlanObject planObject = null;

	/** The oper key sequence. */
	private DataFieldMaxValueIncrementer operKeySequence = null;

	/** The step key sequence. */
	private DataFieldMaxValueIncrementer stepKeySequence = null;

	/** The alteration. */
	private IAlteration alteration = null;

	/** The supersede dao. */
	private ISupersedeDao supersedeDao = null;

	/** The validator. */
	private IValidator validator = null;

	/** The wrap utils. */
	private IWrapUtils wrapUtils = null;

	/** The workflow. */
	private IWorkflow workflow = null;

	/** The order. */
	private IOrder order = null;

	/** The supersede flag check. */
	private ISupersedeFlagCheck supersedeFlagCheck = null;

	/** The discrepancy dao. */
	private IDiscrepancyDao discrepancyDao = null;

	/** The sfpl plan dao. */
	private ISfplPlanDao sfplPlanDao = null;

	/** The sfwid ofd dao. */
	private ISfwidOfdDao sfwidOfdDao = null;

	/** The order details. */
	private IOrderDetails orderDetails = null;

	/** The order dao. */
	private IOrderDao orderDao = null;

	/** The ofd dao. */
	private IOfdDao ofdDao = null;

	/** The build part. */
	private IBuildPart buildPart = null;

	/** The plan dao. */
	private IPlanDao planDao = null;

	/** The operation. */
	private IOperation operation = null;

	/** The cache. */
	private com.alvotor.common.sql.cache.SQLQueryCache cache = null;

	/** The alteration discrepancy. */
	private IAlterationDiscrepancy alterationDiscrepancy = null;

	/** The buyoff rollup. */
	private IBuyoffRollup buyoffRollup = null;

	/** The sfpl operation dao. */
	private com.alvotor.solumina.sfpl.dao.IOperationDao sfplOperationDao = null;

	/** The change request dao. */
	private IChangeRequestDao changeRequestDao = null;

	/** The change request helper. */
	private IChangeRequestHelper changeRequestHelper = null;
	
	/** The step dao. */
	@Reference
	private IStepDao stepDao = null;
	
	/** The order dao. */
	@Reference
	private com.alvotor.solumina.sfpl.dao.IOrderDao sfplOrderDao = null;
	
	/**  The Order. */
	@Reference
	private com.alvotor.solumina.sfpl.application.IOrder sfplOrder = null;

	/**  The Step. */
	@Reference
	private IStep step = null;
	
	/** The plan object dao. */
	@Reference
	private IPlanObjectDao planObjectDao = null;

	/** The node. */
	@Reference
	private INode node;	
	
	/** The note. */
	@Reference
	private INote note;
	
	/** The ofd needs review. */
	@Reference
	private IOfdNeedsReview ofdNeedsReview;	
	
	/** The ofd decision. */
	@Reference
	private IOfdDecision ofdDecision;

	/** The ofd rearrange. */
	@Reference
	private IOfdRearrange ofdRearrange;
	
	
	
	/**
	 * The Class operationTable.
	 */
	private class operationTable
	{

		/** The plan oper key. */
		Number planOperKey;

		/** The wid oper key. */
		Number widOperKey;
		
		/**
		 * Instantiates a new operation table.
		 *
		 * @param planOperKey
		 *            the plan oper key
		 * @param widOperKey
		 *            the wid oper key
		 */
		operationTable(Number planOperKey, Number widOperKey)
		{
			this.planOperKey = planOperKey;
			this.widOperKey = widOperKey;
		}
	}

	/**
	 * The Class ParameterVariable.
	 */
	protected class ParameterVariable
	{

		/** The altered. */
		String altered = null;
		
		/** The alt id. */
		String altId = null;
		
		/** The alt status. */
		String altStatus = null;
		
		/** The array modified. */
		boolean arrayModified = false;
		
		/** The change list. */
		Vector changeList = new Vector();

		/** The chg oper no. */
		String chgOperNo = null;
		
		/** The chg step no. */
		String chgStepNo = null;
		
		/** The copied opers. */
		Vector copiedOpers = new Vector();
		
		/** The copy oper. */
		String copyOper = null;
		
		/** The current index. */
		int currentIndex;
		
		/** The curr plan alterations. */
		Number currPlanAlterations = null;
		
		/** The curr plan revision. */
		Number currPlanRevision = null;
		
		/** The curr plan version. */
		Number currPlanVersion = null;
		
		/** The eval result. */
		String evalResult = null;

		/** The has disp. */
		String hasDisp = null;

		/** The keep alterations. */
		String keepAlterations = null;

		/** The needs review flag. */
		String needsReviewFlag = null;

		/** The note text. */
		String noteText = null;

		/** The oper cnt. */
		int operCnt;

		/** The oper key. */
		Number operKey = null;
		
		/** The order. */
		PlanType order = null;
		
		/** The order. */
		PlanType Oorder = null;
		
		/** The order complete qty. */
		Number orderCompleteQty = null;
		
		/** The order id. */
		String orderId = null;
		
		/** The order no. */
		String orderNo = null;
		
		/** The order oper key. */
		Number orderOperKey = null;
		
		/** The order qty. */
		Number orderQty = null;
		
		/** The order status. */
		String orderStatus = null;
		
		/** The order step key. */
		Number orderStepKey = null;
		
		/** The plan. */
		PlanType plan = null;
		
		/** The plan alterations. */
		Number planAlterations = null;
		
		/** The buyoff changed. */
		boolean buyoffChanged = false;
		
		/** The data collection changed. */
		boolean dataCollectionChanged = false;
		
		/** The part changed. */
		boolean partChanged = false;
		
		/** The tool changed. */
		boolean toolChanged = false;
		
		/** The image list changed. */
		boolean imageListChanged = false;
		
		/** The plan image list changed. */
		boolean planTextImageListChanged = false;
		
		/** The part removed due to effectivity. */
		boolean partRemovedDueToEffectivity = false;
		
		/** The plan id. */
		String planId = null;
		
		/** The plan revision. */
		Number planRevision = null;
		
		/** The plan step key. */
		Number planStepKey = null;
		
		/** The plan version. */
		Number planVersion = null;
		
		/** The replace oper. */
		String replaceOper = null;
		
		/** The same step no found. */
		boolean sameStepNoFound = false;
		
		/** The sql table. */
		Vector sqlTable = new Vector();
		
		/** The step cnt. */
		int stepCnt;
		
		/** The step found. */
		boolean stepFound = false;
		
		/** The step no. */
		String stepNo = null;
		
		/** The supersede scope. */
		String supersedeScope = null;
		
		/** The to oper key. */
		Number toOperKey = null;
		
		/** The to step key. */
		Number toStepKey = null;
		
		/** The was worked. */
		String wasWorked = null;

		/** The plan update number. */
		Number planUpdateNumber = null;

		/** The adjusted. */
		boolean adjusted = false;

		/** The plan instructions type. */
		String planInstructionsType = null;

		/** The called from. */
		String calledFrom = null;

		/** The order info text changed. */
		boolean orderInfoTextChanged = false;

		/** The any alteration happend in order. */
		boolean anyAlterationHappendedInOrder = true;

		/**
		 * Instantiates a new parameter variable.
		 *
		 * @param planId
		 *            the plan id
		 * @param planVersion
		 *            the plan version
		 * @param planRevision
		 *            the plan revision
		 * @param planAlterations
		 *            the plan alterations
		 * @param currPlanVersion
		 *            the curr plan version
		 * @param currPlanRevision
		 *            the curr plan revision
		 * @param orderNo
		 *            the order no
		 * @param noteText
		 *            the note text
		 * @param supersedeScope
		 *            the supersede scope
		 * @param keepAlterations
		 *            the keep alterations
		 * @param replaceOper
		 *            the replace oper
		 * @param copyOper
		 *            the copy oper
		 */
		ParameterVariable(
				final String planId,
				final Number planVersion,
				final Number planRevision,
				final Number planAlterations,
				final Number currPlanVersion,
				final Number currPlanRevision,
				final String orderNo,
				final String noteText,
				final String supersedeScope,
				final String keepAlterations,
				final String replaceOper,
				final String copyOper)
		{
			this.planId = planId;
			this.planVersion = planVersion;
			this.planRevision = planRevision;
			this.planAlterations = planAlterations;
			this.currPlanVersion = currPlanVersion;
			this.currPlanRevision = currPlanRevision;
			this.orderNo = orderNo;
			this.noteText = noteText;
			this.supersedeScope = supersedeScope;
			this.keepAlterations = keepAlterations;
			this.replaceOper = replaceOper;
			this.copyOper = copyOper;
		}
		
		/**
		 * Instantiates a new parameter variable.
		 *
		 * @param planId
		 *            the plan id
		 * @param planVersion
		 *            the plan version
		 * @param planRevision
		 *            the plan revision
		 * @param planAlterations
		 *            the plan alterations
		 * @param currPlanVersion
		 *            the curr plan version
		 * @param currPlanRevision
		 *            the curr plan revision
		 * @param orderNo
		 *            the order no
		 * @param noteText
		 *            the note text
		 * @param supersedeScope
		 *            the supersede scope
		 * @param keepAlterations
		 *            the keep alterations
		 * @param replaceOper
		 *            the replace oper
		 * @param copyOper
		 *            the copy oper
		 * @param calledFrom
		 *            the called from
		 * @param wasWorked
		 *            the was worked
		 * @param hasDisp
		 *            the has disp
		 */
		public ParameterVariable(
				final String planId,
				final Number planVersion,
				final Number planRevision,
				final Number planAlterations,
				final Number currPlanVersion,
				final Number currPlanRevision,
				final String orderNo,
				final String noteText,
				final String supersedeScope,
				final String keepAlterations,
				final String replaceOper,
				final String copyOper,
				final String calledFrom,
				final String wasWorked,
				final String hasDisp)
		{
			this.planId = planId;
			this.planVersion = planVersion;
			this.planRevision = planRevision;
			this.planAlterations = planAlterations;
			this.currPlanVersion = currPlanVersion;
			this.currPlanRevision = currPlanRevision;
			this.orderNo = orderNo;
			this.noteText = noteText;
			this.supersedeScope = supersedeScope;
			this.keepAlterations = keepAlterations;
			this.replaceOper = replaceOper;
			this.copyOper = copyOper;
			this.calledFrom = calledFrom;
			this.wasWorked = wasWorked;
			this.hasDisp = hasDisp;
		}
		
		/**
		 * Remove from sql table.
		 *
		 * @param idx
		 *            the idx
		 */
		public void removeFromSqlTable(int idx)
		{
			// Entries are nulled rather than removed so the indices held by running loops and by
			// currentIndex stay valid. Every reader must skip nulls, and arrayModified strips them
			// before writing.
			this.sqlTable.setElementAt(null, idx);
		}
		
		/**
		 * Sql table elment exist.
		 *
		 * @param idx
		 *            the idx
		 * @return true, if successful
		 */
		public boolean sqlTableElmentExist(int idx)
		{
			// Guards both an index past the end and a slot that was nulled by removeFromSqlTable.
			if ((idx < this.sqlTable.size()) && this.sqlTable.elementAt(idx) != null)
				return true;
			else
				return false;
		}
		
		/**
		 * Checks if is altered.
		 *
		 * @return true, if is altered
		 */
		protected boolean isAltered()
		{
			return SoluminaUtils.stringEquals(this.altered, "Y");
		}
		
		/**
		 * Checks if is not altered.
		 *
		 * @return true, if is not altered
		 */
		protected boolean isNotAltered()
		{
			return SoluminaUtils.stringEquals(this.altered, "N");
		}

		

		/**
		 * Checks for disposition.
		 *
		 * @return true, if successful
		 */
		protected boolean hasDisposition()
		{
			return SoluminaUtils.stringEquals(this.hasDisp, "Y");
		}

		/**
		 * Checks for no disposition.
		 *
		 * @return true, if successful
		 */
		protected boolean hasNoDisposition()
		{
			return SoluminaUtils.stringEquals(this.hasDisp, "N");
		}
		
		/**
		 * Was worked.
		 *
		 * @return true, if successful
		 */
		protected boolean wasWorked()
		{
			return SoluminaUtils.stringEquals(this.wasWorked, "Y");
		}
		
		/**
		 * Was not worked.
		 *
		 * @return true, if successful
		 */
		protected boolean wasNotWorked()
		{
			return SoluminaUtils.stringEquals(this.wasWorked, "N");
		}

		
		/**
		 * Keep alteration.
		 *
		 * @return true, if successful
		 */
		protected boolean keepAlteration()
		{
			return SoluminaUtils.stringEquals(this.keepAlterations, "Y");
		}
		
		/**
		 * Dont keep alteration.
		 *
		 * @return true, if successful
		 */
		protected boolean dontKeepAlteration()
		{
			return SoluminaUtils.stringEquals(this.keepAlterations, "N");
		}
		
		/**
		 * Checks if is scope entire.
		 *
		 * @return true, if is scope entire
		 */
		protected boolean isScopeEntire()
		{
			return SoluminaUtils.stringEquals(this.supersedeScope, "ENTIRE");
		}
		
		/**
		 * Checks if is scope net.
		 *
		 * @return true, if is scope net
		 */
		protected boolean isScopeNet()
		{
			return SoluminaUtils.stringEquals(this.supersedeScope, "NET");
		}
	}

	/**
	 * Action delete class oper.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void actionDeleteClassOper(ParameterVariable pv, PlanChange pc)
	{
		// Removes non-operation delete changes for the same operation key, so its steps and
		// components are not deleted separately.
		int len = pv.sqlTable.size();
		for (int j = 0; j < len; j++)
		{
			if (pv.sqlTableElmentExist(j))
			{
				PlanChange tmp = (PlanChange) pv.sqlTable.elementAt(j);
				if (validator.isEqualInteger(tmp.getOperKey(), pc.getOperKey())
						&& SoluminaUtils.stringEquals(tmp.getAction(), StringUtils.upperCase("DELETE"))
						&& !tmp.isClassOPER())
				{
					pv.removeFromSqlTable(j);
				}
			}
		}
	}
	
	
	/**
	 * Action delete class step.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void actionDeleteClassStep(ParameterVariable pv, PlanChange pc)
	{
		// Removes other classes with the same step key and action, leaving only the step change
		// itself.
		int len = pv.sqlTable.size();
		for (int j = 0; j < len; j++)
		{
			if (pv.sqlTableElmentExist(j))
			{
				PlanChange tmp = (PlanChange) pv.sqlTable.elementAt(j);
				if (validator.isEqualInteger(tmp.getStepKey(), pc.getStepKey())
						&& SoluminaUtils.stringEquals(tmp.getAction(), pc.getAction())
						&& !tmp.isClassSTEP())
				{
					pv.removeFromSqlTable(j);
				}
			}
		}
	}
	
	/**
	 * Action insert class oper.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void actionInsertClassOper(ParameterVariable pv, PlanChange pc)
	{
		// If the inserted operation already exists on the order, it is deleted first so the plan
		// insert replaces it.
		if (validator.isEqualInteger(pc.getOperKey(), pv.orderOperKey))
		{
			PlanChangeJavaImpl chg = new PlanChangeJavaImpl();
			chg.setClassP("OPER");
			chg.setAction("DELETE");
			chg.setOperKey(pv.operKey);

			Class[] argumentTypes =
			{ String.class, Number.class };
			Object[] arguments =
			{ pv.orderId, pv.operKey };
			chg.addRunnable(IOperation.class.getName(), "deleteOperationNoCheck", argumentTypes, arguments);

			pv.changeList.add(chg);
			pv.arrayModified = true;
		}

		int len = pv.sqlTable.size();
		for (int j = 0; j < len; j++)
		{
			if (pv.sqlTableElmentExist(j))
			{
				PlanChange tmp = (PlanChange) pv.sqlTable.elementAt(j);
				//	remove the changes of the inserted operation except the
				//	operation, node and task group operation changes
				if (validator.isEqualInteger(tmp.getOperKey(), pc.getOperKey())
						&& !tmp.isClassOPER()
						&& !tmp.isClassNODE()
						&& !tmp.isClassTaskGroupOper())
				{
					pv.removeFromSqlTable(j);
					pv.arrayModified = true;
				}
			}
		}
	}
	/**
	 * Action insert class step.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void actionInsertClassStep(ParameterVariable pv, PlanChange pc)
	{
		if (validator.isEqualInteger(pc.getOperKey(), pv.orderOperKey))
		{
			pv.stepFound = false;
			pv.sameStepNoFound = false;

			// Looks first for the step on the order by key. Only if it is missing is it looked up
			// by plan step number.
			Map rec = supersedeDao.selectFromOperationDesc(pv.orderId, pc.getOperKey(), pc.getStepKey());
			if (!rec.isEmpty())
			{
				pv.stepFound = true;
				pv.orderStepKey = pc.getStepKey();
				pv.chgOperNo = (String) rec.get("OPER_NO");
				pv.chgStepNo = (String) rec.get("STEP_NO");
				pv.stepNo = (String) rec.get("STEP_NO");
			}
			else
			{
				rec = supersedeDao.selectFromOperationDescByPlan(pc.getStepKey(), pv.orderId, pc.getOperKey(), pv.planId,
						pv.planVersion, pv.planRevision);

				if (!rec.isEmpty())
				{
					pv.sameStepNoFound = true;
					pv.chgOperNo = (String) rec.get("OPER_NO");
					pv.stepNo = (String) rec.get("STEP_NO");
					pv.chgStepNo = (String) rec.get("STEP_NO");
					pv.orderStepKey = (Number) rec.get("STEP_KEY");
					pv.planStepKey = pc.getStepKey();
				}
			}

			int len = pv.sqlTable.size();
			for (int j = 0; j < len; j++)
			{
				if (pv.sqlTableElmentExist(j))
				{
					PlanChange tmp = (PlanChange) pv.sqlTable.elementAt(j);

					if (validator.isEqualInteger(tmp.getStepKey(), pc.getStepKey())
							&& SoluminaUtils.stringEquals(tmp.getAction(), StringUtils.upperCase("Insert"))
							&& !tmp.isClassSTEP())
					{
						pv.removeFromSqlTable(j);
					}
				}
			}
		}

		if (pv.stepFound)
			stepFound(pv, pc);
		if (pv.sameStepNoFound)
			sameStepNotFound(pv, pc);
	}
	
	/**
	 * Action insert class text.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void actionInsertClassText(ParameterVariable pv, PlanChange pc)
	{
		String sql = null;
		String timeStampFunction = databaseInformation.getTimestampFunction();
		String user = ContextUtil.getUsername();

		boolean operationTextExists = operationDao.selectOperationTextExists(pv.orderId, pc.getOperKey(), pc.getStepKey(),
				pc.getKey1());

		if (operationTextExists)
		{
			sql = "UPDATE SFWID_OPER_TEXT SET TEXT= ?,ALT_ID=?,UPDT_USERID='" + StringEscapeUtils.escapeSql(user) + "',TIME_STAMP=" + timeStampFunction
					+ ",LAST_ACTION=" + "'" + "UPDATED" + "'" + " WHERE ORDER_ID = " + "'" + StringEscapeUtils.escapeSql(pv.orderId) + "'"
					+ " AND OPER_KEY = " + pc.getOperKey() + " AND STEP_KEY =" + pc.getStepKey() + " AND TEXT_TYPE = " + "'"
					+ StringEscapeUtils.escapeSql(pc.getKey1()) + "'";

			// Only a SQL-backed change can have its statement replaced. A Java-backed change keeps
			// its action and runnable.
			if (pc instanceof PlanChangeSqlImpl)
			{
				pc.setAction(StringUtils.upperCase("Update"));
				List textIdIndexList = new ArrayList();
				// Index lists map the two ? placeholders in order: the text id fills position 0
				// (TEXT) and the alteration id fills position 1 (ALT_ID).
				textIdIndexList.add(new Integer(0));
				List alterationIdIndexList = new ArrayList();
				alterationIdIndexList.add(NumberUtils.INTEGER_ONE);
				((PlanChangeSqlImpl) pc).setRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, textIdIndexList, 0);
			}
		}
	}
	
	/**
	 * Adds the to change list_1.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void addToChangeList_1(ParameterVariable pv, PlanChange pc)
	{
		PlanChangeJavaImpl chg = new PlanChangeJavaImpl();
		chg.setClassP(StringUtils.upperCase("Step"));
		chg.setAction(StringUtils.upperCase("Insert"));
		chg.setOperKey(pv.orderOperKey);
		chg.setStepKey(pv.toStepKey);
		chg.setKey1(pv.chgStepNo);
		chg.setDisplayField(pv.chgStepNo);

		Class[] argumentTypes =
		{ String.class, Number.class, Number.class, Number.class, Number.class, Number.class, String.class, String.class, Number.class,
				String.class, Number.class, String.class };

		Object[] arguments =
		{ pv.planId, pv.planVersion, pv.planRevision, pv.planAlterations, pc.getOperKey(), pc.getStepKey(), pv.orderId,
				wrapUtils.wrapValue(pv.chgOperNo, "N"), pv.orderOperKey, wrapUtils.wrapValue(pv.chgStepNo, "N"), pv.toStepKey, "Y" };
		chg.addRunnable(IStep.class.getName(), "copyStepToWid", argumentTypes, arguments);

		pv.changeList.add(chg);
	}
	
	/**
	 * Adds the to change list_2.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void addToChangeList_2(ParameterVariable pv, PlanChange pc)
	{
		PlanChangeJavaImpl chg = new PlanChangeJavaImpl();
		chg.setClassP(StringUtils.upperCase("Step"));
		chg.setAction(StringUtils.upperCase("Insert"));
		chg.setOperKey(pv.orderOperKey);
		chg.setStepKey(pv.toStepKey);
		chg.setKey1(pv.chgStepNo);
		chg.setDisplayField(pv.chgStepNo);

		Class[] argumentTypes =
		{ String.class, Number.class, Number.class, Number.class, Number.class, Number.class, String.class, String.class, Number.class,
				String.class, Number.class, String.class };

		Object[] arguments =
		{ pv.planId, pv.planVersion, pv.planRevision, pv.planAlterations, pc.getOperKey(), pc.getStepKey(), pv.orderId,
				wrapUtils.wrapValue(pv.chgOperNo, "N"), pv.orderOperKey, wrapUtils.wrapValue(pv.chgStepNo, "N"), pv.toStepKey, "Y" };

		chg.addRunnable(IStep.class.getName(), "copyStepToWid", argumentTypes, arguments);
		
		pv.changeList.add(chg);
	}
	
	/**
	 * Adds the to change list_3.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void addToChangeList_3(ParameterVariable pv, PlanChange pc)
	{
		PlanChangeJavaImpl chg = new PlanChangeJavaImpl();
		chg.setClassP(StringUtils.upperCase("Step"));
		chg.setAction("DELETE");
		chg.setOperKey(pv.operKey);
		chg.setStepKey(pc.getStepKey());
		chg.setKey1(pv.stepNo);
		chg.setDisplayField(pv.stepNo);

		Class[] argumentTypes =
		{ String.class, Number.class, Number.class };
		Object[] arguments =
		{ pv.orderId, pv.operKey, pc.getStepKey() };

		chg.addRunnable("com.alvotor.solumina.sfwid.application.IStep", "deleteStepNoCheck", argumentTypes, arguments);
		pv.changeList.add(chg);
	}
	
	/**
	 * Adds the to change list_4.
	 *
	 * @param pv
	 *            the pv
	 */
	private void addToChangeList_4(ParameterVariable pv)
	{
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();

		PlanChangeSqlImpl chg = new PlanChangeSqlImpl();
		chg.setClassP(StringUtils.upperCase("Step"));
		chg.setAction(StringUtils.upperCase("Insert"));
		chg.setOperKey(pv.orderOperKey);
		chg.setStepKey(pv.toStepKey);
		chg.setKey1(pv.stepNo);
		chg.setDisplayField(pv.stepNo);

		String updateSql = "UPDATE SFWID_OPER_DESC SET STEP_NO = '" + StringEscapeUtils.escapeSql(pv.stepNo) + "', " + "ALT_ID = ?, UPDT_USERID = '"
				+ StringEscapeUtils.escapeSql(user) + "', "
				+ "TIME_STAMP = " + timeStampFunction + ", " + "LAST_ACTION = 'UPDATED' "
				+ "WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(pv.order.getOrderId()) + "' AND OPER_KEY = " + pv.orderOperKey + " AND STEP_KEY = "
				+ pv.toStepKey;

		List alterationIdIndexList = new ArrayList();
		// The single ? in the statement is ALT_ID, filled with the alteration id at run time.
		alterationIdIndexList.add(new Integer(0));

		chg.addRunnable("Update", updateSql, alterationIdIndexList, Collections.EMPTY_LIST);

		pv.changeList.add(chg);
	}
	
	/**
	 * Adds the to change list_5.
	 *
	 * @param pv
	 *            the pv
	 */
	private void addToChangeList_5(ParameterVariable pv)
	{
		PlanChangeJavaImpl chg = new PlanChangeJavaImpl();

		chg.setClassP(StringUtils.upperCase("Step"));
		chg.setAction("DELETE");
		chg.setOperKey(pv.operKey);
		chg.setStepKey(pv.orderStepKey);
		chg.setKey1(pv.chgStepNo);

		Class[] argumentTypes =
		{ String.class, Number.class, Number.class };

		Object[] arguments =
		{ pv.orderId, pv.operKey, pv.orderStepKey };
		chg.addRunnable("com.alvotor.solumina.sfwid.application.IStep", "deleteStepNoCheck", argumentTypes, arguments);
		pv.changeList.add(chg);
	}
	
	/**
	 * Adds the to change list_6.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void addToChangeList_6(ParameterVariable pv, PlanChange pc)
	{
		PlanChangeJavaImpl chg = new PlanChangeJavaImpl();
		chg.setClassP("OPER");
		chg.setAction(StringUtils.upperCase("Insert"));
		chg.setOperKey(pv.toOperKey);
		chg.setKey1(pv.chgOperNo);
		chg.setDisplayField(pv.chgOperNo);

		//set flag to ignore reference designator check
		Class[] argumentTypes =
		{ Boolean.class };

		// The runnables of one change run in the order added. The reference designator check is
		// switched off around copyOperationToWid and switched back on by the third runnable.
		Object[] preCopyOperationToWidArgs =
		{ new Boolean(true) };

		chg.addRunnable("com.alvotor.common.security.context.UserContext", "setIgnoreReferenceDesignatorCheckFlag", argumentTypes,
				preCopyOperationToWidArgs);

		Class[] copyOperationToWidArgumentTypes =
		{ String.class, Number.class, Number.class, Number.class, Number.class, String.class, Number.class, String.class, String.class };

		Object[] copyOperationToWidArguments =
		{ pv.planId, pv.planVersion, pv.planRevision, pv.planAlterations, pv.operKey, pv.orderId, pv.toOperKey,
				wrapUtils.wrapValue(pv.chgOperNo, "N"), "Y" };

		chg.addRunnable("com.alvotor.solumina.sfpl.application.IOperation", "copyOperationToWid", copyOperationToWidArgumentTypes,
				copyOperationToWidArguments);

		//unset flag to ignore reference designator check
		Object[] postCopyOperationToWidArgs =
		{ new Boolean(false) };
		chg.addRunnable("com.alvotor.common.security.context.UserContext", "setIgnoreReferenceDesignatorCheckFlag", argumentTypes,
				postCopyOperationToWidArgs);

		pv.changeList.add(chg);

		chg = new PlanChangeJavaImpl();
		chg.setClassP("NODE");
		chg.setAction(StringUtils.upperCase("Insert"));
		chg.setOperKey(pv.toOperKey);
		chg.setKey2(pv.chgOperNo);
		chg.setDisplayField(pv.chgOperNo);

		// For an "Execution Order" display sequence the new node goes to the background flow
		// diagram with the sequence number carried in key3. Otherwise it is placed with moveToOfd.
		if (SoluminaUtils.stringEquals(pv.plan.getDisplaySequence(), "Execution Order"))
		{
			Class[] moveToBackGrdOfdArgumentTypes =
			{ String.class, String.class, String.class, String.class, Number.class };

			Object[] moveToBackGrdOfdArguments =
			{ pv.orderId, wrapUtils.wrapValue(pv.chgOperNo, "N"), pv.plan.getDisplaySequence(), "Supercede",
					(java.lang.Number) pc.getKey3() };
			chg.addRunnable(com.alvotor.solumina.sfwid.application.IOfdLink.class.getName(), "moveToBackgroundOfd", moveToBackGrdOfdArgumentTypes,
					moveToBackGrdOfdArguments);
		}
		else
		{
			Class[] moveToOfdArgumentTypes =
			{ String.class, String.class, String.class };

			Object[] moveToOfdArguments =
			{ pv.orderId, wrapUtils.wrapValue(pv.chgOperNo, "N"), "Supercede" };

			chg.addRunnable(com.alvotor.solumina.sfwid.application.IOfdLink.class.getName(), "moveToOfd", moveToOfdArgumentTypes,
					moveToOfdArguments);
		}
		pv.changeList.add(chg);
	}
	
	
	/**
	 * Adds the to change list_7.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 * @param linkIdPassed
	 *            the link id passed
	 * @param displayFieldPassed
	 *            the display field passed
	 */
	private void addToChangeList_7(ParameterVariable pv, PlanChange pc, String linkIdPassed, String displayFieldPassed)
	{
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();

		PlanChangeSqlImpl chg = new PlanChangeSqlImpl();
		chg.setClassP("NODELINK");
		chg.setAction(StringUtils.upperCase("Update"));
		chg.setKey1(linkIdPassed);
		chg.setDisplayField(linkIdPassed + " Changed-" + displayFieldPassed);

		String updateSql = "UPDATE SFWID_ORDER_LINK SET ";

		// Only PRED_NODE_ID and SUCC_NODE_ID are handled. Any other display field yields a SET
		// clause that starts with a comma.
		if (SoluminaUtils.stringEquals(displayFieldPassed, StringUtils.upperCase("PRED_NODE_ID")))
		{
			updateSql = updateSql + " PRED_NODE_ID = '" + StringEscapeUtils.escapeSql(pc.getKey1()) + "'";
		}
		else if (SoluminaUtils.stringEquals(displayFieldPassed, StringUtils.upperCase("SUCC_NODE_ID")))
		{
			updateSql = updateSql + " SUCC_NODE_ID = '" + StringEscapeUtils.escapeSql(pc.getKey1()) + "'";
		}

		updateSql = updateSql + ", ALT_ID = ?, UPDT_USERID = '" + StringEscapeUtils.escapeSql(user) + "', " + "TIME_STAMP = " + timeStampFunction + ", "
				+ "LAST_ACTION = '" + "UPDATED" + "' " + " WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(pv.orderId) + "' AND LINK_ID = '"
				+ StringEscapeUtils.escapeSql(linkIdPassed) + "'";

		List alterationIdIndexList = new ArrayList();
		alterationIdIndexList.add(new Integer(0));
		chg.addRunnable("Update", updateSql, alterationIdIndexList, Collections.EMPTY_LIST);

		pv.changeList.add(chg);
		// Marks that a link change was generated, so arrayModified writes the change list even
		// when no table entry was removed.
		pv.adjusted = true;
	}

	/**
	 * If the operation has not been worked on then replace it with new
	 * operation. If the operation was worked on, like it generated alterations
	 * and , planning instructions are modified then do not supersede the
	 * operation.
	 *
	 * @param pv
	 *            the pv
	 * @return the string
	 */
	private String alterReplaceCopyResult(ParameterVariable pv)
	{
		// Outcome of the altered / worked / disposition flags together with the user's options.
		// For example, altered = Y, worked = N, disposition = N, keep = N, replace = N, copy = Y
		// gives COPY. Any worked or dispositioned operation gives COPY only when copy = Y, and
		// otherwise stays NO CHANGE.
		String result = "NO CHANGE";

		// Flags compare by exact "Y" or "N", so a null flag matches neither test and falls through
		// to NO CHANGE unless the worked/disposition branch applies.
		if (pv.isNotAltered() && pv.wasNotWorked() && pv.hasNoDisposition())
		{
			result = "REPLACE";
		}		
		else if (pv.isAltered() && pv.wasNotWorked() && pv.hasNoDisposition())
		{
			if (pv.keepAlteration())
			{
				if (SoluminaUtils.stringEquals(pv.copyOper, "Y"))
				{
					result = "COPY";
				}
				else
				{
					result = "NO CHANGE";
				}
			} 
			else if(pv.dontKeepAlteration())
			{
				if(SoluminaUtils.stringEquals(pv.replaceOper, "Y"))
				{
					result = "REPLACE";
				}
				else if(SoluminaUtils.stringEquals(pv.replaceOper, "N")&& SoluminaUtils.stringEquals(pv.copyOper, "Y"))
				{
					result = "COPY";
				}
			}		
		}
		else if ((pv.wasWorked() ||  pv.hasDisposition()) && SoluminaUtils.stringEquals(pv.copyOper, "Y"))
		{
			result = "COPY";
		}

		return result;
	}

	
	/**
	 * Check copy authorization.
	 */
	private void checkCopyAuthorization()
	{
		validator.checkUserPrivilege("ORDER_ALT_INITIATION");
		validator.checkUserPrivilege("ORDER_SUPERCEDE");
	}

	
	/**
	 * Update the needs review state of the work order and, for an entire
	 * supersede, update the order revision and complete the alteration task.
	 *
	 * @param pv
	 *            the pv
	 */
	private void checkNeedsReview(ParameterVariable pv)
	{
		// Set when the global parameter already updated the order description, so the ENTIRE
		// branch below does not update it a second time.
		boolean revisionUpdated = false;
		ofdNeedsReview.updateNeedsReview(pv.orderId, null);

		try
		{
			String supersedeGlobalparameter = orderDao.selectSupercedeGlobalParameterValue(StringUtils.upperCase("FOUNDATION"),
					StringUtils.upperCase("UPDATE_REVISION_ON_PARTIAL_SUPERSEDE"));

			if (SoluminaUtils.stringEquals(supersedeGlobalparameter, "Y"))
			{
				supersedeDao.updateOrderDesc(pv.planVersion, pv.planRevision, pv.planAlterations, pv.plan.getPlanUpdtNo(), pv.orderId);
				revisionUpdated = true;
			}
		}
		catch (EmptyResultDataAccessException erdae)
		{
			logger.debug(erdae.getMessage(), erdae);
		}

		order.moveFirstOperation(pv.orderId);

		Map rec = null;
		try
		{
			rec = orderDao.selectOrderDetails(pv.orderId);
		}
		catch (EmptyResultDataAccessException erdae)
		{
			rec = new HashMap();
		}

		pv.needsReviewFlag = (String) rec.get("NEEDS_REVIEW_FLAG");

		// Revision update and alteration completion run only when the flag has a value other than
		// Y and no change in the table was removed or added.
		if (StringUtils.isNotEmpty(pv.needsReviewFlag) && !SoluminaUtils.stringEquals(pv.needsReviewFlag, "Y") && !pv.arrayModified)
		{
			boolean returnNodeExists = ofd.isReturnNodeInOfd(pv.orderId);
			boolean orderIterated = false;

			if (returnNodeExists)
			{
				// The iteration check is only done when the flow diagram has a return node;
				// otherwise the order counts as not iterated.
				orderIterated = supersedeDao.selectOrderOperationIteratedExists(pv.orderId, pv.altId);
			}

			if (pv.isScopeEntire())
			{
				if (!orderIterated && !revisionUpdated)
				{
					supersedeDao.updateOrderDesc(pv.planVersion, pv.planRevision, pv.planAlterations, pv.plan.getPlanUpdtNo(),
							pv.orderId);
				}
				ProgressTracker.incrementProgressByGivenPercent(1);

				rec = new HashMap();
				try
				{
					rec = supersedeDao.selectTaskId(pv.orderId, null, null);
					String taskId = (String) rec.get("TASK_ID");
					workflow.completeAlteration(taskId, null, null);
				}
				catch (EmptyResultDataAccessException erdae)
				{
					logger.debug(erdae.getMessage(), erdae);
				}
			}
		}
	}

	
	/**
	 * Build object from plan based on the supersede scope (Entire or Net). The
	 * actual object is returned using the last parameter destPlan[0].
	 *
	 * @param pv
	 *            the pv
	 * @param destPlan
	 *            the dest plan
	 * @return true, if successful
	 */
	private boolean checkSupersedeScope(ParameterVariable pv, PlanType destPlan[])
	{
		boolean retVal = false;

		//Compare the plan with the work order for the entire scope
		if ((pv.isScopeEntire())
				&& planObject.comparePlanObject(pv.plan, pv.Oorder, pv.sqlTable, "N", pv.keepAlteration()))
		{
			retVal = true;
		}

		if (pv.isScopeNet())
		{
			// For NET, the current plan revision is rebuilt with the order's ids and effectivity,
			// and compared with the new plan instead of with the order.
			destPlan[0] = planObject.buildPlanObject(pv.planId, pv.currPlanVersion, pv.currPlanRevision, pv.currPlanAlterations);
			destPlan[0].setOrderId(pv.orderId);
			destPlan[0].setOrderNo(pv.orderNo);

			boolean isPartRemovedDueToEffectivity = planObject.removeInvalidComponents(pv.planId, pv.currPlanVersion, pv.currPlanRevision,
					pv.currPlanAlterations, pv.orderId, destPlan[0]);
			if(SoluminaUtils.stringEquals(pv.planInstructionsType, "MRO-Part")
					|| SoluminaUtils.stringEquals(pv.planInstructionsType, "MRO-Upgrade"))
			{
				removeInvalidSubjectAndOperations(pv,  destPlan[0]);
			}

			// Once set, the part-removed flag is kept even if this second effectivity check
			// removes nothing.
			if (!pv.partRemovedDueToEffectivity)
			{
				pv.partRemovedDueToEffectivity = isPartRemovedDueToEffectivity;
			}
			if (planObject.comparePlanObject(pv.plan, destPlan[0], pv.sqlTable, "N", pv.keepAlteration()))
			{
				retVal = true;
			}
		}

		return retVal;
	}
	
	

	/*
	 * if an order is superseded by any plan revision , then the Hold should be
	 * closed for that order
	 */
	/**
	 * Close hold.
	 *
	 * @param pv
	 *            the pv
	 */
	private void closeHold(ParameterVariable pv)
	{
		// Only the first hold matching order and scope is closed.
		Map rec = supersedeDao.selectHolds(pv.orderId, pv.supersedeScope);
		String holdId = (String) rec.get("HOLD_ID");

		hold.closeHold(pv.orderId, null, holdId, null, StringUtils.upperCase("Supercede"), null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null);
	}
	
	
	/**
	 * If operations are copied then any text associated to their operations be
	 * put into temporary table for later use when
	 * the updated operations are brought in
	 *
	 * @param pv
	 *            the pv
	 */
	private void copyTextRecordsForCopiedOperation(ParameterVariable pv)
	{
		Enumeration all = pv.copiedOpers.elements();
		while (all.hasMoreElements())
		{
			operationTable ot = (operationTable) all.nextElement();

			//delete any text that exists for the copied operation
			supersedeDao.deleteFromOperText(pv.orderId, ot.widOperKey);
			supersedeDao.deleteFromOperTextSubVar(pv.orderId, ot.widOperKey);

			// copy text information from the old plan operation and step to
			// the new operation and step
			supersedeDao.insertIntoOperTextFromOperation(pv.orderId, ot.widOperKey, pv.altId, pv.planId, pv.planVersion, pv.planRevision,
					pv.planAlterations, ot.planOperKey);
			supersedeDao.insertIntoOperTextSubvarFromOperation(pv.orderId, ot.widOperKey, pv.planId, pv.planVersion, pv.planRevision,
					pv.planAlterations, ot.planOperKey);

			supersedeDao.insertIntoOperTextFromStep(pv.orderId, ot.widOperKey, pv.altId, pv.planId, pv.planVersion, pv.planRevision,
					pv.planAlterations, ot.planOperKey);
			supersedeDao.insertIntoOperTextSubvarFromStep(pv.orderId, ot.widOperKey, pv.planId, pv.planVersion, pv.planRevision,
					pv.planAlterations, ot.planOperKey);
		}
	}

	
	/**
	 * Because text is copied on the step level for certain grids prior to
	 * removing text because of a base plan
	 * change we need to remove the operation or step to prevent text from being
	 * removed when it doesn't need too.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void removeFromArray(ParameterVariable pv, PlanChange pc)
	{
		String textType = "";

		if (pc.isClassBUYOFF())
		{
			textType = getBuyoffTextType(pv.plan, pc.getOperKey(), pc.getStepKey(), pc.getKey1());
		}
		else if (pc.isClassDATCOL())
		{
			textType = getDataCollectionTextType(pv.plan, pc.getOperKey(), pc.getStepKey(), pc.getKey1());
		}
		else if (pc.isClassPART())
		{
			textType = getPartTextType(pv.plan, pc.getOperKey(), pc.getStepKey(), pc.getKey1());
		}
		else if (pc.isClassTOOL())
		{
			textType = getToolTextType(pv.plan, pc.getOperKey(), pc.getStepKey(), pc.getKey1());
		}
		else if (pc.isClassILLUSTRATION())
		{
			textType = getIllustrationTextType(pv.plan, pc.getOperKey(), pc.getStepKey(), pc.getKey1());
		}
		else
		{
			return;
		}

		// Operation-level changes check altered operation text, and header changes check altered
		// plan text of the order.
		boolean orderTextAltered = false;
		if (pc.getOperKey() != null)
		{
			orderTextAltered = supersedeDao.selectAlterationOperTextExists(pv.orderId, pc.getOperKey(), pc.getStepKey(), textType,
					"ORDER", pv.isScopeNet());
		}
		else
		{
			orderTextAltered = supersedeDao.selectAlterationPlanTextExists(pv.orderId, textType, "ORDER");
		}

		if (orderTextAltered)
		{
			if (pc.getOperKey() != null)
				pv.imageListChanged = true;
			else
			{
				pv.planTextImageListChanged = true;
				pv.orderInfoTextChanged = true;
			}

			// The current change is dropped so text the order altered is not overwritten.
			pv.removeFromSqlTable(pv.currentIndex);
			pv.arrayModified = true;			
		}
	}

	
	/**
	 * Get/Set supersede flags.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	protected void setSupercedeFlags(ParameterVariable pv, PlanChange pc)
	{
		pv.altered = supersedeFlagCheck.checkSupercedeFlag(pv.planId, pv.planVersion, pv.planRevision, pv.planAlterations, pv.orderId,
				pv.supersedeScope, pc, "ORDER");

		pv.wasWorked = supersedeFlagCheck.checkSupercedeFlag(pv.planId, pv.planVersion, pv.planRevision, pv.planAlterations, pv.orderId,
				null, pc, "ACTIVEOPER");
		
		pv.hasDisp = supersedeFlagCheck.checkSupercedeFlag(pv.planId, pv.planVersion, pv.planRevision, pv.planAlterations, pv.orderId,
				null, pc, StringUtils.upperCase("Disposition"));

	}

	
	/**
	 * Depending on the change that was identified as a difference between the
	 * plan and incoming work order information
	 * determine if it should be modified.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void createSql(ParameterVariable pv, PlanChange pc)
	{
		// The flags are read per change, so altered, worked and disposition can differ for each
		// operation.
		pv.operKey = pc.getOperKey();
		setSupercedeFlags(pv, pc);
		
		pv.evalResult = alterReplaceCopyResult(pv);

		// The order operation key is only updated when the operation exists on the order.
		// Otherwise it keeps the value from an earlier change.
		if (supersedeDao.selectExistOrder(pv.orderId, pc.getOperKey(), NumberUtils.INTEGER_MINUS_ONE))
			pv.orderOperKey = pc.getOperKey();

		if (pc.isClassBUYOFF() && (pc.isActionINSERT() || pc.isActionDELETE()))
		{
			pv.buyoffChanged = true;
		}
		else if (pc.isClassDATCOL() && (pc.isActionINSERT() || pc.isActionDELETE()))
		{
			pv.dataCollectionChanged = true;
		}
		else if (pc.isClassPART() && (pc.isActionINSERT() || pc.isActionDELETE()))
		{
			pv.partChanged = true;
		}
		else if (pc.isClassTOOL() && (pc.isActionINSERT() || pc.isActionDELETE()))
		{
			pv.toolChanged = true;
		}
		else if (pc.isClassILLUSTRATION() && (pc.isActionINSERT() || pc.isActionDELETE()))
		{
			// An illustration whose display field contains "PLANNING" belongs to the plan text
			// image list; any other belongs to the operation image list.
			if (pc.getDisplayField().contains("PLANNING"))
			{
				pv.planTextImageListChanged = true;
			}
			else
			{
				pv.imageListChanged = true;
			}
		}

		// With alterations kept, a grid change whose text was altered on the order is dropped
		// here, before the NO CHANGE / REPLACE / COPY handling.
		if (pv.keepAlteration())
			removeFromArray(pv, pc);

		if (SoluminaUtils.stringEquals(pv.evalResult, "NO CHANGE"))
		{	
			// The change is dropped when the order's alteration is kept, or when the operation was
			// worked or has a disposition. An operation or step delete or insert also drops its
			// matching changes.
			if ( ((pv.isAltered() && pv.keepAlteration())) || pv.wasWorked()||  pv.hasDisposition())
			{
				if ((SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("DELETE")) || SoluminaUtils.stringEquals(
						pc.getAction(), StringUtils.upperCase("Insert")))
						&& SoluminaUtils.stringEquals(pc.getClassP(), StringUtils.upperCase("OPER")))
				{
					actionDeleteClassOper(pv, pc);
				}
				else if ((SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("DELETE")) || SoluminaUtils.stringEquals(
						pc.getAction(), StringUtils.upperCase("Insert")))
						&& SoluminaUtils.stringEquals(pc.getClassP(), StringUtils.upperCase("Step")))
				{
					actionDeleteClassStep(pv, pc);
				}

				pv.removeFromSqlTable(pv.currentIndex);
				pv.arrayModified = true;
			}
		}
		else if (SoluminaUtils.stringEquals(pv.evalResult, "REPLACE"))
		{
			boolean operationHasDiposition = supersedeDao.selectOperationHasDipositionInstructions(pv.orderId, pv.operKey);
			
			// A replace of an operation that has disposition instructions is dropped instead of
			// applied.
			if(pv.dontKeepAlteration() && "Y".equals(pv.replaceOper) && operationHasDiposition)
			{
				pv.removeFromSqlTable(pv.currentIndex);
				pv.arrayModified = true;
			}			
			else if (SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("Insert"))
					|| SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("DELETE")))
			{
				evaluateIsReplace(pv, pc);
			}
		}
		else if (SoluminaUtils.stringEquals(pv.evalResult, "COPY"))
		{
			evaluateIsCopy(pv, pc);
		}
	}

	/**
	 * Do action on plan change class.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void doActionOnPlanChangeClass(ParameterVariable pv, PlanChange pc)
	{
		// The altered flag read here with no scope is overwritten at once by setSupercedeFlags,
		// which reads it with the order's scope.
		pv.altered = supersedeFlagCheck.checkSupercedeFlag(pv.planId, pv.planVersion, pv.planRevision, pv.planAlterations, pv.orderId,
				null, pc, "ORDER");

		setSupercedeFlags(pv, pc);
		pv.evalResult = alterReplaceCopyResult(pv);

		// Header-level changes are dropped when the alteration is kept or nothing is to change.
		// Plan header and plan text updates survive only when alterations are discarded.
		if (((pv.isAltered() && pv.keepAlteration()) || SoluminaUtils.stringEquals(pv.evalResult, "NO CHANGE")))
		{
			removeHeaderLevelChangesFromSqlTable(pv, pc);
		}
		else if (SoluminaUtils.stringEquals(pc.getClassP(), "NODE"))
		{
			if (SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("Update"))
					|| SoluminaUtils.stringEquals(pc.getAction(), "DELETE"))
			{
				try
				{
					Map map = ofdDao.selectOrderNodeInformation(pv.orderId, pc.getKey1());
					String alterationFlag = (String) map.get("ALTER_FLAG");
					// Nodes flagged L on the order are left as they are, and the plan change for
					// them is dropped.
					if (SoluminaUtils.stringEquals(alterationFlag, "L"))
					{
						pv.removeFromSqlTable(pv.currentIndex);
						pv.arrayModified = true;
					}
				}
				catch (EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(), exception);
				}
			}

			if (SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("Insert")))
			{
				// Check whether the added node is from a plan alteration
				// or not . If it is from alteration, dont execute the action
				try
				{
					// A missing node is only logged, and the insert then stays in the table
					// without the delete change.
					Map map = ofdWorkOrderDao.selectFirstOrderNodeDetails(pv.orderId, pc.getKey1(), "Operation%");
					String alterationFlag = (String) map.get("ALTER_FLAG");
					if (SoluminaUtils.stringEquals(alterationFlag, "L"))
					{
						pv.removeFromSqlTable(pv.currentIndex);
						pv.arrayModified = true;
					}
					else
					{
						addToChangeList_8(pv, pc);
					}
				}
				catch (EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(), exception);
				}

				// Remove any node link alterations from updt_changes for the
				// related node
				if (pv.sqlTableElmentExist(pv.currentIndex))
				{

					try
					{
						Map orderNodeInformation = supersedeDao.selectNodeIdAndAlterationFlagValue(pv.orderId, pv.planId,
								pv.planUpdateNumber, pc.getKey1());
						String originalNodeId = (String) orderNodeInformation.get("NODE_ID");
						String alterationFlag = (String) orderNodeInformation.get("ALTER_FLAG");
						if (SoluminaUtils.stringEquals(alterationFlag, "L"))
						{
							List linkIdList = supersedeDao.selectLinkId(pv.planId, pv.planUpdateNumber, pc.getKey1(), pc.getKey1());
							ListIterator linkIdListIterator = linkIdList.listIterator();

							while (linkIdListIterator.hasNext())
							{
								Map row = (Map) linkIdListIterator.next();
								String linkId = (String) row.get("LINK_ID");

								ParameterVariable pv1 = pv;
								int len = pv1.sqlTable.size();
								boolean deleted = false;
								// Only the first NODELINK change per link id is removed.
								for (int j = 0; j < len && !deleted; j++)
								{
									if (pv1.sqlTableElmentExist(j))
									{
										PlanChange pc1 = (PlanChange) pv1.sqlTable.elementAt(j);
										if (SoluminaUtils.stringEquals(pc1.getClassP(), "NODELINK")
												&& SoluminaUtils.stringEquals(pc1.getKey1(), linkId))
										{
											pv1.removeFromSqlTable(j);
											deleted = true;
										}
									}
								}
							}
							pv.removeFromSqlTable(pv.currentIndex);
							pv.arrayModified = true;
						}
						else
						{
							// Update node link alterations from updt_changes
							// for the original node
							List linkIdList = supersedeDao.selectLinkIdAndDisplayField(pv.orderId, originalNodeId);
							ListIterator linkIdListIterator = linkIdList.listIterator();
							while (linkIdListIterator.hasNext())
							{
								Map row = (Map) linkIdListIterator.next();

								String linkId = (String) row.get("LINK_ID");
								String displayField = (String) row.get("DISPLAY_FIELD");

								addToChangeList_7(pv, pc, linkId, displayField);
							}
						}
					}
					catch (EmptyResultDataAccessException exception)
					{
						logger.debug(exception.getMessage(), exception);
					}
				}
			}
		}
		else if (SoluminaUtils.stringEquals(pc.getClassP(), "NODELINK"))
		{
			if (SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("Update"))
					|| SoluminaUtils.stringEquals(pc.getAction(), "DELETE"))
			{
				try
				{
					Map orderNodeAndLinkInformation = supersedeDao.selectOrderNodeAndLinkInformation(pv.orderId, pc.getKey1());
					String successorNodeType = (String) orderNodeAndLinkInformation.get("NODE_TYPE");
					String successorNodeId = (String) orderNodeAndLinkInformation.get("SUCC_NODE_ID");

					// Links to a successor whose node type ends in "ALTS" are never changed by the
					// plan.
					if (StringUtils.isNotEmpty(successorNodeType) && successorNodeType.endsWith("ALTS"))
					{
						pv.removeFromSqlTable(pv.currentIndex);
						pv.arrayModified = true;
					}
					else if (SoluminaUtils.stringEquals(successorNodeType, "Operation_ALT"))
					{
						boolean orderNodeAndOperationExists = supersedeDao.selectOrderNodeAndOperationExists(pv.orderId, successorNodeId,
								NumberUtils.INTEGER_MINUS_ONE);
						if (orderNodeAndOperationExists)
						{
							pv.removeFromSqlTable(pv.currentIndex);
							pv.arrayModified = true;
						}
					}
				}
				catch (EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(), exception);
				}
			}

			if (pv.sqlTableElmentExist(pv.currentIndex)
					&& ((SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("Insert")) || (SoluminaUtils.stringEquals(
							pc.getAction(), StringUtils.upperCase("Update")) && StringUtils.contains(pc.getDisplayField(),
							StringUtils.upperCase("SUCC_NODE_ID"))))))
			{
				try
				{
					Map orderNodeAndOperationDescription = supersedeDao.selectOrderNodeAndOperationDescription(pv.orderId,
							NumberUtils.INTEGER_MINUS_ONE, pv.planId, pv.planUpdateNumber, pc.getKey1());
					String successorOperationStatus = (String) orderNodeAndOperationDescription.get("OPER_STATUS");
					String successorNodeId = (String) orderNodeAndOperationDescription.get("NODE_ID");

					// Link changes are dropped when the successor operation is past PENDING and IN
					// QUEUE, or when a decision was already made for it.
					if (!SoluminaUtils.stringEquals(successorOperationStatus, "PENDING")
							&& !SoluminaUtils.stringEquals(successorOperationStatus, "IN QUEUE"))
					{
						if (SoluminaUtils.stringEquals(successorOperationStatus, "IN QUEUE"))
						{
							// Committed/In Queue
							List orderLinkIdList = sfwidOfdDao.selectLinkId(pv.orderId, successorNodeId);
							ListIterator orderLinkIdListIterator = orderLinkIdList.listIterator();
							boolean deleteFound = true;
							int orderLinkIdCount = 0;

							while (orderLinkIdListIterator.hasNext() && deleteFound)
							{
								Map row = (Map) orderLinkIdListIterator.next();
								String orderLinkId = (String) row.get("LINK_ID");

								ParameterVariable pv1 = pv;
								int len = pv1.sqlTable.size();
								deleteFound = false;
								for (int j = 0; j < len && !deleteFound; j++)
								{
									if (pv1.sqlTableElmentExist(j))
									{
										PlanChange pc1 = (PlanChange) pv1.sqlTable.elementAt(j);

										if (SoluminaUtils.stringEquals(pc1.getClassP(), "NODELINK")
												&& SoluminaUtils.stringEquals(pc1.getKey1(), orderLinkId)
												&& (pc1.isActionDELETE()
														|| (pc1.isActionUPDATE()
																&& StringUtils.isNotEmpty(pc1.getDisplayField())
																&& StringUtils.contains(pc1.getDisplayField(),
																		StringUtils.upperCase("SUCC_NODE_ID")))))
										{
											deleteFound = true;
										}
									}
								}
								if (deleteFound)
								{
									pv.removeFromSqlTable(pv.currentIndex);
									pv.arrayModified = true;
								}
								orderLinkIdCount++;
							}
							if (orderLinkIdCount == 0)
							{
								pv.removeFromSqlTable(pv.currentIndex);
								pv.arrayModified = true;
							}
						}
						else
						{
							pv.removeFromSqlTable(pv.currentIndex);
							pv.arrayModified = true;
						}
					}
					else if (ofdDecision.madeAnyPriorDecision(pv.orderId, successorNodeId))
					{
						// A decision has already been made for the successor node
						pv.removeFromSqlTable(pv.currentIndex);
						pv.arrayModified = true;
					}
				}
				catch (EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(), exception);
				}
			}
		}
		else if (SoluminaUtils.stringEquals(pc.getClassP(), "PLANHEADER")
				&& SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("Insert")))
		{
			order.supOrderObjsDel(pv.orderId, pc.getOperKey() != null ? pc.getOperKey().toString() : "", pc.getStepKey() != null ? pc
					.getStepKey().toString() : "", pc.getKey1(), null, pc.getClassP());
		}
	}

	/**
	 * Removes the current change from the sql table unless alterations are not
	 * kept and the change is an update of the plan header or plan text.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void removeHeaderLevelChangesFromSqlTable(ParameterVariable pv, PlanChange pc)
	{
		if (!(pv.dontKeepAlteration()
				&& ((SoluminaUtils.stringEquals(pc.getClassP(), "PLANHEADER") || StringUtils.equalsIgnoreCase(pc.getClassP(), "PlanText")) && SoluminaUtils
						.stringEquals(pc.getAction(), StringUtils.upperCase("Update")))))
		{
			pv.removeFromSqlTable(pv.currentIndex);
			pv.arrayModified = true;
		}
	}

	/**
	 * Do action during text changes.
	 *
	 * @param pv
	 *            the pv
	 */
	private void doActionWhenTextIsChanged(ParameterVariable pv)
	{
		List list = supersedeDao.selectFromOperText(pv.orderId, pv.altId);
		Iterator i = list.iterator();

		// Sentinel so the first row always triggers a buyoff rollup. After that, a rollup runs
		// whenever the operation key differs from the previous row. Rows for one operation that
		// are not adjacent roll up again.
		Number tempOperationKey = Integer.MIN_VALUE;

		while (i.hasNext())
		{
			Map rec = (Map) i.next();
			Number stepKey = (Number) rec.get("STEP_KEY");
			Number operKey = (Number) rec.get("OPER_KEY");
			String textType = (String) rec.get("TEXT_TYPE");
			String text = (String) rec.get("TEXT");

			Enumeration all = pv.copiedOpers.elements();
			boolean found = false;
			while (all.hasMoreElements())
			{
				operationTable ot = (operationTable) all.nextElement();

				// Operations copied in this run are skipped, since their text was already rebuilt
				// by copyTextRecordsForCopiedOperation.
				if ((ot.widOperKey != null) && (operKey.doubleValue() == ot.widOperKey.doubleValue()))
				{
					found = true;
					break;
				}
			}

			if (!found)
			{
				supersedeDao.deleteFromOperText(pv.orderId, operKey, stepKey, textType);
				supersedeDao.deleteFromOperTextSubvar(pv.orderId, operKey, stepKey, textType);

				String planId = pv.planId;
				Number planVersion = pv.planVersion;
				Number planRevision = pv.planRevision;
				Number planAlterations = pv.planAlterations;
				Number stdOperationKey = operKey;
				String htReferenceTextObjectType = null;
				String htReferenceTextObjectId = null;
				String htReferenceTextReferenceId = null;
				String htReferenceTextUrlParams = null;
				String htReferenceTextUrlPrefix = null;
				String htReferenceTextObjectName = null;
				String htReferenceTextBlockId = null;
				String htReferenceTextUrlSuffix = null;
				String currentMmObjectId = null;
				String latestCompletedRevObjectId = null;
				Map planObjectRecords = new HashMap();
				HashMap parentRefRecord = new HashMap();
				parentRefRecord.put("PARENT_REF_ID", new ArrayList());
				HashMap textTypeRecord = new HashMap();
				textTypeRecord.put("TEXT_TYPE", new ArrayList());
				ArrayList parentRefArray = (ArrayList) parentRefRecord.get("PARENT_REF_ID");
				ArrayList textTypeArray = (ArrayList) textTypeRecord.get("TEXT_TYPE");

				// A step key of -1 marks operation-level text, which is read from the operation
				// rather than a step.
				if ((stepKey != null) && (stepKey.intValue() == -1))
				{
					List htReferenceInformation = supersedeDao.selectHtReferenceOperText(planId, planVersion, planRevision, planAlterations,
							stdOperationKey, textType);
					ListIterator htReferenceListIterator = htReferenceInformation.listIterator();

					while (htReferenceListIterator.hasNext())
					{
						Map map = (Map) htReferenceListIterator.next();
						htReferenceTextObjectType = (String) map.get("OBJECT_TYPE");
						htReferenceTextObjectId = (String) map.get("OBJECT_ID");
						htReferenceTextReferenceId = (String) map.get("REF_ID");
						htReferenceTextUrlParams = (String) map.get("URL_PARAMS");
						htReferenceTextUrlPrefix = (String) map.get("URL_PREFIX");
						htReferenceTextObjectName = (String) map.get("OBJECT_NAME");
						htReferenceTextBlockId = (String) map.get("BLOCK_ID");
						htReferenceTextUrlSuffix = (String) map.get("URL_SUFFIX");
						supersedeDao.insertIntoOperationText(htReferenceTextReferenceId, pv.orderId, operKey, stepKey, textType,
								htReferenceTextObjectId, htReferenceTextObjectType, htReferenceTextObjectName, htReferenceTextBlockId,
								htReferenceTextUrlPrefix, htReferenceTextUrlParams, htReferenceTextUrlSuffix, pv.altId);
					}
					supersedeDao.insertIntoOperTextSubvarFromOperation(pv.orderId, planId, planVersion, planRevision, planAlterations,
							stdOperationKey, textType);
				}
				else
				{
					List htReferenceInformation = supersedeDao.selectHtReferenceOperText(planId, planVersion, planRevision, planAlterations,
							stdOperationKey, stepKey, textType);
					ListIterator htReferenceListIterator = htReferenceInformation.listIterator();
					
					while (htReferenceListIterator.hasNext())
					{
						Map map = (Map) htReferenceListIterator.next();
						htReferenceTextObjectType = (String) map.get("OBJECT_TYPE");
						htReferenceTextObjectId = (String) map.get("OBJECT_ID");
						htReferenceTextReferenceId = (String) map.get("REF_ID");
						htReferenceTextUrlParams = (String) map.get("URL_PARAMS");
						htReferenceTextUrlPrefix = (String) map.get("URL_PREFIX");
						htReferenceTextObjectName = (String) map.get("OBJECT_NAME");
						htReferenceTextBlockId = (String) map.get("BLOCK_ID");
						htReferenceTextUrlSuffix = (String) map.get("URL_SUFFIX");
						supersedeDao.insertIntoOperTextFromStep(htReferenceTextReferenceId, pv.orderId, operKey, stepKey, textType,
								htReferenceTextObjectId, htReferenceTextObjectType, htReferenceTextObjectName, htReferenceTextBlockId,
								htReferenceTextUrlPrefix, htReferenceTextUrlParams, htReferenceTextUrlSuffix, pv.altId);
					}
					supersedeDao.insertIntoOperTextSubvarFromStep(pv.orderId, planId, planVersion, planRevision, planAlterations,
							stdOperationKey, stepKey, textType);
				}

				if (!StringUtils.isEmpty(text))
				{
					operation.updateSlidesInOperText(pv.plan, pv.orderId, operKey, stepKey, text, textType);
				}

				if (operKey.intValue() != tempOperationKey.intValue())
				{
					tempOperationKey = operKey;
					callRollUpBuyoff(pv.orderId, operKey);
				}

				// Re-reads the text after the slides update so the stored information reflects the
				// final text.
				Map operationTextMap = orderDao.selectOperationText(pv.orderId, operKey, stepKey, textType);
				text = (String) operationTextMap.get("TEXT");

				supersedeDao.updateOperationTextInformation(ContextUtil.getUsername(), text, pv.orderId, operKey, stepKey, textType);
			}
		}
	}

	/**
	 * Call roll up buyoff.
	 *
	 * @param orderId
	 *            the order id
	 * @param operationKey
	 *            the operation key
	 */
	private void callRollUpBuyoff(String orderId, Number operationKey)
	{
		List lotSerialIdList = operationDao.selectLotSerialId(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		Iterator lotSerialIdIterator = lotSerialIdList.listIterator();
		while (lotSerialIdIterator.hasNext())
		{
			Map lotSerialIdMap = (Map) lotSerialIdIterator.next();
			String lotId = (String) lotSerialIdMap.get("LOT_ID");
			String serialId = (String) lotSerialIdMap.get("SERIAL_ID");
			buyoffRollup.rollUpBuyoff(orderId, operationKey, lotId, serialId, "START");
		}
	}
	
	
	
	/**
	 * Run basic checks prior to copying the order.
	 *
	 * @param pv
	 *            the pv
	 */
	private void doChecks(ParameterVariable pv)
	{
		String os = pv.orderStatus;
		// Only PENDING, ACTIVE or IN QUEUE orders can be superseded. The target revision must
		// differ from the current one, no quantity may be complete and no alteration may be in
		// progress.
		if (!SoluminaUtils.stringEquals(os, "PENDING") && !SoluminaUtils.stringEquals(os, "ACTIVE")
				&& !SoluminaUtils.stringEquals(os, "IN QUEUE"))
		{
			message.raiseError("MFI_57857");
		}
		if (validator.isEqualInteger(pv.currPlanRevision, pv.planRevision))
		{
			message.raiseError("MFI_57858");
		}
		// Any complete quantity above zero blocks the supersede.
		if (validator.isGreaterInteger(pv.orderCompleteQty, new Integer(0)))
		{
			message.raiseError("MFI_57860");
		}
		if (StringUtils.isNotEmpty(pv.altStatus))
		{
			message.raiseError("MFI_57861", pv.orderNo);
		}
	}
	
	
	/**
	 * Remove the changes of the order operation and copy the plan operation
	 * into the work order under a new, unused operation number.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void evaluateIsCopy(ParameterVariable pv, PlanChange pc)
	{
		// All pending changes of the order operation are dropped first, because the operation is
		// kept as worked and the plan version arrives as a separate copy.
		int len = pv.sqlTable.size();
		for (int j = 0; j < len; j++)
		{
			if (pv.sqlTableElmentExist(j))
			{
				PlanChange tmp = (PlanChange) pv.sqlTable.elementAt(j);

				if (validator.isEqualInteger(tmp.getOperKey(), pv.orderOperKey))
				{
					pv.removeFromSqlTable(j);
					pv.arrayModified = true;
				}
			}
		}

		if (validator.isEqualInteger(pv.operKey, pv.orderOperKey))
		{
			Map rec = supersedeDao.selectOperNoFromOperView(pv.planId, pv.planVersion, pv.planRevision, pv.planAlterations, pv.operKey);

			if (!rec.isEmpty())
			{
				pv.chgOperNo = (String) rec.get("OPER_NO");

				String newOperationNumber = pv.chgOperNo;

				boolean newOperationNumberExists = false;

				boolean continueOperNumberCheck = true;
				// Probes for a free operation number. The first try is the plan's own number, and
				// each clash builds a new one from its first four characters. For example, "0010"
				// taken gives "0010-SUP1", then "0010-SUP2". operCnt lives on pv, so the suffix
				// keeps counting across operations in one supersede.
				while (continueOperNumberCheck)
				{
					newOperationNumberExists = orderDao.selectOperationDescriptionExists(pv.orderId, newOperationNumber,
							NumberUtils.INTEGER_MINUS_ONE);

					if (newOperationNumberExists)
					{
						pv.operCnt++;

						newOperationNumber = StringUtils.substring(pv.chgOperNo, 0, 4) + "-" + StringUtils.upperCase("Sup") + pv.operCnt;
					}
					else
					{
						continueOperNumberCheck = false;
						pv.chgOperNo = newOperationNumber;
					}
				}

				// The new key comes from the sequence, and the plan-to-order key pair is
				// remembered so text can later be recopied for it and skipped in
				// doActionWhenTextIsChanged.
				pv.toOperKey = new Integer(operKeySequence.nextIntValue());
				pv.copiedOpers.addElement(new operationTable(pv.operKey, pv.toOperKey));
				addToChangeList_6(pv, pc);
			}
		}

	}

	/**
	 * Evaluate is replace.
	 *
	 * @param pv
	 *            the pv
	 * @param pc
	 *            the pc
	 */
	private void evaluateIsReplace(ParameterVariable pv, PlanChange pc)
	{

		if (SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("Insert")) && SoluminaUtils.stringEquals(pc.getClassP(), "OPER"))
		{
			actionInsertClassOper(pv, pc);
		}
		else if (SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("Insert"))
				&& SoluminaUtils.stringEquals(pc.getClassP(), StringUtils.upperCase("Step")))
		{
			actionInsertClassStep(pv, pc);
		}
		else if (SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("Insert"))
				&& (SoluminaUtils.stringEquals("OPERTEXT", pc.getClassP()) || SoluminaUtils.stringEquals("STEPTEXT", pc.getClassP())))
		{
			actionInsertClassText(pv, pc);
		}
		else if (SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("DELETE"))
				&& SoluminaUtils.stringEquals(pc.getClassP(), StringUtils.upperCase("OPER")))
		{
			actionDeleteClassOper(pv, pc);
		}
		else if (SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("DELETE"))
				&& SoluminaUtils.stringEquals(pc.getClassP(), StringUtils.upperCase("Step")))
		{
			actionDeleteClassStep(pv, pc);
		}
		else
		{

			order.supOrderObjsDel(pv.orderId, pc.getOperKey() != null ? pc.getOperKey().toString() : "", pc.getStepKey() != null ? pc
					.getStepKey().toString() : "", pc.getKey1(), pc.getKey2(), pc.getClassP());
		}
	}

	
	/**
	 * Select order information for specified order by work order number.
	 *
	 * @param pv
	 *            the pv
	 */
	private void getSupersedeOrderInfo(ParameterVariable pv)
	{
		Map rec = new HashMap();
		try
		{
			rec = operationDao.selectOrderInformation(pv.orderNo);
		}
		catch (EmptyResultDataAccessException erdae)
		{
			logger.debug(erdae.getMessage(), erdae);
			message.raiseError("MFI_57856");
		}

		// All values come from the first matching row of the order number.
		pv.orderId = (String) rec.get("ORDER_ID");
		pv.orderStatus = (String) rec.get("ORDER_STATUS");
		pv.orderQty = (Number) rec.get("ORDER_QTY");
		pv.needsReviewFlag = (String) rec.get("NEEDS_REVIEW_FLAG");
		pv.orderCompleteQty = (Number) rec.get("ORDER_COMPLETE_QTY");
		pv.altStatus = (String) rec.get("ALT_STATUS");
		pv.currPlanAlterations = (Number) rec.get("PLAN_ALTERATIONS");

	}


	/**
	 * Populate SFWID Order text data at the order level.
	 *
	 * @param pv
	 *            the parameter variable.
	 */
	private void insertHeaderLevel(ParameterVariable pv)
	{
		// The order header text is replaced from the plan unless plan text was altered on the
		// order and alterations are kept.
		if (!(pv.orderInfoTextChanged && pv.keepAlteration()))
		{
			// Replace the existing order text records with the plan's header text records.
			supersedeDao.deleteFromOrderText(pv.orderId);
			supersedeDao.deleteFromOrderTextSubVar(pv.orderId);

			Iterator planHTReferenceTextIterator;
			Map planHTReferenceTextMap;
			List planHTReferenceTextList = new ArrayList();
			String htReferenceTextReferenceId = null;
			String htReferenceTextObjectId = null;
			String htReferenceTextObjectType = null;
			String htReferenceTextObjectName = null;
			String htReferenceTextUrlPrefix = null;
			String htReferenceTextUrlParams = null;
			String htReferenceTextUrlSuffix = null;
			String htReferenceTextTextType = null;
			String latestCompletedRevObjectId = null;
			String currentMmObjectId = null;
			HashMap parentRefRecord = new HashMap();
			parentRefRecord.put("PARENT_REF_ID", new ArrayList());
			HashMap textTypeRecord = new HashMap();
			textTypeRecord.put("TEXT_TYPE", new ArrayList());
			Map planObjectRecords = new HashMap();
			ArrayList parentRefArray = (ArrayList) parentRefRecord.get("PARENT_REF_ID");
			ArrayList textTypeArray = (ArrayList) textTypeRecord.get("TEXT_TYPE");

			planHTReferenceTextList = sfplOrderDao.selectPlanHTReferenceText(pv.planId, pv.planUpdateNumber);
			planHTReferenceTextIterator = planHTReferenceTextList.iterator();

			while (planHTReferenceTextIterator.hasNext())
			{
				planHTReferenceTextMap = (Map) planHTReferenceTextIterator.next();

				htReferenceTextReferenceId = (String) planHTReferenceTextMap.get("REF_ID");
				htReferenceTextObjectId = (String) planHTReferenceTextMap.get("OBJECT_ID");
				htReferenceTextObjectType = (String) planHTReferenceTextMap.get("OBJECT_TYPE");
				htReferenceTextObjectName = (String) planHTReferenceTextMap.get("OBJECT_NAME");
				htReferenceTextUrlPrefix = (String) planHTReferenceTextMap.get("URL_PREFIX");
				htReferenceTextUrlParams = (String) planHTReferenceTextMap.get("URL_PARAMS");
				htReferenceTextUrlSuffix = (String) planHTReferenceTextMap.get("URL_SUFFIX");
				htReferenceTextTextType = (String) planHTReferenceTextMap.get("TEXT_TYPE");

				supersedeDao.insertIntoOrderTextFromPlan(htReferenceTextReferenceId, pv.orderId, htReferenceTextTextType,
						htReferenceTextObjectId, htReferenceTextObjectType, htReferenceTextObjectName,
						htReferenceTextUrlPrefix, htReferenceTextUrlParams,
						htReferenceTextUrlSuffix, pv.altId);
			}

			supersedeDao.insertIntoOrderTextSubvarFromPlan(pv.orderId, pv.planId, pv.planVersion, pv.planRevision, pv.planAlterations);
		}
	}

	/**
	 * Create SQL table for all the changes.
	 *
	 * @param pv
	 *            the pv
	 * @param destPlan
	 *            the destination plan
	 */
	private void createSqlTable(ParameterVariable pv, PlanType destPlan)
	{
		int len = pv.sqlTable.size();
		PlanChange pc = null;
		String[] l =
		{ "PLANHEADER", "NODE", "NODELINK", StringUtils.upperCase("PlanText") };

		List classes = Arrays.asList(l);

		// First loop to process DELETE actions of operations and steps.
		for (int i = 0; i < len; i++)
		{
			if (pv.sqlTableElmentExist(i))
			{
				pc = (PlanChange) pv.sqlTable.elementAt(i);
				pv.currentIndex = i;
				if (SoluminaUtils.stringEquals(pc.getAction(), StringUtils.upperCase("DELETE"))
						&& (SoluminaUtils.stringEquals(pc.getClassP(), StringUtils.upperCase("OPER")) || SoluminaUtils.stringEquals(
								pc.getClassP(), StringUtils.upperCase("Step"))))
				{
					createSql(pv, pc);
				}
			}
		}

		// Second loop for the remaining changes; planHeader, Node, NodeLink and Plan Text are handled separately
		for (int i = 0; i < len; i++)
		{
			if (pv.sqlTableElmentExist(i))
			{
				pc = (PlanChange) pv.sqlTable.elementAt(i);
				pv.currentIndex = i;
				if (classes.contains(pc.getClassP()))
				{
					doActionOnPlanChangeClass(pv, pc);
				}
				else
				{
					createSql(pv, pc);
				}
			}
		}
		arrayModified(pv, destPlan);
	}

	/**
	 * If a plan buyoff has changed get the buyoff record from the plan and get
	 * its text type else assign "".
	 *
	 * @param plan
	 *            the plan
	 * @param operKey
	 *            the oper key
	 * @param stepKey
	 *            the step key
	 * @param buyoffId
	 *            the buyoff id
	 * @return the text type
	 */
	private String getBuyoffTextType(PlanType plan, Number operKey, Number stepKey, String buyoffId)
	{
		// Returns "" when the buyoff is not in the plan, which makes callers skip it.
		String textType = "PLANNING";
		Buyoff b = new Buyoff();
		b.setBuyoffId(buyoffId);
		b.setOperKey(operKey);
		b.setStepKey(stepKey);
		Buyoff planBuyoff = plan.getBuyoff(b);

		if (planBuyoff != null)
		{
			textType = supersedeDao.selectBuyoffBlockTextType(plan.getPlanId(), plan.getPlanVersion(), plan.getPlanRevision(),
					plan.getPlanAlterations(), planBuyoff.getStepUpdtNo(), operKey, stepKey, buyoffId);
		}
		else
		{
			textType = "";
		}

		return textType;
	}

	/**
	 * If buyoff has changed, then remove any picture from the text box then
	 * create and add a picture of the changed
	 * buyoff.
	 *
	 * @param pv
	 *            the pv
	 */
	private void doActionWhenBuyoffIsChanged(ParameterVariable pv)
	{
		String referenceId;
		Number operationKey;
		Number stepKey;
		String textType;
		String buyoffId;
		String refId;
		String blockId;
		String alterationId;
		String instruction;
		String startSearchString;
		String endSearchString;
		int startIndex;
		int endIndex;
		String originalText;
		String completeText;
		String text;
		String userName = ContextUtil.getUsername();
		Map hTReferenceWidOperationTextDescriptionMap;
		ListIterator hTReferenceWidOperationTextDescriptionIterator;
		List hTReferenceWidOperationTextDescription = new ArrayList();
		Map operationBuyoffDescriptionMap;
		ListIterator operationBuyoffDescriptionIterator;
		List operationBuyoffDescription = new ArrayList();

		// remove any picture from text box
		hTReferenceWidOperationTextDescription = supersedeDao.selectHTReferenceWidOperationTextDescription(pv.orderId, "OrderOperText",
				"OrderOperQAText", StringUtils.upperCase("Udv"));
		hTReferenceWidOperationTextDescriptionIterator = hTReferenceWidOperationTextDescription.listIterator();

		while (hTReferenceWidOperationTextDescriptionIterator.hasNext())
		{
			hTReferenceWidOperationTextDescriptionMap = (Map) hTReferenceWidOperationTextDescriptionIterator.next();
			referenceId = (String) hTReferenceWidOperationTextDescriptionMap.get("REF_ID");
			operationKey = (Number) hTReferenceWidOperationTextDescriptionMap.get("OPER_KEY");
			stepKey = (Number) hTReferenceWidOperationTextDescriptionMap.get("STEP_KEY");
			textType = (String) hTReferenceWidOperationTextDescriptionMap.get("TEXT_TYPE");

			originalText = discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType);

			if (StringUtils.isNotEmpty(originalText))
			{
				startSearchString = "<IMG \"MF1_1000039(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
				endSearchString = ".@UDV\">";

				startIndex = StringUtils.indexOf(originalText, startSearchString);

				// The tag is looked for under three prefixes in turn, and only the first one found
				// is removed.
				if (startIndex == -1)
				{
					startSearchString = "<IMG \"MFI_1002728(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(originalText, startSearchString);
				}

				if (startIndex == -1)
				{
					startSearchString = "<IMG \"MF1_1000529(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(originalText, startSearchString);
				}

				// Now that the string is found we need to do following steps
				// 1. get string until start index.
				// 2. get string from start index to the end
				// 3. find end index string from that point to end.
				// 4. remove the part of string up to the end of step 3.
				// 5. build final string by frontString + remaining string.
				if (startIndex != -1)
				{
					// Cuts one image tag out of the text: everything before the tag, then
					// everything after the closing ".@UDV\">". For example, "A<IMG
					// \"..REF_ID=R).@UDV\">B" becomes "AB".
					String fString = StringUtils.substring(originalText, 0, startIndex);
					String mString = StringUtils.substring(originalText, startIndex);

					endIndex = StringUtils.indexOf(mString, endSearchString);
					mString = StringUtils.substring(mString, endIndex + endSearchString.length());

					originalText = fString + mString;
				}
			}

			// The text is written back and the reference row deleted even when no tag was found.
			supersedeDao.updateOperationTextInformation(userName, originalText, pv.orderId, operationKey, stepKey, textType);
			supersedeDao.deleteHTReferenceWidOperationText(pv.orderId, referenceId, operationKey, stepKey, textType);

			callRollUpBuyoff(pv.orderId, operationKey);
		}

		// Add picture of changed buyoff
		operationBuyoffDescription = supersedeDao.selectOperationBuyoffDescription(pv.orderId);
		operationBuyoffDescriptionIterator = operationBuyoffDescription.listIterator();

		while (operationBuyoffDescriptionIterator.hasNext())
		{
			operationBuyoffDescriptionMap = (Map) operationBuyoffDescriptionIterator.next();
			operationKey = (Number) operationBuyoffDescriptionMap.get("OPER_KEY");
			stepKey = (Number) operationBuyoffDescriptionMap.get("STEP_KEY");
			buyoffId = (String) operationBuyoffDescriptionMap.get("BUYOFF_ID");
			refId = (String) operationBuyoffDescriptionMap.get("REF_ID");
			blockId = (String) operationBuyoffDescriptionMap.get("BLOCK_ID");
			alterationId = (String) operationBuyoffDescriptionMap.get("ALT_ID");
			textType = getBuyoffTextType(pv.plan, operationKey, stepKey, buyoffId);

			if (StringUtils.isNotEmpty(textType))
			{
				blockId = StringUtils.defaultIfEmpty(blockId, "OrderOperText");

				// The tag is only added when no reference row exists yet, so running this twice
				// does not add the picture twice.
				boolean htRefDoesNotExist = !supersedeDao.selectExistHtRefWidOperText(refId, pv.orderId, operationKey, stepKey, textType);

				if (htRefDoesNotExist)
				{
					supersedeDao.insertHtReferenceWidOperationText(refId, pv.orderId, operationKey, stepKey, textType, refId,
							StringUtils.upperCase("Udv"), "Udv", userName, blockId, "MFI_1002728", "@CONTROL=" + refId + ",REF_ID=" + refId,
							"n/a", alterationId);

					// A missing text becomes "" so the new tag is appended after a newline rather
					// than after "null".
					text = StringUtils.defaultIfEmpty(discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType), "");
					instruction = "<IMG \"MFI_1002728(@CONTROL=" + refId + ",REF_ID=" + refId + ").@UDV\">";
					completeText = text + "\n" + instruction;

					supersedeDao.updateOperationTextInformation(userName, completeText, pv.orderId, operationKey, stepKey, textType);
					callRollUpBuyoff(pv.orderId, operationKey);
				}
			}
		}
	}

	
	/**
	 * If a plan data collection has changed get the data collection record from
	 * the plan and get its text type else
	 * assign "".
	 *
	 * @param plan
	 *            the plan
	 * @param operKey
	 *            the oper key
	 * @param stepKey
	 *            the step key
	 * @param datColId
	 *            the dat col id
	 * @return the text type
	 */
	private String getDataCollectionTextType(PlanType plan, Number operKey, Number stepKey, String datColId)
	{
		String textType = "PLANNING";
		DataCollection d = new DataCollection();
		d.setDatColId(datColId);
		d.setOperKey(operKey);
		d.setStepKey(stepKey);
		DataCollection planDatCol = plan.getDataCollection(d);

		if (planDatCol != null)
		{
			textType = supersedeDao.selectDatColBlockTextType(plan.getPlanId(), plan.getPlanVersion(), plan.getPlanRevision(),
					plan.getPlanAlterations(), planDatCol.getStepUpdtNo(), operKey, stepKey, datColId);
		}
		else
		{
			textType = "";
		}

		return textType;
	}

	
	/**
	 * If data collection has changed, then remove any picture from the text box
	 * then create and add a picture of the changed
	 * data collection.
	 *
	 * @param pv
	 *            the pv
	 */
	private void doActionWhenDataCollectionIsChanged(ParameterVariable pv)
	{
		String referenceId;
		Number operationKey;
		Number stepKey;
		String textType;
		String blockId;
		String alterationId;
		String instruction;
		String startSearchString;
		String endSearchString;
		String datColId;
		int startIndex;
		int endIndex;
		String originalText;
		String completeText;
		String text;
		String userName = ContextUtil.getUsername();
		Map hTReferenceWidOperationTextDetailMap;
		ListIterator hTReferenceWidOperationTextDetailIterator;
		List hTReferenceWidOperationTextDetail = new ArrayList();
		Map operationDataCollectionDescriptionMap;
		ListIterator operationDataCollectionDescriptionIterator;
		List operationDataCollectionDescription = new ArrayList();

		// remove any picture from text box
		hTReferenceWidOperationTextDetail = supersedeDao.selectHTReferenceWidOperationTextDetail(pv.orderId, "OrderOperText",
				"OrderOperQAText", StringUtils.upperCase("Udv"));
		hTReferenceWidOperationTextDetailIterator = hTReferenceWidOperationTextDetail.listIterator();

		while (hTReferenceWidOperationTextDetailIterator.hasNext())
		{
			hTReferenceWidOperationTextDetailMap = (Map) hTReferenceWidOperationTextDetailIterator.next();
			referenceId = (String) hTReferenceWidOperationTextDetailMap.get("REF_ID");
			operationKey = (Number) hTReferenceWidOperationTextDetailMap.get("OPER_KEY");
			stepKey = (Number) hTReferenceWidOperationTextDetailMap.get("STEP_KEY");
			textType = (String) hTReferenceWidOperationTextDetailMap.get("TEXT_TYPE");

			originalText = discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType);

			if (StringUtils.isNotEmpty(originalText))
			{
				startSearchString = "<IMG \"MF1_1000058(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
				endSearchString = ".@UDV\">";

				startIndex = StringUtils.indexOf(originalText, startSearchString);
				if (startIndex == -1)
				{
					startSearchString = "<IMG \"MFI_1002729(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(originalText, startSearchString);
				}
				if (startIndex == -1)
				{
					startSearchString = "<IMG \"MF1_1000540(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(originalText, startSearchString);
				}

				if (startIndex != -1)
				{
					String fString = StringUtils.substring(originalText, 0, startIndex);
					String mString = StringUtils.substring(originalText, startIndex);

					endIndex = StringUtils.indexOf(mString, endSearchString);
					mString = StringUtils.substring(mString, endIndex + endSearchString.length());

					originalText = fString + mString;
				}
			}

			supersedeDao.updateOperationTextInformation(userName, originalText, pv.orderId, operationKey, stepKey, textType);
			supersedeDao.deleteHTReferenceWidOperationText(pv.orderId, referenceId, operationKey, stepKey, textType);

		}

		// add picture of changed data collection
		operationDataCollectionDescription = supersedeDao.selectOperationDataCollectionDescription(pv.orderId);
		operationDataCollectionDescriptionIterator = operationDataCollectionDescription.listIterator();

		while (operationDataCollectionDescriptionIterator.hasNext())
		{
			operationDataCollectionDescriptionMap = (Map) operationDataCollectionDescriptionIterator.next();
			datColId = (String) operationDataCollectionDescriptionMap.get("DAT_COL_ID");
			operationKey = (Number) operationDataCollectionDescriptionMap.get("OPER_KEY");
			stepKey = (Number) operationDataCollectionDescriptionMap.get("STEP_KEY");
			referenceId = (String) operationDataCollectionDescriptionMap.get("REF_ID");
			blockId = (String) operationDataCollectionDescriptionMap.get("BLOCK_ID");
			alterationId = (String) operationDataCollectionDescriptionMap.get("ALT_ID");
			textType = getDataCollectionTextType(pv.plan, operationKey, stepKey, datColId);

			if (StringUtils.isNotEmpty(textType))
			{
				blockId = StringUtils.defaultIfEmpty(blockId, "OrderOperText");

				boolean htRefDoesNotExist = !supersedeDao.selectExistHtRefWidOperText(referenceId, pv.orderId, operationKey, stepKey,
						textType);

				if (htRefDoesNotExist)
				{
					supersedeDao.insertHtReferenceWidOperationText(referenceId, pv.orderId, operationKey, stepKey, textType, referenceId,
							StringUtils.upperCase("Udv"), "Udv", userName, blockId, "MFI_1002729", "@CONTROL=" + referenceId + ",REF_ID="
									+ referenceId, "n/a", alterationId);

					text = StringUtils.defaultIfEmpty(discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType), "");
					instruction = "<IMG \"MFI_1002729(@CONTROL=" + referenceId + ",REF_ID=" + referenceId + ").@UDV\">";
					completeText = text + "\n" + instruction;

					supersedeDao.updateOperationTextInformation(userName, completeText, pv.orderId, operationKey, stepKey, textType);
				}
			}
		}
	}
	
	/**
	 * If a plan data part collection has changed get the part collection record
	 * from the plan and get its text type else
	 * assign "".
	 *
	 * @param plan
	 *            the plan
	 * @param operKey
	 *            the oper key
	 * @param stepKey
	 *            the step key
	 * @param partDatColId
	 *            the part dat col id
	 * @return the text type
	 */
	private String getPartTextType(PlanType plan, Number operKey, Number stepKey, String partDatColId)
	{
		String textType = "PLANNING";
		Number stepUpdateNo = getUpdtNo(plan, operKey, stepKey);

		try
		{
			textType = supersedeDao.selectPartBlockTextType(plan.getPlanId(), plan.getPlanVersion(), plan.getPlanRevision(),
					plan.getPlanAlterations(), stepUpdateNo, operKey, stepKey, partDatColId);
		}
		catch (EmptyResultDataAccessException e)
		{
			textType = "";
		}

		return textType;
	}

	/**
	 * Gets the text type of the block holding the given illustration of the
	 * plan, or "" if none is found.
	 *
	 * @param plan
	 *            the plan
	 * @param operKey
	 *            the oper key
	 * @param stepKey
	 *            the step key
	 * @param objectDatColId
	 *            the object dat col id
	 * @return the text type
	 */
	protected String getIllustrationTextType(PlanType plan, Number operKey, Number stepKey, String objectDatColId)
	{
		// Plan-level illustrations without an operation key keep "PLANNING".
		String textType = "PLANNING";

		if (operKey != null)
		{
			Number stepUpdateNo = getUpdtNo(plan, operKey, stepKey);
			try
			{
				textType = supersedeDao.selectIllustrationBlockTextType(plan.getPlanId(), stepUpdateNo, operKey, stepKey, objectDatColId);
			}
			catch (EmptyResultDataAccessException e)
			{
				textType = "";
			}
		}
		return textType;
	}

	/**
	 * If a part collection has changed, then remove any picture from the text
	 * box then create and add a picture of the
	 * changed part collection.
	 *
	 * @param pv
	 *            the pv
	 */
	private void doActionWhenPartIsChanged(ParameterVariable pv)
	{
		String referenceId;
		Number operationKey;
		Number stepKey;
		String textType;
		String partDatColId;
		String itemId;
		String refDes;
		String refId;
		String blockId;
		String alterationId;
		String instruction;
		String startSearchString;
		String endSearchString;
		int startIndex;
		int endIndex;
		String partAction;
		String originalText;
		String completeText;
		String text;
		String userName = ContextUtil.getUsername();
		Map deletedComponentPartGridMap;
		ListIterator deletedComponentPartGridsIterator;
		List deletedComponentPartGrids = new ArrayList();
		Map operationItemDescriptionMap;
		ListIterator operationItemDescriptionIterator;
		List operationItemDescription = new ArrayList();

		// remove any picture of a deleted part grid from text box
		deletedComponentPartGrids = supersedeDao.selectDeletedComponentPartGrid(pv.orderId, "OrderOperText", "OrderOperQAText",
				StringUtils.upperCase("Udv"));
		deletedComponentPartGridsIterator = deletedComponentPartGrids.listIterator();

		while (deletedComponentPartGridsIterator.hasNext())
		{
			deletedComponentPartGridMap = (Map) deletedComponentPartGridsIterator.next();
			referenceId = (String) deletedComponentPartGridMap.get("REF_ID");
			operationKey = (Number) deletedComponentPartGridMap.get("OPER_KEY");
			stepKey = (Number) deletedComponentPartGridMap.get("STEP_KEY");
			textType = (String) deletedComponentPartGridMap.get("TEXT_TYPE");

			originalText = discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType);

			if (StringUtils.isNotEmpty(originalText))
			{
				startSearchString = "<IMG \"OB1_100085(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
				endSearchString = ".@UDV\">";

				startIndex = StringUtils.indexOf(originalText, startSearchString);
				if (startIndex == -1)
				{
					startSearchString = "<IMG \"MFI_1002608(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(originalText, startSearchString);
				}

				if (startIndex != -1)
				{
					String fString = StringUtils.substring(originalText, 0, startIndex);
					String mString = StringUtils.substring(originalText, startIndex);

					endIndex = StringUtils.indexOf(mString, endSearchString);
					mString = StringUtils.substring(mString, endIndex + endSearchString.length());

					originalText = fString + mString;
				}
			}

			supersedeDao.updateOperationTextInformation(userName, originalText, pv.orderId, operationKey, stepKey, textType);
			supersedeDao.deleteHTReferenceWidOperationText(pv.orderId, referenceId, operationKey, stepKey, textType);
		}

		// add new picture to textbox
		operationItemDescription = supersedeDao.selectOperationItemDescription(pv.orderId);
		operationItemDescriptionIterator = operationItemDescription.listIterator();

		while (operationItemDescriptionIterator.hasNext())
		{
			operationItemDescriptionMap = (Map) operationItemDescriptionIterator.next();
			operationKey = (Number) operationItemDescriptionMap.get("OPER_KEY");
			stepKey = (Number) operationItemDescriptionMap.get("STEP_KEY");
			partDatColId = (String) operationItemDescriptionMap.get("PART_DAT_COL_ID");
			itemId = (String) operationItemDescriptionMap.get("PLND_ITEM_ID");
			refDes = (String) operationItemDescriptionMap.get("REF_DES");
			refId = (String) operationItemDescriptionMap.get("REF_ID");
			blockId = (String) operationItemDescriptionMap.get("BLOCK_ID");
			alterationId = (String) operationItemDescriptionMap.get("ALT_ID");
			partAction = (String) operationItemDescriptionMap.get("PART_ACTION");

			textType = null;
			textType = getPartTextType(pv.plan, operationKey, stepKey, partDatColId);

			if (StringUtils.isNotEmpty(textType))
			{
				blockId = StringUtils.defaultIfEmpty(blockId, "OrderOperText");

				boolean htRefDoesNotExist = !supersedeDao.selectExistHtRefWidOperText(refId, pv.orderId, operationKey, stepKey, textType);

				if (htRefDoesNotExist)
				{
					supersedeDao.insertHtReferenceWidOperationText(refId, pv.orderId, operationKey, stepKey, textType, refId,
							StringUtils.upperCase("Udv"), "Udv", userName, blockId, "MFI_1002608", "@CONTROL=" + refId + ",REF_ID=" + refId,
							"n/a", alterationId);

					text = StringUtils.defaultIfEmpty(discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType), "");
					instruction = "<IMG \"MFI_1002608(@CONTROL=" + refId + ",REF_ID=" + refId + ").@UDV\">";
					completeText = text + "\n" + instruction;

					supersedeDao.updateOperationTextInformation(userName, completeText, pv.orderId, operationKey, stepKey, textType);
				}
			}
		}
	}

	
	
	/**
	 * If a plan tool collection has changed get the tool collection record from
	 * the plan and get its text type else
	 * assign "".
	 *
	 * @param plan
	 *            the plan
	 * @param operKey
	 *            the oper key
	 * @param stepKey
	 *            the step key
	 * @param toolId
	 *            the tool id
	 * @return the text type
	 */
	private String getToolTextType(PlanType plan, Number operKey, Number stepKey, String toolId)
	{
		String textType = "PLANNING";
		Number stepUpdateNo = getUpdtNo(plan, operKey, stepKey);

		try
		{
			textType = supersedeDao.selectToolBlockTextType(plan.getPlanId(), plan.getPlanVersion(), plan.getPlanRevision(),
					plan.getPlanAlterations(), stepUpdateNo, operKey, stepKey, toolId);
		}
		catch (EmptyResultDataAccessException e)
		{
			textType = "";
		}

		return textType;
	}

	/**
	 * If a tool collection has changed, then remove any picture from the text
	 * box then create and add a picture of the
	 * changed tool collection.
	 *
	 * @param pv
	 *            the pv
	 */
	private void doActionWhenToolIsChanged(ParameterVariable pv)
	{
		String referenceId;
		Number operationKey;
		Number stepKey;
		String textType;
		String toolId;
		String refId;
		String blockId;
		String alterationId;
		String instruction;
		String startSearchString;
		String endSearchString;
		int startIndex;
		int endIndex;
		String originalText;
		String completeText;
		String text;
		String userName = ContextUtil.getUsername();
		Map deletedToolGridMap;
		ListIterator deletedToolGridsIterator;
		List deletedToolGrids = new ArrayList();
		Map operationToolDescriptionMap;
		ListIterator operationToolDescriptionIterator;
		List operationToolDescription = new ArrayList();

		// remove picture from text box
		deletedToolGrids = supersedeDao.selectDeletedToolGrid(pv.orderId, "OrderOperText", "OrderOperQAText", StringUtils.upperCase("Udv"));
		deletedToolGridsIterator = deletedToolGrids.listIterator();

		while (deletedToolGridsIterator.hasNext())
		{
			deletedToolGridMap = (Map) deletedToolGridsIterator.next();
			referenceId = (String) deletedToolGridMap.get("REF_ID");
			operationKey = (Number) deletedToolGridMap.get("OPER_KEY");
			stepKey = (Number) deletedToolGridMap.get("STEP_KEY");
			textType = (String) deletedToolGridMap.get("TEXT_TYPE");

			originalText = discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType);

			if (StringUtils.isNotEmpty(originalText))
			{
				startSearchString = "<IMG \"OB1_100084(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
				endSearchString = ".@UDV\">";

				startIndex = StringUtils.indexOf(originalText, startSearchString);
				if (startIndex == -1)
				{
					startSearchString = "<IMG \"MFI_1002548(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(originalText, startSearchString);
				}

				if (startIndex != -1)
				{
					String fString = StringUtils.substring(originalText, 0, startIndex);
					String mString = StringUtils.substring(originalText, startIndex);

					endIndex = StringUtils.indexOf(mString, endSearchString);
					mString = StringUtils.substring(mString, endIndex + endSearchString.length());

					originalText = fString + mString;
				}
			}

			supersedeDao.updateOperationTextInformation(userName, originalText, pv.orderId, operationKey, stepKey, textType);
			supersedeDao.deleteHTReferenceWidOperationText(pv.orderId, referenceId, operationKey, stepKey, textType);
		}

		// add picture of changed tool
		operationToolDescription = supersedeDao.selectOperationToolDescription(pv.orderId);
		operationToolDescriptionIterator = operationToolDescription.listIterator();

		while (operationToolDescriptionIterator.hasNext())
		{
			operationToolDescriptionMap = (Map) operationToolDescriptionIterator.next();
			operationKey = (Number) operationToolDescriptionMap.get("OPER_KEY");
			stepKey = (Number) operationToolDescriptionMap.get("STEP_KEY");
			toolId = (String) operationToolDescriptionMap.get("TOOL_ID");
			refId = (String) operationToolDescriptionMap.get("REF_ID");
			blockId = (String) operationToolDescriptionMap.get("BLOCK_ID");
			alterationId = (String) operationToolDescriptionMap.get("ALT_ID");
			textType = getToolTextType(pv.plan, operationKey, stepKey, toolId);

			if (StringUtils.isNotEmpty(textType))
			{
				blockId = StringUtils.defaultIfEmpty(blockId, "OrderOperText");

				boolean htRefDoesNotExist = !supersedeDao.selectExistHtRefWidOperText(refId, pv.orderId, operationKey, stepKey, textType);

				if (htRefDoesNotExist)
				{
					supersedeDao.insertHtReferenceWidOperationText(refId, pv.orderId, operationKey, stepKey, textType, refId,
							StringUtils.upperCase("Udv"), "Udv", userName, blockId, "MFI_1002548", "@CONTROL=" + refId + ",REF_ID=" + refId,
							"n/a", alterationId);

					text = StringUtils.defaultIfEmpty(discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType), "");
					instruction = "<IMG \"MFI_1002548(@CONTROL=" + refId + ",REF_ID=" + refId + ").@UDV\">";
					completeText = text + "\n" + instruction;

					supersedeDao.updateOperationTextInformation(userName, completeText, pv.orderId, operationKey, stepKey, textType);
				}
			}
		}
	}

	
	/**
	 * If an external illustration has changed, then remove any picture from the
	 * text box then create and add a picture of
	 * the changed external illustration.
	 *
	 * @param pv
	 *            the pv
	 */
	private void doActionWhenImageListIsChanged(ParameterVariable pv)
	{
		String referenceId;
		Number operationKey;
		Number stepKey;
		String textType;
		String objectDatColId;
		String objectId;
		String refId;
		String blockId;
		String alterationId;
		String instruction;
		String startSearchString;
		String endSearchString;
		int startIndex;
		int endIndex;
		String originalText;
		String completeText;
		String text;
		String userName = ContextUtil.getUsername();
		Map deletedIllustrationGridMap;
		ListIterator deletedIllustrationGridsIterator;
		List deletedIllustrationGrids = new ArrayList();
		Map operationMMObjectDescriptionMap;
		ListIterator operationMMObjectDescriptionIterator;
		List operationMMObjectDescription = new ArrayList();

		// remove any picture from text box
		deletedIllustrationGrids = supersedeDao.selectDeletedIllustrationGrid(pv.orderId, "OrderOperText", "OrderOperQAText",
				StringUtils.upperCase("Udv"));
		deletedIllustrationGridsIterator = deletedIllustrationGrids.listIterator();

		while (deletedIllustrationGridsIterator.hasNext())
		{
			deletedIllustrationGridMap = (Map) deletedIllustrationGridsIterator.next();
			referenceId = (String) deletedIllustrationGridMap.get("REF_ID");
			operationKey = (Number) deletedIllustrationGridMap.get("OPER_KEY");
			stepKey = (Number) deletedIllustrationGridMap.get("STEP_KEY");
			textType = (String) deletedIllustrationGridMap.get("TEXT_TYPE");

			originalText = discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType);

			if (StringUtils.isNotEmpty(originalText))
			{
				startSearchString = "<IMG \"MFI_B5AADED3AC164051B5A40B9249045E42(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
				endSearchString = ".@UDV\">";

				startIndex = StringUtils.indexOf(originalText, startSearchString);
				if (startIndex == -1)
				{
					startSearchString = "<IMG \"MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(originalText, startSearchString);
				}

				if (startIndex != -1)
				{
					String fString = StringUtils.substring(originalText, 0, startIndex);
					String mString = StringUtils.substring(originalText, startIndex);

					endIndex = StringUtils.indexOf(mString, endSearchString);
					mString = StringUtils.substring(mString, endIndex + endSearchString.length());

					originalText = fString + mString;
				}
			}

			supersedeDao.updateOperationTextInformation(userName, originalText, pv.orderId, operationKey, stepKey, textType);
			supersedeDao.deleteHTReferenceWidOperationText(pv.orderId, referenceId, operationKey, stepKey, textType);
		}

		// add new picture to text box, if its a new picture
		operationMMObjectDescription = supersedeDao.selectOperationMMObjetsDescription(pv.orderId);
		operationMMObjectDescriptionIterator = operationMMObjectDescription.listIterator();

		while (operationMMObjectDescriptionIterator.hasNext())
		{

			operationMMObjectDescriptionMap = (Map) operationMMObjectDescriptionIterator.next();
			operationKey = (Number) operationMMObjectDescriptionMap.get("OPER_KEY");
			stepKey = (Number) operationMMObjectDescriptionMap.get("STEP_KEY");
			objectDatColId = (String) operationMMObjectDescriptionMap.get("OBJECT_DAT_COL_ID");
			objectId = (String) operationMMObjectDescriptionMap.get("OBJECT_ID");
			refId = (String) operationMMObjectDescriptionMap.get("REF_ID");
			blockId = (String) operationMMObjectDescriptionMap.get("BLOCK_ID");
			alterationId = (String) operationMMObjectDescriptionMap.get("ALT_ID");

			textType = getIllustrationTextType(pv.plan, operationKey, stepKey, objectDatColId);

			if (StringUtils.isNotEmpty(textType))
			{
				blockId = StringUtils.defaultIfEmpty(blockId, "OrderOperText");

				boolean htRefDoesNotExist = !supersedeDao.selectExistHtRefWidOperText(refId, pv.orderId, operationKey, stepKey, textType);

				if (htRefDoesNotExist)
				{
					supersedeDao.insertHtReferenceWidOperationText(refId, pv.orderId, operationKey, stepKey, textType, refId,
							StringUtils.upperCase("Udv"), "Udv", userName, blockId, "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2",
							"@CONTROL=" + refId + ",REF_ID=" + refId, "n/a", alterationId);

					text = StringUtils.defaultIfEmpty(discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType), "");
					instruction = "<IMG \"MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2(@CONTROL=" + refId + ",REF_ID=" + refId + ").@UDV\">";
					completeText = text + "\n" + instruction;

					supersedeDao.updateOperationTextInformation(userName, completeText, pv.orderId, operationKey, stepKey, textType);
				}
			}
		}
	}

	
	/**
	 * If an external plan illustration has changed, then remove any picture
	 * from the text box then create and add a picture of
	 * the changed external illustration.
	 *
	 * @param pv
	 *            the pv
	 */
	private void doActionWhenPlanTextImageListIsChanged(ParameterVariable pv)
	{
		String referenceId;
		Number operationKey;
		Number stepKey;
		String textType;
		String objectDatColId;
		String objectId;
		String refId;
		String blockId;
		String alterationId;
		String instruction;
		String startSearchString;
		String endSearchString;
		int startIndex;
		int endIndex;
		String originalText;
		String completeText;
		String text;
		String userName = ContextUtil.getUsername();
		Map deletedIllustrationGridMap;
		ListIterator deletedIllustrationGridsIterator;
		List deletedIllustrationGrids = new ArrayList();
		Map operationMMObjectDescriptionMap;
		ListIterator operationMMObjectDescriptionIterator;
		List operationMMObjectDescription = new ArrayList();

		// remove any picture from text box
		deletedIllustrationGrids = supersedeDao.selectDeletedIllustrationGrid(pv.orderId, "OrderOperText", "OrderOperQAText",
				StringUtils.upperCase("Udv"));
		deletedIllustrationGridsIterator = deletedIllustrationGrids.listIterator();

		while (deletedIllustrationGridsIterator.hasNext())
		{
			deletedIllustrationGridMap = (Map) deletedIllustrationGridsIterator.next();
			referenceId = (String) deletedIllustrationGridMap.get("REF_ID");
			operationKey = (Number) deletedIllustrationGridMap.get("OPER_KEY");
			stepKey = (Number) deletedIllustrationGridMap.get("STEP_KEY");
			textType = (String) deletedIllustrationGridMap.get("TEXT_TYPE");

			originalText = discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType);

			if (StringUtils.isNotEmpty(originalText))
			{
				startSearchString = "<IMG \"MFI_B5AADED3AC164051B5A40B9249045E42(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
				endSearchString = ".@UDV\">";

				startIndex = StringUtils.indexOf(originalText, startSearchString);
				if (startIndex == -1)
				{
					startSearchString = "<IMG \"MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2(@CONTROL=" + referenceId + ",REF_ID=" + referenceId;
					startIndex = StringUtils.indexOf(originalText, startSearchString);
				}

				if (startIndex != -1)
				{
					String fString = StringUtils.substring(originalText, 0, startIndex);
					String mString = StringUtils.substring(originalText, startIndex);

					endIndex = StringUtils.indexOf(mString, endSearchString);
					mString = StringUtils.substring(mString, endIndex + endSearchString.length());

					originalText = fString + mString;
				}
			}

			supersedeDao.updateOperationTextInformation(userName, originalText, pv.orderId, operationKey, stepKey, textType);
			supersedeDao.deleteHTReferenceWidOperationText(pv.orderId, referenceId, operationKey, stepKey, textType);
		}

		// add new picture to text box, if its a new picture
		operationMMObjectDescription = supersedeDao.selectOperationMMObjetsDescription(pv.orderId);
		operationMMObjectDescriptionIterator = operationMMObjectDescription.listIterator();

		while (operationMMObjectDescriptionIterator.hasNext())
		{
			operationMMObjectDescriptionMap = (Map) operationMMObjectDescriptionIterator.next();
			operationKey = (Number) operationMMObjectDescriptionMap.get("OPER_KEY");
			stepKey = (Number) operationMMObjectDescriptionMap.get("STEP_KEY");
			objectDatColId = (String) operationMMObjectDescriptionMap.get("OBJECT_DAT_COL_ID");
			objectId = (String) operationMMObjectDescriptionMap.get("OBJECT_ID");
			refId = (String) operationMMObjectDescriptionMap.get("REF_ID");
			blockId = (String) operationMMObjectDescriptionMap.get("BLOCK_ID");
			alterationId = (String) operationMMObjectDescriptionMap.get("ALT_ID");

			textType = getIllustrationTextType(pv.plan, operationKey, stepKey, objectDatColId);

			if (StringUtils.isNotEmpty(textType))
			{
				blockId = StringUtils.defaultIfEmpty(blockId, "OrderOperText");
				boolean htRefDoesNotExist = !supersedeDao.selectExistHtRefWidOperText(refId, pv.orderId, operationKey, stepKey, textType);

				if (htRefDoesNotExist)
				{
					supersedeDao.insertHtReferenceWidOperationText(refId, pv.orderId, operationKey, stepKey, textType, refId,
							StringUtils.upperCase("Udv"), "Udv", userName, blockId, "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2",
							"@CONTROL=" + refId + ",REF_ID=" + refId, "n/a", alterationId);

					text = StringUtils.defaultIfEmpty(discrepancyDao.selectText(pv.orderId, operationKey, stepKey, textType), "");
					instruction = "<IMG \"MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2(@CONTROL=" + refId + ",REF_ID=" + refId + ").@UDV\">";
					completeText = text + "\n" + instruction;

					supersedeDao.updateOperationTextInformation(userName, completeText, pv.orderId, operationKey, stepKey, textType);

				}
			}
		}
	}
	
	
	/**
	 * Gets the updt no for a given operation key and step key.
	 *
	 * @param plan
	 *            the plan
	 * @param operKey
	 *            the operation key
	 * @param stepKey
	 *            the step key
	 * @return the updt no
	 */
	protected Number getUpdtNo(final PlanType plan, final Number operKey, final Number stepKey)
	{
		Number stepUpdateNo = null;

		// A null step key or -1 means operation level, and the operation's update number is used.
		// The result is null when no matching step or operation is in the plan.
		if ((stepKey != null) && (stepKey.intValue() != -1))
		{
			Iterator steps = plan.getSteps().iterator();
			while (steps.hasNext() && stepUpdateNo == null)
			{
				Step s = (Step) steps.next();

				if ((s != null) && (s.getOperkey().intValue() == operKey.intValue())
						&& (s.getStepKey().intValue() == stepKey.intValue()))
				{
					stepUpdateNo = s.getStepUpdtNo();
				}
			}
		}
		else
		{
			Iterator operations = plan.getOperations().iterator();
			while (operations.hasNext() && stepUpdateNo == null)
			{
				Operation o = (Operation) operations.next();

				if ((o != null) && (o.getOperKey().intValue() == operKey.intValue()))
				{
					stepUpdateNo = o.getStepUpdtNo();
				}
			}
		}
		return stepUpdateNo;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void orderSupersede(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			Number currPlanVersion,
			Number currPlanRevision,
			String orderNo, 
			String noteText,
			String supersedeScope,
			String keepAlterations, 
			String replaceOper, 
			String copyOper)
	{
		orderSupersede(planId,
						planVersion,
						planRevision,
						planAlterations,
						currPlanVersion,
						currPlanRevision,
						orderNo,
						noteText,
						supersedeScope,
						keepAlterations,
						replaceOper,
						copyOper,
						null,
						null,
						null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void orderSupersede(
			final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final Number currPlanVersion,
			final Number currPlanRevision,
			final String orderNo, 
			final String noteText,
			final String supersedeScope,
			final String keepAlterations, 
			final String replaceOper, 
			final String copyOper,
			final String pwpId,
			final String changeRequestId,
			final String plannedActionId)
	{
		boolean threadCache = enableThreadCache();
		try
		{
			// The short constructor is used, so calledFrom, wasWorked and hasDisp start null. The
			// flags are set per change by setSupercedeFlags.
			ParameterVariable pv = new ParameterVariable(planId, planVersion, planRevision, planAlterations, currPlanVersion, currPlanRevision,
					orderNo, noteText, supersedeScope, keepAlterations, replaceOper, copyOper);

			checkCopyAuthorization();
			getSupersedeOrderInfo(pv);
			doChecks(pv);

			// Get plan information
			Map<String, Object> planRevInfo = sfplPlanDao.selectPlanRevInfo(planId, planVersion, planRevision, planAlterations);
			String revisionStatus = (String) planRevInfo.get("REV_STATUS");
			Number planUpdateNumber = (Number) planRevInfo.get("PLAN_UPDT_NO");

			// Get Planning Instructions type
			String planInstructionsType = (String) planRevInfo.get("INSTRUCTIONS_TYPE");
			pv.planInstructionsType = planInstructionsType;
			checkPlanStatusForSupersede(revisionStatus);

			// Build object for plan
			pv.plan = planObject.buildPlanObject(planId, planVersion, planRevision, planAlterations);

			// Build object for work order
			ProgressTracker.incrementProgressByGivenPercent(2);
			pv.Oorder = planObject.buildOrderObject(pv.orderId);
			pv.anyAlterationHappendedInOrder = supersedeDao.anyAlterationOccurred(pv.orderId);

			//validate display sequence between plan and work order
			boolean isDisplaySequenceDifferent = validateDisplaySequence(pv);
			
			//validate operation overlap flag between plan and work order
			boolean isOperationOverlapFlagDifferent = validateOperationOverlapFlag(pv);

			// Close the supersede hold
			closeHold(pv);

			// This also starts the alteration and stores its id in pv.altId, so it must run before
			// any change is built or written with that id.
			removeInvalidComponentsAndSelectPlanInstuctionsType(planId, planVersion, planRevision, planAlterations, pv);
			
			// If the plan contains an instruction type related to MRO activity then remove operations that are not
			// related to the build part or upgrade.
			if (StringUtils.defaultIfEmpty(pv.planInstructionsType, "X").startsWith("MRO"))
			{
				removeInvalidMroOperations(pv, pv.plan);
			}
			
			// Holds the plan built for a NET supersede
			PlanType[] destPlan = new PlanType[1];
			
			// Check the supersede scope of the plan
			pv.planUpdateNumber = planUpdateNumber;
			if (checkSupersedeScope(pv, destPlan))
			{
				// Build sql table by comparing plan build from the old plan and new plan
				createSqlTable(pv, destPlan[0]);
			}

			// Do any text alterations after the SQL table is built.
			doActionWhenTextOrControlChanged(pv);

			// When scope of supercede is "NET" check once again if there are any differences between the work order and
			// plan at the end of the supercede
			if (pv.isScopeNet())
			{
				PlanType order = planObject.buildOrderObject(pv.orderId);
				List<PlanChange> table = Collections.synchronizedList(new ArrayList<PlanChange>());

				if (planObject.comparePlanObject(pv.plan, order, table))
				{
					// Pick only interesting changes
					List<PlanChange> picked = pickComponents(pv, table);
					// write changes
					this.order.orderWriteChanges(pv.plan, order, order, picked, pv.altId, StringUtils.upperCase("Supercede"));
				}

				// Do any text alterations after the SQL table is built.
				doActionWhenTextOrControlChanged(pv);
			}

			// Refresh the order header text from the plan
			insertHeaderLevel(pv);

			// Computed after all change passes so that flags set during both writes are counted.
			boolean anyObjectChanged = anyObjectChanged(pv);

			// remove text which are related to non existing grids in the steps and operations
			removeTextForInvalidGrids(pv.order, pv.isScopeEntire(), pv.anyAlterationHappendedInOrder, anyObjectChanged);

			// check part and bom changes and update build part information
			if (!SoluminaUtils.stringEquals(pv.plan.getPartNo(), pv.order.getPartNo())
					|| !SoluminaUtils.stringEquals(pv.plan.getPartChg(), pv.order.getPartChg())
					|| !SoluminaUtils.stringEquals(pv.plan.getBomId(), pv.order.getBomId())
					|| !SoluminaUtils.stringEquals(pv.plan.getExplicitBomLink(), pv.order.getExplicitBomLink()))
			{
				updateOrderBuildPart(pv, planInstructionsType);
			}

			// get unique operations that are effected
			ArrayList operationKeyList = addOperationKey(pv);

			// update control sequence and roll up buyoffs of those operations
			updateControlSequenceAndRollUpBuyOff(pv, operationKeyList);

			boolean isOrderMRO = SoluminaUtils.stringEquals(orderDetails.isMRO(pv.orderId), "Y");
			// With an unchanged display sequence other than "Auto Serial", only non-MRO "Execution
			// Order" orders get links removed and nodes moved. A changed sequence or "Auto Serial"
			// always goes through moveOperationToBackgroundOfd.
			if (!isDisplaySequenceDifferent && !SoluminaUtils.stringEquals(pv.plan.getDisplaySequence(), "Auto Serial"))
			{
				if (!isOrderMRO && SoluminaUtils.stringEquals(pv.plan.getDisplaySequence(), "Execution Order"))
					deleteOrderLinkAndrearrangeBackgroundOfdForSwimLane(pv, isDisplaySequenceDifferent, isOrderMRO);
			}
			else
				moveOperationToBackgroundOfd(pv, isDisplaySequenceDifferent, isOrderMRO);

			if (isOperationOverlapFlagDifferent)
				alteration.doActionWhenOperationOverlapFlagIsUpdated(pv.orderId, pv.plan.getOperationOverlapFlag(), "Y");

			if (StringUtils.isNotEmpty(noteText))
			{
				note.insertNote(pv.orderId, "Supercede", null, null, null, noteText, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
			}

			ProgressTracker.incrementProgressByGivenPercent(1);

			if (StringUtils.isNotEmpty(changeRequestId))
			{
				String calledFrom = "Complete Action";
				changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, pwpId, null, null, null, null,
						null, null, null, pv.orderId, null, null, null, null, null, null, calledFrom);
			}
			
			String supersedeGlobalparameter = selectSupercedeGlobalParameterValue();
			// PPV quantities move for ENTIRE or when the global parameter is Y, whatever the
			// scope.
			if (SoluminaUtils.stringEquals(supersedeScope, "ENTIRE") || SoluminaUtils.stringEquals(supersedeGlobalparameter, "Y"))
			{
				// update for ENTIRE option or when parameter is ON regardless
				sfplOrder.movePlanPpvQuantities(pv.orderId, planId, planVersion, planRevision, planAlterations);
			}			

			checkNeedsReview(pv);

			// update the revision status of old revision only if its not
			// already marked as "plan released"
			if (!SoluminaUtils.stringEquals(revisionStatus, "PLAN RELEASED"))
			{
				plan.updatePlanRevisionStatus(planId, planVersion, planRevision, planAlterations, "PLAN RELEASED");
			}
			
			//if the work order is MRO and the display sequence is Execution order, search all the
			//overlapped nodes in the work order and move them to the bottom swimlane of the given column
			rearrangeOverlappedNodes(isOrderMRO, pv);

			//set the LOAD_EMB_CONTROL_FLAG to Y
			orderDao.updateOrderLoadEmbControlFlag(pv.orderId, "Y");
		}
		finally
		{
			// Runs even when the supersede fails, so the progress bar always ends at its maximum
			// and UI events of the current asynchronous transaction are ignored.
			disableThreadCache(threadCache);

			//Finish the progress bar
			ProgressTracker.setProgress(ProgressTracker.getProgressMaximum());

			AsynchronousTransactionService ats = SoluminaServiceLocator.getAsynchronousTransactionService();
			AsynchronousTransaction at = ats.getCurrentAsynchronousTransaction();

			if (at != null) 
			{
				at.setIgnoreUIEvents(true);
			}
		}
	}
	
	/**
	 * Gets the supercede global parameter value form the global parameters table.
	 *
	 * @return the supercede global parameter
	 */
	protected String selectSupercedeGlobalParameterValue()
	{
		String supersedeGlobalparameter = "";

		try
		{
			supersedeGlobalparameter = orderDao.selectSupercedeGlobalParameterValue(StringUtils.upperCase("FOUNDATION"),
					StringUtils.upperCase("UPDATE_REVISION_ON_PARTIAL_SUPERSEDE"));
		}
		catch (EmptyResultDataAccessException erdae)
		{
			logger.debug("Empty result while selecting Supersede Global Parameter : " + erdae);
		}
		return supersedeGlobalparameter;
	}

	/**
	 * Disable thread cache. If the thread cache is enabled for this thread then disable it.
	 *
	 * @param threadCache the thread cache
	 */
	protected void disableThreadCache(boolean threadCache)
	{
		if (threadCache)
		{
			cache.setEnabledForThread(false);
		}
	}

	/**
	 * Delete order link and rearrange background ofd for swim lane for given work order and supersede plan
	 *
	 * @param pv the pv
	 * @param isDisplaySequenceDifferent the is display sequence different
	 * @param isOrderMRO the is order mro
	 */
	protected void deleteOrderLinkAndrearrangeBackgroundOfdForSwimLane(ParameterVariable pv, boolean isDisplaySequenceDifferent, boolean isOrderMRO)
	{
		if (!isDisplaySequenceDifferent)
		{
			// Operations placed in a column above 1 lose their order links.
			List selectOperationsForFirstColumn = operationDao.selectOperationsForFirstColumn(pv.orderId, pv.plan.getDisplaySequence());

			//For any operations that are in first column
			for (int i = 0; i < selectOperationsForFirstColumn.size(); i++)
			{
				Map row = (Map) selectOperationsForFirstColumn.get(i);
				String nodeId = (String) row.get("NODE_ID");
				Number nodesColumnNumber = (Number) row.get("NODE_COLUMN");

				if (nodesColumnNumber != null && nodesColumnNumber.intValue() > 1)
				{
					//For extra operations delete order link
					operationDao.deleteOrderLink(pv.orderId, nodeId);
				}
			}

			//Update sequence number in case Execution order does not change.
			//This step is essential to move new operations in background OFD.
			for (int i = 0; i < pv.sqlTable.size(); i++)
			{
				if (pv.sqlTable.elementAt(i) != null)
				{
					PlanChange pc = (PlanChange) pv.sqlTable.elementAt(i);
					boolean operationExists = true;

					if (pc.isClassOPER() && pc.isActionUPDATE())
					{
						try
						{
							operationDao.selectOperationDescription(pv.orderId, pc.getOperKey(), NumberUtils.INTEGER_MINUS_ONE);
						}
						catch (EmptyResultDataAccessException ex)
						{
							operationExists = false;
						}
					}

					// Key3 holds the new sequence number and key4 the old one for an operation
					// update. Updates that no longer match an order operation are skipped.
					if (operationExists && pc.isClassOPER() && (pc.isActionUPDATE() || pc.isActionINSERT()) && pc.getKey3() != null)
					{
						//get new sequence number of operation
						Number newSequenceNumber = (Number) pc.getKey3();

						//When action is update get old sequence number of operation
						if (pc.isActionUPDATE() && pc.getKey4() != null)
						{
							Number oldSequenceNumber = (Number) pc.getKey4();
							// An old sequence of 0 means no background position to rearrange from.
							if (oldSequenceNumber.doubleValue() != 0)
							{
								//Rearrange background ofd
								ofdRearrange.rearrangeBackgroundOfdForSwimLane(pv.orderId, pc.getOperKey(), oldSequenceNumber, null,
										"propagate");
							}
						}

						//Move new operation in background OFD
						if (pc.isActionUPDATE() || pc.isActionINSERT() && !isOrderMRO) 
						{
							//Update sequence number of operation
							operationDao.updateSequenceNumber(pc.getOperKey(), pv.orderId, newSequenceNumber);

							ofd.moveToBackgroundOfd(pv.orderId, pc.getKey1(), pv.plan.getDisplaySequence(), "propagate", newSequenceNumber);
						}
					}
				}
			}
		}
	}

	/**
	 * Move operation to background ofd
	 *
	 * @param pv the pv
	 * @param isDisplaySequenceDifferent the is display sequence different
	 * @param isOrderMRO the is order mro
	 */
	protected void moveOperationToBackgroundOfd(ParameterVariable pv, boolean isDisplaySequenceDifferent, boolean isOrderMRO)
	{
		//Update new display sequence in order description
		orderDao.updateDisplaySequence(pv.orderId, pv.plan.getDisplaySequence());

		//If execution order for supersede is like AUTOSERIAL and we don't have any rearrange plan for MRO workorder
		//then we need to move extra columns in firstcolumn if any and put respective operations in background OFD
		if (isOrderMRO && !isDisplaySequenceDifferent && SoluminaUtils.stringEquals(pv.plan.getDisplaySequence(), "Auto Serial"))
		{
			List selectOperationsForFirstColumn = operationDao.selectOperationsForFirstColumn(pv.orderId, pv.plan.getDisplaySequence());

			//For any operations that are in first column
			for (int i = 0; i < selectOperationsForFirstColumn.size(); i++)
			{
				Map row = (Map) selectOperationsForFirstColumn.get(i);
				String nodeId = (String) row.get("NODE_ID");
				Number nodesColumnNumber = (Number) row.get("NODE_COLUMN");
				Number nodesRowNumber = (Number) row.get("NODE_ROW");

				// Each operation past the first column is moved to a free cell after its links are
				// deleted. Its old column is shifted left when no node is left in it.
				if (nodesColumnNumber != null && nodesColumnNumber.intValue() > 1)
				{
					//Move extra operations in firstcolumn
					Number[] columnNumber = new Number[1];
					Number rowNumber = ofd.getFreeCell(pv.orderId, columnNumber);

					//For extra operations delete order link
					operationDao.deleteOrderLink(pv.orderId, nodeId);

					//Update column and row number of nodeId
					ofdDao.updateOrderNode(columnNumber[0], rowNumber, pv.orderId, nodeId);

					boolean isNodeWithSameColumnNumberExists = ofdDao.selectIsNodeWithSameColumnNumberExists(pv.orderId, nodesColumnNumber);
					if (!isNodeWithSameColumnNumberExists)
					{
						//Shift Left the position of column
						node.shiftNode(pv.orderId, nodesRowNumber, nodesColumnNumber, "SWIM LANE SHIFT LEFT", NumberUtils.INTEGER_ONE, nodeId);
					}
				}
			}
		}

		//update background ofd if needed
		ofd.updateBackgroungOFD(pv.plan.getDisplaySequence(), pv.Oorder.getDisplaySequence(), pv.orderId);

		if (SoluminaUtils.stringEquals(pv.plan.getDisplaySequence(), "Execution Order"))
		{
			//Update sequence number in case Execution order does not change.
			//This step is essential to move new operations in background OFD.
			for (int i = 0; i < pv.sqlTable.size(); i++)
			{
				if (pv.sqlTable.elementAt(i) != null)
				{
					PlanChange pc = (PlanChange) pv.sqlTable.elementAt(i);
					boolean operationExists = true;

					if (pc.isClassOPER() && pc.isActionUPDATE())
					{
						try
						{
							operationDao.selectOperationDescription(pv.orderId, pc.getOperKey(), NumberUtils.INTEGER_MINUS_ONE);
						}
						catch (EmptyResultDataAccessException ex)
						{
							operationExists = false;
						}
					}

					if (operationExists && pc.isClassOPER() && (pc.isActionUPDATE() || pc.isActionINSERT()) && pc.getKey3() != null)
					{
						//get new sequence number of operation
						Number newSequenceNumber = (Number) pc.getKey3();
						// A new sequence of 0 is not moved.
						if (newSequenceNumber.doubleValue() != 0)
						{
							//Move new operation in background OFD
							if (pc.isActionUPDATE() || pc.isActionINSERT() && !isOrderMRO)
							{
								//Update sequence number of operation
								operationDao.updateSequenceNumber(pc.getOperKey(), pv.orderId, newSequenceNumber);

								ofd.moveToBackgroundOfd(pv.orderId, pc.getKey1(), pv.plan.getDisplaySequence(), "propagate",
										newSequenceNumber);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Update control sequence and roll up buy off.
	 *
	 * @param pv the pv
	 * @param operationKeyList the operation key list
	 */
	protected void updateControlSequenceAndRollUpBuyOff(ParameterVariable pv, ArrayList operationKeyList)
	{
		for (int i = 0; i < operationKeyList.size(); i++)
		{
			// Keys are rebuilt with NumberUtils because the list may hold any Number subclass.
			// Each operation gets its control sequence refreshed before its buyoffs roll up.
			operationDao.updateControlSequence(pv.orderId, NumberUtils.createNumber(operationKeyList.get(i).toString()));
			callRollUpBuyoff(pv.orderId, NumberUtils.createNumber(operationKeyList.get(i).toString()));
		}
	}

	/**
	 * Add all operation keys related to steps and operations planchange objects
	 *
	 * @param pv the pv
	 * @return the array list
	 */
	protected ArrayList addOperationKey(ParameterVariable pv)
	{
		ArrayList operationKeyList = new ArrayList();
		for (int i = 0; i < pv.sqlTable.size(); i++)
		{
			if (pv.sqlTable.elementAt(i) != null)
			{
				PlanChange pc = (PlanChange) pv.sqlTable.elementAt(i);
		
				// Only step changes keyed "EXE ORDER" and operation changes keyed "SEQ_STEPS_FLAG"
				// affect the control sequence. Each operation key is listed once.
				boolean isClassSTEP = pc.isClassSTEP() && SoluminaUtils.stringEquals(pc.getKey1(), "EXE ORDER");
				boolean isClassOPER = pc.isClassOPER() && pc.getKey3() != null
						&& SoluminaUtils.stringEquals(pc.getKey3().toString(), "SEQ_STEPS_FLAG");

				if ((isClassSTEP || isClassOPER) && !operationKeyList.contains(pc.getOperKey()))
				{
					operationKeyList.add(pc.getOperKey());
				}
			}
		}
		return operationKeyList;
	}

	/**
	 * Update order build part.
	 *
	 * @param pv the pv
	 * @param planInstructionsType the plan instructions type
	 */
	protected void updateOrderBuildPart(ParameterVariable pv, String planInstructionsType)
	{
		Map planInformation = planDao.selectPlanInformation(null, null, null, null, pv.plan.getPlanId(), pv.plan.getPlanVersion(),
				pv.plan.getPlanRevision(), null);
		String mfgBomChg = (String) planInformation.get("MFG_BOM_CHG");
		String bomNumber = (String) planInformation.get("BOM_NO");
		String itemType = (String) planInformation.get("ITEM_TYPE");
		String itemSubtype = (String) planInformation.get("ITEM_SUBTYPE");
		String bomId = (String) planInformation.get("BOM_ID");
		String explicitBomLink = (String) planInformation.get("EXPLICIT_BOM_LINK_FLAG");
		String plannedWorkLoc = (String) planInformation.get("PLND_WORK_LOC");
		String program = (String) planInformation.get("PROGRAM");
		
		// The build part is not updated for MRO-Part instructions
		if (!SoluminaUtils.stringEquals(planInstructionsType, "MRO-Part"))
		{						
			buildPart.updateBuildPartPre(pv.orderId, pv.order.getPartNo(), pv.order.getPartChg(), pv.plan.getPartNo(),
					pv.plan.getPartChg(), "Supercede", mfgBomChg, itemType, itemSubtype, bomNumber, bomId, explicitBomLink,
					pv.plan.getOrderUom(), null, plannedWorkLoc, program);
		}
	}

	/**
	 * Remove invalid components and select plan instuctions type.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param pv the pv
	 */
	protected void removeInvalidComponentsAndSelectPlanInstuctionsType(String planId, Number planVersion, Number planRevision,
			Number planAlterations, ParameterVariable pv)
	{
		// Get the effective components of the plan
		pv.partRemovedDueToEffectivity = planObject.removeInvalidComponents(planId, planVersion, planRevision, planAlterations, pv.orderId,
				pv.plan);

		ProgressTracker.incrementProgressByGivenPercent(1);

		// get alteration ID from alteraion discrepancy app.
		pv.altId = alterationDiscrepancy.startAlteration(pv.orderId, "Supercede", StringUtils.upperCase("Supercede"), pv.altId);

		// Build object for work order
		pv.order = planObject.buildOrderObject(pv.orderId);
		ProgressTracker.incrementProgressByGivenPercent(3);

		//1.  get all the step key from the plan.
		//2.  Loop through the step key and check the part mapped to it.
		//3.  If the step has no part, then remove the step section from plan.
		checkStepForHideStepFlag(pv.plan);
		
		// If the instruction type is related to MRO instructions then go ahead and remove invalid subjects and their subject's operations
		//from the plan.
		if (Arrays.asList("MRO-Part", "MRO-Upgrade").contains(pv.planInstructionsType))
		{
			removeInvalidSubjectAndOperations(pv, pv.plan);
		}
	}

	/**
	 * Validate operation overlap flag.
	 *
	 * @param pv the pv
	 * @return true, if successful
	 */
	protected boolean validateOperationOverlapFlag(ParameterVariable pv)
	{
		boolean isOperationOverlapFlagDifferent = !SoluminaUtils.stringEquals(pv.plan.getOperationOverlapFlag(), pv.Oorder
				.getOperationOverlapFlag());
		if (isOperationOverlapFlagDifferent)
			alteration.validateOperationOverlapFlag(pv.orderId, pv.plan.getOperationOverlapFlag(), pv.Oorder.getOperationOverlapFlag());
		return isOperationOverlapFlagDifferent;
	}

	/**
	 * Validate display sequence.
	 *
	 * @param pv the pv
	 * @return true, if successful
	 */
	protected boolean validateDisplaySequence(ParameterVariable pv)
	{
		boolean isDisplaySequenceDifferent = !SoluminaUtils.stringEquals(pv.plan.getDisplaySequence(), pv.Oorder.getDisplaySequence());
		if (isDisplaySequenceDifferent)
		{
			ofd.validateDisplaySequence(pv.orderId, pv.Oorder.getDisplaySequence());
		}
		return isDisplaySequenceDifferent;
	}

	/**
	 * ensure that the old revision's plan is complete or released
	 *
	 * @param revisionStatus the revision status
	 */
	protected void checkPlanStatusForSupersede(String revisionStatus)
	{
		if (!Arrays.asList("PLAN COMPLETE", "PLAN RELEASED").contains(revisionStatus))
		{
			message.raiseError("MFI_D6EF4CEFEC2444698DA8A0EC031623BC");
		}
	}

	/**
	 * Enable thread cache.
	 *
	 * @return true, if successful
	 */
	protected boolean enableThreadCache()
	{
		// Returns true only when this call switched the thread cache on, so disableThreadCache in
		// the finally block turns off only what it turned on.
		boolean threadCache = !cache.isEnabled();
		if (threadCache)
		{
			cache.setEnabledForThread(true);
		}
		return threadCache;
	}

	/**
	 * Remove text belonging to invalid components, tools, data collections, illustrations, or buyoff grids for each operation and
	 * step of the work order, unless the supersede is entire and nothing was altered or changed.
	 *
	 * @param order the order
	 * @param isEntireScope the is entire scope
	 * @param anyAlterationHappendedInOrder the any alteration happend in order
	 * @param anyObjectChanged the any object changed
	 */
	protected void removeTextForInvalidGrids(PlanType order, boolean isEntireScope, boolean anyAlterationHappendedInOrder,
			boolean anyObjectChanged)
	{
		boolean skipCleanup = false;
		
		// Cleanup is skipped only for an ENTIRE supersede of an order without alterations, and
		// without any grid change in this run.
		if (isEntireScope && !anyAlterationHappendedInOrder && !anyObjectChanged)
			skipCleanup = true;
		
		if (!skipCleanup)
		{
			List stepList = order.getSteps();
			
			for (int i =  0; i < stepList.size(); i++)
			{
				Step step = (Step) stepList.get(i);
	
				orderDetails.removeTextForInvalidComponentGrid(order.getOrderId(), step.getOperkey(), step.getStepKey());
				orderDetails.removeTextForInvalidToolGrid(order.getOrderId(), step.getOperkey(), step.getStepKey());
				orderDetails.removeTextForInvalidIllustrationGrid(order.getOrderId(), step.getOperkey(), step.getStepKey());
				orderDetails.removeTextForInvalidDataCollectionGrid(order.getOrderId(), step.getOperkey(), step.getStepKey());
				orderDetails.removeTextForInvalidBuyoffGrid(order.getOrderId(), step.getOperkey(), step.getStepKey());
			}
			
			List operationTextList = order.getOperationTexts();
			
			for (int i = 0; i < operationTextList.size(); i++)
			{
				OperationText text = (OperationText) operationTextList.get(i);
	
				// -1 addresses operation-level text.
				orderDetails.removeTextForInvalidComponentGrid(order.getOrderId(), text.getOperKey(), NumberUtils.INTEGER_MINUS_ONE);
				orderDetails.removeTextForInvalidToolGrid(order.getOrderId(), text.getOperKey(), NumberUtils.INTEGER_MINUS_ONE);
				orderDetails.removeTextForInvalidIllustrationGrid(order.getOrderId(), text.getOperKey(), NumberUtils.INTEGER_MINUS_ONE);
				orderDetails.removeTextForInvalidDataCollectionGrid(order.getOrderId(), text.getOperKey(), NumberUtils.INTEGER_MINUS_ONE);
				orderDetails.removeTextForInvalidBuyoffGrid(order.getOrderId(), text.getOperKey(), NumberUtils.INTEGER_MINUS_ONE);
			}
		}
	}

	private boolean anyObjectChanged(ParameterVariable pv)
	{
		return pv.buyoffChanged || pv.dataCollectionChanged || pv.partChanged || pv.toolChanged
				|| pv.planTextImageListChanged || pv.imageListChanged;
	}
	
	/**
	 * Check step for hide step flag. If the hide step without parts flag is set and doesn't have any parts
	 * under the step that step is going to hide in the step table container.
	 * So we need to remove those step list objects from the plan.
	 *
	 * @param plan the plan
	 */
	public void checkStepForHideStepFlag(PlanType plan)
	{
		List stepList = plan.getSteps();
		
		for (int i = 0; i < stepList.size(); i++)
		{
			Step step = (Step) stepList.get(i);
			boolean partExists = true;

			//If the hide step without parts flag is set and doesn't have any parts under the step
			//that step is going to hide in the step table container. So we need to remove those step from the plan.
			if (StringUtils.equalsIgnoreCase(step.getHideStepWithoutPartFlag(), "Y"))
			{
				partExists = false;
				List partList = plan.getParts();
				// The flag is turned off again as soon as one part of the plan sits on this step.
				for (int j =  0; j < partList.size() && !partExists; j++)
				{
					Part part = (Part) partList.get(j);
					if (part.getStepKey().intValue() == step.getStepKey().intValue())
					{
						partExists = true; 
					}
				}
			}
			
			if (!partExists)
			{
				// Stepping back after a removal keeps the loop from skipping the element that
				// shifts into position i.
				stepList.remove(i);
				i--;
			}
		}
	}
		
	
	/**
	 * Removes the invalid MRO operations. If the task group opers + the parent opers doesn't validate
	 * with the plan records valid subject records then those should be removed from the plan
	 * 
	 *
	 * @param pv the pv
	 * @param plan the plan
	 */
	private void removeInvalidMroOperations(ParameterVariable pv, PlanType plan)
	{
		// Get up to date list of subject operations from the plan.
		// both MRO-Part and MRO-Upgrade instructions will utilize the same query.
		List validSubjectOpers = sfplOperationDao.selectAllSubjectOperations(plan.getPlanId(), plan.getPlanVersion(), plan.getPlanRevision(),
				plan.getPlanAlterations(), pv.order.getPartNo(), plan.getPlanUpdtNo(), pv.planInstructionsType, pv.order.getPartChg(),
				pv.order.getAliasPartNo(), pv.order.getAliasPartChange());

		// Find operations that are invalid
		ArrayList toDeleteOperations = new ArrayList();
		
		Iterator taskGroupOpers = plan.getOperations().iterator();
		while (taskGroupOpers.hasNext())
		{
			Operation s = (Operation) taskGroupOpers.next();
			boolean keepGoing = true;

			// An operation is kept once its key matches any valid subject operation. Operations
			// with no match have their components removed from the plan.
			for (int i = 0; i < validSubjectOpers.size() && keepGoing; i++)
			{
				Map row = (Map) validSubjectOpers.get(i);
				Number operationKey = (Number) row.get("OPER_KEY");

				if (s.getOperKey().intValue() == operationKey.intValue())
				{
					keepGoing = false;
				}

			}

			if (keepGoing)
			{
				toDeleteOperations.add(s);
			}
		}

		// Remove subject operations that have become invalid
		for (int i = 0; i < toDeleteOperations.size(); i++)
		{
			Operation s = (Operation) toDeleteOperations.get(i);
			planObject.removeFaiComponents(plan, s.getOperKey(),null, null);
		}
	}
	/**
	 * Removes the invalid subjects and operations. If the subjects or task group opers + the parent opers doesn't
	 * validate with the plan records valid subject records then those should be removed from the plan
	 *
	 * @param pv the pv
	 * @param plan the plan
	 */
	private void removeInvalidSubjectAndOperations(ParameterVariable pv, PlanType plan)
	{
		// Determine type of planning instructions
		// The determination of a subject (build part or upgrade) is dependent on the order type and order document type.

		String instructionType = orderDao.selectInstructionTypeFromOrderType(pv.order.getDocumentType(), pv.order.getOrderType());
		List validSubjects = null;
		// MRO-Upgrade subjects are matched on alias part and change, and all others on part and
		// change.
		if (SoluminaUtils.stringEquals(instructionType, "MRO-Upgrade"))
		{
			// Get up to date list of valid subjects from the plan. The subjects used to establish an upgraded configuration is alias part no
			// and alias part change
			validSubjects = sfplOperationDao.selectValidSubjects(plan.getPlanId(), plan.getPlanUpdtNo(), pv.order.getAliasPartNo(),
					pv.order.getAliasPartChange());
		}
		else
		{

			// Get up to date list of valid subjects from the plan. The subjects used to establish a part number configuration is part no
			// and part change
			validSubjects = sfplOperationDao.selectValidSubjects(plan.getPlanId(), plan.getPlanUpdtNo(), pv.order.getPartNo(),
					pv.order.getPartChg());
		}
		

		// Find invalid subjects
		ArrayList toDeleteTaskGroups = new ArrayList();
		Iterator taskGroups = plan.getTaskGroups().iterator();
		while (taskGroups.hasNext())
		{
			TaskGroup s = (TaskGroup) taskGroups.next();
			boolean keepGoing = true;

			for (int i = 0; i < validSubjects.size() && keepGoing; i++)
			{
				Map row = (Map) validSubjects.get(i);
				Number subjectNumber = (Number) row.get("SUBJECT_NO");

				if (s.getSubjectNumber().intValue() == subjectNumber.intValue())
				{
					keepGoing = false;
				}

			}

			if (keepGoing)
			{
				toDeleteTaskGroups.add(s);
			}
		}

		// Remove invalid subjects
		plan.getTaskGroups().removeAll(toDeleteTaskGroups);

		// Get up to date list of subject operations from the plan.
		// both MRO-Part and MRO-Upgrade instructions will utilize the same query.
		List validSubjectOpers = sfplOperationDao.selectAllSubjectOperations(plan.getPlanId(), plan.getPlanVersion(), plan.getPlanRevision(),
				plan.getPlanAlterations(), pv.order.getPartNo(), plan.getPlanUpdtNo(), pv.planInstructionsType, pv.order.getPartChg(),
				pv.order.getAliasPartNo(), pv.order.getAliasPartChange());

		// Find task group opers that are invalid
		ArrayList toDeleteTaskGroupOpers = new ArrayList();
		ArrayList toDeleteOperations = new ArrayList();
		Iterator taskGroupOpers = plan.getTaskGroupOpers().iterator();
		while (taskGroupOpers.hasNext())
		{
			TaskGroupOperation s = (TaskGroupOperation) taskGroupOpers.next();
			boolean keepGoing = true;

			for (int i = 0; i < validSubjectOpers.size() && keepGoing; i++)
			{
				Map row = (Map) validSubjectOpers.get(i);
				Number operationKey = (Number) row.get("OPER_KEY");

				if (s.getOperationKey().intValue() == operationKey.intValue())
				{
					keepGoing = false;
				}

			}

			if (keepGoing)
			{
				toDeleteTaskGroupOpers.add(s);
				//also remember it to remove its operation components from the plan
				toDeleteOperations.add(s);
			}
		}

		// Find Task Group Opers related to subject that no longer exists
		taskGroupOpers = plan.getTaskGroupOpers().iterator();
		// A second pass collects task group operations of subjects removed above. One may be
		// listed twice, which removeAll tolerates.
		while (taskGroupOpers.hasNext())
		{
			boolean breakLoop = false;
			TaskGroupOperation tgo = (TaskGroupOperation) taskGroupOpers.next();
			for (int i = 0; i < toDeleteTaskGroups.size() && !breakLoop; i++)
			{
				TaskGroup s = (TaskGroup) toDeleteTaskGroups.get(i);

				if (s.getSubjectNumber().intValue() == tgo.getSubjectNumber().intValue())
				{
					toDeleteTaskGroupOpers.add(tgo);
					breakLoop = true;
				}
			}

		}

		// Remove task group operations that no longer belong to a valid subject. Also remove any task group operations that no longer belong to a valid subject operation
		plan.getTaskGroupOpers().removeAll(toDeleteTaskGroupOpers);

		
		// Only operations that failed the subject operation match have their components removed.
		// Those of removed subjects keep them.
		for (int i = 0; i < toDeleteOperations.size(); i++)
		{
			TaskGroupOperation s = (TaskGroupOperation) toDeleteOperations.get(i);
			planObject.removeFaiComponents(plan, s.getOperationKey(),null, null);
		}
	}

	
	/**
	 * Do actions when text replace , copy options are selected or when there is any update of the text, control(buyoff, data collection,
	 * tools, parts) etc.
	 *
	 * @param pv the pv
	 */
	private void doActionWhenTextOrControlChanged(ParameterVariable pv)
	{
		if (supersedeDao.selectIsTextChanged(pv.orderId, pv.altId))
		{
			doActionWhenTextIsChanged(pv);
		}

		if (pv.buyoffChanged)
		{
			doActionWhenBuyoffIsChanged(pv);
		}
		
		if (pv.dataCollectionChanged)
		{
			doActionWhenDataCollectionIsChanged(pv);
		}
		
		if (pv.partChanged || pv.partRemovedDueToEffectivity)
		{
			doActionWhenPartIsChanged(pv);
		}
		
		if (pv.toolChanged)
		{
			doActionWhenToolIsChanged(pv);
		}
		
		if (pv.imageListChanged)
		{
			doActionWhenImageListIsChanged(pv);
		}

		if (pv.planTextImageListChanged)
		{
			doActionWhenPlanTextImageListIsChanged(pv);
		}
	}

	/**
	 * Pick and postprocess (remove old steps etc.) only those changes which does not need any human interference.
	 *
	 * @param pv the pv
	 * @param table the change table
	 * @return the list
	 */
	private List<PlanChange> pickComponents(ParameterVariable pv, List<PlanChange> table)
	{
		// Deletes are stripped first so text and component changes of removed steps or operations
		// are never picked.
		List<PlanChange> res = new ArrayList<PlanChange>();

		// drop deleted steps and operations together with their related changes
		validateOperKeyAndStepKey(table);
		
		addOperationTextChnage(pv, table, res);
		setVariables(pv, table, res);

		return res;
	}


	/**
	 * Sets the variables.
	 *
	 * @param pv the pv
	 * @param table the table
	 * @param res the res
	 */
	private void setVariables(ParameterVariable pv, List<PlanChange> table, List<PlanChange> res)
	{
		for (PlanChange pc : table)
		{
			if (pc != null)
			{
				setSupercedeFlags(pv, pc);
				
				//1.  get all the step key from the plan.
				//2.  Loop through the step key and check the part mapped to it.
				//3.  If the step has no part, then pick the changes of that hidden step.
				if (pv.isScopeNet() && pv.wasNotWorked())
				{
					boolean addhiddenStep = false;
					List stepList = pv.plan.getSteps();
					
					for (int l = 0; l < stepList.size(); l++)
					{
						Step step = (Step) stepList.get(l);	
						boolean partExists = true;
						
						if (StringUtils.equalsIgnoreCase(step.getHideStepWithoutPartFlag(), "Y"))
						{
							partExists = false;
							List partList = pv.order.getParts();
							for (int j =  0; j < partList.size() && !partExists; j++)
							{
								Part part = (Part) partList.get(j);
								if (part.getStepKey().intValue() == step.getStepKey().intValue())
								{
									partExists = true; 
								}
							}
						}
						
						// A plan step is hidden when its flag is set and no order part sits on it.
						// A step change for that step is then taken even without the replace
						// option.
						if (!partExists  && step.getStepKey().intValue() == pc.getStepKey().intValue() && pc.isClassSTEP())
						{
							addhiddenStep = true;
						}
					}
					
					
					// if a replace, no WIP, and no disposition
					if (pv.dontKeepAlteration() && ("Y".equals(pv.replaceOper) || addhiddenStep) &&
							SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(pv.hasDisp, "N"), "N")) 
	
					{
						boolean isClassBuyoffOrDatacol = pc.isClassBUYOFF() || pc.isClassDATCOL();
						boolean isClassToolOrPart = pc.isClassTOOL() || pc.isClassPART(); 
						boolean isClassForCollection = isClassBuyoffOrDatacol || isClassToolOrPart;
						boolean isActoinInsertOrDelete =  pc.isActionINSERT() || pc.isActionDELETE();  
						
						
						// Buyoffs, DataCollection's, Tools and parts Inserts or Deletes
						if (isActoinInsertOrDelete && (isClassForCollection || addhiddenStep))
						{
							res.add(pc);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Adds the operation text chnage.
	 *
	 * @param pv the pv
	 * @param table the table
	 * @param res the res
	 */
	protected void addOperationTextChnage(ParameterVariable pv, List<PlanChange> table, List<PlanChange> res)
	{
		for (PlanChange pc : table)
		{
			// Only text updates and deletes are picked, and only for a replace of unworked work
			// with alterations discarded and no disposition.
			if (pc != null && (pc.isActionUPDATE() || pc.isActionDELETE()) && Arrays.asList("OPERTEXT", "STEPTEXT").contains(pc.getClassP()))
			{
				setSupercedeFlags(pv, pc);
				
				//add order text changes
				if (pv.wasNotWorked() && pv.dontKeepAlteration() && "Y".equals(pv.replaceOper)
						&& SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(pv.hasDisp, "N"), "N"))
				{
					res.add(pc);
				}
			}
		}
	}

	/**
	 * Removes every step or operation delete from the change table, together with all the changes
	 * having the same operation key and step key.
	 *
	 * @param table - a list of changes from the original and new plan.
	 */
	private void validateOperKeyAndStepKey(List<PlanChange> table)
	{
		int size = table.size();
		
		for (int i = 0; i < size; i++)
		{
			PlanChange pc = table.get(i);
			
			if (pc != null && pc.isActionDELETE() && (pc.isClassSTEP() || pc.isClassOPER()))
			{
				Number operKey = pc.getOperKey();
				Number stepKey = pc.getStepKey();
				
				// Matching changes are nulled rather than removed so the list size and the outer
				// index stay fixed. Every change with the same operation and step key goes, along
				// with the delete itself.
				for (int j = 0; j < size; j++)
				{
					PlanChange tmp = table.get(j);
					
					if (tmp != null && validator.isEqualInteger(tmp.getOperKey(), operKey) && validator.isEqualInteger(tmp.getStepKey(), stepKey))
					{
						table.set(j,null);
					}
				}
				table.set(i,null);
			}
		}
	}
	
	/**
	 * Writes the collected changes to the work order.
	 *
	 * @param pv the pv
	 * @param destPlan the dest plan
	 */
	private void arrayModified(ParameterVariable pv, PlanType destPlan)
	{
		Vector modSqlTable = new Vector();
		Vector sqlTableWithOutNullRecords = new Vector();

		// When the table was edited or a link adjusted, the generated changes from changeList come
		// first and the surviving plan changes follow, so copies and deletes built here run before
		// the remaining compared changes.
		if (pv.arrayModified || pv.adjusted)
		{
			for (int i = 0; i < pv.changeList.size(); i++)
			{
				Object elem = pv.changeList.elementAt(i);
				if (elem != null)
					modSqlTable.add(elem);
			}

			for (int i = 0; i < pv.sqlTable.size(); i++)
			{
				Object elem = pv.sqlTable.elementAt(i);
				if (elem != null)
					modSqlTable.add(elem);
			}
		}

		if (!pv.arrayModified && !pv.adjusted)
		{
			for (int i = 0; i < pv.sqlTable.size(); i++)
			{
				Object elem = pv.sqlTable.elementAt(i);
				if (elem != null)
					sqlTableWithOutNullRecords.add(elem);
			}
		}

		// The third argument is the comparison base. It is the order object once the table was
		// edited; otherwise it is destPlan, which stays null for an ENTIRE supersede and holds the
		// rebuilt current plan for NET. A link adjustment alone still uses destPlan.
		order.orderWriteChanges(pv.plan, pv.order, pv.arrayModified ? pv.Oorder : destPlan, (pv.arrayModified || pv.adjusted ?
				modSqlTable : sqlTableWithOutNullRecords), pv.altId, StringUtils.upperCase("Supercede"));
	}
	
	/**
	 * If the same step number in the step table this routine used to take care of it.
	 *
	 * @param pv - pasrameters need to pass to take care of the same step
	 * @param pc - specified the plan change object.
	 */
	private void sameStepNotFound(ParameterVariable pv, PlanChange pc)
	{
		pv.toStepKey = pc.getStepKey();

		addToChangeList_1(pv, pc);
		pv.arrayModified = true;

		int len = pv.sqlTable.size();
		for (int j = 0; j < len; j++)
		{
			if (pv.sqlTableElmentExist(j))
			{
				PlanChange tmp = (PlanChange) pv.sqlTable.elementAt(j);
				if (validator.isEqualInteger(tmp.getOperKey(), pv.orderOperKey)
						&& validator.isEqualInteger(tmp.getStepKey(), pv.planStepKey))
				{
					pv.removeFromSqlTable(j);
					pv.arrayModified = true;
				}
			}
		}
	}
	
	
	/**
	 * Step found.
	 *
	 * @param pv the pv
	 * @param pc the pc
	 */
	private void stepFound(ParameterVariable pv, PlanChange pc)
	{
		Number cnt = supersedeDao.selectCountOperation(pv.orderId, pc.getOperKey(), NumberUtils.INTEGER_MINUS_ONE);

		// With a count of exactly one, the plan step is copied under a new step key and the order
		// step is deleted. Any other count only deletes the order step.
		if (cnt.intValue() == 1)
		{
			// The copied step gets a number built from the first six characters plus "-SUP". For
			// example, "STEP0100" becomes "STEP01-SUP".
			pv.chgStepNo = StringUtils.substring(pv.stepNo, 0, 6) + "-SUP";

			pv.toStepKey = new Integer(stepKeySequence.nextIntValue());
			addToChangeList_2(pv, pc);
			addToChangeList_3(pv, pc);

			int len = pv.sqlTable.size();
			for (int j = 0; j < len; j++)
			{
				if (pv.sqlTableElmentExist(j))
				{
					PlanChange tmp = (PlanChange) pv.sqlTable.elementAt(j);

					if (validator.isEqualInteger(tmp.getOperKey(), pv.orderOperKey) && validator.isEqualInteger(tmp.getStepKey(), pv.orderStepKey))
					{
						pv.removeFromSqlTable(j);
						pv.arrayModified = true;
					}
				}
			}

			// Runs after the copy and the delete were queued, so the number update is applied to
			// the newly inserted step key.
			addToChangeList_4(pv);
		}
		else
		{
			addToChangeList_5(pv);
			pv.arrayModified = true;

			int len = pv.sqlTable.size();
			for (int j = 0; j < len; j++)
			{
				if (pv.sqlTableElmentExist(j))
				{
					PlanChange tmp = (PlanChange) pv.sqlTable.elementAt(j);
					if (validator.isEqualInteger(tmp.getOperKey(), pv.orderOperKey) && validator.isEqualInteger(tmp.getStepKey(), pv.orderStepKey)
							&& !tmp.isClassSTEP() & tmp.isActionINSERT())
					{
						pv.removeFromSqlTable(j);
						pv.arrayModified = true;
					}
				}
			}

		}
	}

	/** {@inheritDoc} */
	@Override
	public List getSupercedeTargetWorkOrder(String planId, Number planVersion, Number planRevision, Number planAlteration)
	{
		boolean threadCache = enableThreadCache();
		try
		{
			return supersedeDao.selectSupercedeTargetWorkOrder(planId, planVersion, planRevision);
		}
		finally
		{
			disableThreadCache(threadCache);
		}
	}
	
	/**
	 * Adds the to change list_8.
	 *
	 * @param pv the pv
	 * @param pc the pc
	 */
	private void addToChangeList_8(ParameterVariable pv, PlanChange pc)
	{
		PlanChangeSqlImpl chg = new PlanChangeSqlImpl();

		chg.setClassP("NODE");
		chg.setAction("DELETE");
		chg.setKey1(pc.getKey1());
		chg.setDisplayField(pc.getKey1());

		String deleteSql = " DELETE FROM SFWID_ORDER_NODE " + "WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(pv.orderId) + "'"
				+ " AND NODE_ID = '" + StringEscapeUtils.escapeSql(pc.getKey1()) + "'";

		// The delete statement has no ? placeholder, so the alteration index list stays empty.
		List alterationIdIndexList = new ArrayList();

		chg.addRunnable("DELETE", deleteSql, alterationIdIndexList, Collections.EMPTY_LIST);
		pv.changeList.add(chg);
		pv.arrayModified = true;
	}
	
	
	/** {@inheritDoc} */
	@Override
	public void orderSupersedePre(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number currPlanVersion, Number currPlanRevision, String orderNo, String noteText, String supercedeScope, String keepAlterations,
			String replaceOper, String copyOper, String wasAltered, String isWorked, String hasDisp, String pwpId, String changeRequestId,
			String plannedActionId)
	{
		// Make sure that the user provided a release package.
		validator.checkMandatoryField("Release Package", pwpId);

		// Make sure a workorder can be supersede and place work order in the Temporary List holding.
		String orderId = null;

		try
		{
			orderId = orderDao.selectOrderIdByOrderNumber(orderNo);
		}
		catch (EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_53890", orderNo);
		}

		// Versions and revisions are passed as strings, so null plan numbers are not accepted
		// here.
		order.preMoveToSupercedeTargetList(planId, planVersion.toString(), planRevision.toString(), planAlterations.toString(), orderNo,
				supercedeScope, "Take Action");

		// Add a hold for supersede to the order.
		hold.insertHold(orderId, null, "SUPERCEDE HOLD", "ORDER STOP", null, "Hold Created For Supercede", orderNo, null, null, null,
				supercedeScope, keepAlterations, replaceOper, copyOper, wasAltered, isWorked, hasDisp);

		orderSupersede(planId, planVersion, planRevision, planAlterations, currPlanVersion, currPlanRevision, orderNo, noteText,
				supercedeScope, keepAlterations, replaceOper, copyOper, pwpId, changeRequestId, plannedActionId);
	}

	
	/** {@inheritDoc} */
	@Override
	public List selectAllPlanRevisionsForSupercede(String planId, Number planVersion, Number planRevision, Number currentPlanRevision,
			Number planAlterations, String affectedToResultingMapped, String orderId, String supercedeScope, String changeRequestId,
			String plannedActionId, String whereClause)
	{
		List returnList = new ArrayList();
		Map returnMap = new ListOrderedMap();
		
		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String usedInFlag = (String) plannedActionMap.get("USED_IN_FLAG");
		
		// A used-in action always searches without affected-to-resulting mapping.
		affectedToResultingMapped = SoluminaUtils.stringEquals(usedInFlag, "Y") ? "N" : affectedToResultingMapped;

		String passedImpactedOrResultingId = StringUtils.defaultIfEmpty(impactedObjectId, resultingObjectId);
		String affectedObjectId = null;

		if (StringUtils.isEmpty(resultingObjectId) && StringUtils.isNotEmpty(passedImpactedOrResultingId))
		{
			Map impactedObjectDetails = changeRequestDao.selectImpactedObjectDetails(changeRequestId, passedImpactedOrResultingId);
			orderId = (String) impactedObjectDetails.get("ORDER_ID");
			affectedObjectId = (String) impactedObjectDetails.get("AFFECTED_OBJECT_ID");
		}
		
		String affectedObjectType = null;
		Map affectedObjectDetails = new HashMap();

		if (StringUtils.isNotEmpty(affectedObjectId))
		{
			affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			affectedObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
		}

		// The plan's own revision is used when the mapping is Y and the affected object is a
		// process plan. Otherwise the search starts from the current revision, optionally filtered
		// by a resulting item or BOM.
		if (SoluminaUtils.stringEquals(affectedToResultingMapped, "Y") && StringUtils.equalsIgnoreCase(affectedObjectType, "Process Plan"))
		{
			returnList = planDao.selectAllPlanRevisionsForSupercede(planId, planVersion, planRevision, planAlterations, null, null,affectedToResultingMapped, whereClause);
		}
		else
		{
			returnList = null;
			String itemId = null;
			String bomId = null;
			
			if (StringUtils.isNotEmpty(affectedObjectId))
			{
				affectedObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
				String affectedObjectItemId = (String) affectedObjectDetails.get("ITEM_ID");
				
				String affectedObjectBomId = (String) affectedObjectDetails.get("BOM_ID");

				if (!StringUtils.equalsIgnoreCase(affectedObjectType, "Process Plan") && !SoluminaUtils.stringEquals(usedInFlag, "Y"))
				{
					List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);

					// Only the first resulting object is used, and an item id takes precedence
					// over a BOM id.
					if (resultingObject.size() > 0)
					{
						Map resultingInfo = (Map) resultingObject.get(0);

						if(StringUtils.isNotEmpty(affectedObjectItemId))
						{
							String resultingItemId = (String) resultingInfo.get("ITEM_ID");
							itemId = resultingItemId;
						}
						else if(StringUtils.isNotEmpty(affectedObjectBomId))
						{
							String resultingBomId = (String) resultingInfo.get("BOM_ID");
							bomId = resultingBomId;
						}
					}
				}
			}
			
			returnList = planDao.selectAllPlanRevisionsForSupercede(planId, planVersion, currentPlanRevision, planAlterations, itemId, bomId, affectedToResultingMapped, whereClause);
		}

		if (!returnList.isEmpty())
		{
			for (int i = 0; i < returnList.size(); i++)
			{
				Map row = (Map) returnList.get(i);
				Number planRevisionRow = (Number) row.get("PLAN_REVISION");
				String securityGroup = (String) row.get("SECURITY_GROUP");
				
				// Flags are computed per listed revision against the given order and scope.
				String isAltered = supersedeFlagCheck.checkSupercedeFlag(planId, planVersion, planRevisionRow, planAlterations, orderId,
						supercedeScope, null, "ORDER");
				
				String wasWorked = supersedeFlagCheck.checkSupercedeFlag(planId, planVersion, planRevisionRow, planAlterations, orderId,
						supercedeScope, null, "ACTIVEOPER");
				
				String hasDisp = supersedeFlagCheck.checkSupercedeFlag(planId, planVersion, planRevisionRow, planAlterations, orderId,
						supercedeScope, null, StringUtils.upperCase("Disposition"));
				
				row.put("PLAN_REVISION", planRevisionRow);
				row.put("IS_WORKED", wasWorked);
				row.put("WAS_ALTERED", isAltered);
				row.put("HAS_DISP", hasDisp);
				row.put("SECURITY_GROUP", securityGroup);

			}				
		}
		
		// An empty result returns one row of nulls so the caller always gets a row.
		if (returnList == null || returnList.size() == 0)
		{
			returnMap.put("PLAN_REVISION", null);
			returnMap.put("IS_WORKED", null);
			returnMap.put("WAS_ALTERED", null);
			returnMap.put("HAS_DISP", null);
			returnMap.put("SECURITY_GROUP", null);
			returnList.add(returnMap);
		}
		
		return returnList;
	}

	/**
	 * Rearrange overlapped nodes.
	 *
	 * @param isOrderMRO the is order mro
	 * @param pv the pv
	 */
	protected void rearrangeOverlappedNodes(boolean isOrderMRO, ParameterVariable pv)
	{
		if (isOrderMRO && SoluminaUtils.stringEquals(pv.plan.getDisplaySequence(), "Execution Order"))
		{
			List<Map<String, Number>> overlapedNodeList = operationDao.getAllOverlappedNodes(pv.orderId);

			for (int i = 0; i < overlapedNodeList.size(); i++)
			{
				Number nodeColumnNo = overlapedNodeList.get(i).get("NODE_COLUMN");
				Number nodeRowNo = overlapedNodeList.get(i).get("NODE_ROW");
				
				//get all the operations which has the same location(column and row) in the work order
				List<Map<String, String>> nodeList = operationDao.getAllNodesForGivenRowColumn(pv.orderId, nodeColumnNo, nodeRowNo);

				if (nodeList.size() > 1)
				{
					//get the maximum row number in the work order for a given column
					Map<String, Object> maxColumnRowMap = operationDao.selectMaxNodeRowForGivenColumn(pv.orderId, nodeColumnNo);
					int maxRowNo = ((Number) maxColumnRowMap.get("MAX_NODE_ROW")).intValue();

					int updateCounter = 0;

					//for all the nodes with same columns and row
					for (int j = 0; j < nodeList.size(); j++)
					{
						String nodeId = nodeList.get(j).get("NODE_ID");
						String nodeStatus = nodeList.get(j).get("STATUS");

						// Only EXCLUDE nodes move, and at most size minus one of them, so one node
						// keeps the cell. For example, with a maximum row of 5, two moved nodes go
						// to rows 6 and 7.
						if ("EXCLUDE".equals(nodeStatus) && updateCounter < nodeList.size() - 1)
						{
							//Set the operation row to the maximum row and set the column same
							ofd.moveNode(pv.orderId, nodeId, maxRowNo + updateCounter + 1, nodeColumnNo);
							updateCounter++;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Sets the database information holder.
	 *
	 * @param databaseInformation
	 *            the new database information holder
	 */
	public void setDatabaseInformationHolder(DatabaseInformationHolder databaseInformation)
	{
		this.databaseInformation = databaseInformation;
	}

	/**
	 * Sets the hold.
	 *
	 * @param hold
	 *            the new hold
	 */
	public void setHold(IHold hold)
	{
		this.hold = hold;
	}

	/**
	 * Sets the message.
	 *
	 * @param message
	 *            the new message
	 */
	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	/**
	 * Sets the ofd.
	 *
	 * @param ofd
	 *            the new ofd
	 */
	public void setOfd(IOfd ofd)
	{
		this.ofd = ofd;
	}

	/**
	 * Sets the plan.
	 *
	 * @param plan
	 *            the new plan
	 */
	public void setPlan(IPlanUpdater plan)
	{
		this.plan = plan;
	}

	/**
	 * Sets the plan object.
	 *
	 * @param planObject
	 *            the new plan object
	 */
	public void setPlanObject(IPlanObject planObject)
	{
		this.planObject = planObject;
	}

	/**
	 * Sets the alteration.
	 *
	 * @param alteration
	 *            the new start
	 */
	public void setStart(IAlteration alteration)
	{
		this.alteration = alteration;
	}

	/**
	 * Sets the supersede dao.
	 *
	 * @param supersedeDao
	 *            the new supersede dao
	 */
	public void setSupersedeDao(ISupersedeDao supersedeDao)
	{
		this.supersedeDao = supersedeDao;
	}

	/**
	 * Sets the validator.
	 *
	 * @param validator
	 *            the new validator
	 */
	public void setValidator(IValidator validator)
	{
		this.validator = validator;
	}

	/**
	 * Sets the wrap utils.
	 *
	 * @param wrapUtils
	 *            the new wrap utils
	 */
	public void setWrapUtils(IWrapUtils wrapUtils)
	{
		this.wrapUtils = wrapUtils;
	}

	/**
	 * Sets the workflow.
	 *
	 * @param workflow
	 *            the new workflow
	 */
	public void setWorkflow(IWorkflow workflow)
	{
		this.workflow = workflow;
	}

	/**
	 * Sets the order.
	 *
	 * @param order
	 *            the new order
	 */
	public void setOrder(IOrder order)
	{
		this.order = order;
	}

	/**
	 * Sets the oper key sequence.
	 *
	 * @param operKeySequence
	 *            the new oper key sequence
	 */
	public void setOperKeySequence(DataFieldMaxValueIncrementer operKeySequence)
	{
		this.operKeySequence = operKeySequence;
	}

	/**
	 * Sets the step key sequence.
	 *
	 * @param stepKeySequence
	 *            the new step key sequence
	 */
	public void setStepKeySequence(DataFieldMaxValueIncrementer stepKeySequence)
	{
		this.stepKeySequence = stepKeySequence;
	}

	/**
	 * Sets the supersede flag check.
	 *
	 * @param supersedeFlagCheck
	 *            the new supersede flag check
	 */
	public void setSupersedeFlagCheck(ISupersedeFlagCheck supersedeFlagCheck)
	{
		this.supersedeFlagCheck = supersedeFlagCheck;
	}

	/**
	 * Sets the discrepancy dao.
	 *
	 * @param discrepancyDao
	 *            the new discrepancy dao
	 */
	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao)
	{
		this.discrepancyDao = discrepancyDao;
	}

	/**
	 * Sets the sfpl plan dao.
	 *
	 * @param sfplPlanDao
	 *            the new sfpl plan dao
	 */
	public void setSfplPlanDao(ISfplPlanDao sfplPlanDao)
	{
		this.sfplPlanDao = sfplPlanDao;
	}

	/**
	 * Sets the sfwid ofd dao.
	 *
	 * @param sfwidOfdDao
	 *            the new sfwid ofd dao
	 */
	public void setSfwidOfdDao(ISfwidOfdDao sfwidOfdDao)
	{
		this.sfwidOfdDao = sfwidOfdDao;
	}

	/**
	 * Sets the order details.
	 *
	 * @param orderDetails
	 *            the new order details
	 */
	public void setOrderDetails(IOrderDetails orderDetails)
	{
		this.orderDetails = orderDetails;
	}

	/**
	 * Sets the operation dao.
	 *
	 * @param operationDao
	 *            the new operation dao
	 */
	public void setOperationDao(IOperationDao operationDao)
	{
		this.operationDao = operationDao;
	}

	/**
	 * Sets the order dao.
	 *
	 * @param orderDao
	 *            the new order dao
	 */
	public void setOrderDao(IOrderDao orderDao)
	{
		this.orderDao = orderDao;
	}

	/**
	 * Sets the ofd work order dao.
	 *
	 * @param ofdWorkOrderDao
	 *            the new ofd work order dao
	 */
	public void setOfdWorkOrderDao(IOfdWorkOrderDao ofdWorkOrderDao)
	{
		this.ofdWorkOrderDao = ofdWorkOrderDao;
	}

	/**
	 * Sets the ofd dao.
	 *
	 * @param ofdDao
	 *            the new ofd dao
	 */
	public void setOfdDao(IOfdDao ofdDao)
	{
		this.ofdDao = ofdDao;
	}

	/**
	 * Sets the build part.
	 *
	 * @param buildPart
	 *            the new build part
	 */
	public void setBuildPart(IBuildPart buildPart)
	{
		this.buildPart = buildPart;
	}

	/**
	 * Sets the plan dao.
	 *
	 * @param planDao
	 *            the new plan dao
	 */
	public void setPlanDao(IPlanDao planDao)
	{
		this.planDao = planDao;
	}

	/**
	 * Sets the operation.
	 *
	 * @param operation
	 *            the new operation
	 */
	public void setOperation(IOperation operation)
	{
		this.operation = operation;
	}

	/**
	 * Sets the cache.
	 *
	 * @param cache
	 *            the new cache
	 */
	public void setCache(SQLQueryCache cache)
	{
		this.cache = cache;
	}

	/**
	 * Sets the alteration discrepancy.
	 *
	 * @param alterationDiscrepancy
	 *            the new alteration discrepancy
	 */
	public void setAlterationDiscrepancy(IAlterationDiscrepancy alterationDiscrepancy)
	{
		this.alterationDiscrepancy = alterationDiscrepancy;
	}

	/**
	 * Sets the buyoff rollup.
	 *
	 * @param buyoffRollup
	 *            the new buyoff rollup
	 */
	public void setBuyoffRollup(IBuyoffRollup buyoffRollup)
	{
		this.buyoffRollup = buyoffRollup;
	}

	/**
	 * Sets the sfpl operation dao.
	 *
	 * @param sfplOperationDao
	 *            the new sfpl operation dao
	 */
	public void setSfplOperationDao(com.alvotor.solumina.sfpl.dao.IOperationDao sfplOperationDao)
	{
		this.sfplOperationDao = sfplOperationDao;
	}

	/**
	 * Sets the change request dao.
	 *
	 * @param changeRequestDao
	 *            the new change request dao
	 */
	public void setChangeRequestDao(IChangeRequestDao changeRequestDao)
	{
		this.changeRequestDao = changeRequestDao;
	}

	/**
	 * Sets the change request helper.
	 *
	 * @param changeRequestHelper
	 *            the new change request helper
	 */
	public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper)
	{
		this.changeRequestHelper = changeRequestHelper;
	}
	
	/**
	 * The sfpl order implementation
	 *
	 * @param sfplOrder
	 *            the new sfpl order instance
	 */
	public void setSfplOrder(com.alvotor.solumina.sfpl.application.IOrder sfplOrder)
	{
		this.sfplOrder = sfplOrder;
	}

	/**
	 * The sfpl order dao implementation
	 *
	 * @param sfplOrderDao
	 *            the new sfpl order dao instance
	 */
	public void setSfplOrderDao(com.alvotor.solumina.sfpl.dao.IOrderDao sfplOrderDao)
	{
		this.sfplOrderDao = sfplOrderDao;
	}
}
