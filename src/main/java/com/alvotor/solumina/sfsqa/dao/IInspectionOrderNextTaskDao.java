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
  public List selectInspectionOrderHolds(String inspectionOrderId, String holdStatus);

  public boolean selectInspectionStepExists(String inspectionOrderId, String excludedInspectionStepId);

  public Map selectInspectionOrderStep(String inspectionOrderId);

  public List selectInspOrderInspStepInspItems(String inspectionOrderId,
      String inspectionStepId);

  public Map selectChecklistItem(String inspectionOrderId, String inspectionStepId);

  public List selectInspOrderInspItemTools(String inspectionOrderId,
      String inspectionStepId, Number inspectionItemSequenceNumber);

  /**
   * inspectionItemSequenceNumber and inspectionItemCount are Number values so callers can pass
   * any numeric type.
   */
  public Number selectInspOrderInspItemToolTotal(String inspectionOrderId,
      String inspectionStepId, Number inspectionItemSequenceNumber, Number inspectionItemCount);
  
  public Map selectCAId(String inspectionOrderId,String holdId);
  
  /**
   * Returns only whether an approved request lien exists, not its details.
   */
  public boolean selectApprovedRequestLienExists(String inspectionOrderId);

  public List selectInspectionOrderSteps(String inspectionOrderId);
  
  public String selectResponsibleUser(String inspectionOrderId);

  public boolean selectInspectionMethodExists(String actualInspectionMethod);
  
}
