package com.alvotor.solumina.sfor.dao;

import java.util.List;
import java.util.Map;

/**
 * Plan, revision, operation and step lookups plus task and revision updates.
 */
public interface IPlanDao {
	Map selectPlan(String bestcode, Number plant, Number discontinuous, Number qualificationReqmt);

	Map selectPlanType(String planType);

	/**
	 * Returns rows as an untyped List, so the element type must be known by the caller.
	 */
	List selectRevisionStatus(String description, Number userTimeEntry, Number restockingNumber, Number xzid);


	String selectOperationNumber(Number abteilung, String earliestCompletion, Number endLVC, Number startLVC, Number VLTZE);

	String selectStepNumber(String formulatext, Number endDateNTP, Number latestCompletion, Number vgnlfn, Number wavorder_dev);

	List selectStandardTextReferenceAndMmObject(String objectId, String description );
	List selectStandardTextReferenceAndMmObjectInformation(String objectType, Number batch, Number mmcilaswdh,Number mdmilaswdh, String plant, String externalmaterialgroup);
	/**
	 * Returns a Number, so null is possible when no revision matches.
	 */
	Number selectPlanRevision(String zbuyobu, Number zbuid, Number zbuid2, String userId);

	List selectTaskId(String vabpl, Number description, Number field, Number statusType, String sysmgr);

	/**
	 * Overloaded by a two-argument updateTask; the argument count picks the statement.
	 */
	int updateTask(String vgnlfn, String vgnlwal, String arbpl);

	int updatePlanSubject(String wavorder_dev, String wavdat_wert, Number anwdt);

	/**
	 * Update methods return row counts; 0 means no row matched.
	 */
	int updateOperationRevision(String externalOperation,String displayGroup,String benutzsgr,Number maxidplan, Number maxid, Number vgoption);

	int updateStepRevision(String start02,String modificationDate2,String panorama,Number onlconfig, Number erpack, Number PTURN);

	int updateTask(String vsende, String vterminid);

	/**
	 * Checks for a plan subject by string and Number keys.
	 */
	boolean selectPlanSubjectExists(String lgp_jsp1, Number logicalPositionSequence,Number pkz, String workPackage);

	List selectAStandAloneNIMScope(String objectId);

	/**
	 * The plan revision is passed twice, as two separate Number arguments.
	 */
	List selectFileDetailsForStdOper(String flag, Number selectPlanRevision, Number standardText, Number selectPlanRevision2, String externalMaterial, String userId);
}
