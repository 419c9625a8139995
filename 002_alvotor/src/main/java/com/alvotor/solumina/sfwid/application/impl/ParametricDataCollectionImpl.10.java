package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.ICertification;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IUserActivity;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfrpt.application.IDataCollection;
import com.alvotor.solumina.sfrpt.application.IReport;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.ICDCExecution;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IOoc;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.application.ISerialOperationSignOnOff;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOrderExecUserDao;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Parametric data collection: over-inspection checks, the serial and lot/order
 * lookup helpers, the pre-execution handling of data collection that splits
 * grouped jobs, and the setters for its collaborators.
 */
public class ParametricDataCollectionImpl extends AbstractDataCollectionImpl implements IParametricDataCollection
{

    /**
     * dataCollectionDao
     */
    private IDataCollectionDao dataCollectionDao = null;

    private IEvent event = null;

    /**
     * IUserActivity
     */
    private IUserActivity userActivity = null;

    /**
     * The Certification API
     */
    private ICertification certification = null;

    /**
     * IValidator
     */
    private IValidator validator = null;

    /**
     * ICDCJep
     */
    private ICDCJep cdcJep = null;

    /**
     * IParameters
     */
    private IParameters parameters = null;

    private IMultiMediaObjectDao multiMediaObjectDao = null;

    /**
     * IWrapUtils
     */
    private IWrapUtils valueWrapper = null;

    /**
     * IDataCollection
     */
    private IDataCollection dataCollection = null;

    /**
     * IReport
     */
    private IReport report = null;

    /**
     * ooc
     */
    private IOoc ooc = null;

    /**
     * widStepDatColDao
     */
    private IStepDatColDao widStepDatColDao = null;

    @Reference
    private IOrderExecUserDao orderExecUserDao;

    @Reference
    private IOperation operation = null;

    private IParse parse = null;

    @Reference
    private com.alvotor.solumina.sfwid.application.IDataCollection widDataCollection = null;

    @Reference
    private ICDCExecution cdcExecution = null;

    @Reference
    private ISerialOperationSignOnOff serialOperSignOnOff;

    @Reference
    private IBuyoffExecution buyoffExecution;

    @Reference
    private IFileDataCollection fileDataCollection;


    /**
     * validateUserOverInspectionStatus
     * @param orderId - input orderId
     * @param operationKey - input operationKey
     * @param stepKey - input stepKey
     * @param dataCollectionId - input dataCollectionId
     */
    protected void validateUserOverInspectionStatus(String orderId, Number operationKey, Number stepKey, String dataCollectionId) {
        // The user id comes from the security context, not from a parameter, so the check always
        // applies to the logged-in user.
        String userId = ContextUtil.getUsername();

        // A null flag (the data collection is not in the cached map) counts the same as any value
        // other than "Y": no check is made and the method returns normally.
        final String overInspectionFlag = getDataCollectionOverInspectionFlagFromMap(orderId, operationKey, stepKey, dataCollectionId);

        // The comparison ignores case, so "y" also turns the over-inspection check on.
        if (StringUtils.equalsIgnoreCase(overInspectionFlag, "Y"))
        {
            String userLevelStatus = null;
            String userOverInspectoinStatus = null;

            // If the user has no level row, the map is empty. Both statuses then stay null, and
            // the error below is raised.
            final Map userLevelInfo = orderExecUserDao.selectLevelInformation(userId);
            if (!userLevelInfo.isEmpty())
            {
                userLevelStatus             = (String)  userLevelInfo.get("STATUS");
            }
            // This is read even when the map is empty. The lookup then yields null, and the
            // approved shortcut is skipped.
            userOverInspectoinStatus    = (String)  userLevelInfo.get("OI_STATUS");

            // An approved over-inspection status passes the user whatever the level status is,
            // including a missing or obsolete level.
            if((userOverInspectoinStatus != null) && (StringUtils.equalsIgnoreCase(userOverInspectoinStatus, "APPROVED")))
            {
                return;
            }

            // The level status is compared to "OBSOLETE" ignoring case, so any casing of obsolete
            // fails the check. A missing or empty level status fails it too.
            if((userLevelStatus == null) || (userLevelStatus.isEmpty()) || (StringUtils.equalsIgnoreCase(userLevelStatus,"Obsolete".toUpperCase())))
            {
                message.raiseError("MFI_BCF9AAE163AC470C983655A6A420FE30");
            }
        }
    }

    /**
     * Get the flag in the map and if not present in the map invoke the method which retrieves the data from db and sets in the map
     * @param orderId - input orderId
     * @param operationKey - input operationKey
     * @param stepKey - input stepKey
     * @param dataCollectionId - input dataCollectionId
     * @return String - Returns the flag in the map
     */
    private String getDataCollectionOverInspectionFlagFromMap(final String orderId, final Number operationKey, final Number stepKey,
                                                                 final String dataCollectionId)
    {
        // Holds the "Y"/other flag for one data collection id. It stays null when the id is not in
        // the map.
        String oddataCollectionOverInspectionFlag = null;

        // The cache key uses only the order id. The map is built from the operation and step keys
        // of the first call for that order. Later calls for the same order reuse it until the user
        // context entry is removed.
        Map<String,String> dataCollectionOverInspectionFlagMap = (Map) SoluminaContextHolder.getUserContext().get("DC_OVER_INSPECTION_FLAG_MAP_" + orderId);
        if (dataCollectionOverInspectionFlagMap == null)
        {
            // One query loads the flags for every data collection of the step. Later checks on the
            // same order are then answered from memory.
            dataCollectionOverInspectionFlagMap = widStepDatColDao.getDataCollectionOverInspectionFlags(orderId, operationKey, stepKey);
            SoluminaContextHolder.getUserContext().set("DC_OVER_INSPECTION_FLAG_MAP_" + orderId, dataCollectionOverInspectionFlagMap);
            // Records the order id so the per-order entries can be found when the user context is
            // cleared. This runs only when the flag map is first built.
            putUsedOrderIdInContext(orderId);
        }
        // The map is keyed by data collection id.
        oddataCollectionOverInspectionFlag = dataCollectionOverInspectionFlagMap.get(dataCollectionId);

        return oddataCollectionOverInspectionFlag;
    }

    /**
     * Get the list of serials which are over inspected and get it set into a map so that it can be used to verify if any serial is already over inspected.
     * @param orderId - input orderId
     * @param operationKey - input operationKey
     * @param stepKey - input stepKey
     * @param dataCollectionId - input dataCollectionId
     * @param serialNumberList - input serial list
     * @return - returns true if the serial is in the map
     */
    private boolean getDatColOverInspected(final String orderId, final Number operationKey, final Number stepKey,
                                              final String dataCollectionId, final String serialNumberList)
    {
        // A per-order cache of "SERIAL_NO#DAT_COL_ID" keys, stored in the user context. Like the
        // flag map, it is built from the first caller's operation and step and then reused for the
        // same order.
        Map<String,Boolean> datColOverInspectedMap = (Map) SoluminaContextHolder.getUserContext().get("DC_OVER_INSPECTION_MAP_" + orderId);
        if (datColOverInspectedMap == null)
        {
            // The query runs only on a cache miss. An empty result still produces an empty map,
            // which is cached, so the query is not repeated.
            List datColOverInspectedList = widStepDatColDao.selectAllDatColOverInspected(orderId, operationKey, stepKey);
            datColOverInspectedMap 	= getMapFromDataColOverInspectedResultList(datColOverInspectedList);
            SoluminaContextHolder.getUserContext().set("DC_OVER_INSPECTION_MAP_" + orderId, datColOverInspectedMap);
        }

        // The cache is filled before this test. An empty serial list or an empty data collection
        // id therefore still loads the map and then reports false.
        if (StringUtils.isNotEmpty(serialNumberList) && StringUtils.isNotEmpty(dataCollectionId))
        {
            // A list with any semicolon goes to the split lookup. Even "S1;" takes that path and
            // is split to ["S1"].
            if (isMultipleSerialNumbers(serialNumberList))
            {
                return isAnySerialNoAvailableInDatColOverInspectedMap(datColOverInspectedMap, serialNumberList, dataCollectionId);
            }
            else
            {
                // A single serial is matched by the exact key, e.g. serial "S1" and id "DC1" look
                // up "S1#DC1".
                return isSerialNoAvailableInDatColOverInspectedMap(datColOverInspectedMap, serialNumberList, dataCollectionId);
            }
        }

        // Reached only when the serial list or the data collection id is empty.
        return false;
    }

    /**
     * Store the contents of the list that contains the serial_no and dat_col_id of the serials that are over inspected into a map
     * and then return the map
     * @param datColOverInspectedList - input datColOverInspectedList
     * @return Map - Returns the map which contains the serial_no and dat_col_id of the serials that are over inspected
     */
    private Map<String,Boolean> getMapFromDataColOverInspectedResultList(final List datColOverInspectedList)
    {
        // Sized to the row count, so the map starts with that capacity.
        final Map<String,Boolean> datColOverInspectedMap = new HashMap<String,Boolean>(datColOverInspectedList.size());
        final Iterator datColOverInspectedIterator = datColOverInspectedList.listIterator();

        // Keys have the form "SERIAL_NO#DAT_COL_ID"
        while (datColOverInspectedIterator.hasNext())
        {
            // Each row is expected to be a map with SERIAL_NO and DAT_COL_ID columns.
            final Map serialsAvailableForOverInspectionMap = (Map)datColOverInspectedIterator.next();

            // A null or empty column becomes "". A row with serial "S1" and no id gives "S1#", and
            // one with id "DC1" and no serial gives "#DC1". Duplicate rows collapse to one key.
            // The value is always true; only key presence is used.
            datColOverInspectedMap.put(
                    (serialsAvailableForOverInspectionMap.get("SERIAL_NO") != null && !serialsAvailableForOverInspectionMap.get("SERIAL_NO").toString().isEmpty()
                            ? serialsAvailableForOverInspectionMap.get("SERIAL_NO") : "") +
                            "#" +
                            (serialsAvailableForOverInspectionMap.get("DAT_COL_ID") != null && !serialsAvailableForOverInspectionMap.get("DAT_COL_ID").toString().isEmpty()
                                    ? serialsAvailableForOverInspectionMap.get("DAT_COL_ID") : ""),true);
        }
        return datColOverInspectedMap;
    }

    /**
     * This method will assist the calling method in determining if a single serial is already available for over inspection
     * @param datColOverInspectedMap - map which consists of serial number and data collection ids which are not available for over inspection
     * @param serialNumberList - input serialNumberList
     * @param dataCollectionId - input dataCollectionId
     * @return true if serialNumber is available in the map else false
     */
    private boolean isSerialNoAvailableInDatColOverInspectedMap(Map<String,Boolean> datColOverInspectedMap, String serialNumberList, String dataCollectionId)
    {
        // Keys must match exactly, including case and surrounding spaces, since no trimming is
        // done here.
        if (datColOverInspectedMap.containsKey(serialNumberList + "#" + dataCollectionId))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * This method will assist the calling method in determining if any of the serial is already available for over inspection
     * @param datColOverInspectedMap - map which consists of serial number and data collection ids which are not available for over inspection
     * @param serialNumberList - input serialNumberList
     * @param dataCollectionId - input dataCollectionId
     * @return True if any serial number is there in the map else false
     */
    private boolean isAnySerialNoAvailableInDatColOverInspectedMap(Map<String,Boolean> datColOverInspectedMap, String serialNumberList, String dataCollectionId)
    {
        // String.split drops trailing empty entries but keeps inner ones. "S1;;S2" gives "S1", "",
        // "S2", and the empty entry looks up "#DC1".
        String[] splitedSerialNumbers = serialNumberList.split(";");

        for (String splitedSerialNo : splitedSerialNumbers)
        {
            // Returns on the first serial found. "S1;S2" with id "DC1" checks "S1#DC1" and then
            // "S2#DC1".
            if (datColOverInspectedMap.containsKey(splitedSerialNo + "#" + dataCollectionId))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * It will indicate if the list has multiple or single serial numbers.
     * @param serialNumberList - semicolon separated serial numbers
     * @return is list has multiple or single serial numbers
     */
    private boolean isMultipleSerialNumbers(String serialNumberList)
    {
        // Only the semicolon marks a list. Commas or spaces are treated as part of a single
        // serial.
        return serialNumberList.contains(";");
    }

    /**
     * Put the used orderId into the context to be used while clearing out the context
     * @param orderId - input orderId
     */
    private void putUsedOrderIdInContext(String orderId)
    {
        // The value is a semicolon-joined string of order ids, e.g. "O1" then "O1;O2". It is
        // appended only when an order's flag map is first built, so each order appears once until
        // the context is cleared.
        if(SoluminaContextHolder.getUserContext().get("DC_PROCESSING_ORDER_IDS") != null)
        {
            // The stored value is joined through string concatenation, so the existing entry is
            // used as its string form.
            SoluminaContextHolder.getUserContext().set("DC_PROCESSING_ORDER_IDS", SoluminaContextHolder.getUserContext().get("DC_PROCESSING_ORDER_IDS") + ";" + orderId);
        }
        else
        {
            SoluminaContextHolder.getUserContext().set("DC_PROCESSING_ORDER_IDS", orderId);
        }
    }

    /**
     * selectPDCLotLookupList
     * @param orderId - input orderId
     * @param operKey - input operKey
     * @param stepKey - input stepKey
     * @param datColId - input datColId
     * @param crossOrderFlag - input crossOrderFlag
     * @param whereClause - input whereClause
     * @return List - returns lotNoList
     */
    public List selectPDCLotLookupList(final String orderId, final Number operKey,  final Number stepKey,
                                        final String datColId, final String crossOrderFlag, final String whereClause) {
        // The list starts empty so that a hidden lookup falls through to the placeholder row
        // below.
        List<Map<String, Object>> lotNoList = new ArrayList<>();

        // The LOT lookup is queried only when it is visible for the order. Otherwise no query
        // runs.
        if (isLookupVisible(orderId, "LOT")) {
            // The cross-order flag decides which order ids go into the comma-separated list passed
            // to the query.
            String orderIdCommaSeparated = getOrderIdCommaSeparated(orderId, operKey, crossOrderFlag);

            lotNoList = orderDao.selectLotLookupList(orderIdCommaSeparated, operKey, stepKey, datColId, whereClause);
        }

        // The caller never gets an empty list. A hidden lookup or no matching lots yields one row
        // whose LOT_NO, ORDER_NO and SECURITY_GROUP are all null.
        if (lotNoList.isEmpty()) {
            Map<String, Object> row = new HashMap<>();
            row.put("LOT_NO", null);
            row.put("ORDER_NO", null);
            row.put("SECURITY_GROUP", null);
            lotNoList.add(row);
        }

        return lotNoList;
    }

    /**
     * selectPDCOrderLookupList
     * @param orderId - input orderId
     * @param operKey - input operKey
     * @param stepKey - input stepKey
     * @param datColId - input datColId
     * @param crossOrderFlag - input crossOrderFlag
     * @param whereClause - input whereClause
     * @return List - returns orderNoList
     */
    public List selectPDCOrderLookupList(final String orderId, final Number operKey,  final Number stepKey,
                                          final String datColId, final String crossOrderFlag, final String whereClause) {
        // Same pattern as the lot lookup: empty by default, so a hidden ORDER lookup returns only
        // the placeholder.
        List<Map<String, Object>> orderNoList = new ArrayList<>();

        // Queried only when the ORDER lookup is visible for this order.
        if (isLookupVisible(orderId, "ORDER")) {
            String orderIdCommaSeparated = getOrderIdCommaSeparated(orderId, operKey, crossOrderFlag);

            orderNoList = orderDao.selectOrderLookupList(orderIdCommaSeparated, operKey, stepKey, datColId, whereClause);
        }

        // The caller always receives at least one row. An empty result becomes one row with null
        // ORDER_NO and SECURITY_GROUP.
        if (orderNoList.isEmpty()) {
            Map<String, Object> row = new HashMap<>();
            row.put("ORDER_NO", null);
            row.put("SECURITY_GROUP", null);
            orderNoList.add(row);
        }

        return orderNoList;
    }

    /**
     * Split the semicolon separated groupJobInfo into its jobs and call the overloaded method for each job,
     * otherwise call it once with the given values
     * @param orderId - input orderId
     * @param operationKey - input operationKey
     * @param stepKey - input stepKey
     * @param dataCollectionId - input dataCollectionId
     * @param lotNumberList - input lotNumberList
     * @param serialNumberList - input serialNumberList
     * @param orderNumberList - input orderNumberList
     * @param value - input value
     * @param comments - input comments
     * @param dataCollectionCertification - input dataCollectionCertification
     * @param ucfSerialOperDataCollectionVch1 - input ucfSerialOperDataCollectionVch1
     * @param ucfSerialOperDataCollectionVch2 - input ucfSerialOperDataCollectionVch2
     * @param ucfSerialOperDataCollectionVch3 - input ucfSerialOperDataCollectionVch3
     * @param ucfSerialOperDataCollectionVch4 - input ucfSerialOperDataCollectionVch4
     * @param ucfSerialOperDataCollectionVch5 - input ucfSerialOperDataCollectionVch5
     * @param ucfSerialOperDataCollectionVch6 - input ucfSerialOperDataCollectionVch6
     * @param ucfSerialOperDataCollectionVch7 - input ucfSerialOperDataCollectionVch7
     * @param ucfSerialOperDataCollectionVch8 - input ucfSerialOperDataCollectionVch8
     * @param ucfSerialOperDataCollectionVch9 - input ucfSerialOperDataCollectionVch9
     * @param ucfSerialOperDataCollectionVch10 - input ucfSerialOperDataCollectionVch10
     * @param ucfSerialOperDataCollectionVch11 - input ucfSerialOperDataCollectionVch11
     * @param ucfSerialOperDataCollectionVch12 - input ucfSerialOperDataCollectionVch12
     * @param ucfSerialOperDataCollectionVch13 - input ucfSerialOperDataCollectionVch13
     * @param ucfSerialOperDataCollectionVch14 - input ucfSerialOperDataCollectionVch14
     * @param ucfSerialOperDataCollectionVch15 - input ucfSerialOperDataCollectionVch15
     * @param ucfSerialOperDataCollectionNumber1 - input ucfSerialOperDataCollectionNumber1
     * @param ucfSerialOperDataCollectionNumber2 - input ucfSerialOperDataCollectionNumber2
     * @param ucfSerialOperDataCollectionNumber3 - input ucfSerialOperDataCollectionNumber3
     * @param ucfSerialOperDataCollectionNumber4 - input ucfSerialOperDataCollectionNumber4
     * @param ucfSerialOperDataCollectionNumber5 - input ucfSerialOperDataCollectionNumber5
     * @param ucfSerialOperDataCollectionFlag1 - input ucfSerialOperDataCollectionFlag1
     * @param ucfSerialOperDataCollectionFlag2 - input ucfSerialOperDataCollectionFlag2
     * @param ucfSerialOperDataCollectionFlag3 - input ucfSerialOperDataCollectionFlag3
     * @param ucfSerialOperDataCollectionFlag4 - input ucfSerialOperDataCollectionFlag4
     * @param ucfSerialOperDataCollectionFlag5 - input ucfSerialOperDataCollectionFlag5
     * @param ucfSerialOperDataCollectionDate1 - input ucfSerialOperDataCollectionDate1
     * @param ucfSerialOperDataCollectionDate2 - input ucfSerialOperDataCollectionDate2
     * @param ucfSerialOperDataCollectionDate3 - input ucfSerialOperDataCollectionDate3
     * @param ucfSerialOperDataCollectionDate4 - input ucfSerialOperDataCollectionDate4
     * @param ucfSerialOperDataCollectionDate5 - input ucfSerialOperDataCollectionDate5
     * @param calledFrom - input calledFrom
     * @param ucfSerialOperDataCollectionVch2551 - input ucfSerialOperDataCollectionVch2551
     * @param ucfSerialOperDataCollectionVch2552 - input ucfSerialOperDataCollectionVch2552
     * @param ucfSerialOperDataCollectionVch2553 - input ucfSerialOperDataCollectionVch2553
     * @param ucfSerialOperDataCollectionVch40001 - input ucfSerialOperDataCollectionVch40001
     * @param ucfSerialOperDataCollectionVch40002 - input ucfSerialOperDataCollectionVch40002
     * @param fileName - input fileName
     * @param fileData - input fileData
     * @param oldUserId - input oldUserId
     * @param secondLoginUser - input secondLoginUser
     * @param skip - input skip
     * @param serialFlag - input serialFlag
     * @param orderQuantity - input orderQuantity
     * @param program - input program
     * @param orderControl - input orderControl
     * @param crossOrderFlag - input crossOrderFlag
     * @param orientationFlag - input orientationFlag
     * @param operationStatus - input operationStatus
     * @param availableQty - input availableQty
     * @param completeQty - input completeQty
     * @param groupJobNo - input groupJobNo
     * @param groupJobInfo - input groupJobInfo
     * @param acceptReject - input acceptReject
     */
    @Override
    public void preDataCollectionExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList,
                                            String serialNumberList, String orderNumberList, String value, String comments, String dataCollectionCertification,
                                            String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
                                            String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6,
                                            String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9,
                                            String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12,
                                            String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
                                            Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3,
                                            Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1,
                                            String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4,
                                            String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2,
                                            Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5,
                                            String calledFrom, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552,
                                            String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002,
                                            String fileName, byte[] fileData, String oldUserId, String secondLoginUser, String skip, String serialFlag, Number orderQuantity,
                                            String program, String orderControl, String crossOrderFlag, String orientationFlag, String operationStatus,
                                            Number availableQty, Number completeQty, String groupJobNo, String groupJobInfo, String acceptReject)
    {
        // groupJobInfo is a list of jobs separated by ";". Each job holds
        // "orderId,orderNo,operKey,serialNo,lotNo", e.g. "O1,N1,10,S1,L1;O2,N2,20,S2,L2" runs
        // twice. When it is null or empty, the single-job branch below uses the direct parameters.
        if (StringUtils.isNotEmpty(groupJobInfo))
        {
            // parse.parse is called with the ";" separator and false for every job string.
            String[] groupJobInfoArray = parse.parse(groupJobInfo,";", false);
            for (int i = 0; i < groupJobInfoArray.length; i++)
            {
                // Each job needs at least five comma-separated fields. A shorter job throws
                // ArrayIndexOutOfBoundsException and stops the loop, and jobs already processed
                // stay processed.
                String[] tempgroupJobInfoArray = parse.parse(groupJobInfoArray[i],",", false);

                String tempOrderId  = tempgroupJobInfoArray[0];
                String tempOrderNo  = tempgroupJobInfoArray[1];
                // NumberUtils.createNumber picks the number type from the text, so "10" becomes an
                // Integer. Non-numeric text throws NumberFormatException, and null input yields
                // null.
                Number operKey      = NumberUtils.createNumber(tempgroupJobInfoArray[2]);
                String tempSerialNo = tempgroupJobInfoArray[3];
                String tempLotNo    = tempgroupJobInfoArray[4];

                // Each job uses its own order, operation, serial, lot and order number. The outer
                // orderId, operationKey and the three list parameters are not used in this branch.
                // The step, data collection id, value, comments and all user fields are shared by
                // every job.
                preDataCollectionExecution(tempOrderId, operKey, stepKey, dataCollectionId, tempLotNo, tempSerialNo, tempOrderNo, value, comments, dataCollectionCertification,
                        ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2,
                        ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7,
                        ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
                        ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
                        ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
                        ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4,
                        ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
                        ucfSerialOperDataCollectionDate5, calledFrom, ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001,
                        ucfSerialOperDataCollectionVch40002, fileName, fileData, oldUserId, secondLoginUser, skip, serialFlag, orderQuantity,
                        program, orderControl, crossOrderFlag, orientationFlag, operationStatus, availableQty, completeQty, false, groupJobNo, acceptReject);
            }
        }
        else
        {
            // The ungrouped path passes the caller's values unchanged, with the same trailing
            // false argument as the grouped calls.
            preDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, serialNumberList, orderNumberList, value, comments, dataCollectionCertification,
                    ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2,
                    ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6,
                    ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
                    ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
                    ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4, ucfSerialOperDataCollectionNumber5,
                    ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2,
                    ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1,
                    ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4, ucfSerialOperDataCollectionDate5, calledFrom, ucfSerialOperDataCollectionVch2551,
                    ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002, fileName, fileData, oldUserId,
                    secondLoginUser, skip, serialFlag, orderQuantity, program, orderControl, crossOrderFlag, orientationFlag, operationStatus, availableQty, completeQty, false, groupJobNo, acceptReject);
        }
    }

    /**
     * Set DataCollectionDao Spring bean
     * @param dataCollectionDao - input dataCollectionDao
     */
    public void setDataCollectionDao(IDataCollectionDao dataCollectionDao)
    {
        this.dataCollectionDao = dataCollectionDao;
    }

    /**
     * Set Event Spring bean
     * @param event - input event
     */
    public void setEvent(IEvent event)
    {
        this.event = event;
    }

    /**
     * set userActivity Spring bean value
     * @param userActivity - input userActivity
     */
    public void setUserActivity(IUserActivity userActivity)
    {
        this.userActivity = userActivity;
    }

    /**
     * set Certification Spring bean value
     * @param certification - input ICertification
     */
    public void setCertification(ICertification certification)
    {
        this.certification = certification;
    }

    /**
     * set Validator Spring bean value
     * @param validator - input validator
     */
    public void setValidator(IValidator validator)
    {
        this.validator = validator;
    }

    /**
     * set cdcJep Spring bean value
     * @param cdcJep - input cdcJep
     */
    public void setCdcJep(ICDCJep cdcJep)
    {
        this.cdcJep = cdcJep;
    }

    /**
     * set parameters Spring bean value
     * @param parameters - input parameters
     */
    public void setParameters(IParameters parameters)
    {
        this.parameters = parameters;
    }

    /**
     * set multiMediaObjectDao Spring bean value
     * @param multiMediaObjectDao - input multiMediaObjectDao
     */
    public void setMultiMediaObjectDao(IMultiMediaObjectDao multiMediaObjectDao)
    {
        this.multiMediaObjectDao = multiMediaObjectDao;
    }

    /**
     * set valueWrapper Spring bean value
     * @param valueWrapper - input valueWrapper
     */
    public void setValueWrapper(IWrapUtils valueWrapper)
    {
        this.valueWrapper = valueWrapper;
    }

    /**
     * This method is called by Spring and sets the data collection
     * @param dataCollection - Data Collection
     */
    public void setDataCollection(IDataCollection dataCollection)
    {
        this.dataCollection = dataCollection;
    }

    /**
     * setter for IReport
     * @param report - input report
     */
    public void setReport(IReport report)
    {
        this.report = report;
    }

    /**
     * This method is called by Spring and sets the ooc
     * @param ooc - OOC
     */
    public void setOoc(IOoc ooc)
    {
        this.ooc = ooc;
    }

    /**
     * This method is called by Spring and sets the WidStepDatCol DAO
     * @param widStepDatColDao - WidStepDatColDao
     */
    public void setWidStepDatColDao(IStepDatColDao widStepDatColDao)
    {
        this.widStepDatColDao = widStepDatColDao;
    }

    /**
     * set operation Spring bean value
     * @param operation - input operation
     */
    public void setOperation(IOperation operation)
    {
        this.operation = operation;
    }

    /**
     * set widDataCollection Spring bean value
     * @param widDataCollection - input widDataCollection
     */
    public void setWidDataCollection(com.alvotor.solumina.sfwid.application.IDataCollection widDataCollection)
    {
        this.widDataCollection = widDataCollection;
    }

    /**
     * set parse Spring bean value
     * @param parse - input parse
     */
    public void setParse(IParse parse)
    {
        this.parse = parse;
    }

    /**
     * set cdcExecution Spring bean value
     * @param cdcExecution - input cdcExecution
     */
    public void setCdcExecution(ICDCExecution cdcExecution)
    {
        this.cdcExecution = cdcExecution;
    }

    /**
     * set serialOperSignOnOff Spring bean value
     * @param serialOperSignOnOff - input serialOperSignOnOff
     */
    public void setSerialOperationSignOnOff(ISerialOperationSignOnOff serialOperSignOnOff)
    {
        this.serialOperSignOnOff = serialOperSignOnOff;
    }

    /**
     * set buyoffExecution Spring bean value
     * @param buyoffExecution - input buyoffExecution
     */
    public void setBuyoffExecution(IBuyoffExecution buyoffExecution)
    {
        this.buyoffExecution = buyoffExecution;
    }

    /**
     * set fileDataCollection Spring bean value
     * @param fileDataCollection - input fileDataCollection
     */
    public void setFileDataCollection(IFileDataCollection fileDataCollection)
    {
        this.fileDataCollection = fileDataCollection;
    }


}
