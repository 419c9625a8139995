package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.api.model.UnitAsWorkedBomModel;
import com.alvotor.solumina.api.model.UnitInfoModel;

import java.util.List;
import java.util.Map;

/**
 * This interface defines the various transactions we use
 * for acquiring unit and work order header information.
 */
public interface IUnitInfoDao {
    /**
     * This method is used to retrieve a list of units based on the
     * order id, serial id, and lot number.
     * @param orderId The order we're requesting.
     * @param serialId A string representing serial number of unit
     * @param lotId A string representing lot number of unit
     * @return  This method returns list of unit information.
     */
    List<UnitInfoModel> selectUnits(String orderId, String serialId, String lotId);

    /**
     * This method is used to retrieve an order detail table info.
     * @param orderId The order we're requesting.
     * @param serialId A string representing serial number of unit
     * @param lotId A string representing lot number of unit
     * @return  This method returns order detail information as a Map
     */
    Map<String,Object> selectWrokOrderDetail(String orderId, String serialId, String lotId);

    /**
     * This method is used to retrieve an insp order detail table info.
     * @param inspId The inspection order we're requesting.
     * @param serialId A string representing serial number of unit
     * @param lotId A string representing lot number of unit
     * @return  This method returns order detail information as a Map
     */
    Map<String,Object> selectInspectionOrderDetail(String inspId, String serialId, String lotId);

    /**
     * This method is used to retrieve a unit's location.
     * @param orderId The order we're requesting.
     * @param serialId A string representing serial number of unit
     * @param lotId A string representing lot number of unit
     * @return  This method returns unit location
     */
    String selectUnitLocation(String orderId, String serialId, String lotId);

    /**
     * This method is used to retrieve if a unit has manufacturing
     * holds or not.
     * @param orderId The order we're requesting.
     * @param serialId A string representing serial number of unit
     * @return  This method returns true if a unit has holds and false if not.
     */
    boolean selectMfgHoldsExist(String orderId, String serialId);

    /**
     * This method is used to retrieve if a unit has inspection
     * holds or not.
     * @param orderId The order we're requesting.
     * @param serialId A string representing serial number of unit
     * @param lotId A string representing lot number of unit
     * @return  This method returns true if a unit has holds and false if not.
     */
    boolean selectInspHoldsExist(String orderId, String serialId, String lotId);


    /**
     * This method returns the status of a serial.
     * @param orderId The order we're requesting.
     * @param serialId A string representing serial number of unit
     * @return  This method returns the status of a serial.
     */
    List<String> selectUnitStatus(String orderId, String serialId);

    /**
     * This method returns the status of an inspection order serial.
     * @param orderId The order we're requesting.
     * @param serialId A string representing serial number of unit
     * @param lotId A string representing lot number of unit
     * @return  This method returns the status of a serial.
     */
    List<String> selectInspUnitStatus(String orderId, String serialId, String lotId);

    /**
     * This method determines if a serial number has a late manufacturing order.
     * @param orderId The order we're requesting.
     * @param serialId A string representing serial number of unit
     * @return  This method returns true if a late manufacturing order exists for this serialNo.
     */
    boolean selectLateMfgOrderExists(String orderId, String serialId);

    /**
     * This method determines if a serial and lot number has a late inspection order.
     * @param inspId The inspection order we're requesting.
     * @param serialId A string representing serial number of unit
     * @param lotId A string representing lot number of unit
     * @return  This method returns true if a late inspection order exists for this serialNo.
     */
    boolean selectLateInspOrderExists(String inspId, String serialId, String lotId);

    /**
     * This method looks up the ITEM_ID of a BOM record for a serial number.
     * @param orderId The order we're requesting.
     * @param serialId A string representing serial number of unit
     * @return  This method returns the ITEM_ID of the BOM record.
     */
    String selectItemIdFromBom(String orderId, String serialId, String lotId);

    /**
     *  This method will return a list of location, department, and cost center.
     *  @param searchText Search criteria
     *  @return List<Map<String,String>> A list of maps.
     */
    List<Map<String,String>> selectUnitsFromLocationDepartmentCenter(String searchText, int startRow, int endRow);

    /**
     * This method returns units associated by WorkOrder PartNo/PartWork and serial number.
     * @param partNo The name of the part number to search for.
     * @return A list of UnitInfoModels.
     */
    List<UnitInfoModel> searchPartNo(String partNo, int startRow, int endRow);

    /**
     * Exact-scan counterpart of searchPartNo, without paging bounds.
     */
    List<UnitInfoModel> scanPartNo(String partNo);


    /**
     * This method returns units associated by WorkOrder serial no/number and serial number
     * @param serialNo The name of the serial number to search for.
     * @return A list of UnitInfoModels.
     */
    List<UnitInfoModel> searchSerialNo(String serialNo, int startRow, int endRow);

    /**
     * Exact-scan counterpart of searchSerialNo, without paging bounds.
     */
    List<UnitInfoModel> scanSerialNo(String serialNo);

    /**
     * This method returns units associated by Workorder lot no and serial number.
     * @param lotNo The lot number to search for.
     * @return A list of UnitInfoModels
     */
    List<UnitInfoModel> searchLotNo(String lotNo, int startRow, int endRow);

    /**
     * Exact-scan counterpart of searchLotNo, without paging bounds.
     */
    List<UnitInfoModel> scanLotNo(String lotNo);

    /**
     * This method returns all units looking in all the fields.
     * @param searchText The string to search for.
     * @return A list of UnitInfoModels.
     */
    List<UnitInfoModel> searchAllUnits(String searchText, int startRow, int endRow);

    /**
     * As-worked sub-assemblies fitted to the unit.
     */
    List<UnitAsWorkedBomModel> getSubAssembly(String orderId, String serialId, String lotId);

    /**
     * Depth rows of the unit in its assembly structure.
     */
    List<Object> getUnitDepth(String orderId, String serialId, String lotId);

    /**
     * Status and hold status of the unit as string maps.
     */
    List<Map<String,String>> getUnitAndHoldStatus(String orderId, String serialId, String lotId);
}
