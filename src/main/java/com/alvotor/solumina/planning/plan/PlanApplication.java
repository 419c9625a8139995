package com.alvotor.solumina.planning.plan;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObject;

import java.util.List;
import java.util.Set;

/**
 * Application API of the planning module for the integration layer and the other modules: finds
 * plans by id, key, work order or effectivity, saves inbound plans and their external ERP number,
 * starts a new plan version or revision, completes a plan and updates its referenced text images.
 * Implemented by PlanApplicationImpl.
 */
public interface PlanApplication
{

  public void completePlan(Plan plan);

  /**
   * The List and Set are raw, so element types are not checked at compile time.
   */
  public Set evaluatePlanEffectivity(List planEffectivityList, WorkOrder workOrder);

  public Plan findPlanByERPRoutingIDRev(WorkOrder workOrder);

  public Plan findPlanByEffectivity(WorkOrder workOrder);

  public Plan findPlanForOrderCreate(WorkOrder workOrder);

  /**
   * Plans can be looked up by business identity (PlanID) or by PlanKey. Both forms take an array
   * and return an array.
   */
  public Plan[] findPlans(PlanID[] planIdentifiers) throws SoluminaApplicationException;

  public Plan[] findPlans(PlanKey[] planKeys) throws SoluminaApplicationException;

  public void savePlanERPNumber(Plan inboundPlan, String ExternalERPNo);

  /**
   * This declares Exception, so callers must catch or rethrow any checked exception, not only the
   * two named ones.
   */
  public List<ProcessingMessage> savePlans(Plan[] plans) throws ValidationException,
      SoluminaApplicationException, Exception;

  public void startPlanVersionRevision(Plan plan) throws ValidationException,
      SoluminaApplicationException;

  public void updateHtrefText(Plan plan, MultimediaObject imageObject, boolean isFirstMmObject,
      String refId);
}
