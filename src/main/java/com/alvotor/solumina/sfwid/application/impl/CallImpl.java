/*
 * Prepares a work order for alteration. A chain of preStartAlteration overloads fills each newer
 * parameter with null until the widest overload runs. That overload bundles the user-defined field
 * values, checks the alteration type and number, and may generate the number. It then runs the
 * lock, uniqueness and type-conflict checks, in that order. It reads the order type and the
 * discrepancies the order could reopen, then branches: Rework orders with such discrepancies only
 * have discrepancy lines reopened, while other orders reopen one named discrepancy line, open an
 * operation-level insert form, or call order.startAlteration. Any reopen returns a message text
 * and old queue type, and the last step shows them.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.ICall;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.dao.ICallDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Keeps no per-call state of its own; data moves between the helper methods only through
 * parameters and returned maps, and the fields hold nothing but injected collaborators.
 */
public class CallImpl implements ICall {
	
	/**
	 * Every collaborator is filled by a setter at the end of the class and stays null until then,
	 * so the instance must be fully wired before any preStartAlteration overload or
	 * showOrderAlterationUdv is called.
	 */
	private ICallDao callDao = null;
	private IValidator validator = null;
	private IOrder order = null;
	private IMessage message = null;
	private IAlteration alteration = null;
	private IWrapUtils wrapUtils = null;
	private IEvent event = null;
	private IOrderDao orderDao = null;
	private IDiscrepancy discrepancy = null;
	private IDiscrepancyDao discrepancyDao = null;

	/**
	 * Also has a setter below; only generateAlterationNo reads it, and only when the alteration
	 * number is written in angle brackets.
	 */
	@Reference
	private IAutoNumberGenerator orderNumberGenerator = null;

	/**
	 * Shortest entry point. The fourth argument ends up as the alteration number in the widest
	 * overload, not as an authorization number. calledFrom and all thirty user-defined values
	 * become null (31 nulls in total). The type is fixed to ORDER, so a non-Rework order taking
	 * this path never reaches the operation-level insert form.
	 */
	public void preStartAlteration(String orderId, String alterationReason,
			String changeAuthorizationType, String changeAuthorizationNumber) {
		preStartAlteration(orderId, alterationReason, changeAuthorizationType,
				changeAuthorizationNumber, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, "ORDER");
	}

	/**
	 * Forwards every argument unchanged and adds only a null operation key, so the operation-level
	 * form would receive an empty OPER_KEY.
	 */
	@Override
	public void preStartAlteration(String orderId, String alterationReason,
			String changeAuthorizationType, String changeAuthorizationNumber, String calledFrom, 
			String ucfOrderAlterationVch1,String ucfOrderAlterationVch2,String ucfOrderAlterationVch3,
			String ucfOrderAlterationVch4,String ucfOrderAlterationVch5,String ucfOrderAlterationVch6,
			String ucfOrderAlterationVch7,String ucfOrderAlterationVch8,String ucfOrderAlterationVch9,
			String ucfOrderAlterationVch10,String ucfOrderAlterationVch11,String ucfOrderAlterationVch12,
			String ucfOrderAlterationVch13,String ucfOrderAlterationVch14,String ucfOrderAlterationVch15,
			Number ucfOrderAlterationNum1,Number ucfOrderAlterationNum2,Number ucfOrderAlterationNum3,
			Number ucfOrderAlterationNum4,Number ucfOrderAlterationNum5,String ucfOrderAlterationFlag1,
			String ucfOrderAlterationFlag2,String ucfOrderAlterationFlag3,String ucfOrderAlterationFlag4,
			String ucfOrderAlterationFlag5,Date ucfOrderAlterationDate1,Date ucfOrderAlterationDate2,
			Date ucfOrderAlterationDate3,Date ucfOrderAlterationDate4,Date ucfOrderAlterationDate5,
			String alterationType) {
		
		preStartAlteration(orderId, alterationReason,
				changeAuthorizationType, changeAuthorizationNumber, calledFrom, 
				ucfOrderAlterationVch1, ucfOrderAlterationVch2, ucfOrderAlterationVch3,
				ucfOrderAlterationVch4, ucfOrderAlterationVch5, ucfOrderAlterationVch6,
				ucfOrderAlterationVch7, ucfOrderAlterationVch8, ucfOrderAlterationVch9,
				ucfOrderAlterationVch10, ucfOrderAlterationVch11, ucfOrderAlterationVch12,
				ucfOrderAlterationVch13, ucfOrderAlterationVch14, ucfOrderAlterationVch15,
				ucfOrderAlterationNum1, ucfOrderAlterationNum2, ucfOrderAlterationNum3,
				ucfOrderAlterationNum4, ucfOrderAlterationNum5, ucfOrderAlterationFlag1,
				ucfOrderAlterationFlag2, ucfOrderAlterationFlag3, ucfOrderAlterationFlag4,
				ucfOrderAlterationFlag5, ucfOrderAlterationDate1, ucfOrderAlterationDate2,
				ucfOrderAlterationDate3, ucfOrderAlterationDate4, ucfOrderAlterationDate5,
				alterationType, null);
		
	}

	/**
	 * Supplies a null discrepancy id and line number. A non-Rework order reached through here
	 * therefore never takes the reopen-one-discrepancy branch and always starts or opens the
	 * alteration.
	 */
	@Override
	public void preStartAlteration(String orderId, String alterationReason,
			String changeAuthorizationType, String changeAuthorizationNumber, String calledFrom, 
			String ucfOrderAlterationVch1,String ucfOrderAlterationVch2,String ucfOrderAlterationVch3,
			String ucfOrderAlterationVch4,String ucfOrderAlterationVch5,String ucfOrderAlterationVch6,
			String ucfOrderAlterationVch7,String ucfOrderAlterationVch8,String ucfOrderAlterationVch9,
			String ucfOrderAlterationVch10,String ucfOrderAlterationVch11,String ucfOrderAlterationVch12,
			String ucfOrderAlterationVch13,String ucfOrderAlterationVch14,String ucfOrderAlterationVch15,
			Number ucfOrderAlterationNum1,Number ucfOrderAlterationNum2,Number ucfOrderAlterationNum3,
			Number ucfOrderAlterationNum4,Number ucfOrderAlterationNum5,String ucfOrderAlterationFlag1,
			String ucfOrderAlterationFlag2,String ucfOrderAlterationFlag3,String ucfOrderAlterationFlag4,
			String ucfOrderAlterationFlag5,Date ucfOrderAlterationDate1,Date ucfOrderAlterationDate2,
			Date ucfOrderAlterationDate3,Date ucfOrderAlterationDate4,Date ucfOrderAlterationDate5,
			String alterationType, Number operationKey) {
		
		
		preStartAlteration(orderId, alterationReason,
				changeAuthorizationType, changeAuthorizationNumber, calledFrom, 
				ucfOrderAlterationVch1, ucfOrderAlterationVch2, ucfOrderAlterationVch3,
				ucfOrderAlterationVch4, ucfOrderAlterationVch5, ucfOrderAlterationVch6,
				ucfOrderAlterationVch7, ucfOrderAlterationVch8, ucfOrderAlterationVch9,
				ucfOrderAlterationVch10, ucfOrderAlterationVch11, ucfOrderAlterationVch12,
				ucfOrderAlterationVch13, ucfOrderAlterationVch14, ucfOrderAlterationVch15,
				ucfOrderAlterationNum1, ucfOrderAlterationNum2, ucfOrderAlterationNum3,
				ucfOrderAlterationNum4, ucfOrderAlterationNum5, ucfOrderAlterationFlag1,
				ucfOrderAlterationFlag2, ucfOrderAlterationFlag3, ucfOrderAlterationFlag4,
				ucfOrderAlterationFlag5, ucfOrderAlterationDate1, ucfOrderAlterationDate2,
				ucfOrderAlterationDate3, ucfOrderAlterationDate4, ucfOrderAlterationDate5,
				alterationType, operationKey, null, null);

	}

	/**
	 * Only adds a null objectId, which the operation-level parameter string would render as
	 * OBJECT_ID=null because that value is concatenated without wrapping.
	 */
	@Override
	public void preStartAlteration(String orderId, String alterationReason,
			String changeAuthorizationType, String changeAuthorizationNumber, String calledFrom, 
			String ucfOrderAlterationVch1,String ucfOrderAlterationVch2,String ucfOrderAlterationVch3,
			String ucfOrderAlterationVch4,String ucfOrderAlterationVch5,String ucfOrderAlterationVch6,
			String ucfOrderAlterationVch7,String ucfOrderAlterationVch8,String ucfOrderAlterationVch9,
			String ucfOrderAlterationVch10,String ucfOrderAlterationVch11,String ucfOrderAlterationVch12,
			String ucfOrderAlterationVch13,String ucfOrderAlterationVch14,String ucfOrderAlterationVch15,
			Number ucfOrderAlterationNum1,Number ucfOrderAlterationNum2,Number ucfOrderAlterationNum3,
			Number ucfOrderAlterationNum4,Number ucfOrderAlterationNum5,String ucfOrderAlterationFlag1,
			String ucfOrderAlterationFlag2,String ucfOrderAlterationFlag3,String ucfOrderAlterationFlag4,
			String ucfOrderAlterationFlag5,Date ucfOrderAlterationDate1,Date ucfOrderAlterationDate2,
			Date ucfOrderAlterationDate3,Date ucfOrderAlterationDate4,Date ucfOrderAlterationDate5,
			String alterationType, Number operationKey, String discrepancyId, Number discrepancyLineNumber) {
		
		preStartAlteration(orderId, alterationReason,
				changeAuthorizationType, changeAuthorizationNumber, calledFrom, 
				ucfOrderAlterationVch1, ucfOrderAlterationVch2, ucfOrderAlterationVch3,
				ucfOrderAlterationVch4, ucfOrderAlterationVch5, ucfOrderAlterationVch6,
				ucfOrderAlterationVch7, ucfOrderAlterationVch8, ucfOrderAlterationVch9,
				ucfOrderAlterationVch10, ucfOrderAlterationVch11, ucfOrderAlterationVch12,
				ucfOrderAlterationVch13, ucfOrderAlterationVch14, ucfOrderAlterationVch15,
				ucfOrderAlterationNum1, ucfOrderAlterationNum2, ucfOrderAlterationNum3,
				ucfOrderAlterationNum4, ucfOrderAlterationNum5, ucfOrderAlterationFlag1,
				ucfOrderAlterationFlag2, ucfOrderAlterationFlag3, ucfOrderAlterationFlag4,
				ucfOrderAlterationFlag5, ucfOrderAlterationDate1, ucfOrderAlterationDate2,
				ucfOrderAlterationDate3, ucfOrderAlterationDate4, ucfOrderAlterationDate5,
				alterationType, operationKey, discrepancyId, discrepancyLineNumber,null);

	}
	
	/**
	 * Only adds a null workFlow; behavior is otherwise identical to the widest overload.
	 */
	@Override
	public void preStartAlteration(String orderId, String alterationReason,
			String changeAuthorizationType, String changeAuthorizationNumber, String calledFrom, 
			String ucfOrderAlterationVch1,String ucfOrderAlterationVch2,String ucfOrderAlterationVch3,
			String ucfOrderAlterationVch4,String ucfOrderAlterationVch5,String ucfOrderAlterationVch6,
			String ucfOrderAlterationVch7,String ucfOrderAlterationVch8,String ucfOrderAlterationVch9,
			String ucfOrderAlterationVch10,String ucfOrderAlterationVch11,String ucfOrderAlterationVch12,
			String ucfOrderAlterationVch13,String ucfOrderAlterationVch14,String ucfOrderAlterationVch15,
			Number ucfOrderAlterationNum1,Number ucfOrderAlterationNum2,Number ucfOrderAlterationNum3,
			Number ucfOrderAlterationNum4,Number ucfOrderAlterationNum5,String ucfOrderAlterationFlag1,
			String ucfOrderAlterationFlag2,String ucfOrderAlterationFlag3,String ucfOrderAlterationFlag4,
			String ucfOrderAlterationFlag5,Date ucfOrderAlterationDate1,Date ucfOrderAlterationDate2,
			Date ucfOrderAlterationDate3,Date ucfOrderAlterationDate4,Date ucfOrderAlterationDate5,
			String alterationType, Number operationKey, String discrepancyId, Number discrepancyLineNumber,
			String objectId) {
		
		preStartAlteration(orderId, alterationReason,
				changeAuthorizationType, changeAuthorizationNumber, calledFrom, 
				ucfOrderAlterationVch1, ucfOrderAlterationVch2, ucfOrderAlterationVch3,
				ucfOrderAlterationVch4, ucfOrderAlterationVch5, ucfOrderAlterationVch6,
				ucfOrderAlterationVch7, ucfOrderAlterationVch8, ucfOrderAlterationVch9,
				ucfOrderAlterationVch10, ucfOrderAlterationVch11, ucfOrderAlterationVch12,
				ucfOrderAlterationVch13, ucfOrderAlterationVch14, ucfOrderAlterationVch15,
				ucfOrderAlterationNum1, ucfOrderAlterationNum2, ucfOrderAlterationNum3,
				ucfOrderAlterationNum4, ucfOrderAlterationNum5, ucfOrderAlterationFlag1,
				ucfOrderAlterationFlag2, ucfOrderAlterationFlag3, ucfOrderAlterationFlag4,
				ucfOrderAlterationFlag5, ucfOrderAlterationDate1, ucfOrderAlterationDate2,
				ucfOrderAlterationDate3, ucfOrderAlterationDate4, ucfOrderAlterationDate5,
				alterationType, operationKey, discrepancyId, discrepancyLineNumber,objectId,null);

	}

	/**
	 * Supplies null for the three 255-length and two 4000-length user-defined values, which follow
	 * workFlow in the widest overload.
	 */
	@Override
	public void preStartAlteration(String orderId, String alterationReason,
			String changeAuthorizationType, String changeAuthorizationNumber, String calledFrom, 
			String ucfOrderAlterationVch1,String ucfOrderAlterationVch2,String ucfOrderAlterationVch3,
			String ucfOrderAlterationVch4,String ucfOrderAlterationVch5,String ucfOrderAlterationVch6,
			String ucfOrderAlterationVch7,String ucfOrderAlterationVch8,String ucfOrderAlterationVch9,
			String ucfOrderAlterationVch10,String ucfOrderAlterationVch11,String ucfOrderAlterationVch12,
			String ucfOrderAlterationVch13,String ucfOrderAlterationVch14,String ucfOrderAlterationVch15,
			Number ucfOrderAlterationNum1,Number ucfOrderAlterationNum2,Number ucfOrderAlterationNum3,
			Number ucfOrderAlterationNum4,Number ucfOrderAlterationNum5,String ucfOrderAlterationFlag1,
			String ucfOrderAlterationFlag2,String ucfOrderAlterationFlag3,String ucfOrderAlterationFlag4,
			String ucfOrderAlterationFlag5,Date ucfOrderAlterationDate1,Date ucfOrderAlterationDate2,
			Date ucfOrderAlterationDate3,Date ucfOrderAlterationDate4,Date ucfOrderAlterationDate5,
			String alterationType, Number operationKey, String discrepancyId, Number discrepancyLineNumber,
			String objectId, String workFlow) {
		
		preStartAlteration(orderId, alterationReason,
				changeAuthorizationType, changeAuthorizationNumber, calledFrom, 
				ucfOrderAlterationVch1, ucfOrderAlterationVch2, ucfOrderAlterationVch3,
				ucfOrderAlterationVch4, ucfOrderAlterationVch5, ucfOrderAlterationVch6,
				ucfOrderAlterationVch7, ucfOrderAlterationVch8, ucfOrderAlterationVch9,
				ucfOrderAlterationVch10, ucfOrderAlterationVch11, ucfOrderAlterationVch12,
				ucfOrderAlterationVch13, ucfOrderAlterationVch14, ucfOrderAlterationVch15,
				ucfOrderAlterationNum1, ucfOrderAlterationNum2, ucfOrderAlterationNum3,
				ucfOrderAlterationNum4, ucfOrderAlterationNum5, ucfOrderAlterationFlag1,
				ucfOrderAlterationFlag2, ucfOrderAlterationFlag3, ucfOrderAlterationFlag4,
				ucfOrderAlterationFlag5, ucfOrderAlterationDate1, ucfOrderAlterationDate2,
				ucfOrderAlterationDate3, ucfOrderAlterationDate4, ucfOrderAlterationDate5,
				alterationType, operationKey, discrepancyId, discrepancyLineNumber,objectId,workFlow,null,null,null,null,null);

	}
	

	/**
	 * Supplies null releasePackageId and associateChange. With a null release package, PWP_ID in
	 * the user context is set to null whenever the session carries a CHANGE_REQUEST_ID.
	 */
	@Override
	public void preStartAlteration(String orderId, String alterationReason,
			String changeAuthorizationType, String changeAuthorizationNumber, String calledFrom, 
			String ucfOrderAlterationVch1,String ucfOrderAlterationVch2,String ucfOrderAlterationVch3,
			String ucfOrderAlterationVch4,String ucfOrderAlterationVch5,String ucfOrderAlterationVch6,
			String ucfOrderAlterationVch7,String ucfOrderAlterationVch8,String ucfOrderAlterationVch9,
			String ucfOrderAlterationVch10,String ucfOrderAlterationVch11,String ucfOrderAlterationVch12,
			String ucfOrderAlterationVch13,String ucfOrderAlterationVch14,String ucfOrderAlterationVch15,
			Number ucfOrderAlterationNum1,Number ucfOrderAlterationNum2,Number ucfOrderAlterationNum3,
			Number ucfOrderAlterationNum4,Number ucfOrderAlterationNum5,String ucfOrderAlterationFlag1,
			String ucfOrderAlterationFlag2,String ucfOrderAlterationFlag3,String ucfOrderAlterationFlag4,
			String ucfOrderAlterationFlag5,Date ucfOrderAlterationDate1,Date ucfOrderAlterationDate2,
			Date ucfOrderAlterationDate3,Date ucfOrderAlterationDate4,Date ucfOrderAlterationDate5,
			String alterationType, Number operationKey, String discrepancyId, Number discrepancyLineNumber,
			String objectId, String workFlow, String ucfOrderAlterationVch2551, String ucfOrderAlterationVch2552,
			String ucfOrderAlterationVch2553, String ucfOrderAlterationVch40001, String ucfOrderAlterationVch40002) {
		
		preStartAlteration(orderId, alterationReason,
				changeAuthorizationType, changeAuthorizationNumber, calledFrom, 
				ucfOrderAlterationVch1, ucfOrderAlterationVch2, ucfOrderAlterationVch3,
				ucfOrderAlterationVch4, ucfOrderAlterationVch5, ucfOrderAlterationVch6,
				ucfOrderAlterationVch7, ucfOrderAlterationVch8, ucfOrderAlterationVch9,
				ucfOrderAlterationVch10, ucfOrderAlterationVch11, ucfOrderAlterationVch12,
				ucfOrderAlterationVch13, ucfOrderAlterationVch14, ucfOrderAlterationVch15,
				ucfOrderAlterationNum1, ucfOrderAlterationNum2, ucfOrderAlterationNum3,
				ucfOrderAlterationNum4, ucfOrderAlterationNum5, ucfOrderAlterationFlag1,
				ucfOrderAlterationFlag2, ucfOrderAlterationFlag3, ucfOrderAlterationFlag4,
				ucfOrderAlterationFlag5, ucfOrderAlterationDate1, ucfOrderAlterationDate2,
				ucfOrderAlterationDate3, ucfOrderAlterationDate4, ucfOrderAlterationDate5,
				alterationType, operationKey, discrepancyId, discrepancyLineNumber,objectId,workFlow,
				ucfOrderAlterationVch2551, ucfOrderAlterationVch2552, ucfOrderAlterationVch2553,
				ucfOrderAlterationVch40001, ucfOrderAlterationVch40002,null,null);

	}	

	/**
	 * Widest overload, where every other overload ends. Its fourth parameter is named
	 * alterationNo, so callers of the narrower overloads have their changeAuthorizationNumber used
	 * as the alteration number. The order of steps matters. The number is resolved before the
	 * uniqueness check so that a generated number is the one checked, and all three raise checks
	 * run before any discrepancy is reopened or any alteration is started.
	 */
	@Override
	public void preStartAlteration(String orderId, String alterationReason,
			String changeAuthorizationType, String alterationNo, String calledFrom, 
			String ucfOrderAlterationVch1,String ucfOrderAlterationVch2,String ucfOrderAlterationVch3,
			String ucfOrderAlterationVch4,String ucfOrderAlterationVch5,String ucfOrderAlterationVch6,
			String ucfOrderAlterationVch7,String ucfOrderAlterationVch8,String ucfOrderAlterationVch9,
			String ucfOrderAlterationVch10,String ucfOrderAlterationVch11,String ucfOrderAlterationVch12,
			String ucfOrderAlterationVch13,String ucfOrderAlterationVch14,String ucfOrderAlterationVch15,
			Number ucfOrderAlterationNum1,Number ucfOrderAlterationNum2,Number ucfOrderAlterationNum3,
			Number ucfOrderAlterationNum4,Number ucfOrderAlterationNum5,String ucfOrderAlterationFlag1,
			String ucfOrderAlterationFlag2,String ucfOrderAlterationFlag3,String ucfOrderAlterationFlag4,
			String ucfOrderAlterationFlag5,Date ucfOrderAlterationDate1,Date ucfOrderAlterationDate2,
			Date ucfOrderAlterationDate3,Date ucfOrderAlterationDate4,Date ucfOrderAlterationDate5,
			String alterationType, Number operationKey, String discrepancyId, Number discrepancyLineNumber,
			String objectId, String workFlow, String ucfOrderAlterationVch2551, String ucfOrderAlterationVch2552,
			String ucfOrderAlterationVch2553, String ucfOrderAlterationVch40001, String ucfOrderAlterationVch40002,
			String releasePackageId, String associateChange) {

		// Packs the 35 user-defined values into one holder so the helpers take a single argument.
		// The holder keeps the same references, and its constructor is positional, so argument
		// order here must match its parameter list exactly.
		OrderAlterationUcfObjects orderAlterationUcf=new OrderAlterationUcfObjects(ucfOrderAlterationVch1,ucfOrderAlterationVch2,ucfOrderAlterationVch3,
				ucfOrderAlterationVch4,ucfOrderAlterationVch5,ucfOrderAlterationVch6,
				ucfOrderAlterationVch7,ucfOrderAlterationVch8,ucfOrderAlterationVch9,
				ucfOrderAlterationVch10,ucfOrderAlterationVch11,ucfOrderAlterationVch12,
				ucfOrderAlterationVch13,ucfOrderAlterationVch14,ucfOrderAlterationVch15,
				ucfOrderAlterationNum1,ucfOrderAlterationNum2,ucfOrderAlterationNum3,
				ucfOrderAlterationNum4,ucfOrderAlterationNum5,ucfOrderAlterationFlag1,
				ucfOrderAlterationFlag2,ucfOrderAlterationFlag3,ucfOrderAlterationFlag4,
				ucfOrderAlterationFlag5,ucfOrderAlterationDate1,ucfOrderAlterationDate2,
				ucfOrderAlterationDate3,ucfOrderAlterationDate4,ucfOrderAlterationDate5,
				ucfOrderAlterationVch2551, ucfOrderAlterationVch2552,
				ucfOrderAlterationVch2553, ucfOrderAlterationVch40001, ucfOrderAlterationVch40002);
				
		// Both mandatory checks come before generation, the context update and every database
		// lookup.
		validator.checkMandatoryField("Alteration Type", alterationType);
		validator.checkMandatoryField("Alteration No", alterationNo);
		
		// an alteration number written as <GENERATOR> is generated instead of used as is
		String numberGenerator=null;
		// Angle brackets mark a generator pattern rather than a literal number. For example
		// "<ALT>" starts with "<" and ends with ">" and is generated, "A-100" is used as given,
		// and "<ALT" lacks the closing bracket and is used as given too.
		if ((alterationNo.startsWith("<"))&&(alterationNo.endsWith(">"))) {
			// Keeps the original bracketed pattern. Only the operation-level form receives it, as
			// ALT_NUM_GEN; the direct order.startAlteration call does not.
			numberGenerator=alterationNo;
			alterationNo=generateAlterationNo(orderId, alterationNo);
		}

		// Runs before any raise check, so the user context may already carry the new PWP_ID when a
		// later check raises an error.
		setReleasePackageIfChangeRequestIdIsNotEmpty(releasePackageId);

		// Checked against the order's ALTER_LOCKED flag before the number is validated.
		raiseErrorIfAlterationIsLocked(orderId);

		// For a generated number this repeats the query generateAlterationNo already ran until it
		// stopped returning N; for a literal number it is the only uniqueness check.
		raiseErrorIfAlterationNoIsAlreadyUsed(orderId, alterationNo);
		
		// Rejects type combinations that conflict with an alteration already on the order, and an
		// operation-level request that names a discrepancy.
		raiseErrorIfOrderIsAlreadyInAlterationWithDifferentAlterationType(orderId, alterationType, discrepancyId);

		// ORDER_TYPE is compared case-insensitively below, so "REWORK" and "rework" both select
		// the Rework branch.
		String orderType = (String) orderDao.selectOrderDetails(orderId).get("ORDER_TYPE");		

		// Each entry is read as a Map with DISC_ID, DISC_LINE_NO and DISC_LINE_STATUS keys by the
		// Rework helper; the other branch ignores the list.
		List discrepancyForReopenList = callDao.selectDiscrepancyForReopen(orderId);

		// Both branches replace this map; it stays the source for the final message in either
		// case.
		Map<String,String> messageOldQueueType = new HashMap<String,String>(); 

		// Both conditions are needed. A Rework order whose list is empty falls to the else branch
		// and can be altered like any other order, while a non-Rework order with a non-empty list
		// also goes there.
		if (StringUtils.equalsIgnoreCase(orderType, "Rework") && discrepancyForReopenList.size() > 0) {					
			messageOldQueueType = reopenDiscrepancyFromReworkOrderAndStartAlteration(alterationType, discrepancyId, 
					discrepancyLineNumber, discrepancyForReopenList);

		}					
		else{

			// Receives the resolved alteration number, so a bracketed pattern has already been
			// replaced by a generated number here.
			messageOldQueueType = reopenDiscrepancyFromOtherOrderAndStartAlteration(orderId, alterationReason,
					changeAuthorizationType, alterationNo, calledFrom, alterationType, operationKey, 
					discrepancyId, discrepancyLineNumber, objectId, workFlow, releasePackageId, associateChange,
					orderAlterationUcf, numberGenerator);

		}
		// When nothing was reopened the map has neither key, both gets return null, and
		// showMessageThatFollowingDiIsReopened shows nothing.
		showMessageThatFollowingDiIsReopened(messageOldQueueType.get("oldQueueType"),messageOldQueueType.get("messageText"));

	}

	/**
	 * Draws a number from the pattern and asks order.alterationUniqueNo about it. A reply of N
	 * makes the method call itself with the same pattern and draw again. Any other reply,
	 * including null, returns the drawn number. The result therefore depends on the generator
	 * giving a different value on each draw.
	 */
	protected String generateAlterationNo(String orderId, String alterationNo) {				
			String generatedAltNO = orderNumberGenerator.generateOrderNumber(alterationNo);
			String alterationUniqueNo = order.alterationUniqueNo(orderId,
					generatedAltNO);
			if (SoluminaUtils.stringEquals(alterationUniqueNo, "N")) 
				return generateAlterationNo(orderId, alterationNo);
			else 
				return generatedAltNO;
	}

	/**
	 * Used for every order that is not Rework, or that is Rework with no reopen candidates. It
	 * either reopens one caller-named discrepancy line or starts the alteration, never both.
	 */
	protected Map<String, String> reopenDiscrepancyFromOtherOrderAndStartAlteration(
			String orderId, String alterationReason,
			String changeAuthorizationType, String alterationNo,
			String calledFrom, String alterationType, Number operationKey,
			String discrepancyId, Number discrepancyLineNumber, String objectId,
			String workFlow, String releasePackageId, String associateChange, OrderAlterationUcfObjects orderAlterationUcf,
			String numberGenerator) {
		Map<String, String> messageOldQueueType = new HashMap<String, String>();
		// Both the id and the line number must be present. An id without a line number, or a line
		// number with an empty id, takes the else branch and is passed through to the start call
		// unchanged.
		if (StringUtils.isNotEmpty(discrepancyId) && discrepancyLineNumber!=null ) {			
				
				// Reads the current line status with selectDiscrepancyItemInformation; the Rework
				// path reads it with selectDiscrepancyLineStatusInformation instead.
				Map discrepancyInfo=discrepancyDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);
				String discrepancyLineStatus=(String)discrepancyInfo.get("DISC_LINE_STATUS");				
				// No alteration is started on this branch; the returned map only feeds the final
				// message.
				messageOldQueueType = reopenWorkOrderDiscrepancyAndSetMessageText(discrepancyId,
						discrepancyLineNumber, discrepancyLineStatus);
			} else {
				// Reached whenever no single discrepancy line was named.
				startAlterationOrOpenOperationLevelAlterationUDV(orderId,
					alterationReason, changeAuthorizationType, alterationNo,
					calledFrom, alterationType, operationKey, discrepancyId,
					discrepancyLineNumber, objectId, workFlow, releasePackageId, associateChange,
					orderAlterationUcf, numberGenerator);
			}
		// Empty when the else branch ran or when the named line's status did not qualify for
		// reopening.
		return messageOldQueueType;
	}

	/**
	 * Chooses between the operation-level insert form and a direct start, based only on whether
	 * the type is exactly OPERATION.
	 */
	protected void startAlterationOrOpenOperationLevelAlterationUDV(
			String orderId, String alterationReason,
			String changeAuthorizationType, String alterationNo,
			String calledFrom,String alterationType, Number operationKey,
			String discrepancyId, Number discrepancyLineNumber, String objectId,
			String workFlow, String releasePackageId, String associateChange, OrderAlterationUcfObjects orderAlterationUcf,
			String numberGenerator) {
		// upperCase("Operation") yields "OPERATION", so only that exact value opens the form;
		// "ORDER" and every other value start directly.
		if (SoluminaUtils.stringEquals(alterationType, StringUtils.upperCase("Operation"))) {
			// The form opens only after this existence check passes for the order.
			raiseErrorIfOrderAndOperationDescriptionDoesNotExists(orderId);
			// The form receives every value as one comma-separated KEY=VALUE string rather than as
			// separate arguments.
			String parameters = getOperationLevelAlterationUdvParameters(
					orderId, alterationReason, changeAuthorizationType,
					alterationNo, calledFrom, alterationType, operationKey,
					objectId, workFlow, associateChange, orderAlterationUcf, numberGenerator);
			// Opens the form in Insert mode with the localized operation.level.alteration title.
			// This path does not call order.startAlteration.
			event.showUdv("MFI_13871B61CBB52B8CE0440003BA560E35",
					"Insert",
					LanguageUtils.getMessage("operation.level.alteration"),
					null, parameters);
		} 
		else {
			// Unpacks the holder back into positional arguments. The slot right after
			// alterationType receives null, and numberGenerator is not passed, so a generated
			// number reaches this call only as alterationNo.
			order.startAlteration(
					orderId, alterationReason, changeAuthorizationType,
					alterationNo, calledFrom, orderAlterationUcf.ucfOrderAlterationVch1,
					orderAlterationUcf.ucfOrderAlterationVch2, orderAlterationUcf.ucfOrderAlterationVch3,
					orderAlterationUcf.ucfOrderAlterationVch4, orderAlterationUcf.ucfOrderAlterationVch5,
					orderAlterationUcf.ucfOrderAlterationVch6, orderAlterationUcf.ucfOrderAlterationVch7,
					orderAlterationUcf.ucfOrderAlterationVch8, orderAlterationUcf.ucfOrderAlterationVch9,
					orderAlterationUcf.ucfOrderAlterationVch10, orderAlterationUcf.ucfOrderAlterationVch11,
					orderAlterationUcf.ucfOrderAlterationVch12, orderAlterationUcf.ucfOrderAlterationVch13,
					orderAlterationUcf.ucfOrderAlterationVch14, orderAlterationUcf.ucfOrderAlterationVch15,
					orderAlterationUcf.ucfOrderAlterationNum1, orderAlterationUcf.ucfOrderAlterationNum2,
					orderAlterationUcf.ucfOrderAlterationNum3, orderAlterationUcf.ucfOrderAlterationNum4,
					orderAlterationUcf.ucfOrderAlterationNum5, orderAlterationUcf.ucfOrderAlterationFlag1,
					orderAlterationUcf.ucfOrderAlterationFlag2, orderAlterationUcf.ucfOrderAlterationFlag3,
					orderAlterationUcf.ucfOrderAlterationFlag4, orderAlterationUcf.ucfOrderAlterationFlag5,
					orderAlterationUcf.ucfOrderAlterationDate1, orderAlterationUcf.ucfOrderAlterationDate2,
					orderAlterationUcf.ucfOrderAlterationDate3, orderAlterationUcf.ucfOrderAlterationDate4,
					orderAlterationUcf.ucfOrderAlterationDate5,
					alterationType, null, operationKey,
					discrepancyId, discrepancyLineNumber, objectId, workFlow,					
					orderAlterationUcf.ucfOrderAlterationVch2551, orderAlterationUcf.ucfOrderAlterationVch2552,
					orderAlterationUcf.ucfOrderAlterationVch2553, orderAlterationUcf.ucfOrderAlterationVch40001,
					orderAlterationUcf.ucfOrderAlterationVch40002, releasePackageId, associateChange);
		}
	}

	/**
	 * Runs only for Rework orders with at least one reopen candidate. It reopens discrepancy lines
	 * and never calls order.startAlteration.
	 */
	protected Map<String,String> reopenDiscrepancyFromReworkOrderAndStartAlteration(String alterationType,
			String discrepancyId, Number discrepancyLineNumber,
			List discrepancyForReopenList) {
		
		// Must run before the branch below. With more than one candidate a discrepancy must be
		// chosen, while a single candidate needs no choice.
		raiseErrorIFDiscrepancyIsNotSelectedWhenAlteringDispositionWorkOrder(
										discrepancyId,
										discrepancyForReopenList);
		
		// Rework orders reject the OPERATION type; the check runs after the selection guard, so a
		// missing selection is reported first.
		raiseErrorIfDoingOperationLevelAlterationForReworkOrder(alterationType);

		Map<String,String> messageOldQueueType = new HashMap<String,String>();

		if (StringUtils.isNotEmpty(discrepancyId) && discrepancyLineNumber != null && discrepancyForReopenList.size()>1) {
			// Reads the status for the named line directly, so the named line does not have to be
			// one of the list entries.
			String discrepancyLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId, discrepancyLineNumber);
			messageOldQueueType = reopenWorkOrderDiscrepancyAndSetMessageText(discrepancyId, discrepancyLineNumber, discrepancyLineStatus);
		}
		else{
			// Reopens every candidate in list order. With one entry this reopens that entry even
			// if the caller named a different discrepancy.
			for (Iterator discrepancyForReopenIterator = discrepancyForReopenList
					.listIterator(); discrepancyForReopenIterator.hasNext();) {

				Map discrepancyForReopenMap = (Map) discrepancyForReopenIterator
						.next();

				String discId = (String) discrepancyForReopenMap
						.get("DISC_ID");
				Number discLineNumber = (Number) discrepancyForReopenMap
						.get("DISC_LINE_NO");

				String discrepancyLineStatus = (String) discrepancyForReopenMap
						.get("DISC_LINE_STATUS");

				// Each pass replaces the map, so the returned map reflects only the last entry and
				// is empty if that entry's status did not qualify.
				messageOldQueueType = reopenWorkOrderDiscrepancyAndSetMessageText(discId, discLineNumber, discrepancyLineStatus);

			}
		}
		return messageOldQueueType;
	}

	/**
	 * Shows the reopen notice built by reopenWorkOrderDiscrepancyAndSetMessageText, with
	 * oldQueueType and messageText as message arguments.
	 */
	protected void showMessageThatFollowingDiIsReopened(String oldQueueType,String messageText) {
		// Both values must be non-empty. An empty map from a non-qualifying or skipped reopen
		// yields nulls here and shows nothing.
		if (StringUtils.isNotEmpty(messageText) && StringUtils.isNotEmpty(oldQueueType)) {
			message.showMessage(
					"MFI_C1FEC9A00D0E4304AA4C8AC666C0573D",
					oldQueueType, messageText);
		}
	}

	/**
	 * Compares the requested type with the type already recorded on the order. Requesting ORDER is
	 * rejected when the current type is OPERATION, SUPERCEDE, DISPOSITION or ORDER. Requesting
	 * OPERATION is rejected when it is SUPERCEDE, DISPOSITION or ORDER. OPERATION over OPERATION
	 * passes this chain, as does any other requested type.
	 */
	protected void raiseErrorIfOrderIsAlreadyInAlterationWithDifferentAlterationType(
			String orderId, String alterationType, String discrepancyId) {

		// Holds the type of the alteration already on the order and is passed as the argument of
		// each conflict error.
		String alterationTypeValue = alteration.getType(orderId);

		// Every branch of this chain raises the same error with the current type, so each
		// combination differs only in which branch catches it.
		if (SoluminaUtils.stringEquals(alterationType, "ORDER") && SoluminaUtils.stringEquals(alterationTypeValue, StringUtils.upperCase("Operation"))) {
			message.raiseError("MFI_13FE9E38F679654AE0440003BA560E35", alterationTypeValue);
		}

		else if ((SoluminaUtils.stringEquals(alterationType, "ORDER") || SoluminaUtils.stringEquals(alterationType, StringUtils.upperCase("Operation")))
				&& (SoluminaUtils.stringEquals(alterationTypeValue, "SUPERCEDE") 
						|| SoluminaUtils.stringEquals(alterationTypeValue, "DISPOSITION"))) {
			// Covers both ORDER and OPERATION requests over SUPERCEDE or DISPOSITION.
			message.raiseError("MFI_13FE9E38F679654AE0440003BA560E35", alterationTypeValue);
		}

		else if (SoluminaUtils.stringEquals(alterationType, StringUtils.upperCase("Operation"))
				&& SoluminaUtils.stringEquals(alterationTypeValue, "ORDER")) {
			// OPERATION requested while an ORDER alteration exists.
			message.raiseError("MFI_13FE9E38F679654AE0440003BA560E35", alterationTypeValue);
		}

		else if (SoluminaUtils.stringEquals(alterationType, "ORDER")
				&& SoluminaUtils.stringEquals(alterationTypeValue, "ORDER")) {
			// ORDER requested while an ORDER alteration already exists.
			message.raiseError("MFI_13FE9E38F679654AE0440003BA560E35", alterationTypeValue);
		}
		
		// Independent of the chain above. An OPERATION request naming any non-empty discrepancy id
		// raises a separate error, even when the type check passed.
		if (SoluminaUtils.stringEquals(alterationType, StringUtils.upperCase("Operation"))	&& StringUtils.isNotEmpty(discrepancyId)) {
			message.raiseError("MFI_77EFA607727221CBE04400144FA7B7D2");
		}

	}

	/**
	 * Copies the given release package into the session context as PWP_ID, but only when that
	 * context already holds a non-empty CHANGE_REQUEST_ID.
	 */
	protected void setReleasePackageIfChangeRequestIdIsNotEmpty(
			String releasePackageId) {
		// The context value is cast to String, so any other stored type would fail at this cast.
		String changeRequestIdSession = (String) ContextUtil.getUser().getContext().get("CHANGE_REQUEST_ID");
		if (StringUtils.isNotEmpty(changeRequestIdSession)) {
			// Writes the argument even when it is null or empty, which replaces any earlier PWP_ID
			// in the context.
			ContextUtil.getUser().getContext().set("PWP_ID", releasePackageId);
		}
	}

	
	/**
	 * Reads the order description once and uses it both for the lock flag and for the order number
	 * shown in the error.
	 */
	protected void raiseErrorIfAlterationIsLocked(String orderId) {
		Map orderInfoMap = orderDao.selectOrderDescription(orderId);
		String alterationLocked=(String)orderInfoMap.get("ALTER_LOCKED");
		
		// Only the exact value Y counts as locked; N, null or any other value passes.
		if (SoluminaUtils.stringEquals(alterationLocked,"Y")) {
			String orderNo=(String)orderInfoMap.get("ORDER_NO");
			message.raiseError("MFI_C0FDA1D0112E44BDB390FA9B85657052",orderNo);
		} 
		
	}

	
	/**
	 * order.alterationUniqueNo answers for the given order and number. Only a reply of N is
	 * treated as already used, and the number is included in the error.
	 */
	protected void raiseErrorIfAlterationNoIsAlreadyUsed(
			String orderId, String alterationNo) {
		String alterationUniqueNo=order.alterationUniqueNo(orderId, alterationNo);
		if (SoluminaUtils.stringEquals(alterationUniqueNo,"N")) {
			message.raiseError("MFI_195766DA6BAD5F7FE0440003BA560E35",alterationNo);
		} 
	}

	/**
	 * Needs a discrepancy to be chosen when more than one line could be reopened.
	 */
	protected void raiseErrorIFDiscrepancyIsNotSelectedWhenAlteringDispositionWorkOrder(
							String discrepancyId,List discrepancyForReopenList) {
		
		// Tests only for null. An empty-string id with two or more candidates passes here, and the
		// caller then reopens every candidate in its loop.
		if ((discrepancyId == null) && discrepancyForReopenList.size() > 1) {

			message.raiseError("MFI_E5A4D71230C44BFFAF21DFA2FBC60E7E");

		}
		
	}

	
	/**
	 * Rework orders support no operation-level alteration.
	 */
	protected void raiseErrorIfDoingOperationLevelAlterationForReworkOrder(
			String alterationType) {
		
		// Same exact OPERATION comparison used elsewhere in the class.
		if (SoluminaUtils.stringEquals(alterationType, StringUtils.upperCase("Operation"))) {

			message.raiseError("MFI_7A540542552E4F1CAC12B162F48FDA5D");

		}
	}

	
	/**
	 * Builds the parameter string for the operation-level insert form. Strings go through
	 * wrapUtils.wrapValue, with a Y flag for the reason, authorization type, number, caller and
	 * user-defined text and flag fields. Numbers, dates, ORDER_ID, ALTER_TYPE and OBJECT_ID are
	 * concatenated raw.
	 */
	protected String getOperationLevelAlterationUdvParameters(
			String orderId, String alterationReason,
			String changeAuthorizationType, String alterationNo,
			String calledFrom, String alterationType, Number operationKey, 
			String objectId, String workFlow, String associateChange, OrderAlterationUcfObjects orderAlterationUcf,
			String numberGenerator) {
		// Entries are joined by commas with no escaping added here, so any delimiter handling for
		// values relies on wrapValue. A null number or date prints as "null", and OPER_KEY alone
		// turns null into an empty value. For example, order O1 with key 10 yields
		// "ORDER_ID=O1,...,OPER_KEY=10,..." and with no key "...,OPER_KEY=,...".
		return "ORDER_ID=" + orderId + "," + "ALT_REASON="
				+ wrapUtils.wrapValue(alterationReason, "Y") + ","
				+ "CHG_AUTH_TYPE="
				+ wrapUtils.wrapValue(changeAuthorizationType, "Y") + ","
				+ "ALT_NO=" + wrapUtils.wrapValue(alterationNo, "Y") + ","
				+ "CALLED_FROM=" + wrapUtils.wrapValue(calledFrom, "Y") + "," 
				+ "UCF_ALT_VCH1=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch1, "Y") + ","
				+ "UCF_ALT_VCH2=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch2, "Y") + ","
				+ "UCF_ALT_VCH3=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch3, "Y") + ","
				+ "UCF_ALT_VCH4=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch4, "Y") + ","
				+ "UCF_ALT_VCH5=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch5, "Y") + ","
				+ "UCF_ALT_VCH6=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch6, "Y") + ","
				+ "UCF_ALT_VCH7=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch7, "Y") + ","
				+ "UCF_ALT_VCH8=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch8, "Y") + ","
				+ "UCF_ALT_VCH9=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch9, "Y") + ","
				+ "UCF_ALT_VCH10=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch10, "Y") + ","
				+ "UCF_ALT_VCH11=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch11, "Y") + ","
				+ "UCF_ALT_VCH12=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch12, "Y") + ","
				+ "UCF_ALT_VCH13=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch13, "Y") + ","
				+ "UCF_ALT_VCH14=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch14, "Y") + ","
				+ "UCF_ALT_VCH15=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch15, "Y") + ","
				+ "UCF_ALT_NUM1=" + orderAlterationUcf.ucfOrderAlterationNum1 + ","
				+ "UCF_ALT_NUM2=" + orderAlterationUcf.ucfOrderAlterationNum2 + ","
				+ "UCF_ALT_NUM3=" + orderAlterationUcf.ucfOrderAlterationNum3 + ","
				+ "UCF_ALT_NUM4=" + orderAlterationUcf.ucfOrderAlterationNum4 + ","
				+ "UCF_ALT_NUM5=" + orderAlterationUcf.ucfOrderAlterationNum5 + ","
				+ "UCF_ALT_FLAG1=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationFlag1, "Y") + ","
				+ "UCF_ALT_FLAG2=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationFlag2, "Y") + ","
				+ "UCF_ALT_FLAG3=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationFlag3, "Y") + ","
				+ "UCF_ALT_FLAG4=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationFlag4, "Y") + ","
				+ "UCF_ALT_FLAG5=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationFlag5, "Y") + ","
				+ "UCF_ALT_DATE1=" + orderAlterationUcf.ucfOrderAlterationDate1 + ","
				+ "UCF_ALT_DATE2=" + orderAlterationUcf.ucfOrderAlterationDate2 + ","
				+ "UCF_ALT_DATE3=" + orderAlterationUcf.ucfOrderAlterationDate3 + ","
				+ "UCF_ALT_DATE4=" + orderAlterationUcf.ucfOrderAlterationDate4 + ","
				+ "UCF_ALT_DATE5=" + orderAlterationUcf.ucfOrderAlterationDate5 + ","
				+ "UCF_ALT_VCH255_1=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch2551, "Y") + ","
				+ "UCF_ALT_VCH255_2=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch2552, "Y") + ","
				+ "UCF_ALT_VCH255_3=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch2553, "Y") + ","
				+ "UCF_ALT_VCH4000_1=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch40001, "Y") + ","
				+ "UCF_ALT_VCH4000_2=" + wrapUtils.wrapValue(orderAlterationUcf.ucfOrderAlterationVch40002, "Y") + ","
				+ "ALTER_TYPE=" + alterationType + "," + "OPER_KEY="
				+ (operationKey == null ? "" : operationKey.toString()) + ","
				+ "OBJECT_ID=" + objectId + ","
				+ "ALT_NUM_GEN=" + wrapUtils.wrapValue(numberGenerator) + ","
				+ "WORK_FLOW=" + wrapUtils.wrapValue(workFlow) + ","
				+ "ASSOCIATE_CHANGE=" + wrapUtils.wrapValue(associateChange);
	}

	
	/**
	 * Confirms through callDao that the order has the description data an operation-level
	 * alteration needs before the form opens.
	 */
	protected void raiseErrorIfOrderAndOperationDescriptionDoesNotExists(
			String orderId) {
		// The Y and Operation arguments are fixed; only the order id varies.
		boolean orderAndOperationDescriptionExists = callDao.selectOrderAndOperationDescriptionExists(
				orderId, "Y", "Operation");
		if (!orderAndOperationDescriptionExists) {
			message
					.raiseError("MFI_139BF7A69CC153A8E0440003BA560E35");
		}
	}
	
	/**
	 * Non-static inner class, so each holder also references its enclosing CallImpl. It is a plain
	 * field bundle with package-private fields and no logic, created once per widest-overload
	 * call.
	 */
	class OrderAlterationUcfObjects{
		
		String ucfOrderAlterationVch1;
		String ucfOrderAlterationVch2;
		String ucfOrderAlterationVch3;
		String ucfOrderAlterationVch4;
		String ucfOrderAlterationVch5;
		String ucfOrderAlterationVch6;
		String ucfOrderAlterationVch7;
		String ucfOrderAlterationVch8;
		String ucfOrderAlterationVch9;
		String ucfOrderAlterationVch10;
		String ucfOrderAlterationVch11;
		String ucfOrderAlterationVch12;
		String ucfOrderAlterationVch13;
		String ucfOrderAlterationVch14;
		String ucfOrderAlterationVch15;
		Number ucfOrderAlterationNum1;
		Number ucfOrderAlterationNum2;
		Number ucfOrderAlterationNum3;
		Number ucfOrderAlterationNum4;
		Number ucfOrderAlterationNum5;
		String ucfOrderAlterationFlag1;
		String ucfOrderAlterationFlag2;
		String ucfOrderAlterationFlag3;
		String ucfOrderAlterationFlag4;
		String ucfOrderAlterationFlag5;
		Date ucfOrderAlterationDate1;
		Date ucfOrderAlterationDate2;
		Date ucfOrderAlterationDate3;
		Date ucfOrderAlterationDate4;
		Date ucfOrderAlterationDate5;
		String ucfOrderAlterationVch2551;
		String ucfOrderAlterationVch2552;
		String ucfOrderAlterationVch2553;
		String ucfOrderAlterationVch40001;
		String ucfOrderAlterationVch40002;
		
		/**
		 * Purely positional. Neighbouring parameters share the type String, so swapping two of
		 * them at the call site compiles and silently moves values between user-defined fields.
		 */
		OrderAlterationUcfObjects(String ucfOrderAlterationVch1,String ucfOrderAlterationVch2,String ucfOrderAlterationVch3,
				String ucfOrderAlterationVch4,String ucfOrderAlterationVch5,String ucfOrderAlterationVch6,
				String ucfOrderAlterationVch7,String ucfOrderAlterationVch8,String ucfOrderAlterationVch9,
				String ucfOrderAlterationVch10,String ucfOrderAlterationVch11,String ucfOrderAlterationVch12,
				String ucfOrderAlterationVch13,String ucfOrderAlterationVch14,String ucfOrderAlterationVch15,
				Number ucfOrderAlterationNum1,Number ucfOrderAlterationNum2,Number ucfOrderAlterationNum3,
				Number ucfOrderAlterationNum4,Number ucfOrderAlterationNum5,String ucfOrderAlterationFlag1,
				String ucfOrderAlterationFlag2,String ucfOrderAlterationFlag3,String ucfOrderAlterationFlag4,
				String ucfOrderAlterationFlag5,Date ucfOrderAlterationDate1,Date ucfOrderAlterationDate2,
				Date ucfOrderAlterationDate3,Date ucfOrderAlterationDate4,Date ucfOrderAlterationDate5,
				String ucfOrderAlterationVch2551, String ucfOrderAlterationVch2552,
				String ucfOrderAlterationVch2553, String ucfOrderAlterationVch40001, String ucfOrderAlterationVch40002){
			
			this.ucfOrderAlterationVch1=ucfOrderAlterationVch1;
			this.ucfOrderAlterationVch2=ucfOrderAlterationVch2;
			this.ucfOrderAlterationVch3=ucfOrderAlterationVch3;
			this.ucfOrderAlterationVch4=ucfOrderAlterationVch4;
			this.ucfOrderAlterationVch5=ucfOrderAlterationVch5;
			this.ucfOrderAlterationVch6=ucfOrderAlterationVch6;
			this.ucfOrderAlterationVch7=ucfOrderAlterationVch7;
			this.ucfOrderAlterationVch8=ucfOrderAlterationVch8;
			this.ucfOrderAlterationVch9=ucfOrderAlterationVch9;
			this.ucfOrderAlterationVch10=ucfOrderAlterationVch10;
			this.ucfOrderAlterationVch11=ucfOrderAlterationVch11;
			this.ucfOrderAlterationVch12=ucfOrderAlterationVch12;
			this.ucfOrderAlterationVch13=ucfOrderAlterationVch13;
			this.ucfOrderAlterationVch14=ucfOrderAlterationVch14;
			this.ucfOrderAlterationVch15=ucfOrderAlterationVch15;
			this.ucfOrderAlterationNum1=ucfOrderAlterationNum1;
			this.ucfOrderAlterationNum2=ucfOrderAlterationNum2;
			this.ucfOrderAlterationNum3=ucfOrderAlterationNum3;
			this.ucfOrderAlterationNum4=ucfOrderAlterationNum4;
			this.ucfOrderAlterationNum5=ucfOrderAlterationNum5;
			this.ucfOrderAlterationFlag1=ucfOrderAlterationFlag1;
			this.ucfOrderAlterationFlag2=ucfOrderAlterationFlag2;
			this.ucfOrderAlterationFlag3=ucfOrderAlterationFlag3;
			this.ucfOrderAlterationFlag4=ucfOrderAlterationFlag4;
			this.ucfOrderAlterationFlag5=ucfOrderAlterationFlag5;
			this.ucfOrderAlterationDate1=ucfOrderAlterationDate1;
			this.ucfOrderAlterationDate2=ucfOrderAlterationDate2;
			this.ucfOrderAlterationDate3=ucfOrderAlterationDate3;
			this.ucfOrderAlterationDate4=ucfOrderAlterationDate4;
			this.ucfOrderAlterationDate5=ucfOrderAlterationDate5;
			this.ucfOrderAlterationVch2551=ucfOrderAlterationVch2551;
			this.ucfOrderAlterationVch2552=ucfOrderAlterationVch2552;
			this.ucfOrderAlterationVch2553=ucfOrderAlterationVch2553;
			this.ucfOrderAlterationVch40001=ucfOrderAlterationVch40001;
			this.ucfOrderAlterationVch40002=ucfOrderAlterationVch40002;
		}
		
	}
	
	
	/**
	 * Reopens one discrepancy line when its status qualifies, and returns the notice text and old
	 * queue type for the final message. Any other status returns an empty map with no reopen.
	 */
	protected Map<String,String> reopenWorkOrderDiscrepancyAndSetMessageText(
			String discrepancyId, Number discrepancyLineNumber,
			String discrepancyLineStatus) {
		// A new map for each call; an empty map is the signal that nothing was reopened.
		Map<String,String> messageOldQueueType= new HashMap<String,String>();
		String messageText="";
		
		// reopen the discrepancy only when its line status is dispositioned or implemented

		if (SoluminaUtils.stringEquals(discrepancyLineStatus, "Dispositioned".toUpperCase())
				|| SoluminaUtils.stringEquals(discrepancyLineStatus, "IMPLEMENTED")) {

			// Looks up the task id and previous queue type stored for this discrepancy line.
			Map<String,String> dispositionTaskInformationMap=discrepancyDao.selectTaskIdForDiscrepancy(
					discrepancyId, discrepancyLineNumber);

			// Both values are read as Strings from the returned map and may be null if the query
			// returned no such keys.
			String taskId = dispositionTaskInformationMap.get("TASK_ID");
			String oldQueueType = dispositionTaskInformationMap.get("OLD_QUEUE_TYPE");

			// The old queue type is passed in two argument positions together with the fixed
			// action REOPEN.
			discrepancy.reopenWODiscrepancyItem(discrepancyId,
					discrepancyLineNumber, discrepancyLineStatus, taskId,
					oldQueueType, oldQueueType, "REOPEN");

			messageText=messageText +"\n"+"Disc ID : "+discrepancyId+", "+
			" Disc Line No: "+discrepancyLineNumber.toString();

			// The keys messageText and oldQueueType are the ones preStartAlteration reads back
			// before showing the notice.
			messageOldQueueType.put("messageText", messageText);
			messageOldQueueType.put("oldQueueType", oldQueueType);

		}
		
		return messageOldQueueType;
	}
	
	
    /**
     * Opens the order alteration insert form directly, without any of the checks the
     * preStartAlteration chain performs.
     */
    @Override
    public void showOrderAlterationUdv() {
        // Passes CHANGE_REQUEST_ID with an empty value; toString on this String returns the same
        // text.
        String params = "CHANGE_REQUEST_ID=";
        // Uses Insert mode and the localized start.order.alteration title, with no fourth
        // argument.
        event.showUdv(
                "MFI_1002186",
                "Insert",
                LanguageUtils.getMessage("start.order.alteration"),
                null,
                params.toString());
    }

	/**
	 * Setter injection points for the collaborators declared at the top; each replaces the stored
	 * reference with no checks.
	 */
	public void setCallDao(ICallDao callDao) {
		this.callDao = callDao;
	}


	public void setValidator(IValidator validator) {
		this.validator = validator;
	}


	public void setOrder(IOrder order) {
		this.order = order;
	}


	public void setMessage(IMessage message) {
		this.message = message;
	}


	public void setAlteration(IAlteration alteration) {
		this.alteration = alteration;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}


	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setDiscrepancy(IDiscrepancy discrepancy) {
		this.discrepancy = discrepancy;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		this.discrepancyDao = discrepancyDao;
	}
	
	public void setOrderNumberGenerator(IAutoNumberGenerator orderNumberGenerator) {
		this.orderNumberGenerator = orderNumberGenerator;
	}
}
