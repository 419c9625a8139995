package com.alvotor.solumina.sfsqa.dao;

/**
 * Maintains charge codes.
 */
public interface IChargeDao
{
	public int deleteChargeCode(Number chargeCode);

    /**
     * Two update overloads, both with the Number chargeCode last: three arguments set the obsolete
     * flag, four also set the description.
     */
    public int updateChargeCode(String obsoletRecordFlag, String userName, Number chargeCode);

	public void insertChargeCode(Number chargeCode, String chargeCodeDescription, String userName);

	public int updateChargeCode(String chargeCodeDescription, String userName, String obsoleteRecordFlag, Number chargeCode);

	public boolean selectChargeCodeExists(Number chargeCode);

}
