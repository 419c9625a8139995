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
     * @param whereClause
     * @return ResultSet containing constants params records for the session.
     */
   public List selectConstantsParamsAdminValues(String whereClause);

    /**
     * Returns value according to the query
     * @param workLocation
     * @param workDepartment
     * @param workCenter
     * @param fromDate
     * @param toDate
     */
   public Map selectShiftAvgScheduleRating(String workLocation, String workDepartment, String workCenter,
           Date fromDate, Date toDate );

   /**
    *
    * @param locationNo
    * @param paramsName
    * @param paramsValue
    * @param paramsDesc
    * @param fromDate
    * @param toDate
    */
   public void insertConstParamsAdminValue(String locationNo, String paramsName, String paramsValue, String paramsDesc,
           String fromDate, String toDate);

   /**
    * To delete Constant Params Admin Value
    * @param locationNo
    * @param paramsName
    * @param fromDate
    */
   public void deleteConstParamsAdminValue(String locationNo, String paramsName, String fromDate);

   /**
    *
    * @param locationNo
    * @param paramsName
    * @param paramsValue
    * @param paramsDesc
    * @param fromDate
    * @param toDate
    */
   public int updateConstParamsAdminValue(String locationNo, String paramsName, String paramsValue, String paramsDesc,
           String fromDate, String toDate);

   /**
    * Updates FromRange, ToRange fields of Constants Params Admin grid
    * @param locationNo
    * @param paramsName
    * @param fromDate
    * @param toDate
    * @param oldFromDate
    */
   public int updateConstParamsFromToDate(String locationNo, String paramsName, String fromDate, String toDate,
           String oldFromDate);

   /**
    * Checks whether a constants params record with the same key already exists.
    *
    * @param locationNo
    * @param paramsName
    * @param fromDate
    */
   public boolean selectDuplicateConstantParams(String locationNo, String paramsName, String fromDate);

   /**
    * Checks if overlapping date range and valuType exists together
    * @param locationNo
    * @param paramsName
    */
   public List selectExistingConstantParams(String locationNo, String paramsName);

   /**
    * Selects the old row under click
    * @param locationNo
    * @param paramsName
    * @param fromDate
    */
   public Map selectOldConstantParamsRecord(String locationNo, String paramsName, String fromDate);
}
