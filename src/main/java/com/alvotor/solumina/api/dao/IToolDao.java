package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.api.model.ToolResponseModel;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.List;
import java.util.Map;

/**
 * Reads of tool data scoped to an order, operation, optional step and serial or lot; each method
 * runs one named query.
 */
public interface IToolDao {

  /**
   * Gets the collected tools for the given order, operation, serial and lot.
   * 
   * @param orderId
   * @param operKey
   * @param serialId
   * @param lotId
   */
  List<Map<String, Object>> selectCollectedTools(String orderId, Number operKey, String serialId,
      String lotId);

  /**
   * This method used to get collected tools info based on order id, order qty, oper_key, step key,
   * ref id, serial id and lot id from the DB.
   * 
   * @param orderId
   * @param operKey
   * @param stepKey
   * @param refId
   * @param serialId
   * @param lotId
   * @param orderQty
   */
  List<ToolResponseModel> selectStepToolsCollectedInfo(final String orderId, final Number operKey,
      final Number stepKey, final String refId, final String serialId, final String lotId,
      final Number orderQty);

  /**
   * Getting tool default document.
   * 
   * @param toolNo
   * @param toolChg
   */
  public String getToolDefaultDocument(String toolNo, String toolChg);

  /**
   * This method used to get order operation tools info based on order id, oper_key, step key, ref
   * id, serial id and lot id from the DB.
   * 
   * @param orderDesc
   * @param operKey
   * @param refId
   * @param stepKey
   * @param lotId
   * @param serialId
   */
  public List<Map<String, Object>> selectOrderOperationToolsInfo(OrderDesc orderDesc,
      Number operKey, String refId, Number stepKey, String lotId, String serialId);

}
