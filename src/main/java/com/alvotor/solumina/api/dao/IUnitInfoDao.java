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
     * part number, serial number and lot number.
     * @param partNo The part number of the unit; null or empty matches any
     * @param serialNo A string representing serial number of unit
     * @param lotNo A string representing lot number of unit
     * @return  This method returns list of unit information.
     */
    List<UnitInfoModel> selectUnits(String partNo, String serialNo, String lotNo);

    /**
     * This method is used to retrieve an order detail table info.
     * @param partNo The part number of the unit's work order
     * @param serialNo A string representing serial number of unit
     * @param lotNo A string representing lot number of unit
     * @return  This method returns order detail information as a Map
     */
    Map<String,Object> selectWrokOrderDetail(String partNo, String serialNo, String lotNo);

    /**
     * This method is used to retrieve an insp order detail table info.
     * @param partNo The part number of the unit in the inspection order
     * @param serialNo A string representing serial number of unit
     * @param lotNo A string representing lot number of unit
     * @return  This method returns order detail information as a Map
     */
    Map<String,Object> selectInspectionOrderDetail(String partNo, String serialNo, String lotNo);

    /**
     * This method is used to retrieve a unit's location.
     * @param partNo The part number of the unit
     * @param serialNo A string representing serial number of unit
     * @param lotNo A string representing lot number of unit
     * @return  This method returns unit location
     */
    String selectUnitLocation(String partNo, String serialNo, String lotNo);

    /**
     * This method is used to retrieve if a unit has manufacturing
     * holds or not.
     * @param serialId The serial id of the unit
     * @param lotId The lot id of the unit
     * @return  This method returns true if a unit has holds and false if not.
     */
    boolean selectMfgHoldsExist(String serialId, String lotId);

    /**
     * This method is used to retrieve if a unit has inspection
     * holds or not.
     * @param partNo The part number of the unit
     * @param serialNo A string representing serial number of unit
     * @param lotNo A string representing lot number of unit
     * @return  This method returns true if a unit has holds and false if not.
     */
    boolean selectInspHoldsExist(String partNo, String serialNo, String lotNo);


    /**
     * This method returns the status of a serial.
     * @param serialId The serial id of the unit
     * @param lotId The lot id of the unit
     * @return  This method returns the status of a serial.
     */
    List<String> selectUnitStatus(String serialId, String lotId);

    /**
     * This method returns the status of an inspection order serial.
     * @param partNo The part number of the unit
     * @param serialNo A string representing serial number of unit
     * @param lotNo A string representing lot number of unit
     * @return  This method returns the status of a serial.
     */
    List<String> selectInspUnitStatus(String partNo, String serialNo, String lotNo);

    /**
     * This method determines if a serial number has a late manufacturing order.
     * @param serialId The serial id of the unit
     * @param lotId The lot id of the unit
     * @return  This method returns true if a late manufacturing order exists for this unit.
     */
    boolean selectLateMfgOrderExists(String serialId, String lotId);

    /**
     * This method determines if a serial and lot number has a late inspection order.
     * @param partNo The part number of the unit in the inspection order
     * @param serialNo A string representing serial number of unit
     * @param lotNo A string representing lot number of unit
     * @return  This method returns true if a late inspection order exists for this serialNo.
     */
    boolean selectLateInspOrderExists(String partNo, String serialNo, String lotNo);

    /**
     * This method looks up the ITEM_ID of a BOM record for a serial number.
     * @param partNo The part number of the BOM record
     * @param serialNo A string representing serial number of unit
     * @return  This method returns the ITEM_ID of the BOM record.
     */
    String selectItemIdFromBom(String partNo, String serialNo, String lotNo);

    /**
     *  This method will return the units with an active or queued operation at the user's location, department and center.
     *  @param userId The user whose location, department and center are searched
     *  @return List<Map<String,String>> A list of maps.
     */
    List<Map<String,String>> selectUnitsFromLocationDepartmentCenter(String userId, int index, int limit);

    /**
     * This method returns units associated by WorkOrder PartNo/PartWork and serial number.
     * @param term The name of the part number to search for.
     * @return A list of UnitInfoModels.
     */
    List<UnitInfoModel> searchPartNo(String term, int index, int limit);

    /**
     * Exact-scan counterpart of searchPartNo, without paging bounds.
     */
    List<UnitInfoModel> scanPartNo(String scanTerm);


    /**
     * This method returns units associated by WorkOrder serial no/number and serial number
     * @param term The name of the serial number to search for.
     * @return A list of UnitInfoModels.
     */
    List<UnitInfoModel> searchSerialNo(String term, int index, int limit);

    /**
     * Exact-scan counterpart of searchSerialNo, without paging bounds.
     */
    List<UnitInfoModel> scanSerialNo(String scanTerm);

    /**
     * This method returns units associated by Workorder lot no and serial number.
     * @param term The lot number to search for.
     * @return A list of UnitInfoModels
     */
    List<UnitInfoModel> searchLotNo(String term, int index, int limit);

    /**
     * Exact-scan counterpart of searchLotNo, without paging bounds.
     */
    List<UnitInfoModel> scanLotNo(String scanTerm);

    /**
     * This method returns all units looking in all the fields.
     * @param term The string to search for.
     * @return A list of UnitInfoModels.
     */
    List<UnitInfoModel> searchAllUnits(String term, int index, int limit);

    /**
     * As-worked sub-assemblies fitted to the unit.
     */
    List<UnitAsWorkedBomModel> getSubAssembly(String partNo, String serialNo, String lotNo);

    /**
     * Depth rows of the unit in its assembly structure.
     */
    List<Object> getUnitDepth(String partNo, String serialNo, String lotNo);

    /**
     * Status and hold status of the unit as string maps.
     */
    List<Map<String,String>> getUnitAndHoldStatus(String partNo, String serialNo, String lotNo);
}
