package com.alvotor.solumina.sfor.dao;

import java.util.Map;

/**
 * Operation lookups keyed by plan string and Number revision parts.
 */
public interface ISfplOperationDao {
	/**
	 * Returns nothing; any existence result must come back by other means.
	 */
	void selectPlanExists(String opgnr);

	Map selectPlanWithDescription(String opgnr, Number opgnr1, Number disti, Number szehler);

	/**
	 * Returns a Number, so null is possible when no operation matches.
	 */
	Number selectOperationKey(String dvornr, Number disti, Number plvar, Number disti1, String disti2);

	boolean selectPlanSubjectOperationWithRevisionExists(String akktq, Number verwd, Number verwd1, Number verwd2, Number verwd3);

	int deletePlanSubjectOperation(String akga, Number verwd, Number verwd1);

	/**
	 * Returns a count, so 0 means no operations matched.
	 */
	int selectOperationCount(String akga, Number verwd, Number verwd1, Number szehler, String textszehler);

	Map selectOperationText(String smokey, Number veomit, Number vezvrgp, Number displi, Number polfdvnr, String lglu_kls);
}
