package com.alvotor.solumina.sffnd.application;

import com.alvotor.common.Intercept;

import java.util.Date;

/**
 * Several operations come as overloads that differ only in their trailing parameters, so a caller
 * picks one by argument count and type.
 */
public interface ISecurityGroup {

	/**
	 * Several parameters named with a str prefix, such as strOrderId and strSerialNo, are typed
	 * Number; go by the type, not the name.
	 */
	void insertSecurityGroup(String strSecGroupId, Date dtEffectiveFrom, String strNameId, String strParticanIds,
			String delAcks, String delCommon, String delCreateNew, String delCreateRev, String delRelease,
			String delRevDisplay, String delRevise, String strDescId, String strApprovRed,
			String strApprovAmber, String strApprovGreen, String strApprovMajor, String strApprovMinor,
			String strResources, String strObjClasses, String strReasonCode, Number intProbeProbeResourceType,
			Number strOrderId, Number strSerialNo, Number strOperSeq, Number strStepSeq, Date dtCreationDate,
			Date dtLastUpdateDate, Date dtEffectiveTo, Date dtLastValidSGDate, Date dtNextValidSGDate,
			String strEnterpriseUnit, String strSGType, String strDelSyncProduct, String strSGProcessInst,
			String strSGNotifInst);

	/**
	 * Both inserts share the same first 32 parameters; this overload then takes product structure
	 * and security spec fields instead of the sync, process and notification flags.
	 */
	void insertSecurityGroup(String strSecGroupId, Date dtEffectiveFrom, String strNameId, String strParticanIds,
			String delAcks, String delCommon, String delCreateNew, String delCreateRev, String delRelease,
			String delRevDisplay, String delRevise, String strDescId, String strApprovRed,
			String strApprovAmber, String strApprovGreen, String strApprovMajor, String strApprovMinor,
			String strResources, String strObjClasses, String strReasonCode, Number intProbeProbeResourceType,
			Number strOrderId, Number strSerialNo, Number strOperSeq, Number strStepSeq, Date dtCreationDate,
			Date dtLastUpdateDate, Date dtEffectiveTo, Date dtLastValidSGDate, Date dtNextValidSGDate,
			String strEnterpriseUnit, String strSGType, String strProdStructure, String strProdStructClass,
			String strProdPartId, String strPartRevId, String strSecuritySpecId, String strSecuritySpecClass,
			String strSecuritySpecRev, String strStandAloneChild);

	/**
	 * Unlike insert, update takes strReasonCodeListId before strReasonCode, so each later argument
	 * shifts one place.
	 */
	void updateSecurityGroup(String strSecGroupId, Date dtEffectiveFrom, String strNameId, String strParticanIds,
			String delAcks, String delCommon, String delCreateNew, String delCreateRev, String delRelease,
			String delRevDisplay, String delRevise, String strDescId, String strApprovRed,
			String strApprovAmber, String strApprovGreen, String strApprovMajor, String strApprovMinor,
			String strResources, String strObjClasses, String strReasonCodeListId, String strReasonCode,
			Number intProbeProbeResourceType, Number strOrderId, Number strSerialNo, Number strOperSeq,
			Number strStepSeq, Date dtCreationDate, Date dtLastUpdateDate, Date dtEffectiveTo, Date dtLastValidSGDate,
			Date dtNextValidSGDate, String strEnterpriseUnit, String strSGType, String strDelSyncProduct,
			String strSGNotifInst, String strSGProcessInst);

	/**
	 * Its tail puts strSGType last, after the class and access flags, while the other update has
	 * it earlier.
	 */
	void updateSecurityGroup(String strSecGroupId, Date dtEffectiveFrom, String strNameId, String strParticanIds,
			String delAcks, String delCommon, String delCreateNew, String delCreateRev, String delRelease,
			String delRevDisplay, String delRevise, String strDescId, String strApprovRed,
			String strApprovAmber, String strApprovGreen, String strApprovMajor, String strApprovMinor,
			String strResources, String strObjClasses, String strReasonCodeListId, String strReasonCode,
			Number intProbeProbeResourceType, Number strOrderId, Number strSerialNo, Number strOperSeq,
			Number strStepSeq, Date dtCreationDate, Date dtLastUpdateDate, Date dtEffectiveTo, Date dtLastValidSGDate,
			Date dtNextValidSGDate, String strEnterpriseUnit, String strNaClass, String strNbClass,
			String strNbAccesStandardText, String strNbAccesAllObjects, String strSAChild,
			String strSAChildNaClass, String strSAChildNbClass, String strSASPecClass, String strSGType);

	void deleteSecurityGroup(String strSecurityGroupId);

	void insertUserSecurityGroup(String strPersonnelId, String strSecurityGroupId, Date dtToDate, Date dtFromDate);

	void deleteUserSecurityGroup(String strSecurityGroupId, String strPersonnelId);

	void updateUserSecurityGroup(String strSecurityGroupId, String strPersonnelId, Date dtFromDate, Date dtToDate);

	/**
	 * Item security group inserts and deletes go through IAsynchronousSecurityGroupInterceptor, so
	 * effects may not be visible as soon as the call returns.
	 */
	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void insertItemSecurityGroup(String strSecurityGroupId, String strPartId);

	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void insertItemSecurityGroup(String strSecurityGroupId, String strPartId, String strPartRev,
			String strSerialLotBatch);

	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void deleteItemSecurityGroup(String strSecurityGroupId, String strPartId);

	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void deleteItemSecurityGroup(String strSecurityGroupId, String strPartId, String strIssuingAgency);

	void insertSecurityGroupType(String strSGType, String strNameDefSecurityGroup);

	/**
	 * The new type comes before the old one here, the reverse of updateIssuingAgency.
	 */
	void updateSecurityGroupType(String strSGType, String strSGTypeOld, String strNameDefSecurityGroup);

	void deleteSecurityGroupType(String strSGType);

	void insertIssuingAgency(String strSGIA, String strNameDefSG);

	/**
	 * The old agency comes first here, the reverse of updateSecurityGroupType.
	 */
	void updateIssuingAgency(String strSGIAOld, String strSGIA, String strNameDefSG);

	void deleteIssuingAgency(String strSGIA);

	/**
	 * Delete takes itemRev but insert does not, so the two signatures are not symmetric.
	 */
	void deleteMbomSecurityGroup(String parentSGId, String childSGId, String itemId, String itemRev, String serialNo);

	void insertMbomSecurityGroup(String parentSGId, String childSGId, String itemId, String serialNo);

	/**
	 * Insert and delete take the same seven parameters, so one tuple identifies the link.
	 */
	void insertWorkPlanSecurityGroup(String emSecurityGroupId, Number emEntityCode, Number emWorkPlanId, Number emPlanVersion, String emSecurityGrouping, String emSourcePlanId, Number emSourcePlanVersion);

	void deleteWorkPlanSecurityGroup(String emSecurityGroupId, Number emEntityCode, Number emWorkPlanId, Number emPlanVersion, String emSecurityGrouping, String emSourcePlanId, Number emSourcePlanVersion);

	void insertOrderSecurityGroup(String orderId, String securityGroupId);

	void deleteOrderSecurityGroup(String orderId, String securityGroupId);

	void insertDiscrepancySecurityGroup(String strSection, Number numOrderSequence, String securityId);

	/**
	 * Several deletes take an extra securityGroupId that their inserts lack.
	 */
	void deleteDiscrepancySecurityGroup(String strSection, Number numOrderSequence, String securityId, String securityGroupId);

	void insertMandateSecurityGroup(String mandId, String securityId);

	void deleteMandateSecurityGroup(String mandId, String securityId, String securityGroupId);

	void insertInspectionPlanSecurityGroup(String plan, Number planVer, String securityId);

	void deleteInspectionPlanSecurityGroup(String plan, Number planVer, String securityId, String securityGroupId);

	/**
	 * Also intercepted; type selects the kind of item the security id applies to.
	 */
	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void insertSecurityGroupAsynchronous(String itemId, String type, String securityId);

	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void deleteSecurityGroupAsynchronous(String itemId, String type, String securityId);

	void insertInspDefinitionSecurityGroup(String planId, String taskSeq, Number specOperId, String securityId);

	void deleteInspDefinitionSecurityGroup(String planId, String taskSeq, Number specOperId, String sourceClass, String securityId);

	void insertCaSecurityGroup(String caId, String securityId);

	void deleteCaSecurityGroup(String caId, String securityId, String securityGroupId);

	void insertCaRequestSecurityGroup(String caId, String securityId);

	void deleteCaRequestSecurityGroup(String caId, String securityId, String securityGroupId);

	void insertInspectionOrderSecurityGroup(String orderId, String securityId);

	void deleteInspectionOrderSecurityGroup(String orderId, String securityId, String securityGroupId);

	void insertMultiMediaSecurityGroup(String extId, String securityId, String sourceClass);

	void deleteMultiMediaSecurityGroup(String extId, String securityId, String securityGroupId, String sourceClass);

	void insertUnitSecurityGroup(String scheduleId, String unit, String securityGroup, String rsrcId);

	void deleteUnitSecurityGroup(String scheduleId, String unit, String securityGroup, String rsrcId, String eoGroupId);

	void insertOrderSecurityGroupAsynchronous(String orderId, String sgId, String taskId);

	void deleteOrderSecurityGroupAsynchronous(String orderId, String sgId, String taskId);

	void insertInspOrderSecurityGroupAsynchronous(String planId, String sgId, String taskId);

	void deleteInspOrderSecurityGroupAsynchronous(String planId, String sgId, String taskId);

	/**
	 * Only an insert exists for the mandate asynchronous variant.
	 */
	void insertMandateSecurityGroupAsynchronous(String mndId, String sgId, String taskId);

	void deleteItemSecurityGroups(String partId, String rev);

}
