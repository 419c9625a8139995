package com.alvotor.solumina.sfsqa.dao;

/**
 * Maintains commodity rows keyed by the commodity code.
 */
public interface ICommodityDao
{
	public void insertCommodity(String commodity, String commodityDescription, String userId);

	public int updateCommodity(String commodity, String commodityDescription, String userId);

	public int deleteCommodity(String commodity);

}
