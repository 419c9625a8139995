package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * This interface will populate all the data access methods used by Manufacturing Intelligence.
 */
public interface IMiConstantsParamsAdminDao {

    /* For data grid */
    /**
     * Selects All Constants Params records for the session workcenter.
     *
     * @param workcenterId
     * @return ResultSet containing constants params records for the session.
     */
   public List selectConstantsParamsAdminValues(String workcenterId);

    /**
     * Returns value according to the query
     * @param deptId
     * @param workcenterId
     * @param facilityId
     * @param orderDate
     * @param logonNow
     */
   public Map selectShiftAvgScheduleRating(String deptId, String workcenterId, String facilityId,
           Date orderDate, Date logonNow );

   /**
    *
    * @param valueType
    * @param workcenterId
    * @param fromRange
    * @param toRange
    * @param value
    * @param createdBy
    */
   public void insertConstParamsAdminValue(String valueType, String workcenterId, String fromRange, String toRange,
           String value, String createdBy);

   /**
    * To delete Constant Params Admin Value
    * @param valueType
    * @param workcenterId
    * @param fromRange
    */
   public void deleteConstParamsAdminValue(String valueType, String workcenterId, String fromRange);

   /**
    *
    * @param value
    * @param valueType
    * @param workcenterId
    * @param fromRange
    * @param updatedBy
    * @param toRange
    */
   public int updateConstParamsAdminValue(String value, String valueType, String workcenterId, String fromRange,
           String updatedBy, String toRange);

   /**
    * Updates FromRange, ToRange fields of Constants Params Admin grid
    * @param valueType
    * @param workcenterId
    * @param toRange
    * @param fromRangeInput
    * @param fromRange
    */
   public int updateConstParamsFromToDate(String valueType, String workcenterId, String toRange, String fromRangeInput,
           String fromRange);

   /**
    * Checks whether a constants params record with the same key already exists.
    *
    * @param valueType
    * @param workcenterId
    * @param fromRange
    */
   public boolean selectDuplicateConstantParams(String valueType, String workcenterId, String fromRange);

   /**
    * Checks if overlapping date range and valuType exists together
    * @param valueType
    * @param workcenterId
    */
   public List selectExistingConstantParams(String valueType, String workcenterId);

   /**
    * Selects the old row under click
    * @param valueType
    * @param workcenterId
    * @param fromRange
    */
   public Map selectOldConstantParamsRecord(String valueType, String workcenterId, String fromRange);
}
