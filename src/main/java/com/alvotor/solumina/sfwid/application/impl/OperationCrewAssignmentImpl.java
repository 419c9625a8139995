package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IOperationCrewAssignment;
import com.alvotor.solumina.sfwid.domain.OperAssignment;
import com.alvotor.solumina.sfwid.domain.OperCrew;
import com.alvotor.solumina.sfwid.domain.OperCrewId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The crew of an order operation or step: the users a supervisor assigns to it, each with a
 * skill category and the labor hours assigned for it (SFWID_OPER_CREW), and the users the
 * operation is assigned to or claimed by (SFWID_OPER_ASSIGNMENT). Step key -1 stands for the
 * operation itself.
 */
public class OperationCrewAssignmentImpl implements IOperationCrewAssignment {

	private final Log logger = LogFactory.getLog(OperationCrewAssignmentImpl.class);

	@Reference
	private DAO dao;

	@Reference
	private IMessage message;

	/**
	 * Assigns the user with the skill category to the operation step for the given labor hours.
	 * When he is already on its crew with that skill, only the hours change (the callers pass new
	 * and changed crew entries alike).
	 */
	public void insertCrew(String orderId, Number operationKey, Number stepKey, String userId, String skillCategory,
			Number assignedLaborHours) {
		// The user is checked before the skill, so a missing user is reported first.
		if (StringUtils.isEmpty(userId)) {
			message.raiseError("MANDATORY_FIELD", "User");
		}
		if (StringUtils.isEmpty(skillCategory)) {
			message.raiseError("MANDATORY_FIELD", "Skill");
		}
		// The skill category is part of the key, so the same user with another skill is a separate
		// crew entry.
		OperCrewId id = new OperCrewId(orderId, toBigDecimal(operationKey), toBigDecimal(stepKey), skillCategory, userId);
		OperCrew crew = (OperCrew) dao.get(OperCrew.class, id);
		if (crew == null) {
			crew = new OperCrew();
			crew.setId(id);
			// Null hours stay null, because toBigDecimal keeps null.
			crew.setAsgndLaborHours(toBigDecimal(assignedLaborHours));
			stamp(crew, "INSERTED");
			dao.insert(crew);
		} else {
			crew.setAsgndLaborHours(toBigDecimal(assignedLaborHours));
			stamp(crew, "UPDATED");
			dao.update(crew);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Crew member " + userId + " (" + skillCategory + ", " + assignedLaborHours + " h) on operation " + operationKey
					+ " step " + stepKey + " of order " + orderId);
		}
	}

	/**
	 * Removes the user from the operation step: his crew entries of every skill category, and the
	 * operation's assignment to him.
	 */
	public void deleteOperationAssignments(String orderId, Number operationKey, Number stepKey, String userId) {
		ObjectQuery crewQuery = new ObjectQuery(OperCrew.class);
		crewQuery.add(crewQuery.eq("id.orderId", orderId));
		crewQuery.add(crewQuery.eq("id.operKey", toBigDecimal(operationKey)));
		// There is no skill filter, so the user's entries of every skill category on this step are
		// removed.
		crewQuery.add(crewQuery.eq("id.stepKey", toBigDecimal(stepKey)));
		crewQuery.add(crewQuery.eq("id.userid", userId));
		List crewList = dao.select(crewQuery);
		for (Object crew : crewList) {
			dao.delete(crew);
		}

		ObjectQuery assignmentQuery = new ObjectQuery(OperAssignment.class);
		assignmentQuery.add(assignmentQuery.eq("id.orderId", orderId));
		assignmentQuery.add(assignmentQuery.eq("id.operKey", toBigDecimal(operationKey)));
		assignmentQuery.add(assignmentQuery.eq("id.stepKey", toBigDecimal(stepKey)));
		// Assignments are matched on the user they are assigned to, not on whoever assigned them.
		assignmentQuery.add(assignmentQuery.eq("id.assignedToUserid", userId));
		List assignments = dao.select(assignmentQuery);
		for (Object assignment : assignments) {
			dao.delete(assignment);
		}
		if (logger.isDebugEnabled()) {
			logger.debug(crewList.size() + " crew entries and " + assignments.size() + " assignments of " + userId
					+ " removed from operation " + operationKey + " step " + stepKey + " of order " + orderId);
		}
	}

	public void insertOrUpdateOperationClaimedOrAssigned(String orderId, Number operationKey, Number stepKey, String userId,
			String assignmentType) {
		throw new UnsupportedOperationException("IOperationCrewAssignment.insertOrUpdateOperationClaimedOrAssigned has no caller");
	}

	public void insertOperationAssignedBySupervisor(String orderId, Number operationKey, Number stepKey, String userId,
			String assignmentType, String supervisorId, Number priority) {
		throw new UnsupportedOperationException("IOperationCrewAssignment.insertOperationAssignedBySupervisor has no caller");
	}

	/** Sets who changed the crew entry, when and how. */
	private void stamp(OperCrew crew, String lastAction) {
		crew.setUpdtUserid(ContextUtil.getUsername());
		crew.setTimeStamp(new Date());
		crew.setLastAction(lastAction);
	}

	/** The key or quantity as the BigDecimal the domain objects hold (null stays null). */
	private static BigDecimal toBigDecimal(Number number) {
		// A BigDecimal is returned as is. Other numbers go through their text, so Integer 10
		// becomes 10 and Double 2.5 becomes 2.5.
		if (number == null || number instanceof BigDecimal) {
			return (BigDecimal) number;
		}
		return new BigDecimal(number.toString());
	}
}
