package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for liens recorded against inspection orders, including liens inherited from an
 * associated inspection order.
 */
public interface IInspectionOrderLienDao {


  public List selectInspectionOrderLiens(String inspOrderId);
  
  /**
   * Filters by status, lien number, inherited flag and hold type rather than by order id; the
   * overload taking only an order id is a separate query.
   */
  public List selectInspectionOrderLiens(String status,String lienNumber,String isInheritedFromAsso, String lienHoldType);

  public Map selectInspectionOrderLienDetail(String lienNumber);
  
  public void insertInspectionOrderLien(String inspectionOrderId, String lienId, String lienType,
      String lienNote, String changeCode, String currentDtStr);
  
  /**
   * Returns the number of rows updated, so zero means no lien matched the given number.
   */
  public int updateInspectionOrderLienStatus(String lienNumber, String status);
  
  /**
   * Also records the close code and modification date, which are passed as strings and not as Date
   * values.
   */
  public int updateInspectionOrderLienStatus(String lienNumber, String status,
      String closeCode, String modifiedDateStr);
    
  /**
   * The first argument accepts either a lien number or a request lien number.
   */
  public int updateOrderIdForInspectionOrderLien(String lienOrRequestLienNumber, String inspOrderId, String inheritedFromAssoIO);
  
  public int updateInspectionOrderLienAndStatus(String lienNumber, String lienNote,
      String lienHoldType, String changeCode);
  
  public int closeInspectionOrderLiens(String inspOrderId);
  
  public int reopenInspectionOrderLiens(String inspOrderId);
  
  /**
   * Unlike the single-argument overload, this one lets the caller choose the status that reopened
   * liens receive.
   */
  public int reopenInspectionOrderLiens(String inspOrderId,String status);
  
  public boolean isInspectionOrderLienExists(String lienNumber);
  
  public boolean isInspectionOrderLienOpen(String inspectionOrderId,String lienNumber,String inheritedFromInspectionOrderId);
  
  /**
   * Two delete methods take a single order id, under different names; which rows each one removes
   * depends on its query.
   */
  public int deleteAllInspectionOrderLien(String inspectionOrderId);
  
  public int deleteInspectionOrderLien(String inspOrderId);
  
  public int changeAuthorization(String status, String lienType,
        String lienNumber, String inspectionOrderId);
  
  public List<Map<String, Object>> selectInspectionOrderLienInformation(String inspOrderId,String lienNumber,String isInheritedFromAsso);
  
  /**
   * There are three deleteInspectionOrderLien overloads with different keys: order id alone, lien
   * number with status and order id, or order id with lien id.
   */
  public int deleteInspectionOrderLien(String lienNumber,String status, String inspOrderId);
  
  public void insertInspectionOrderLienInformation(String inspectionOrderId, String status,String inspOrderLienId, String inspOrderLienStatus,
                                                                                                    String lineItemNote,String effectivityInfo,Date startDate, Date finishDate,
                                                                                                    String lienNumber,String inheritedFromInspectionOrderId,String unitId);
  
  public List selectInheritedInspOrderLienHolds(String inheritedFromInspectionOrderId);
  
  /**
   * The current date is passed as a preformatted string, so it must match the format the query
   * expects.
   */
  public int closeInheritedInspOrderLiens(String associatedIOId, String lienId, String currentDate);
  
  public int deleteInheritedInspOrderLiens(String associatedIOId);
  
  public List selectInheritedInspOrderLienHolds(String associatedIO,String lienId, String status, String lineItemNote);
  
  /**
   * Repoints inherited holds from the previous lien id to the new lien id; the return value is the
   * number of rows changed.
   */
  public int updateInheritedInspOrderHoldRef(String newLienId, String prevLienId);
  
  public Map selectUnitInformationFromLien(String lienNumber);
  
  public List selectOpenInspectionOrderLiens(String inspOrderId);
  
  public List selectInspectionUnitLienInformation(String associatedIO,String unitId,String lienNumber);
  
  public int deleteInspectionUnitLien(String associatedIO,String lienNumber,String unitId);
  
  public List<Map<String, Object>> selectInspectionOrderLienInformation(String inspectionOrderId, String inspId);
  
  public int deleteInspectionOrderLien(String inspectionOrderId, String lienID);
  
  public List selectOpenInheritedInspectionOrderLien(String associatedIO);

  
}
