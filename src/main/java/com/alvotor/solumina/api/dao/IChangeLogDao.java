package com.alvotor.solumina.api.dao;

import java.util.List;
import java.util.Map;

/**
 * Change log queries for one order operation and unit, split by the kind of record that changed.
 */
public interface IChangeLogDao {

    /**
     *  This method is used to get change log details for component part, component lot, tool,
     *  variable and buyoff data.
     *
     * @param orderId : orderId(order no) is passed to get change log details
     * @param operKey : operKey(oper key) is passed to get change log details
     * @param serial : serial(serial no) is passed to get change log details
     * @param lotId : lotId(lot no) is passed to get change log details
     * @return List of Map<String ,Object> change log data object
     */
    List<Map<String,Object>> getChangeLogForUserActivitiesAndOperCompletions(String orderId, Number operKey,
                                                                             String serial, String lotId);
    /**
     *  This method is used to return change log details for partlist DC.
     *
     * @param orderId : orderId(order no) is passed to get change log details
     * @param operKey : operKey(oper key) is passed to get change log details
     * @param serial : serial(serial no) is passed to get change log details
     * @param lotId : lotId(lot no) is passed to get change log details
     * @return List of Map<String ,Object> referenced part DC change log data object
     */
    List<Map<String,Object>> getPartDCChangeLog(String orderId, Number operKey,
                                                String serial, String lotId);

    /**
     * This method is used to return change log details for toollist DC.
     *
     * @param orderId  : orderId(order no) is passed to get change log details
     * @param operKey  : operKey(oper key) is passed to get change log details
     * @param serialId : serialId(serial no) is passed to get change log details
     * @param lotId    : lotId(lot no) is passed to get change log details
     * @return List of Map<String ,Object> referenced tool DC change log data object
     */
    List<Map<String, Object>> getToolDCChangeLog(String orderId, Number operKey,
                                                 String serialId, String lotId);

    /**
     * This method is used to return change log details for Variable DC (User Generated Form).
     *
     * @param orderId  : orderId(order no) is passed to get change log details
     * @param operKey  : operKey(oper key) is passed to get change log details
     * @param serialId : serialId(serial no) is passed to get change log details
     * @param lotId    : lotId(lot no) is passed to get change log details
     * @return List of Map<String ,Object> Variable DC change log data object
     */
    List<Map<String, Object>> getVariableDCChangeLog(String orderId, Number operKey,
                                                     String serialId, String lotId);

    /**
     * This method returns the list of buyoffs changed along with buyoff status 
     * by a signature during DC buyoff condition. 
     * @param orderId order id value
     * @param operKey operation key value
     * @param serialId serial no value
     * @param lotId lot no value
     * @return list of buyoff details along with buyoff status  
     */
    List<Map<String, Object>> getBuyoffDCChangeLog(String orderId, Number operKey,
                                                   String serialId, String lotId);

}
