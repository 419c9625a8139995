package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfwid.application.ISkillValidator;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Skill checks of work order execution: the user working on an operation is told when he holds
 * none of the skills the operation requires.
 */
public class SkillValidatorImpl implements ISkillValidator {

	/** User %1 does not hold the skills %2 required by the operation. */
	private static final String SKILL_REQUIRED = "MFI_USER_SKILL_REQUIRED";

	@Reference
	private IMessage message;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IParameters parameters;

	/**
	 * Shows a message when the operation requires skills (SFWID_OPER_SKILL) the user does not
	 * hold (neither the skill category nor one of its alternates). The callers pass the order id,
	 * the operation key, the step (-1: the whole operation) and the user, before data is
	 * collected or a buyoff accepted; the message is not an error, the work may go on. It is shown
	 * once a session for the user at the operation: the session parameters SKILL_ORDER_OPER (the
	 * order, operation and user last told) and SKILL_REQUIRED_FLAG ("Y" when skills were missing)
	 * remember it.
	 */
	public void raiseSkillMessage(String orderId, Number operationKey, Number stepKey, String userId) {
		// An operation that requires no skill shows nothing and leaves both session parameters as
		// they were.
		if (!operationDao.selectOperationSkillExists(orderId, operationKey)) {
			return;
		}
		// A key such as O1;10;U1. The same order, operation and user as last time means the user
		// was already told this session.
		String orderOperation = orderId + ";" + operationKey + ";" + userId;
		if (StringUtils.equals(parameters.getSkillOrderOper(), orderOperation)) {
			return;
		}
		// Any row returned leads to the message; null or empty means the user is not told.
		List missingSkills = operationDao.selectUserShiftSkillInformation(orderId, operationKey, userId, null);
		// Stored before the result is known, so a user holding the skills is not checked again at
		// this operation either.
		parameters.setSkillOrderOper(orderOperation);
		if (missingSkills == null || missingSkills.isEmpty()) {
			parameters.setSkillRequiredFlag("N");
			return;
		}
		StringBuilder skills = new StringBuilder();
		for (Iterator iterator = missingSkills.iterator(); iterator.hasNext();) {
			String skill = (String) ((Map) iterator.next()).get("SKILL_CATEGORY");
			// Empty categories are dropped, and a category already in the text is not added again.
			if (StringUtils.isNotEmpty(skill) && skills.indexOf(skill) == -1) {
				if (skills.length() > 0) {
					skills.append(", ");
				}
				skills.append(skill);
			}
		}
		parameters.setSkillRequiredFlag("Y");
		message.showMessage(SKILL_REQUIRED, userId, skills.toString());
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public List raiseSkillsRequiredMessage(String orderId, Number operationKey, Number stepKey, String moveFlag) {
		throw new UnsupportedOperationException("ISkillValidator.raiseSkillsRequiredMessage has no caller");
	}

	public String operationSkillOk(String orderId, Number operationKey, Number stepKey) {
		throw new UnsupportedOperationException("ISkillValidator.operationSkillOk has no caller");
	}
}
