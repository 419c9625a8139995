/*
 * Declares the data-access contract for liens on inspection orders. It covers creating liens,
 * reading them by order or by part, lot and serial, and changing their status, order and
 * authorization. It also covers closing, reopening and deleting liens, plus a set of inherited
 * lien holds. Every parameter is a String or a Date. Results are raw List or Map values, an int, a
 * boolean or nothing, and the implementation decides what the int means and which keys the maps
 * carry.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IInspectionOrderLienDao {


  /**
   * Returns a raw List, so callers cast each element themselves.
   */
  public List selectInspectionOrderLiens(String inspectionOrderId);
  
  /**
   * Filters by part number, lot id, serial id and an optional where clause rather than by order id;
   * the overload taking only an order id is a separate query.
   */
  public List selectInspectionOrderLiens(String partNo,String lotId,String serialId, String whereClause);

  public Map selectInspectionOrderLienDetail(String lienId);
  
  public void insertInspectionOrderLien(String lienId, String inspectionOrderId, String partNo,
      String lotNo, String serialNo, String status);
  
  /**
   * Keyed by one lien id. The four-argument overload below updates by order, serialList and
   * lotNumber instead, and both take only Strings, so a misplaced argument still compiles.
   */
  public int updateInspectionOrderLienStatus(String lienId, String toStatus);
  
  public int updateInspectionOrderLienStatus(String inspectionOrderId, String serialList,
      String lotNumber, String toStatus);
    
  /**
   * The new order id comes first and oldInspectionOrderId last; updateInspectionOrderLienAndStatus
   * keeps that order and adds status as its second argument.
   */
  public int updateOrderIdForInspectionOrderLien(String inspectionOrderId, String serialNoList, String oldInspectionOrderId);
  
  public int updateInspectionOrderLienAndStatus(String inspectionOrderId, String status,
      String serialNoList, String oldInspectionOrderId);
  
  public int closeInspectionOrderLiens(String inspectionOrderId);
  
  public int reopenInspectionOrderLiens(String inspectionOrderId);
  
  /**
   * Unlike the single-argument overload, this one reopens only the liens of the serial numbers in
   * serialNoList.
   */
  public int reopenInspectionOrderLiens(String inspectionOrderId,String serialNoList);
  
  public boolean isInspectionOrderLienExists(String inspectionOrderId);
  
  /**
   * Takes lotNo before serialNo, whereas selectInspectionOrderLienInformation and the
   * three-argument deleteInspectionOrderLien take serialNo before lotNo.
   */
  public boolean isInspectionOrderLienOpen(String partNo,String lotNo,String serialNo);
  
  public int deleteAllInspectionOrderLien(String inspOrderId);
  
  /**
   * lienIds arrives as one String rather than as a collection.
   */
  public int deleteInspectionOrderLien(String lienIds);
  
  public int changeAuthorization(String lienId, String persistAuthFlag,
        String authNotes, String persistUptoItemId);
  
  public List<Map<String, Object>> selectInspectionOrderLienInformation(String partNo,String serialNo,String lotNo);
  
  /**
   * There are three deleteInspectionOrderLien overloads with different keys: lien ids alone, part
   * number with serial and lot number, or part number with order id.
   */
  public int deleteInspectionOrderLien(String partNo,String serialNo, String lotNo);
  
  /**
   * Adds start and end dates and the persist and authorization values to the six-argument
   * insertInspectionOrderLien; like that method it returns void.
   */
  public void insertInspectionOrderLienInformation(String lienId, String inspectionOrderId,String partNo, String lotNo,
                                                                                                    String serialNo,String status,Date lienStartDate, Date lienEndDate,
                                                                                                    String persistFlag,String authorizationNotes,String persistItemId);
  
  public List selectInheritedInspOrderLienHolds(String inspectionOrderId);
  
  public int closeInheritedInspOrderLiens(String inspectionOrderId, String serialNumberList, String lotNumber);
  
  public int deleteInheritedInspOrderLiens(String inspectionOrderId);
  
  /**
   * Narrows the one-argument overload by serialNumberList, lotNumber and holdType.
   */
  public List selectInheritedInspOrderLienHolds(String inspectionOrderId,String serialNumberList, String lotNumber, String holdType);
  
  public int updateInheritedInspOrderHoldRef(String inspectionOrderId, String originalInspectionOrderId);
  
  public Map selectUnitInformationFromLien(String lienId);
  
  public List selectOpenInspectionOrderLiens(String inspectionOrderId);
  
  public List selectInspectionUnitLienInformation(String partNumber,String serialNumber,String lotNumber);
  
  public int deleteInspectionUnitLien(String partNumber,String serialNumber,String lotNumber);
  
  public List<Map<String, Object>> selectInspectionOrderLienInformation(String partNo, String inspectionOrderId);
  
  public int deleteInspectionOrderLien(String partNo, String inspectionOrderId);
  
  public List selectOpenInheritedInspectionOrderLien(String inspectionOrderId);

  
}
