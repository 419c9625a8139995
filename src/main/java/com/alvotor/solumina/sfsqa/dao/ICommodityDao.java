/*
 * Declares insert, update and delete of commodity codes. Update and delete identify the row by
 * commodityCode, passed last or alone.
 */
package com.alvotor.solumina.sfsqa.dao;

public interface ICommodityDao
{
	public void insertCommodity(String commodityCode, String commodityDescription, String userName);

	public int updateCommodity(String commodityDescription, String userName, String commodityCode);

	public int deleteCommodity(String commodityCode);

}
