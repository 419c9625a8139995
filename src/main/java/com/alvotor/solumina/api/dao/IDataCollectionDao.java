package com.alvotor.solumina.api.dao;

import java.util.List;
import java.util.Map;

/**
 * Lookups of data collections recorded against an order operation and unit.
 */
public interface IDataCollectionDao {

    /**
     * This method is used to get DefaultDocument for Data Collection
     * @param orderId orderId value
     * @param operKey operKey value
     * @param serialId serialId value
     * @param lotId lotId value
     * @param datColStatus list of Data Collection statuses
     * @return List of Object for for collected data Collection
     */
    List<Map<String,Object>> selectCollectedDataCollections(String orderId, Number operKey,
                                                            String serialId, String lotId,
                                                            List<String> datColStatus);

}
