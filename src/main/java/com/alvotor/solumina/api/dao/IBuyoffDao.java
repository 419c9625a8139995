package com.alvotor.solumina.api.dao;

import java.util.List;
import java.util.Map;

/**
 * Read-only lookups of buyoff rows for one order operation, narrowed by serial and lot.
 */
public interface IBuyoffDao {

    /**
     * This method retrieves buyoff list for by user generated buyoff document.
     * @param orderId order id value
     * @param operKey operation key value
     * @param serialId serial no value
     * @param lotId lot no value
     * @return List of Map<String,Object>> which contains buyoff data
     */
    List<Map<String,Object>> selectCompletedBuyoffs(String orderId, Number operKey, String serialId, String lotId);
}
