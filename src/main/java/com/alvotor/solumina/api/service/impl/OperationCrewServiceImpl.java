/*
 * Reads, creates, replaces and removes crew assignments for one operation of an order. Each method
 * first checks that the operation exists, or for deletes that the member's crew assignment exists.
 * Reads map stored crew and skill entities into builder-made response models. Inserts and updates
 * stamp every incoming model with the order id, operation key, step key -1 and crew member, then
 * check its skill and hours before passing it to the crew assignment component. Updates compare
 * the request with stored rows: stored rows missing from the request are deleted, unchanged
 * entries are skipped, and the rest are inserted.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.IOperationCrewDao;
import com.alvotor.solumina.api.dao.IUserLocDeptCentDao;
import com.alvotor.solumina.api.model.OperationCrewModel;
import com.alvotor.solumina.api.model.OperationSkillModel;
import com.alvotor.solumina.api.service.IOperationCrewService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IOperationCrewAssignment;
import com.alvotor.solumina.sfwid.domain.OperCrew;
import com.alvotor.solumina.sfwid.domain.OperSkill;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Under Spring's default rules, a runtime exception thrown partway through a call rolls back every
 * change made earlier in that same call, such as update deletes done before a failing insert.
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class OperationCrewServiceImpl implements IOperationCrewService {

	@Autowired
	private IUserLocDeptCentDao userLocDeptCentDao;

	@Autowired
	private IMessage message;

	@Autowired
	private IOperationCrewAssignment operationCrewAssignment;

	@Autowired
	private IOperationCrewDao operationCrewDao;

	/**
	 * Get Operation Crew details.
	 * 
	 * @param orderId
	 * @param operKey
	 * @return List of OperationCrewModel
	 */
	@Override
	public List<OperationCrewModel> getOperationCrew(String orderId, Number operKey) {
		if (!userLocDeptCentDao.selectOperationExists(orderId, operKey)) {
			message.raiseError("MFI_53265");
		}
		List<OperCrew> operationCrewList = userLocDeptCentDao.selectOperationCrew(orderId, operKey);
		// The crew name falls back to the user id when the user's full name is null. The skill
		// category is read from the linked skill category definition.
		return operationCrewList.stream()
				.map(operCrew -> new OperationCrewModel.Builder()
						.skillCategory(operCrew.getSkillCategoryDef().getSkillCategory())
						.orderId(operCrew.getId().getOrderId()).operKey(operCrew.getId().getOperKey())
						.stepKey(operCrew.getId().getStepKey()).userid(operCrew.getId().getUserid())
						.asgndLaborHours(operCrew.getAsgndLaborHours()).timeStamp(operCrew.getTimeStamp())
						.lastAction(operCrew.getLastAction()).updtUserId(operCrew.getUpdtUserid())
						.crewName(
								operCrew.getUser().getFullName() == null ? operCrew.getUser().getUserid()
										: operCrew.getUser().getFullName())
						.build())
				.collect(Collectors.toList());
	}

	/**
	 * Get Operation Skills.
	 * 
	 * @param orderId
	 * @param operKey
	 * @return list of OperationSkillsModel
	 */
	@Override
	public List<OperationSkillModel> getOperationSkills(String orderId, Number operKey) {
		if (!userLocDeptCentDao.selectOperationExists(orderId, operKey)) {
			message.raiseError("MFI_53265");
		}
		List<OperSkill> operationSkillList = userLocDeptCentDao.selectOperationSkills(orderId, operKey);
		return operationSkillList.stream()
				.map(operSkill -> new OperationSkillModel.Builder()
						.skillCategory(operSkill.getSkillCategoryDef().getSkillCategory())
						.orderId(operSkill.getId().getOrderId()).operKey(operSkill.getId().getOperKey())
						.stepKey(operSkill.getId().getStepKey()).timeStamp(operSkill.getTimeStamp())
						.lastAction(operSkill.getLastAction()).updtUserId(operSkill.getUpdtUserid())
						.crewQty(operSkill.getCrewQty()).laborHours(operSkill.getLaborHours())
						.altCount(operSkill.getAltCount()).mainSkillFlag(operSkill.getMainSkillFlag()).build())
				.collect(Collectors.toList());
	}

	/**
	 * Create Operation Crew.
	 * 
	 * @param operationCrewModel
	 * @param orderId
	 * @param operKey
	 * @param crewMember
	 */
	@Override
	public void insertOperationCrews(List<OperationCrewModel> operationCrewModel, String orderId, Number operKey,
			String crewMember) {
		if (!userLocDeptCentDao.selectOperationExists(orderId, operKey)) {
			message.raiseError("MFI_53265");
		}
		operationCrewModel.stream().forEach(model -> {
			model.setOrderId(orderId);
			// The cast expects operKey to be a BigDecimal; any other Number subclass throws
			// ClassCastException here.
			model.setOperKey((java.math.BigDecimal) operKey);
			// Every crew row this service writes uses step key -1, the same value used when
			// loading stored rows and when deleting assignments.
			model.setStepKey(BigDecimal.valueOf(-1));
			model.setUserid(crewMember);
		});
		// All models are stamped before the first insert starts, so each insert sees its order,
		// key, step and user already set.
		operationCrewModel.stream().forEach(model -> {
			insertOperCrew(model);
		});
	}

	/**
	 * Checks one model, then inserts it. The skill category must be non-empty, the assigned hours
	 * non-null, and selectUserSkill must return non-null for this user and skill.
	 */
	private void insertOperCrew(OperationCrewModel model) {
		if (StringUtils.isEmpty(model.getSkillCategory())) {
			message.raiseError("MANDATORY_FIELD", "Skill");
		}
		if (model.getAsgndLaborHours() == null) {
			message.raiseError("MANDATORY_FIELD", "Assigned Labor Hours");
		}
		if (operationCrewDao.selectUserSkill(model.getUserid(), model.getSkillCategory()) == null) {
			message.raiseError("MFI_C3BBD685D6374769B6F72BDEF22BFF37", model.getSkillCategory());
		}
		operationCrewAssignment.insertCrew(model.getOrderId(), model.getOperKey(), model.getStepKey(),
				model.getUserid(), model.getSkillCategory(), model.getAsgndLaborHours());
	}

	/**
	 * Update Operation Crew.
	 * 
	 * @param operationCrewModel
	 * @param orderId
	 * @param operKey
	 * @param crewMember
	 */
	@Override
	public void updateOperationCrews(List<OperationCrewModel> operationCrewModel, String orderId, Number operKey,
			String crewMember) {
		if (!userLocDeptCentDao.selectOperationExists(orderId, operKey)) {
			message.raiseError("MFI_53265");
		}
		operationCrewModel.stream().forEach(model -> {
			model.setOrderId(orderId);
			model.setOperKey((java.math.BigDecimal) operKey);
			model.setStepKey(BigDecimal.valueOf(-1));
			model.setUserid(crewMember);
		});
		// An empty request list means removing every assignment this member has on the operation.
		if (operationCrewModel == null || operationCrewModel.isEmpty()) {
			deleteAssignedCrew(orderId, operKey, crewMember);
		} else {
			// Loads the stored rows for the same order, operation key, step -1 and member, to
			// compare with the request.
			List<OperCrew> operCrewDB = operationCrewDao.getOperationCrewList(orderId, operKey, BigDecimal.valueOf(-1),
					crewMember);
			// Order matters: deletions are worked out against the full request first, then
			// unchanged entries are removed from the request. For example, with stored WELD 2h and
			// PAINT 3h and a request of WELD 2h and INSP 1h, PAINT is deleted, WELD is skipped and
			// only INSP is inserted.
			deleteOperationCrewSkill(operationCrewModel, operCrewDB);
			removeUnchangedSkillsFromOperCrewList(operationCrewModel, operCrewDB);
			operationCrewModel.stream().forEach(model -> {
				insertOperCrew(model);
			});

		}
	}

	/**
	 * Drops a request model when a stored row matches its key fields and its assigned hours by
	 * compareTo, so 2.0 and 2.00 hours count as unchanged.
	 */
	private void removeUnchangedSkillsFromOperCrewList(List<OperationCrewModel> operationCrewModel,
			List<OperCrew> operCrewDB) {
		List<OperationCrewModel> operCrewUnchanged = new ArrayList<>();
		for (OperationCrewModel crewM : operationCrewModel) {
			if (operCrewDB.stream()
					.anyMatch(obj -> compareValues(obj, crewM)
							&& obj.getAsgndLaborHours().compareTo(crewM.getAsgndLaborHours()) == 0))
				operCrewUnchanged.add(crewM);
		}
		// The collected entries are the same instances taken from this list, and removeAll matches
		// them through the model's equals.
		operationCrewModel.removeAll(operCrewUnchanged);
	}

	/**
	 * Deletes each stored row whose key has no match in the request, ignoring hours. It also
	 * removes those rows from operCrewDB, so the unchanged check that follows sees only the
	 * surviving rows.
	 */
	private void deleteOperationCrewSkill(List<OperationCrewModel> operationCrewModel, List<OperCrew> operCrewDB) {
		List<OperCrew> operCrewDBToDelete = new ArrayList<>();
		for (OperCrew operCrew : operCrewDB) {
			if (operationCrewModel.stream().noneMatch(objModel -> compareValues(operCrew, objModel))) {
				operCrewDBToDelete.add(operCrew);
				operationCrewDao.deleteOperationCrew(operCrew);
			}
		}
		operCrewDB.removeAll(operCrewDBToDelete);
	}

	/**
	 * Compares keys only: strings with the null-safe StringUtils.equals, where two nulls count as
	 * equal, and numbers with compareTo, so 1 and 1.0 match.
	 */
	private boolean compareValues(OperCrew operCrew, OperationCrewModel obj) {
		return StringUtils.equals(obj.getOrderId(), operCrew.getId().getOrderId())
				&& obj.getOperKey().compareTo(operCrew.getId().getOperKey()) == 0
				&& obj.getStepKey().compareTo(operCrew.getId().getStepKey()) == 0
				&& StringUtils.equals(obj.getUserid(), operCrew.getId().getUserid())
				&& StringUtils.equals(obj.getSkillCategory(), operCrew.getId().getSkillCategory());
	}

	/**
	 * Delete Operation Crew.
	 * 
	 * @param orderId
	 * @param operKey
	 * @param crewMember
	 */
	@Override
	public void deleteAssignedCrew(String orderId, Number operKey, String crewMember) {
		// Requires this member to be assigned to the operation, not just the operation to exist.
		// It then deletes all of the member's assignments at step key -1.
		if (!userLocDeptCentDao.isOperationCrewExists(orderId, operKey, crewMember)) {
			message.raiseError("MFI_53265");
		}
		operationCrewAssignment.deleteOperationAssignments(orderId, operKey, -1, crewMember);
	}
}
