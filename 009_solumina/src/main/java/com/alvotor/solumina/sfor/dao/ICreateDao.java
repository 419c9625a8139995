package com.alvotor.solumina.sfor.dao;

/**
 * Plan revision creation uses a String sequence value for new keys.
 */
public interface ICreateDao {
	/**
	 * Returns nothing; any existence result must come back by other means.
	 */
	void selectItemDescriptionMasterExists(String id);

	String selectItemId(String id);

	String selectNextCreateSequence();

	void insertPlanRevision(String buyobu, Number buid, Number buid1, Number l,Number seq, String buwerks, String buwerk);

	int updateOperationDescription(String buyobu,String buid,String veraus);

	/**
	 * Returns the updated row count; 0 means no revision matched.
	 */
	int updatePlanRevision(String buyobu,String buid,String veraus,
						   Number buid1, Number buwerk, Number MSL);



}
