/*
 * Gives each imported plan row a fresh plan number before import and replaces the old PLAN_NO with
 * it across the data set. Numbers come from the auto-number generator and are retried until the
 * plan DAO reports no existing plan of that document type with that number. The generator, DAO and
 * message service are fields filled by setters or @Reference injection, and they must be present
 * before beforeImport runs.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class PlanDescTableHandler extends TableHandler {
   @Reference
   private IAutoNumberGenerator autoNumberGenerator = null;
   @Reference
   private IPlanDao planDao = null;
   @Reference
   private IMessage message = null;

   @Override
   public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) {
      IAutoNumberGenerator gen = SoluminaServiceLocator.locateService(IAutoNumberGenerator.class);
      String newPlanNo = "";
      TableData td = ds.getEntityData(ti.getName(), ti.getPKColumnNames());
      String oldPlanNo = td.getRowValues(r, new String[] { "PLAN_NO" })[0];
      String documentType = td.getRowValues(r, new String[] { "DOC_TYPE" })[0];
      String planType = td.getRowValues(r, new String[] { "PLAN_TYPE" })[0];
      String workFlow = td.getRowValues(r, new String[] { "WORK_FLOW" })[0];
      // Document type, plan type and workflow all feed the number choice, but only the document
      // type decides which generator method is used.
      newPlanNo = generateUniquePlanNumber(documentType, planType, workFlow);
      ds.replaceValue("PLAN_NO", oldPlanNo, newPlanNo);
   }

   protected String generateUniquePlanNumber(String documentType, String planType, String workFlow) {
      String newPlanNo = null;
      // Standard operations use a dedicated generator key and retry with no limit on attempts.
      if (StringUtils.equals(documentType, "Standard Operation")) {
         newPlanNo = autoNumberGenerator.generateStdOperPlanNumber("STD_OPER_PLN_GEN");
         boolean duplicatePlanFound = planDao.selectExistSamePlan("Standard Operation", newPlanNo);
         while (duplicatePlanFound) {
            newPlanNo = autoNumberGenerator.generateStdOperPlanNumber("STD_OPER_PLN_GEN");
            duplicatePlanFound = planDao.selectExistSamePlan("Standard Operation", newPlanNo);
         }
      } else {
         boolean planNumberExists = false;
         // The counter starts at one and rises after each attempt, so it reaches 101 during the
         // hundredth attempt; at that point the message service is asked to raise an error.
         int noOfTryToGeneratePlanNo = NumberUtils.INTEGER_ONE;
         // The do-while ensures at least one number is generated before the existence check.
         do {
            newPlanNo = autoNumberGenerator.getNextPlanNumberFromPlanType(documentType, planType, workFlow);
            planNumberExists = planDao.selectExistSamePlan(documentType, newPlanNo);
            noOfTryToGeneratePlanNo++;
            if (noOfTryToGeneratePlanNo > 100) {
               message.raiseError("MFI_0F210BA145654E2A8FB361F0B0C2B230");
            }
         } while (planNumberExists);
      }
      return newPlanNo;
   }

   public void setAutoNumberGenerator(IAutoNumberGenerator autoNumberGenerator) {
      this.autoNumberGenerator = autoNumberGenerator;
   }

   public void setPlanDao(IPlanDao planDao) {
      this.planDao = planDao;
   }

   public void setMessage(IMessage message) {
      this.message = message;
   }
}
