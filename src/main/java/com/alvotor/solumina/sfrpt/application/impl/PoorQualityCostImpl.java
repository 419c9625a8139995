/*
 * Builds the poor quality cost report. One method checks its inputs and launches a stored report
 * with a comma-separated parameter string. Two other methods fetch cost rows per part or per order
 * from the DAO for display. Both fetch methods share a padding step: each requested part, or each
 * returned order, gets a row for all four operation roles Manufacturing, Rework, Repair and SCRAP,
 * with 0 percent rows added where the query returned none. When a fetch ends with no rows, a
 * single all-null row is returned instead, and all collaborators must be set through the setters
 * before any call.
 */
package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfrpt.application.IPoorQualityCost;
import com.alvotor.solumina.sfrpt.dao.IPoorQualityCostDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class PoorQualityCostImpl implements IPoorQualityCost{
	/**
	 * Collaborators start null and are filled only by the setters at the end of the class.
	 */
	private IEvent event = null;
	private IValidator validator = null;
	private IDateUtils dateUtils = null;
	private IMessage message = null;
	private IPoorQualityCostDao poorQualityCostDao = null;
	private IOrderDao orderDao = null;

	public void invokeCostOfPoorQuality(
			String workLocation, 
			String programList,
			String projectList, 
			String partNoList, 
			Date startDate, 
			Date endDate,
			String reportLevel) {
		
		// The privilege and mandatory checks run before any date or database work. Only
		// workLocation and startDate are checked here; endDate and reportLevel are not.
		validator.checkUserPrivilege(StringUtils.upperCase("Mes_Reports"));
		validator.checkMandatoryField(
				"Work Location", workLocation, "MANDATORY_FIELD");
		validator.checkIsNull(
				"Start Date", startDate, "MANDATORY_FIELD");
		

		// With no end date, the database date truncated to midnight is used, and the start and end
		// dates are not compared in that case.
		if(endDate == null){

			Date systemDate = dateUtils.selectDBSystemDate();
			endDate = DateUtils.truncate(systemDate, Calendar.DATE);	
		} else {
			// Make sure End Date is not < Start Date
			// - must convert both date to server time before comparing
			Date tempStartDate  = dateUtils.tzShiftToServer(dateUtils.appendStartTime(dateUtils.tzShiftToClient(startDate)));
			Date tempEndDate  = dateUtils.tzShiftToServer(dateUtils.appendEndTime(dateUtils.tzShiftToClient(endDate)));
			// Because the start is widened to the start of its day and the end to the end of its
			// day, equal calendar days always pass. Only a start on a later day than the end
			// raises the error.
			if (tempStartDate.after(tempEndDate)) {
				message.raiseError("MFI_43587DE58D8D45BCB64167B9A0AD2EFB");
			}
		}
		
		String objectId = "";

		try{
			// The report object id is looked up by the fixed report name and the level. When no
			// row is found, the error is raised with reportLevel as its argument.
			objectId = poorQualityCostDao.selectObjectId("POOR QUALITY COST" ,reportLevel);

		} catch(EmptyResultDataAccessException exception){
			
			message.raiseError("MFI_09E1EE63D67D45F6BAA7DFDBCACD0C22",reportLevel);
		}
		
		//Formatting Date element   
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
				
		//Forming parameter string to pass to the report
		String param =  "WORK_LOC=" + workLocation	+	
						",PROGRAM="	+	(StringUtils.isEmpty(programList) ? "***all***" : programList) + 
						",PROJECT="	+	(StringUtils.isEmpty(projectList) ? "***all***" : projectList) + 
						",ITEM_NO="	+	(StringUtils.isEmpty(partNoList) ? "***all***" : partNoList) + 
						",START_DATE=" + formatter.format(startDate) + 
						",END_DATE=" +  formatter.format(endDate);
				
		// The formatted dates come from the caller's startDate and the resolved endDate, not from
		// the shifted copies used in the check. Empty lists are sent as ***all***: for example, an
		// empty program list and project P9 give ",PROGRAM=***all***,PROJECT=P9". The second
		// argument passed is null.
		event.launchReport(objectId, null, param.toString());		
	}


	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.application.IPoorQualityCost#getPoorQualityCostPartWise(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public List getPoorQualityCostPartWise(
			String workLocation, 
			String programList,
			String projectList, 
			String partNoList, 
			String startDate,
			String endDate)
	
	{
		List poorQualityCostList = new ArrayList();		
		String locationId = null;
		// An empty work location leaves locationId null, and that null is passed to the DAO.
		if(StringUtils.isNotEmpty(workLocation)){
			locationId = orderDao.selectLocationId(workLocation);
		}

		// The DAO's list replaces the empty ArrayList created above, and the padding below adds to
		// the returned list in place.
		poorQualityCostList = poorQualityCostDao.selectPoorQualityCostPartWise(locationId,programList,projectList, 
				partNoList, startDate, endDate);

		//Fill 0% Cost for each of Rework, Repair, Scrap and Manufacturing 
		//that is missing for a requested part
		if(StringUtils.isNotEmpty(partNoList)){
		//get Array of PartNos from Query string and search in ArrayList of returned ResultSetMaps
			addZeroPercentCostForOtherType(partNoList,poorQualityCostList);
		}

		//TO display a Null report in UI
		if(poorQualityCostList.isEmpty()) {
			// This placeholder is a ResultSetMetaDataHashMap, while the padding rows are plain
			// HashMaps. It carries the same four keys the padding rows use.
			Map map = new ResultSetMetaDataHashMap();
			map.put("PART_NO", null);
			map.put("OPER_TYPE_ROLE", null);
			map.put("SECURITY_GROUP", null);
			map.put("PERCENTAGE_COST", null);
			poorQualityCostList.add(map);
		}
		return poorQualityCostList;
	}

	@SuppressWarnings("unchecked")
	private void addZeroPercentCostForOtherType(String partNoList, List poorQualityCostList) {
		// Requested part numbers are separated by semicolons. For each part, the whole list is
		// scanned with a fresh iterator, and rows are appended only after that scan ends. For
		// example, with "A;B", where A has only a Rework row and B has none, three zero rows are
		// added for A and then four for B.
		String[] partarray = partNoList.split(";");
		
		for (String partNumber : partarray) {
			
			boolean mfgCost		=	false;
			boolean reworkCost	=	false;
			boolean repairCost	=	false;
			boolean scrapCost	=	false;			
			
			ListIterator result = poorQualityCostList.listIterator();	
			while(result.hasNext()){
				Map map =(Map) result.next();
				
				// Part numbers are compared exactly, case included, while roles are compared
				// ignoring case.
				if(StringUtils.equals(partNumber,(String)map.get("PART_NO"))){
					
					// The first matching row for a role sets its flag. Later rows with the same
					// role for that part do not change anything.
					if(!mfgCost && StringUtils.equalsIgnoreCase("Manufacturing", (String)map.get("OPER_TYPE_ROLE"))){
						mfgCost	=	true;
						continue;
					}
					else if(!reworkCost && StringUtils.equalsIgnoreCase("Rework", (String)map.get("OPER_TYPE_ROLE"))){
						reworkCost	=	true;
						continue;
					}
					else if(!repairCost && StringUtils.equalsIgnoreCase("Repair", (String)map.get("OPER_TYPE_ROLE"))){
						repairCost	=	true;
						continue;
					}
					else if(!scrapCost && StringUtils.equalsIgnoreCase("SCRAP",(String)map.get("OPER_TYPE_ROLE")) ){
						scrapCost	=	true;
					}
				}
			}
			
			// Zero rows carry Integer 0 and a null security group. Rows added for an earlier part
			// stay in the list, so a part listed twice in partNoList gets no second set.
			if(!mfgCost){		
				Map mfgCostMap = 	new HashMap();
				mfgCostMap.put("PART_NO", partNumber); 
				mfgCostMap.put("OPER_TYPE_ROLE", "Manufacturing");
				mfgCostMap.put("SECURITY_GROUP", null);
				mfgCostMap.put("PERCENTAGE_COST", 0);
			    poorQualityCostList.add(mfgCostMap);
			}
			if(!reworkCost){
				Map reworkCostMap = new HashMap();
				reworkCostMap.put("PART_NO", partNumber);
				reworkCostMap.put("OPER_TYPE_ROLE", "Rework");
				reworkCostMap.put("SECURITY_GROUP", null);
				reworkCostMap.put("PERCENTAGE_COST", 0);
				poorQualityCostList.add(reworkCostMap);
			}
			if(!repairCost){
				Map repairCostMap = new HashMap();
				repairCostMap.put("PART_NO", partNumber);
				repairCostMap.put("OPER_TYPE_ROLE", "Repair");
				repairCostMap.put("SECURITY_GROUP", null);
				repairCostMap.put("PERCENTAGE_COST", 0);
				poorQualityCostList.add(repairCostMap);
			}
			if(!scrapCost){
				Map scrapCostMap = new HashMap();
				scrapCostMap.put("PART_NO",partNumber);
				scrapCostMap.put("OPER_TYPE_ROLE", "SCRAP");
				scrapCostMap.put("SECURITY_GROUP", null);
				scrapCostMap.put("PERCENTAGE_COST", 0);
				poorQualityCostList.add(scrapCostMap);
			}
		}
	}



	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.application.IPoorQualityCost#getPoorQualityCostOrderWise(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public List getPoorQualityCostOrderWise(
			String workLocation, 
			String programList,
			String projectList, 
			String partNo, 
			String startDate, 
			String endDate)
	{
		List poorQualityCostList = new ArrayList();		

		// Unlike the part-wise method, the location is looked up even when workLocation is empty.
		String locationId = orderDao.selectLocationId(workLocation);

		poorQualityCostList = poorQualityCostDao.selectPoorQualityCostOrderWise(locationId,programList,projectList,
				partNo, startDate, endDate);

		//Fill 0% Cost for each of Rework, Repair, Scrap and Manufacturing 
		//that is missing for an order
		if(StringUtils.isNotEmpty(partNo)){
			// Padding runs only when partNo is given, but it pads every distinct ORDER_ID in the
			// returned rows.
			addZeroPercentCostForOtherTypeforOrder(poorQualityCostList);
		}

		//To display a null report in case of an empty result set 
		if(poorQualityCostList.isEmpty()) {
			// This placeholder row holds the order columns, all null, and is returned when nothing
			// matched.
			Map poorQualityCostMap = new ResultSetMetaDataHashMap();
			poorQualityCostMap.put("ORDER_ID", null);
			poorQualityCostMap.put("ORDER_NO", null);
			poorQualityCostMap.put("OPER_TYPE_ROLE", null);
			poorQualityCostMap.put("SECURITY_GROUP", null);
			poorQualityCostMap.put("PERCENTAGE_COST", null);
		    poorQualityCostList.add(poorQualityCostMap);
		}
		return poorQualityCostList;
	}


	@SuppressWarnings("unchecked")
	private void addZeroPercentCostForOtherTypeforOrder(List poorQualityCostList) {
		// The first pass collects the ORDER_ID of every row. The HashSet below removes repeats,
		// but its iteration order is unspecified, so rows appended for different orders need not
		// follow the query order.
		ListIterator orders = poorQualityCostList.listIterator();
		List<String> ordersarray = new ArrayList();

		//array of orders
		while(orders.hasNext())			{
			Map OrderInfoMap = (Map) orders.next();
			String orderId = (String)OrderInfoMap.get("ORDER_ID");
			ordersarray.add(orderId);
		}

		// orderNumber is kept across orders. Each id comes from a row in the list, so at least one
		// match assigns it, and it ends as the ORDER_NO of the last row with that id.
		String orderNumber=null;

		//distinct order ids
		HashSet<String> distinctOrders = new HashSet<String>(ordersarray);

		for(String orderId : distinctOrders){

			boolean mfgCost=false;
			boolean reworkCost=false;
			boolean repairCost=false;
			boolean scrapCost=false;	

			ListIterator result = poorQualityCostList.listIterator();

			while(result.hasNext()) {

				Map map =(Map) result.next();
				if(StringUtils.equals(orderId,(String)map.get("ORDER_ID"))) {

					orderNumber = (String)map.get("ORDER_NO");

					if(!mfgCost && StringUtils.equalsIgnoreCase("Manufacturing", (String)map.get("OPER_TYPE_ROLE"))){
						mfgCost=true;
						continue;
					}

					else if(!reworkCost && StringUtils.equalsIgnoreCase("Rework", (String)map.get("OPER_TYPE_ROLE"))){
						reworkCost=true;
						continue;
					}

					else if(!repairCost && StringUtils.equalsIgnoreCase("Repair", (String)map.get("OPER_TYPE_ROLE"))){
						repairCost=true;
						continue;
					}

					else if(!scrapCost && StringUtils.equalsIgnoreCase("SCRAP", (String)map.get("OPER_TYPE_ROLE"))){
						scrapCost=true;
					}
				}	
			}
			// Missing roles get zero rows carrying this order's id and number. They are appended
			// after the scan, outside the iterator.
			if(!mfgCost){
				Map mfgCostMap = new HashMap();
				mfgCostMap.put("ORDER_ID",orderId);
				mfgCostMap.put("ORDER_NO",orderNumber);
				mfgCostMap.put("OPER_TYPE_ROLE", "Manufacturing");
				mfgCostMap.put("SECURITY_GROUP",null);
				mfgCostMap.put("PERCENTAGE_COST", 0);
				poorQualityCostList.add(mfgCostMap);
			}
			if(!reworkCost){
				Map reworkCostMap = new HashMap();
				reworkCostMap.put("ORDER_ID", orderId);
				reworkCostMap.put("ORDER_NO", orderNumber);
				reworkCostMap.put("OPER_TYPE_ROLE", "Rework");
				reworkCostMap.put("SECURITY_GROUP", null);
				reworkCostMap.put("PERCENTAGE_COST", 0);
				poorQualityCostList.add(reworkCostMap);
			}
			if(!repairCost){
				Map repairCostMap = new HashMap();
				repairCostMap.put("ORDER_ID", orderId);
				repairCostMap.put("ORDER_NO", orderNumber);
				repairCostMap.put("OPER_TYPE_ROLE", "Repair");
				repairCostMap.put("SECURITY_GROUP", null);
				repairCostMap.put("PERCENTAGE_COST", 0);
				poorQualityCostList.add(repairCostMap);
			}
			if(!scrapCost){
				Map scrapCostMap = new HashMap();
				scrapCostMap.put("ORDER_ID", orderId);
				scrapCostMap.put("ORDER_NO", orderNumber);
				scrapCostMap.put("OPER_TYPE_ROLE", "SCRAP");
				scrapCostMap.put("SECURITY_GROUP", null);
				scrapCostMap.put("PERCENTAGE_COST", 0);
				poorQualityCostList.add(scrapCostMap);
			}
		}		
	}

	// Setters
	public void setEvent(IEvent event){
		this.event = event;
	}
	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setPoorQualityCostDao(IPoorQualityCostDao poorQualityCostDao) {
		this.poorQualityCostDao = poorQualityCostDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}
	
	
}
