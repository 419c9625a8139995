/*
 * Builds the parameter map that alert text templates are filled from, starting from a workflow
 * task. The generic loadParameters(dao, map, task) merges the task's UDV columns and a category
 * label under RELATED_TO. loadParameters(DAO, Task) resolves the task type to a category through
 * DocTypeDef and picks the matching plan, work-order alteration, discrepancy or corrective-action
 * task. Each of the four specific loaders first calls the generic merge and then overwrites keys
 * with fields from the linked plan, order, discrepancy item or CA record. Readable summaries and
 * the CA table are built by filling {KEY} placeholders with TextFormatter.format. The last three
 * methods return tasks by status or schedule date within half-open date ranges.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.alert.DataChangeEvent;
import com.alvotor.solumina.alert.TextFormatter;
import com.alvotor.solumina.application.UdvParameters;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.sffnd.domain.AlterationTask;
import com.alvotor.solumina.sffnd.domain.CaTask;
import com.alvotor.solumina.sffnd.domain.CaTaskId;
import com.alvotor.solumina.sffnd.domain.DispositionTask;
import com.alvotor.solumina.sffnd.domain.DispositionTaskId;
import com.alvotor.solumina.sffnd.domain.DocTypeDef;
import com.alvotor.solumina.sffnd.domain.PlgTask;
import com.alvotor.solumina.sffnd.domain.Stdoper;
import com.alvotor.solumina.sffnd.domain.Task;
import com.alvotor.solumina.sffnd.domain.Tool;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.PlanRev;
import com.alvotor.solumina.sfqa.domain.CaAffectedCustomers;
import com.alvotor.solumina.sfqa.domain.CaAffectedSuppliers;
import com.alvotor.solumina.sfqa.domain.CaAffectedWorkLdcId;
import com.alvotor.solumina.sfqa.domain.CaDesc;
import com.alvotor.solumina.sfqa.domain.DiscItem;
import com.alvotor.solumina.sfqa.domain.DiscItemId;
import com.alvotor.solumina.sfsqa.domain.InspOrderDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Static helpers only; the class keeps no state, and every method works through the DAO passed in
 * by the caller.
 */
public class TaskUtils {

   /**
    * Keys read from incoming column maps to build task primary keys; loadDispTaskParameters and
    * loadCaTaskParameters also write DISC_ID, DISC_LINE_NO and CA_ID back into result maps.
    */
   private static final String DISC_LINE_NO="DISC_LINE_NO";
   private static final String DISC_ID="DISC_ID";
   private static final String TASK_ID="TASK_ID";
   private static final String CA_ID="CA_ID";

   /**
    * Category labels; getTaskRelatedTo returns string literals that must stay equal to PLANNING,
    * WORK_ORDER_ALTERATION, DISCREPANCY and CORRECTIVE_ACTIONS, because loadParameters(DAO, Task)
    * dispatches with equals on these constants.
    */
   public static final String CORRECTIVE_ACTIONS = "Corrective Actions";
   public static final String CORRECTIVE_ACTION = "Corrective Action";
   public static final String ILLUSTRATION = "Illustration";
   public static final String STANDARD_TEXT = "Standard Text";
   public static final String DISCREPANCY = "Discrepancy";
   public static final String STANDARD_OPERATION = "Standard Operation";
   
   public static final String STD_TEXTS = "Std Texts";
   public static final String FILE = "File";

   public static final String SLIDES = "Slides";
   
   public static final String STD_OPERATIONS = "Std Operations";
   
   public static final String WORK_ORDER_ALTERATION = "Work Order Alteration";
   public static final String PLANNING = "Planning";

   /**
    * Keys written into the result map, which makes them the placeholder names a template can use.
    */
   public static final String ORDER_NO = "ORDER_NO";
   public static final String PROGRAM = "PROGRAM";
   public static final String PROJECT = "PROJECT";
   public static final String PART_NO = "PART_NO";
   public static final String PART_CHG = "PART_CHG";
   public static final String CUSTOMER_ID = "CUSTOMER_ID";
   public static final String CUSTOMER_ORDER_NO = "CUSTOMER_ORDER_NO";
   public static final String CONTRACT_NO = "CONTRACT_NO";
   public static final String OPER_NO = "OPER_NO";
   public static final String STATUS = "STATUS";

   /**
    * TASK_TYPE is read from the merged UDV map and RELATED_TO holds the summary line; most of the
    * remaining keys are placeholders in CA_ADDITIONAL_INFO.
    */
   public static final String TASK_TYPE = "TASK_TYPE";
   public static final String RELATED_TO = "RELATED_TO";
   public static final String ACTUAL_CONDITION= "ACTUAL_CONDITION";
   public static final String PROBLEM_PHYSICAL_EVIDENCE = "PROBLEM_PHYSICAL_EVIDENCE";
   public static final String PROBLEM_FIRST_OBSERVED = "PROBLEM_FIRST_OBSERVED";
   public static final String PROBLEM_OCCURING_TREND = "PROBLEM_OCCURING_TREND";
   public static final String PROBLEM_OCCURING_PLACE = "PROBLEM_OCCURING_PLACE";
   public static final String PROBLEM_OCCURED_BEFORE = "PROBLEM_OCCURED_BEFORE";
   public static final String PROBLEM_IMPACT = "PROBLEM_IMPACT";
   public static final String AFFECTED_BY_PROBLEM = "AFFECTED_BY_PROBLEM";
   public static final String AFFECTED_ITEMS = "AFFECTED_ITEMS";
   public static final String AFFECTED_TOOLS = "AFFECTED_TOOLS";
   public static final String AFFECTED_WORK_LDC = "AFFECTED_WORK_LDC";
   public static final String AFFECTED_MACHINES = "AFFECTED_MACHINES";
   public static final String AFFECTED_CUSTOMER = "AFFECTED_CUSTOMER";
   public static final String AFFECTED_SUPPLIER = "AFFECTED_SUPPLIER";
   public static final String ADDITIONAL_INFORMATION = "ADDITIONAL_INFORMATION";
   public static final String DISP_PART_NO_CHG = "DISP_PART_NO_CHG";
   
   /**
    * HTML table filled by loadCaTaskParameters from addiitionalInfoMap; {DISP_PART_NO_CHG} is a
    * row label rather than a value, picked from the inspection order type.
    */
   public static final String CA_ADDITIONAL_INFO = "<table>"+
			   					    "<tr><td><b>CA ID: </b></td><td>{CA_ID}</td></tr>"+
			   					    "<tr><td><b>Actual Condition: </b></td><td>{ACTUAL_CONDITION}</td></tr>"+
			   					    "<tr><td><b>Problem Physical Evidence: </b></td><td>{PROBLEM_PHYSICAL_EVIDENCE}</td></tr>"+
			   					    "<tr><td valign='top'><b>{DISP_PART_NO_CHG}</b></td><td>{AFFECTED_ITEMS}</td></tr>"+
			   					    "<tr><td valign='top'><b>Affected Tool No/Rev: </b></td><td>{AFFECTED_TOOLS}</td></tr>"+
			   					    "<tr><td valign='top'><b>Affected Machines: </b></td><td>{AFFECTED_MACHINES}</td></tr>"+
			   					    "<tr><td valign='top'><b>Affected Work Loc, Det, Center: </b></td><td>{AFFECTED_WORK_LDC}</td></tr>"+
			   					    "<tr><td valign='top'><b>Affected Supplier: </b></td><td>{AFFECTED_SUPPLIER}</td></tr>"+
			   					    "<tr><td valign='top'><b>Affected Customer: </b></td><td>{AFFECTED_CUSTOMER}</td></tr>"+
			   					    "<tr><td><b>Problem First Observed: </b></td><td>{PROBLEM_FIRST_OBSERVED}</td></tr>"+
			   					    "<tr><td><b>Problem Occuring Trend: </b></td><td>{PROBLEM_OCCURING_TREND}</td></tr>"+
			   					    "<tr><td><b>Problem Occuring Place: </b></td><td>{PROBLEM_OCCURING_PLACE}</td></tr>"+
			   					    "<tr><td><b>Problem Occured Before: </b></td><td>{PROBLEM_OCCURED_BEFORE}</td></tr>"+
			   					    "<tr><td><b>Problem Impact: </b></td><td>{PROBLEM_IMPACT}</td></tr>"+
			   					    "<tr><td><b>Affected By Problem: </b></td><td>{AFFECTED_BY_PROBLEM}</td></tr>"+
			   					"</table>";
   
   /**
    * One-line summaries stored under RELATED_TO; the plan and std-oper forms both take {PLAN_REV}
    * and {STATUS} from the map built in loadPlgTaskParameters.
    */
   public static final String PLAN_RELATED_INFO = "Plan No: {PLAN_NO}, Type: {PLAN_TYPE}, Ver: {PLAN_VER}, Rev: {PLAN_REV}, Title: {PLAN_TITLE}, Status: {STATUS}";
   public static final String CA_RELATED_INFO = "CA ID: {CA_ID}, Type: {CA_TYPE}, Title: {CA_TITLE}, Status: {CA_STATUS}";
   public static final String WORK_ORDER_RELATED_INFO = "Order No: {ORDER_NO}, Type: {ORDER_TYPE}, Title: {PLAN_TITLE}, Status: {ORDER_STATUS}";
   public static final String DISCREPANNCY_RELATED_INFO = "Disc ID: {DISC_ID}, Disc Line No: {DISC_LINE_NO}, Status: {DISC_LINE_STATUS}";
   public static final String STD_OPER_RELATED_INFO = "Std Oper Tag: {STD_OPER_TAG}, Std Oper Rev: {PLAN_REV}, Status: {STATUS}";
   
   /**
    * Turns a numeric column value into a key part: null stays null, BigDecimal is returned as is,
    * and any other Number goes through longValue, so a Double 3.7 becomes 3.
    */
   public static BigDecimal toBigDecimal(Number n) {
      if (n == null) return null;
      if (n instanceof BigDecimal) return (BigDecimal)n;
      return new BigDecimal(n.longValue());
   }

   /**
    * Primary-key lookup on TASK_ID; a missing key returns null without a query. The next two
    * methods follow the same pattern for their task types.
    */
   public static Task selectTask(DAO dao, Map columnValues) {
      String taskId = (String)columnValues.get(TASK_ID);
      if (taskId == null) return null;

      return (Task)dao.get(Task.class, taskId);
   }

   public static AlterationTask selectAltTask(DAO dao, Map columnValues) {
      String taskId = (String)columnValues.get(TASK_ID);
      if (taskId == null) return null;

      return (AlterationTask)dao.get(AlterationTask.class, taskId);
   }

   public static PlgTask selectPlgTask(DAO dao, Map columnValues) {
      String taskId = (String)columnValues.get(TASK_ID);
      if (taskId == null) return null;

      return (PlgTask)dao.get(PlgTask.class, taskId);
   }

   /**
    * Builds the three-part composite key from TASK_ID, DISC_ID and DISC_LINE_NO; unlike selectTask
    * there is no early return, so absent values go into the key as null.
    */
   public static DispositionTask selectDispTask(DAO dao, Map columnValues) {
      DispositionTaskId taskId = new DispositionTaskId();
      taskId.setTaskId((String)columnValues.get(TASK_ID));
      taskId.setDiscId((String)columnValues.get(DISC_ID));
      taskId.setDiscLineNo(toBigDecimal((Number)columnValues.get(DISC_LINE_NO)));

      return (DispositionTask)dao.get(DispositionTask.class, taskId);
   }

   /**
    * Two-part key from TASK_ID and CA_ID, with no null check before the lookup.
    */
   public static CaTask selectCaTask(DAO dao, Map columnValues) {
      CaTaskId taskId = new CaTaskId();
      taskId.setTaskId((String)columnValues.get(TASK_ID));
      taskId.setCaId((String) columnValues.get(CA_ID));

      return (CaTask)dao.get(CaTask.class, taskId);
   }

   /**
    * Matches on the task-id part of the key only, so the CA id need not be known; the query is
    * capped at one row and returns null when nothing matches.
    */
   public static CaTask selectCaTaskFromTaskId(DAO dao, Task udvtask) {
	   ObjectQuery q = new ObjectQuery(CaTask.class);
	   q.add(q.eq("id.taskId",udvtask.getTaskId()));
	   q.setMaxResults(1);
	   List res = dao.select(q);
	   if(res.size()>0){
		   return (CaTask) res.get(0);
	   } else {
		   return null;
	   }
   }
   
   /**
    * Overload taking a Task: like selectCaTaskFromTaskId it matches only the task-id part of the
    * composite key, limited to one row.
    */
   public static DispositionTask selectDispTask(DAO dao, Task udvTask) {
	   ObjectQuery q = new ObjectQuery(DispositionTask.class);
	   q.add(q.eq("id.taskId", udvTask.getTaskId()));
	   q.setMaxResults(1);
	   List res = dao.select(q);
	   if (res.size() > 0) {
		   return (DispositionTask) res.get(0);
	   } else {
		   return null;
	   }
   }

   /**
    * Entry point for a data-change event; when TASK_ID is missing or no Task row exists, the
    * event's own map is returned unchanged.
    */
   public static Map loadParameters(DAO dao, DataChangeEvent e) {
      Map columnValues = e.getColumnValues();

      Task task = selectTask(dao, columnValues);
      if (task == null) return columnValues;

      return loadParameters(dao, columnValues, task);
   }

   /**
    * Generic merge used by every specific loader: the task's UDV columns are copied over the
    * incoming values, so on a key clash the task's value wins. With a null task the input map is
    * returned as is.
    */
   public static Map loadParameters(DAO dao, Map columnValues, Task task) {
      if (task == null) return columnValues;

      Map map = UdvParameters.getColumnValues(task, dao.getMetadata());

      // Works on a copy, so the caller's map, such as an event's column map, is never modified.
      if (columnValues == null) columnValues = new HashMap();
      else columnValues = new HashMap(columnValues);

      columnValues.putAll(map);
      
      // Read after the merge, so a TASK_TYPE from the task's columns takes precedence over one
      // passed in; when no category matches, any RELATED_TO already present is kept.
      String type = (String)columnValues.get(TASK_TYPE);
      
      if(type != null) {
    	  type = getTaskRelatedTo(type,dao);
  		
    	  if(type != null) {
    		  columnValues.put(RELATED_TO,type);  
    	  }
      }
      return columnValues;
   }
   
   /**
    * Maps a task type to a category label: it selects docType from DocTypeDef rows whose taskType
    * equals the upper-cased type and uses the first result. For example, type "abc" is queried as
    * "ABC", and a first docType of "Illustration" gives "Slides". No row, or a docType not listed
    * below, gives null.
    */
   private static String getTaskRelatedTo(String type, DAO dao) {
	   
	   // The query compares against the upper-cased form, so only DocTypeDef rows whose taskType
	   // is stored in upper case can match.
	   type = type.toUpperCase();
	   
	   ProjectionQuery pj = new ProjectionQuery(DocTypeDef.class);
	   pj.addProperty("id.docType").where(pj.eq("taskType",type));
		
	   String documentType = null;
	   
	   List<String> docTypeList = dao.select(pj);
	   
	   if(docTypeList.size()>0) {
		   documentType = docTypeList.get(0);
	   }
	
	   // Several branches use literals rather than the constants; they must keep the same text as
	   // the constants for the dispatch in loadParameters(DAO, Task) to work.
	   if(StringUtils.equals(documentType, "Process Plan")) {
		   type = "Planning";
	   } else if(StringUtils.equals(documentType, "Process Order")) {
		   type = "Work Order Alteration";
	   } else if(StringUtils.equals(documentType, "Illustration")) {
		   type = "Slides";
	   } else if(StringUtils.equals(documentType, "Standard Operation")) {
		   type = "Std Operations";
	   } else if(StringUtils.equals(documentType, "Standard Text")) {
		   type = STD_TEXTS;
	   } else if(StringUtils.equals(documentType, "Corrective Action")) {
		   type = CORRECTIVE_ACTIONS;
	   } else if(StringUtils.equals(documentType, "Discrepancy")) {
		   type = "Discrepancy";
	   } else if(StringUtils.equals(documentType, "File")) {
		   type = "File";
	   } else  {
		   type = null;
	   }
	
	   return type;
}

   /**
    * Builds parameters from a Task alone: it seeds TASK_ID, resolves the category, and loads the
    * specific task kind; a missing specific row, or any other category, falls back to the generic
    * merge. When the type is null or has no category, the map returned holds only TASK_ID, without
    * UDV columns.
    */
   public static Map loadParameters(DAO dao, Task task) {
      Map columnValues = new HashMap();
      columnValues.put(TASK_ID, task.getTaskId());

      Object typeObj = task.getTaskType();
      String type = null;
      if(typeObj!=null){
    	  type=(String)typeObj;
    	  type = getTaskRelatedTo(type,dao);
      }
      if(type!=null){
    	  if(type.equals(TaskUtils.PLANNING)){
    		  // selectPlgTask and selectAltTask read TASK_ID from the map seeded above, which is
    		  // why that put must come first.
    		  PlgTask pt = selectPlgTask(dao,columnValues);
    		  if(pt==null) columnValues = loadParameters(dao, columnValues, task);
    		  else columnValues = loadPlgTaskParameters(dao, columnValues, pt);
    	  }else if(type.equals(TaskUtils.WORK_ORDER_ALTERATION)){
    		  AlterationTask at = selectAltTask(dao,columnValues);
    		  if(at==null) columnValues = loadParameters(dao, columnValues, task);
    		  else columnValues = loadAltTaskParameters(dao, columnValues, at);
    	  }else if(type.equals(TaskUtils.DISCREPANCY)){
    		  // Discrepancy and CA tasks are looked up by task id only, because the seeded map has
    		  // no DISC_ID or CA_ID for their composite keys.
    		  DispositionTask at = selectDispTask(dao,task);
    		  if(at==null) columnValues = loadParameters(dao, columnValues, task);
    		  else columnValues = loadDispTaskParameters(dao, columnValues, at);
    	  }else if(type.equals(TaskUtils.CORRECTIVE_ACTIONS)){
    		  CaTask at = selectCaTaskFromTaskId(dao,task);
    		  if(at==null) columnValues = loadParameters(dao, columnValues, task);
    		  else columnValues = loadCaTaskParameters(dao, columnValues, at);
    	  }else{
    		  columnValues = loadParameters(dao, columnValues, task);
    	  }
      }
      return columnValues;
   }

   /**
    * docType stays "" when there is no plan, so PART_NO and PART_CHG then come from the PlgTask.
    */
   public static Map loadPlgTaskParameters(DAO dao, Map columnValues, PlgTask task) {
      if (task == null) return columnValues;

      columnValues = loadParameters(dao, columnValues, task.getTask());
      PlanRev plan = task.getPlanRev();
      HashMap planRelatedInfoMap = new HashMap();
      String docType ="";

      if (plan != null) {
    	 planRelatedInfoMap.put("PLAN_REV", plan.getId().getPlanRevision());
    	 planRelatedInfoMap.put("PLAN_VER", plan.getId().getPlanVersion());
    	 planRelatedInfoMap.put("PLAN_ID", plan.getId().getPlanId());
    	 planRelatedInfoMap.put("PLAN_ALTERATIONS", plan.getId().getPlanAlterations());
    	 planRelatedInfoMap.put("PLAN_TYPE", plan.getPlanDesc().getPlanType());
    	 planRelatedInfoMap.put("PLAN_TITLE", plan.getPlanDesc().getPlanTitle());
    	 // STATUS comes from the map after the generic merge, not from the plan itself.
    	 planRelatedInfoMap.put("STATUS", columnValues.get(STATUS));
    	 String planInfo = "";
    	 docType = plan.getPlanDesc().getDocType();
    	 
    	 // Standard Operation plans are summarised by their std-oper tag instead of a plan number.
    	 // The tag is taken from the request context store first; if that is empty, Stdoper is
    	 // queried on plan id, version, revision and alterations, and the tag of the first row is
    	 // used.
    	 if(StringUtils.equals(plan.getPlanDesc().getDocType(), "Standard Operation")) {
    		 //dont put plan no, instead based on plan details query to get the stdoper tag value
    		 String stdOperTag = (String) ContextUtil.getFromStore("STD_OPER_TAG");
    		 
    		 if(StringUtils.isEmpty(stdOperTag)) {
    			 String planId = (String) planRelatedInfoMap.get("PLAN_ID");
    			 Number planVer = (Number) planRelatedInfoMap.get("PLAN_VER");
    			 Number planRev = (Number) planRelatedInfoMap.get("PLAN_REV");
    			 Number planAlt = (Number) planRelatedInfoMap.get("PLAN_ALTERATIONS");
    			 
    			 ObjectQuery q = new ObjectQuery(Stdoper.class);
    	  		 q.and(q.eq("stdoperPlanId",planId));
    	  		 q.and(q.eq("stdoperPlanVer",planVer));
    	  		 q.and(q.eq("stdoperPlanRev",planRev));
    	  		 q.and(q.eq("stdoperPlanAlt",planAlt));
    	  		 q.setCacheable(true);
    	  		 List result = dao.select(q);
    	  		 stdOperTag = ((Stdoper)result.get(0)).getStdoperTag();
    		 }
    		 planRelatedInfoMap.put("STD_OPER_TAG", stdOperTag);
    		 planInfo = TextFormatter.format(STD_OPER_RELATED_INFO, planRelatedInfoMap);
    	 } else {
    		 //put plan no. for all other doc types
    		 planRelatedInfoMap.put("PLAN_NO", plan.getPlanDesc().getPlanNo());
    		 planInfo = TextFormatter.format(PLAN_RELATED_INFO, planRelatedInfoMap);
    	 }
    	 columnValues.put(RELATED_TO,planInfo);
      }
            
      // For Standard Operation plans the part fields are blanked rather than left with the task's
      // values.
      if(!StringUtils.equals(docType, "Standard Operation")) {
    	  columnValues.put(PART_NO, task.getPartNo());
          columnValues.put(PART_CHG, task.getPartChg());
      } else {
    	  columnValues.put(PART_NO, "");
    	  columnValues.put(PART_CHG, "");
      }
      
      // PROGRAM and PROJECT always come from the PlgTask, overwriting whatever the generic merge
      // put there.
      columnValues.put(PROGRAM, task.getProgram());
      columnValues.put(PROJECT, task.getProject());

      return columnValues;
   }

   /**
    * When the order is null, only the generic merge is returned. Otherwise order fields overwrite
    * the merged ones, and RELATED_TO becomes the work-order summary.
    */
   public static Map loadAltTaskParameters(DAO dao, Map columnValues, AlterationTask task) {
      if (task == null) return columnValues;

      columnValues = loadParameters(dao, columnValues, task.getTask());
      OrderDesc order = task.getOrderDesc();

      HashMap workOrderRelatedInfoMap = new HashMap();
      
      if (order != null) {
         columnValues.put(ORDER_NO, order.getOrderNo());
         columnValues.put(PROGRAM, order.getProgram());
         columnValues.put(PROJECT, order.getProject());
         workOrderRelatedInfoMap.put("ORDER_NO", order.getOrderNo());
         workOrderRelatedInfoMap.put("ORDER_TYPE", order.getOrderType());
         workOrderRelatedInfoMap.put("PLAN_TITLE", order.getPlanTitle());
         workOrderRelatedInfoMap.put("ORDER_STATUS", order.getOrderStatus());
         columnValues.put(RELATED_TO, TextFormatter.format(WORK_ORDER_RELATED_INFO, workOrderRelatedInfoMap));
         // CUSTOMER_ID is written only when a customer definition exists; otherwise any value from
         // the merge remains.
         if(order.getCustIdDef()  != null) {
            columnValues.put(CUSTOMER_ID, order.getCustIdDef().getCustId());
         }
         columnValues.put(CUSTOMER_ORDER_NO, order.getCustomerOrderNo());
         columnValues.put(CONTRACT_NO, order.getContractNo());

         columnValues.put(PART_NO, order.getPartNo());
         columnValues.put(PART_CHG, order.getPartChg());
      }

      return columnValues;
   }

   /**
    * Writes the discrepancy key parts, then loads the DiscItem with the same id and line number to
    * get part, operation, summary and program. Through the item's order id it also gets the order
    * fields. Without a DiscItem, only the key fields are added.
    */
   public static Map loadDispTaskParameters(DAO dao, Map columnValues, DispositionTask task) {
      if (task == null) return columnValues;

      columnValues = loadParameters(dao, columnValues, task.getTask());
      
      HashMap discrepancyRelatedInfoMap = new HashMap();
      
      columnValues.put(DISC_ID, task.getId().getDiscId());
      columnValues.put(DISC_LINE_NO, task.getId().getDiscLineNo());

      DiscItemId id = new DiscItemId();
      id.setDiscId(task.getId().getDiscId());
      id.setDiscLineNo(task.getId().getDiscLineNo());

      DiscItem di = (DiscItem)dao.get(DiscItem.class, id);
      if (di != null) {
         columnValues.put(PART_NO, di.getPartNo());
         columnValues.put(PART_CHG, di.getPartChg());
         columnValues.put(OPER_NO, di.getOperNo());
         
         discrepancyRelatedInfoMap.put("DISC_ID", di.getId().getDiscId());
         // The line number is turned into a string before formatting.
         discrepancyRelatedInfoMap.put("DISC_LINE_NO", di.getId().getDiscLineNo().toString());
         discrepancyRelatedInfoMap.put("DISC_LINE_STATUS", di.getDiscLineStatus());
          
         columnValues.put(RELATED_TO, TextFormatter.format(DISCREPANNCY_RELATED_INFO,discrepancyRelatedInfoMap));
         
         if (di.getProgramDef() != null) columnValues.put(PROGRAM, di.getProgramDef().getProgram());

         // A null order id skips the lookup, so the order-derived keys keep their merged values.
         String orderId = di.getOrderId();
         OrderDesc order = orderId == null ? null : (OrderDesc)dao.get(OrderDesc.class, orderId);
         if (order != null) {
            columnValues.put(ORDER_NO, order.getOrderNo());
            columnValues.put(PROJECT, order.getProject());
            if (order.getCustIdDef() != null){
               columnValues.put(CUSTOMER_ID, order.getCustIdDef().getCustId());
            }
            columnValues.put(CUSTOMER_ORDER_NO, order.getCustomerOrderNo());
            columnValues.put(CONTRACT_NO, order.getContractNo());
         }
      }
      return columnValues;
   }

   /**
    * The order of steps is: generic merge, CA_ID, then the CaDesc lookup for the inspection
    * order's part and number. After that it scans the discrepancy items for the inspection order
    * type and builds ADDITIONAL_INFORMATION and RELATED_TO.
    */
   public static Map loadCaTaskParameters(DAO dao, Map columnValues, CaTask task) {
	   String caId = "";
	   String additionalInformation = "";
	   String displayPartNoChange = ""; 
	   String inspOrderType = "";
	   String inspOrderId = "";
	   HashMap addiitionalInfoMap = new HashMap();
	   HashMap caRelatedInfoMap = new HashMap();
	   
	   if (task == null) return columnValues;
	   
	   columnValues = loadParameters(dao, columnValues, task.getTask());
       columnValues.put(CA_ID, task.getId().getCaId());
       CaDesc cad = (CaDesc)dao.get(CaDesc.class, task.getId().getCaId());
       if (cad != null){
    	  InspOrderDesc d = cad.getInspOrderDesc();
    	  if(d!=null){
    		  ItemDescMasterAll item = d.getItemDescMasterAll();
    		  if(item!=null){
    			  columnValues.put(PART_NO, item.getPartNo());
    	          columnValues.put(PART_CHG, item.getPartChg());
    		  }
    		  columnValues.put(ORDER_NO, d.getInspOrderNo());
    	  }
       }
       
       // With no CaDesc the method stops here, so ADDITIONAL_INFORMATION and the CA summary are
       // only set when one exists.
       if (cad == null) return columnValues;
       Set<DiscItem> di = cad.getDiscItems();
       Iterator inspIterator = di.iterator();
       // One query per discrepancy item that has an inspection order id. inspOrderType is
       // overwritten on every result, so the last order seen in the set's iteration order decides
       // the label.
       while (inspIterator.hasNext()) {
    	   DiscItem discItemInfo = (DiscItem) inspIterator.next();
    	   if(discItemInfo.getInspOrderId()!=null){
    		   inspOrderId = discItemInfo.getInspOrderId();
    		   ObjectQuery q = new ObjectQuery(InspOrderDesc.class);
    		   q.and(q.eq("inspOrderId",inspOrderId));
    		   q.setCacheable(true);
    		   
    		   List inspOrderList = dao.select(q);
    		   
    		   for(int i=0; i<inspOrderList.size(); i++) {
    			   inspOrderType = ((InspOrderDesc) inspOrderList.get(i)).getInspOrderTypeDef().getInspOrderType();
    		   }
    	   }
       }
       
       // Exact match against "AUDIT": "AUDIT" gives the audit-process label, while "Audit",
       // another type, or "" when no order was found gives the item label.
       if(StringUtils.equals(inspOrderType, "Audit".toUpperCase())) {
    	   displayPartNoChange  = "Affected Audit Process No/Rev:";
       } else {
    	   displayPartNoChange  = "Affected Item No/Rev:";
       }
       
       addiitionalInfoMap.put(DISP_PART_NO_CHG, displayPartNoChange);
       
       StringBuffer affectedItems = new StringBuffer();
       StringBuffer affectedTools = new StringBuffer();
       StringBuffer affectedMachines = new StringBuffer();
       StringBuffer  affectedWorkLdc = new StringBuffer();
       StringBuffer affectedCustomer = new StringBuffer();
       StringBuffer affectedSupplier = new StringBuffer();
       
       caId = task.getId().getCaId();
       addiitionalInfoMap.put(CA_ID, caId);
       
       // The first row of selectCaInformation supplies the issue fields; defaultIfEmpty turns null
       // into "", so the table shows blanks rather than "null".
       List issueDescList = CaUtils.selectCaInformation(dao,caId);
       CaDesc caIssueDesc = (CaDesc) issueDescList.get(0);
       
       addiitionalInfoMap.put(ACTUAL_CONDITION, StringUtils.defaultIfEmpty(caIssueDesc.getCaIssueDesc(), ""));
       addiitionalInfoMap.put(PROBLEM_PHYSICAL_EVIDENCE, StringUtils.defaultIfEmpty(caIssueDesc.getProbPhysicalEvidence(),""));
       addiitionalInfoMap.put(PROBLEM_FIRST_OBSERVED, StringUtils.defaultIfEmpty(caIssueDesc.getProbFirstObserved(), ""));
       addiitionalInfoMap.put(PROBLEM_OCCURING_TREND, StringUtils.defaultIfEmpty(caIssueDesc.getProbOccurringTrend(), ""));
       addiitionalInfoMap.put(PROBLEM_OCCURING_PLACE, StringUtils.defaultIfEmpty(caIssueDesc.getProbOccurringPlaces(), ""));
       addiitionalInfoMap.put(PROBLEM_OCCURED_BEFORE, StringUtils.defaultIfEmpty(caIssueDesc.getProbOccuredBefore(), ""));
       addiitionalInfoMap.put(PROBLEM_IMPACT, StringUtils.defaultIfEmpty(caIssueDesc.getProbImpact(), ""));
       addiitionalInfoMap.put(AFFECTED_BY_PROBLEM, StringUtils.defaultIfEmpty(caIssueDesc.getAffectedByProblem(), ""));
       
       // Each affected list adds one "a, b<br />" entry per row. Two items, P1 rev A and P2 rev B,
       // give "P1, A<br />P2, B<br />". An empty list leaves the cell empty.
       List affactedItemList = CaUtils.selectAffactedItems(dao,caId);
       
       for(int index=0; index<affactedItemList.size(); index++) {
    	   ItemDescMasterAll itemDesc = (ItemDescMasterAll) affactedItemList.get(index);
    	   affectedItems.append(itemDesc.getPartNo()+", "+itemDesc.getPartChg()+"<br />");
       }
       addiitionalInfoMap.put(AFFECTED_ITEMS, affectedItems.toString());
       
      List affectedToolsList = CaUtils.selectAffactedTools(dao,caId);
      
      for(int index=0; index<affectedToolsList.size(); index++) {
    	  Tool toolInfo = (Tool) affectedToolsList.get(index);
    	  affectedTools.append(toolInfo.getToolNumber()+", "+toolInfo.getToolChange()+"<br />");
      }
      
      addiitionalInfoMap.put(AFFECTED_TOOLS, affectedTools.toString());
      
      // Machines are read as Tool records and shown with the same number and change format as
      // tools.
      List affectedMachinesList = CaUtils.selectAffactedMachines(dao,caId);
      
      for(int index=0; index<affectedMachinesList.size(); index++) {
    	  Tool machineInfo = (Tool) affectedMachinesList.get(index);
    	  affectedMachines.append(machineInfo.getToolNumber()+", "+machineInfo.getToolChange()+"<br />");
      }
      
      addiitionalInfoMap.put(AFFECTED_MACHINES, affectedMachines.toString());
      
      // Each work-location row shows its location, department and center ids, separated by commas.
      List affectedLOCList = CaUtils.selectAffactedWorkLocations(dao,caId);
      
      for(int index=0; index<affectedLOCList.size(); index++) {
    	  CaAffectedWorkLdcId workLDC = (CaAffectedWorkLdcId) affectedLOCList.get(index);
    	  affectedWorkLdc.append(workLDC.getLocationId()+", "+workLDC.getDepartmentId()+", "+workLDC.getCenterId()+"<br />");
      }
      
      addiitionalInfoMap.put(AFFECTED_WORK_LDC, affectedWorkLdc.toString());
      
      List affectedCustomerList = CaUtils.selectAffactedCustomers(dao,caId);
      
      for(int index=0; index<affectedCustomerList.size(); index++) {
    	  CaAffectedCustomers customer = (CaAffectedCustomers) affectedCustomerList.get(index);
    	  affectedCustomer.append(customer.getId().getCustId()+"<br />");
      }
      
      addiitionalInfoMap.put(AFFECTED_CUSTOMER, affectedCustomer.toString());
      
      List affectedSupplierList = CaUtils.selectAffactedSuppliers(dao,caId);
      
      for(int index=0; index<affectedSupplierList.size(); index++) {
    	  CaAffectedSuppliers supplier = (CaAffectedSuppliers) affectedSupplierList.get(index);
    	  affectedSupplier.append(supplier.getId().getSupplierCode()+"<br />");
      }
      
      addiitionalInfoMap.put(AFFECTED_SUPPLIER, affectedSupplier.toString());
      
      // All placeholders, including the DISP_PART_NO_CHG label, are filled into the HTML table in
      // one call.
      additionalInformation = TextFormatter.format(CA_ADDITIONAL_INFO, addiitionalInfoMap);
      columnValues.put(ADDITIONAL_INFORMATION, additionalInformation);
      
      // CA_TYPE is the doc subtype of the CA's DocTypeDef. The summary replaces the category label
      // that the generic merge put under RELATED_TO.
      caRelatedInfoMap.put("CA_ID", caId);
      caRelatedInfoMap.put("CA_TYPE", caIssueDesc.getDocTypeDef().getId().getDocSubType());
      caRelatedInfoMap.put("CA_TITLE", caIssueDesc.getCaTitle());
      caRelatedInfoMap.put("CA_STATUS", caIssueDesc.getCaStatus());
      columnValues.put(RELATED_TO, TextFormatter.format(CA_RELATED_INFO, caRelatedInfoMap));
      
      return columnValues;
   }

  /**
   * Tasks with the given status whose timeStamp lies in [fromDate, toDate); the start is inclusive
   * and the end exclusive, so consecutive windows don't overlap.
   */
  public static List selectStatusNotChanged(DAO dao, String status, Date fromDate, Date toDate) {
     ObjectQuery q = new ObjectQuery(Task.class);
     q.and(q.eq("status", status));
     q.and(q.ge("timeStamp", fromDate));
     q.and(q.lt("timeStamp", toDate));
     q.setCacheable(true);
     return dao.select(q);
  }

  /**
   * Tasks whose scheduled start lies in [fromDate, toDate), using the same half-open range as
   * above.
   */
  public static List selectByScheduledStart(DAO dao, Date fromDate, Date toDate) {
    ObjectQuery q = new ObjectQuery(Task.class);
    q.and(q.ge("schStartDate", fromDate));
    q.and(q.lt("schStartDate", toDate));
    q.setCacheable(true);
    return dao.select(q);
  }

  /**
   * Tasks whose scheduled end lies in [fromDate, toDate); the query is marked cacheable like the
   * other two.
   */
  public static List selectByScheduledEnd(DAO dao, Date fromDate, Date toDate) {
    ObjectQuery q = new ObjectQuery(Task.class);
    q.and(q.ge("schEndDate", fromDate));
    q.and(q.lt("schEndDate", toDate));
    q.setCacheable(true);
    return dao.select(q);
  }

}
