/*
 * Adds, changes, deletes and re-ranks the skill requirements attached to an operation of a plan.
 * Every public method runs the same sequence: mandatory-field checks through validator, a
 * standard-operation check through sfplOperation, a privilege check whose rule depends on the
 * plan's MRO flag from planOfd, a lookup of the operation's planned work location through stepDao,
 * and then operation.startOperationUpdate, whose returned operation key and revision holder
 * address the final skillRequirementDao write. All collaborators are plain fields filled by the
 * setters below, so the ones the methods call must be injected before use.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.ISkillRequirement;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.ISkillRequirementDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class SkillRequirementImpl implements ISkillRequirement {

	private IMessage message = null;
	private IValidator validator = null;
	private IPlanOfd planOfd = null;
	private IOperationHelper operation = null;
	private ISkillRequirementDao skillRequirementDao = null;
	private IStepDao stepDao = null;
	private IOperationDao operationDao = null;
	@Reference
	private IOperation sfplOperation = null;
	/**
	 * Queried directly with hasPrivilege for the non-MRO rule, whereas enforcement goes through
	 * validator.checkUserPrivilege.
	 */
	@Reference
	private IUser privilege = null;

	// This method deletes the corresponding skill requirement from the database
	@Override
	public void deleteSkillRequirement(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String lowestNavigationLevel, String skillCategory) {

		// Delegates with mainSkillFlag "N", so this form never reassigns the main skill after the
		// delete.
		deleteSkillRequirement(planId, planVersion, planRevision, planAlterations,
				operationNumber, lowestNavigationLevel, skillCategory, "N");
	}

	@Override
	public void deleteSkillRequirement(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String lowestNavigationLevel, String skillCategory, String mainSkillFlag) {

		Number operationKey = null;
		// One-element holder for the skill revision: the same array instance goes to
		// startOperationUpdate and then to the DAO calls, so its contents after that call decide
		// which revision's rows are touched.
		Number[] newSkillRevisionNumber = new Number[1];
		String plannedLocationId = null;
		validator.checkMandatoryField("Plan ID", planId);
		validator.checkMandatoryField("OPERATION NO", operationNumber);
		validator.checkMandatoryField("SKILL CATEGORY", skillCategory);

		// If the skill requirement is for a non standard operation
		// then an exception will be thrown.
		sfplOperation.checkOperationIsStandardOperation(planId, planRevision,
				planVersion, planAlterations, operationNumber);

		String mroFlag = planOfd.isPlanMro(planId, planVersion, planRevision,
				planAlterations);

		// MRO plans ("Y") accept only PLG_AUTHORING; any other value, null included, takes the
		// branches below, and StringUtils.equals does not fail on null.
		if (StringUtils.equals(mroFlag, "Y")) {
			validator
					.checkUserPrivilege(StringUtils.upperCase("Plg_Authoring"));
		} else if (privilege.hasPrivilege("Plg_Authoring".toUpperCase())
				|| privilege.hasPrivilege("IE_AUTHORING")) {
			// allowed
		} else {
			// Reached only when the user has neither privilege, and both are then passed to the
			// validator. Example: on a non-MRO plan a user holding only IE_AUTHORING passes the
			// else-if, while the same user on an MRO plan is sent to
			// checkUserPrivilege("PLG_AUTHORING").
			validator
					.checkUserPrivilege(StringUtils.upperCase("Plg_Authoring"));
			validator
					.checkUserPrivilege(StringUtils.upperCase("IE_AUTHORING"));
		}

		Map locationRow = stepDao.selectPlannedWorkLocation(planId, planVersion,
				planRevision, planAlterations, operationNumber);
		// A null or empty row from selectPlannedWorkLocation raises MFI_56867 with the operation
		// number; this method tests the map, while insert and setPlanOperSkillAsPrimarySkill catch
		// EmptyResultDataAccessException instead.
		if (MapUtils.isEmpty(locationRow)) {
			message.raiseError("MFI_56867", operationNumber);
		}
		plannedLocationId = (String) locationRow.get("PLND_LOCATION_ID");

		// Must follow the checks above and precede every DAO write, because the key and the
		// revision it leaves in newSkillRevisionNumber identify the rows to change.
		operationKey = operation.startOperationUpdate(planId, planVersion,
				planRevision, planAlterations, operationNumber, lowestNavigationLevel,
				newSkillRevisionNumber, plannedLocationId);

		int rowCount = skillRequirementDao.deleteSkillReq(planId, operationKey,
				newSkillRevisionNumber, skillCategory);

		// When the caller passes "Y", the oldest skill remaining on that operation revision is
		// made the main skill; this runs before the deleted row count is checked.
		if (StringUtils.equals(mainSkillFlag, "Y")) {
			stepDao.updateOldestSkillAsMainSkill(planId, operationKey,
					newSkillRevisionNumber);
		}

		// Zero deleted rows means no requirement with that skill category exists on the operation
		// revision, reported as MFI_56867.
		if (rowCount == 0) {
			message.raiseError("MFI_56867", operationNumber);
		}

	} // delete

	// This method inserts the corresponding skill requirement in the database.
	@Override
	public void insertSkillRequirement(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String lowestNavigationLevel, String skillCategory, String lastAction,
			Number crewQty, Number laborHrs) {

		Number operationKey = null;
		Number[] newSkillRevisionNumber = new Number[1];
		String plannedLocationId = null;
		validator.checkMandatoryField("Plan ID", planId);
		validator.checkMandatoryField("OPERATION KEY", operationNumber);
		validator.checkMandatoryField("SKILL CATEGORY", skillCategory);

		// Null crew quantity or labor hours skip these checks; only values whose intValue is
		// negative are refused.
		if (crewQty != null && crewQty.intValue() < 0) {
			message.raiseError("MFI_312749D7D6A642DDB28EAFFF314AF23D");
		}
		if (laborHrs != null && laborHrs.intValue() < 0) {
			message.raiseError("MFI_7A6D56E0BFB44F74BFA63F50EC0FBF1D");
		}
		// If the skill requirement is for a non standard operation
		// then an exception will be thrown.
		sfplOperation.checkOperationIsStandardOperation(planId, planRevision,
				planVersion, planAlterations, operationNumber);

		String mroFlag = planOfd.isPlanMro(planId, planVersion, planRevision,
				planAlterations);

		if (StringUtils.equals(mroFlag, "Y")) {
			validator
					.checkUserPrivilege(StringUtils.upperCase("Plg_Authoring"));
		} else if (privilege.hasPrivilege("Plg_Authoring".toUpperCase())
				|| privilege.hasPrivilege("IE_AUTHORING")) {
			// allowed
		} else {
			validator
					.checkUserPrivilege(StringUtils.upperCase("Plg_Authoring"));
			validator
					.checkUserPrivilege(StringUtils.upperCase("IE_AUTHORING"));
		}

		// Here a missing location surfaces as EmptyResultDataAccessException from the DAO and
		// becomes MFI_56867, raised without the operation number.
		try {
			Map locationRow = stepDao.selectPlannedWorkLocation(planId,
					planVersion, planRevision, planAlterations, operationNumber);
			plannedLocationId = (String) locationRow.get("PLND_LOCATION_ID");
		} catch (EmptyResultDataAccessException erdae) {
			message.raiseError("MFI_56867");
		}

		operationKey = operation.startOperationUpdate(planId, planVersion,
				planRevision, planAlterations, operationNumber, lowestNavigationLevel,
				newSkillRevisionNumber, plannedLocationId);

		// A skill category already present on this operation revision is rejected with MFI_56652
		// before anything is written.
		if (skillRequirementDao.isDuplicate(planId, operationKey,
				newSkillRevisionNumber, skillCategory)) {
			message.raiseError("MFI_56652");
		}

		// The first skill added to an operation revision becomes its main skill and later ones are
		// plain. Example: inserting WELD into an operation with no skills stores "Y", then
		// inserting PAINT stores "N".
		String mainSkillFlag = "Y";
		if (skillRequirementDao.isAnySkillExistInOperation(planId, operationKey,
				newSkillRevisionNumber)) {
			mainSkillFlag = "N";
		}

		// ContextUtil.getUsername supplies the current user, stored with the new row.
		skillRequirementDao
				.insertSkillReq(planId, operationKey, newSkillRevisionNumber,
						skillCategory, lastAction, crewQty, laborHrs, ContextUtil
								.getUsername(), mainSkillFlag);

		return;
	} // insert

	// This method updates the corresponding skill requirement in the database.
	@Override
	public void updateSkillRequirement(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String lowestNavigationLevel, String skillCategory, String lastAction,
			Number crewQty, Number laborHrs) {

		Number operationKey = null;
		Number[] newSkillRevisionNumber = new Number[1];
		String plannedLocationId = null;
		validator.checkMandatoryField("Plan ID", planId);
		validator.checkMandatoryField("OPERATION NO", operationNumber);
		validator.checkMandatoryField("SKILL CATEGORY", skillCategory);

		if (crewQty != null && crewQty.intValue() < 0) {
			message.raiseError("MFI_312749D7D6A642DDB28EAFFF314AF23D");
		}
		if (laborHrs != null && laborHrs.intValue() < 0) {
			message.raiseError("MFI_7A6D56E0BFB44F74BFA63F50EC0FBF1D");
		}

		// If the skill requirement is for a non standard operation
		// then an exception will be thrown.
		sfplOperation.checkOperationIsStandardOperation(planId, planRevision,
				planVersion, planAlterations, operationNumber);

		String mroFlag = planOfd.isPlanMro(planId, planVersion, planRevision,
				planAlterations);

		if (StringUtils.equals(mroFlag, "Y")) {
			validator
					.checkUserPrivilege(StringUtils.upperCase("Plg_Authoring"));
		} else if (privilege.hasPrivilege("Plg_Authoring".toUpperCase())
				|| privilege.hasPrivilege("IE_AUTHORING")) {
			// allowed
		} else {
			validator
					.checkUserPrivilege(StringUtils.upperCase("Plg_Authoring"));
			validator
					.checkUserPrivilege(StringUtils.upperCase("IE_AUTHORING"));
		}

		Map locationRow = stepDao.selectPlannedWorkLocation(planId, planVersion,
				planRevision, planAlterations, operationNumber);
		plannedLocationId = (String) locationRow.get("PLND_LOCATION_ID");

		operationKey = operation.startOperationUpdate(planId, planVersion,
				planRevision, planAlterations, operationNumber, lowestNavigationLevel,
				newSkillRevisionNumber, plannedLocationId);

		// updating plan operation skill with new values

		int rowCount = skillRequirementDao.updateSkillReq(lastAction, crewQty, laborHrs,
				planId, operationKey, newSkillRevisionNumber, skillCategory,
				ContextUtil.getUsername());

		// Zero updated rows means no requirement with that category on the revision, reported as
		// MFI_56867 with the operation number.
		if (rowCount == 0) {
			message.raiseError("MFI_56867", operationNumber);
		}
		return;

	} // update

	/**
	 * Makes the given skill category the main skill of the operation revision, after the same
	 * validation, privilege and location steps that insert uses.
	 */
	public void setPlanOperSkillAsPrimarySkill(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String lowestNavigationLevel, String skillCategory) {

		Number operationKey = null;
		Number[] newSkillRevisionNumber = new Number[1];
		String plannedLocationId = null;
		validator.checkMandatoryField("Plan ID", planId);
		validator.checkMandatoryField("OPERATION KEY", operationNumber);
		validator.checkMandatoryField("SKILL CATEGORY", skillCategory);

		// If the skill requirement is for a non standard operation
		// then an exception will be thrown.
		sfplOperation.checkOperationIsStandardOperation(planId, planRevision,
				planVersion, planAlterations, operationNumber);

		String mroFlag = planOfd.isPlanMro(planId, planVersion, planRevision,
				planAlterations);

		if (StringUtils.equals(mroFlag, "Y")) {
			validator
					.checkUserPrivilege(StringUtils.upperCase("Plg_Authoring"));
		} else if (privilege.hasPrivilege("Plg_Authoring".toUpperCase())
				|| privilege.hasPrivilege("IE_AUTHORING")) {
			// allowed
		} else {
			validator
					.checkUserPrivilege(StringUtils.upperCase("Plg_Authoring"));
			validator
					.checkUserPrivilege(StringUtils.upperCase("IE_AUTHORING"));
		}

		try {
			Map locationRow = stepDao.selectPlannedWorkLocation(planId,
					planVersion, planRevision, planAlterations, operationNumber);
			plannedLocationId = (String) locationRow.get("PLND_LOCATION_ID");
		} catch (EmptyResultDataAccessException erdae) {
			message.raiseError("MFI_56867");
		}

		operationKey = operation.startOperationUpdate(planId, planVersion,
				planRevision, planAlterations, operationNumber, lowestNavigationLevel,
				newSkillRevisionNumber, plannedLocationId);

		// turn the old primary skill into a simple skill
		skillRequirementDao.updateOperMainSkillToSimpleSkill(planId, operationKey,
				newSkillRevisionNumber);

		// flag the given skill as the new primary skill
		skillRequirementDao.updateOperMainSkillFlag(planId, operationKey,
				newSkillRevisionNumber, skillCategory);
		return;
	}

	public void setOperation(IOperationHelper operation) {
		this.operation = operation;
	}

	// setter method added to get the message object reference
	public void setMessage(IMessage message) {
		this.message = message;
	}

	// setter method added to get the validator object reference
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * Despite the parameter name, this fills skillRequirementDao, which all four operations use.
	 */
	public void setSkillRequirementDelDao(
			ISkillRequirementDao skillRequirementDelDao) {
		this.skillRequirementDao = skillRequirementDelDao;
	}

	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}

	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	/**
	 * @param sfplOperation
	 *            The sfplOperation to set.
	 */
	public void setSfplOperation(IOperation sfplOperation) {
		this.sfplOperation = sfplOperation;
	}

	public void setPrivilege(IUser privilege) {
		this.privilege = privilege;
	}

}
