package com.alvotor.solumina.sfsqa.dao;

import java.util.List;
import java.util.Map;

/**
 * Data Access Object responsible for obtaining the next inspection step's
 * details for an inspection order.
 */
@SuppressWarnings("unchecked")
public interface IInspectionOrderNextTaskDao {

  /**
   * Data access for the holds, steps, items and tools that decide the next inspection task.
   */
  public List selectInspectionOrderHolds(String inspOrderId, String status);

  public boolean selectInspectionStepExists(String inspOrderId, String status);

  public Map selectInspectionOrderStep(String inspectionOrderStepId);

  public List selectInspOrderInspStepInspItems(String inspOrderId,
      String status);

  public Map selectChecklistItem(String inspOrderId, String inspOrderItemId);

  public List selectInspOrderInspItemTools(String inspOrderId,
      String inspOrderItemsId, Number count);

  /**
   * Count and sequence are Number values so callers can pass any numeric type; the query defines
   * their meaning.
   */
  public Number selectInspOrderInspItemToolTotal(String inspectionOrderId,
      String itemId, Number sequence, Number count);
  
  public Map selectCAId(String auditId,String inspectionOrderStepId);
  
  /**
   * Returns only whether an approved request lien exists, not its details.
   */
  public boolean selectApprovedRequestLienExists(String inspOrderId);

  public List selectInspectionOrderSteps(String inspectionOrderId);
  
  public String selectResponsibleUser(String inspOrderId);

  public boolean selectInspectionMethodExists(String inspMethodId);
  
}
