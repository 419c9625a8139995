/*
 * Declares plan and operation reads plus one plan subject operation delete, keyed by planId with a
 * Number version, revision and alterations.
 */
package com.alvotor.solumina.sfor.dao;

import java.util.Map;

public interface ISfplOperationDao {
	void selectPlanExists(String planId);

	/**
	 * Takes planRev before planVers, the reverse of the other methods here. Swapped arguments
	 * still compile, since both are Numbers.
	 */
	Map selectPlanWithDescription(String planID, Number planRev, Number planVers, Number planAlterations);

	Number selectOperationKey(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);

	boolean selectPlanSubjectOperationWithRevisionExists(String planID, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	int deletePlanSubjectOperation(String planId, Number planUpdtNo, Number operKey);

	int selectOperationCount(String planID, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);

	Map selectOperationText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String textType);
}
