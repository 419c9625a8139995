/*
 * Security groups, their types and issuing agencies are maintained here, along with user
 * membership that has effective start and end dates, and the links between a group and many kinds
 * of records: items, Mbom entries, work plans, orders, discrepancies, mandates, inspection plans
 * and definitions, Ca and Ca request records, multimedia objects and units. Each link kind has an
 * insert and a delete that take that record's fields and the group, and where a delete carries
 * inheritedSecurityGroupFlag, its position differs from method to method. Only methods marked
 * @Intercept name IAsynchronousSecurityGroupInterceptor; the order, inspection order and mandate
 * asynchronous methods carry no annotation.
 */
package com.alvotor.solumina.sffnd.application;

import com.alvotor.common.Intercept;

import java.util.Date;

/**
 * Several operations come as overloads that differ only in their trailing parameters, so a caller
 * picks one by argument count and type.
 */
public interface ISecurityGroup {

	/**
	 * Base insert, 35 arguments: the group, expirationDate, issuingAgency, type and description,
	 * then strings 1 to 15, Number values 1 to 5, dates 1 to 5 and flags 1 to 5; numbers here are
	 * Number, not Double as in the process type and project forms.
	 */
	void insertSecurityGroup(String securityGroup, Date expirationDate, String issuingAgency, String securityGroupType,
			String securityGroupDescription, String ucfSecurityGroupVch1, String ucfSecurityGroupVch2, String ucfSecurityGroupVch3, String ucfSecurityGroupVch4,
			String ucfSecurityGroupVch5, String ucfSecurityGroupVch6, String ucfSecurityGroupVch7, String ucfSecurityGroupVch8,
			String ucfSecurityGroupVch9, String ucfSecurityGroupVch10, String ucfSecurityGroupVch11, String ucfSecurityGroupVch12,
			String ucfSecurityGroupVch13, String ucfSecurityGroupVch14, String ucfSecurityGroupVch15, Number ucfSecurityGroupNumber1,
			Number ucfSecurityGroupNumber2, Number ucfSecurityGroupNumber3, Number ucfSecurityGroupNumber4, Number ucfSecurityGroupNumber5, Date ucfSecurityGroupDate1,
			Date ucfSecurityGroupDate2, Date ucfSecurityGroupDate3, Date ucfSecurityGroupDate4, Date ucfSecurityGroupDate5,
			String ucfSecurityGroupFlag1, String ucfSecurityGroupFlag2, String ucfSecurityGroupFlag3, String ucfSecurityGroupFlag4,
			String ucfSecurityGroupFlag5);

	/**
	 * Same as the insert above, plus ucfSecurityGroupVch2551 through ucfSecurityGroupVch40002 at
	 * the end.
	 */
	void insertSecurityGroup(String securityGroup, Date expirationDate, String issuingAgency, String securityGroupType,
			String securityGroupDescription, String ucfSecurityGroupVch1, String ucfSecurityGroupVch2, String ucfSecurityGroupVch3, String ucfSecurityGroupVch4,
			String ucfSecurityGroupVch5, String ucfSecurityGroupVch6, String ucfSecurityGroupVch7, String ucfSecurityGroupVch8,
			String ucfSecurityGroupVch9, String ucfSecurityGroupVch10, String ucfSecurityGroupVch11, String ucfSecurityGroupVch12,
			String ucfSecurityGroupVch13, String ucfSecurityGroupVch14, String ucfSecurityGroupVch15, Number ucfSecurityGroupNumber1,
			Number ucfSecurityGroupNumber2, Number ucfSecurityGroupNumber3, Number ucfSecurityGroupNumber4, Number ucfSecurityGroupNumber5, Date ucfSecurityGroupDate1,
			Date ucfSecurityGroupDate2, Date ucfSecurityGroupDate3, Date ucfSecurityGroupDate4, Date ucfSecurityGroupDate5,
			String ucfSecurityGroupFlag1, String ucfSecurityGroupFlag2, String ucfSecurityGroupFlag3, String ucfSecurityGroupFlag4,
			String ucfSecurityGroupFlag5, String ucfSecurityGroupVch2551, String ucfSecurityGroupVch2552, String ucfSecurityGroupVch2553,
			String ucfSecurityGroupVch40001, String ucfSecurityGroupVch40002);

	/**
	 * Unlike insert, update takes obsoleteRecordFlag after issuingAgency, so each later argument
	 * shifts one place.
	 */
	void updateSecurityGroup(String securityGroup, Date expirationDate, String issuingAgency, String obsoleteRecordFlag,
			String securityGroupType, String securityGroupDescription, String ucfSecurityGroupVch1, String ucfSecurityGroupVch2, String ucfSecurityGroupVch3,
			String ucfSecurityGroupVch4, String ucfSecurityGroupVch5, String ucfSecurityGroupVch6, String ucfSecurityGroupVch7,
			String ucfSecurityGroupVch8, String ucfSecurityGroupVch9, String ucfSecurityGroupVch10, String ucfSecurityGroupVch11,
			String ucfSecurityGroupVch12, String ucfSecurityGroupVch13, String ucfSecurityGroupVch14, String ucfSecurityGroupVch15,
			Number ucfSecurityGroupNumber1, Number ucfSecurityGroupNumber2, Number ucfSecurityGroupNumber3, Number ucfSecurityGroupNumber4,
			Number ucfSecurityGroupNumber5, Date ucfSecurityGroupDate1, Date ucfSecurityGroupDate2, Date ucfSecurityGroupDate3, Date ucfSecurityGroupDate4,
			Date ucfSecurityGroupDate5, String ucfSecurityGroupFlag1, String ucfSecurityGroupFlag2, String ucfSecurityGroupFlag3,
			String ucfSecurityGroupFlag4, String ucfSecurityGroupFlag5);

	/**
	 * Same as the update above, plus ucfSecurityGroupVch2551 through ucfSecurityGroupVch40002 at
	 * the end.
	 */
	void updateSecurityGroup(String securityGroup, Date expirationDate, String issuingAgency, String obsoleteRecordFlag,
			String securityGroupType, String securityGroupDescription, String ucfSecurityGroupVch1, String ucfSecurityGroupVch2, String ucfSecurityGroupVch3,
			String ucfSecurityGroupVch4, String ucfSecurityGroupVch5, String ucfSecurityGroupVch6, String ucfSecurityGroupVch7,
			String ucfSecurityGroupVch8, String ucfSecurityGroupVch9, String ucfSecurityGroupVch10, String ucfSecurityGroupVch11,
			String ucfSecurityGroupVch12, String ucfSecurityGroupVch13, String ucfSecurityGroupVch14, String ucfSecurityGroupVch15,
			Number ucfSecurityGroupNumber1, Number ucfSecurityGroupNumber2, Number ucfSecurityGroupNumber3, Number ucfSecurityGroupNumber4,
			Number ucfSecurityGroupNumber5, Date ucfSecurityGroupDate1, Date ucfSecurityGroupDate2, Date ucfSecurityGroupDate3, Date ucfSecurityGroupDate4,
			Date ucfSecurityGroupDate5, String ucfSecurityGroupFlag1, String ucfSecurityGroupFlag2, String ucfSecurityGroupFlag3,
			String ucfSecurityGroupFlag4, String ucfSecurityGroupFlag5, String ucfSecurityGroupVch2551,
			String ucfSecurityGroupVch2552, String ucfSecurityGroupVch2553, String ucfSecurityGroupVch40001, String ucfSecurityGroupVch40002);

	/**
	 * Deletes by the group name alone, the same value the link methods pass as securityGroup.
	 */
	void deleteSecurityGroup(String securityGroup);

	/**
	 * Membership insert and update take the same four arguments, so userId and securityGroup name
	 * the membership in every call and the two dates are what an update can carry.
	 */
	void insertUserSecurityGroup(String userId, String securityGroup, Date effectiveStartDate, Date effectiveEndDate);

	/**
	 * Delete needs no dates.
	 */
	void deleteUserSecurityGroup(String userId, String securityGroup);

	void updateUserSecurityGroup(String userId, String securityGroup, Date effectiveStartDate, Date effectiveEndDate);

	/**
	 * Item security group inserts and deletes go through IAsynchronousSecurityGroupInterceptor, so
	 * effects may not be visible as soon as the call returns.
	 */
	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void insertItemSecurityGroup(String partNumber, String securityGroup);

	/**
	 * The intercepted insert above with externalErpNo and externalPlmNo appended.
	 */
	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void insertItemSecurityGroup(String partNumber, String securityGroup, String externalErpNo,
			String externalPlmNo);

	/**
	 * Plain two-argument delete; the overload below adds calledFrom, a trailing String that
	 * several other methods here also take.
	 */
	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void deleteItemSecurityGroup(String partNumber, String securityGroup);

	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void deleteItemSecurityGroup(String partNumber, String securityGroup, String calledFrom);

	/**
	 * Types and issuing agencies share one pattern: insert takes a code and description, update
	 * adds obsoleteRecordFlag last, and delete takes the code only.
	 */
	void insertSecurityGroupType(String securityGroupType, String securityGroupTypeDescription);

	void updateSecurityGroupType(String securityGroupType, String securityGroupTypeDescription, String obsoleteRecordFlag);

	void deleteSecurityGroupType(String securityGroupType);

	/**
	 * Issuing agency methods mirror the type methods argument for argument.
	 */
	void insertIssuingAgency(String issuingAgency, String issuingAgencyDescription);

	void updateIssuingAgency(String issuingAgency, String issuingAgencyDescription, String obsoleteRecordFlag);

	void deleteIssuingAgency(String issuingAgency);

	/**
	 * Delete takes inheritedSecurityGroupFlag but insert does not, so the two signatures are not symmetric.
	 */
	void deleteMbomSecurityGroup(String bomNumber, String manufacturingBomChange, String securityGroup, String inheritedSecurityGroupFlag, String bomId);

	/**
	 * bomId comes last here and in the delete, which puts inheritedSecurityGroupFlag just before
	 * it.
	 */
	void insertMbomSecurityGroup(String bomNumber, String manufacturingBomChange, String securityGroup, String bomId);

	/**
	 * Insert and delete take the same seven parameters.
	 */
	void insertWorkPlanSecurityGroup(String planId, Number planVersion, Number planRevision, Number planAlterations, String inheritedSecurityGroupFlag, String securityGroup, Number planUpdtNo);

	/**
	 * planVersion, planRevision and planAlterations are three consecutive Number arguments, so
	 * swapping them still compiles; planUpdtNo is a fourth Number at the end.
	 */
	void deleteWorkPlanSecurityGroup(String planId, Number planVersion, Number planRevision, Number planAlterations, String inheritedSecurityGroupFlag, String securityGroup, Number planUpdtNo);

	/**
	 * Order links take just the order number and group, and the delete below has no
	 * inheritedSecurityGroupFlag.
	 */
	void insertOrderSecurityGroup(String orderNumber, String securityGroup);

	void deleteOrderSecurityGroup(String orderNumber, String securityGroup);

	/**
	 * A discrepancy link also takes discrepancyLineNumber as a Number.
	 */
	void insertDiscrepancySecurityGroup(String discrepancyId, Number discrepancyLineNumber, String securityGroup);

	/**
	 * Several deletes take an extra inheritedSecurityGroupFlag that their inserts lack.
	 */
	void deleteDiscrepancySecurityGroup(String discrepancyId, Number discrepancyLineNumber, String inheritedSecurityGroupFlag, String securityGroup);

	void insertMandateSecurityGroup(String mandateId, String securityGroup);

	/**
	 * The flag sits between mandateId and securityGroup.
	 */
	void deleteMandateSecurityGroup(String mandateId, String inheritedSecurityGroupFlag, String securityGroup);

	void insertInspectionPlanSecurityGroup(String inspectionPlanId, Number inspectionPlanRevision, String securityGroup);

	/**
	 * Here the flag comes after securityGroup, unlike the discrepancy, mandate and Ca deletes,
	 * where it comes before.
	 */
	void deleteInspectionPlanSecurityGroup(String inspectionPlanId, Number inspectionPlanRevision, String securityGroup, String inheritedSecurityGroupFlag);

	/**
	 * Also intercepted; partNumber names the item the security group is applied to.
	 */
	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void insertSecurityGroupAsynchronous(String securityGroup, String partNumber, String userName);

	/**
	 * The asynchronous delete takes partNumber first, while the asynchronous insert above takes
	 * securityGroup first and then partNumber.
	 */
	@Intercept(value = IAsynchronousSecurityGroupInterceptor.class)
	void deleteSecurityGroupAsynchronous(String partNumber, String securityGroup, String calledFrom);

	/**
	 * Inspection definition links take itemId, ownerCode and a Number revision before the group.
	 */
	void insertInspDefinitionSecurityGroup(String itemId, String ownerCode, Number inspectionDefinitionRevision, String securityGroup);

	/**
	 * Flag before securityGroup, as in the Ca deletes.
	 */
	void deleteInspDefinitionSecurityGroup(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inheritedSecurityGroupFlag, String securityGroup);

	void insertCaSecurityGroup(String caId, String securityGroup);

	/**
	 * Ca and Ca request deletes take the record id, then the flag, then the group.
	 */
	void deleteCaSecurityGroup(String caId, String inheritedSecurityGroupFlag, String securityGroup);

	void insertCaRequestSecurityGroup(String caRequestId, String securityGroup);

	void deleteCaRequestSecurityGroup(String caRequestId, String inheritedSecurityGroupFlag, String securityGroup);

	/**
	 * The inspection order delete puts the flag last, after securityGroup.
	 */
	void insertInspectionOrderSecurityGroup(String inspectionOrderId, String securityGroup);

	void deleteInspectionOrderSecurityGroup(String inspectionOrderId, String securityGroup, String inheritedSecurityGroupFlag);

	/**
	 * Multimedia insert and delete both end with calledFrom; the delete puts the flag second.
	 */
	void insertMultiMediaSecurityGroup(String objectId, String securityGroup, String calledFrom);

	void deleteMultiMediaSecurityGroup(String objectId, String inheritedSecurityGroupFlag, String securityGroup, String calledFrom);

	void insertUnitSecurityGroup(String orderId, String lotId, String serialId, String securityGroup);

	/**
	 * Units take orderId, lotId and serialId; the delete puts the flag last.
	 */
	void deleteUnitSecurityGroup(String orderId, String lotId, String serialId, String securityGroup, String inheritedSecurityGroupFlag);

	void insertOrderSecurityGroupAsynchronous(String orderId, String userName, String calledFrom);

	/**
	 * The matching delete takes securityGroup where the insert takes userName.
	 */
	void deleteOrderSecurityGroupAsynchronous(String orderId, String securityGroup, String calledFrom);

	/**
	 * Inspection order asynchronous methods follow the order pair above: insert with userName,
	 * delete with securityGroup, both ending in calledFrom.
	 */
	void insertInspOrderSecurityGroupAsynchronous(String inspectionOrderId, String userName, String calledFrom);

	void deleteInspOrderSecurityGroupAsynchronous(String inspectionOrderId, String securityGroup, String calledFrom);

	/**
	 * Only an insert exists for the mandate asynchronous variant.
	 */
	void insertMandateSecurityGroupAsynchronous(String mandateId, String userName, String calledFrom);

	/**
	 * Takes partNumber with partChange and no security group, unlike deleteItemSecurityGroup,
	 * which names one group.
	 */
	void deleteItemSecurityGroups(String partNumber, String partChange);

}
