package com.alvotor.solumina.sfsqa.dao;

/**
 * Maintains charge codes.
 */
public interface IChargeDao
{
	public int deleteChargeCode(Number chargeCode);

    /**
     * Two update overloads: three arguments with a Number key, or four with a Number autoKey last.
     */
    public int updateChargeCode(String chargeDescription, String chargeCode, Number chargeCodeKey);

	/**
	 * The description is a Number here and the key a String, the reverse of the update methods.
	 */
	public void insertChargeCode(Number chargeDescription, String chargeCode, String chargeCodeKey);

	public int updateChargeCode(String chargeDescription, String chargeCode, String objectDescription, Number autoKey);

	public boolean selectChargeCodeExists(Number chargeCodeKey);

}
