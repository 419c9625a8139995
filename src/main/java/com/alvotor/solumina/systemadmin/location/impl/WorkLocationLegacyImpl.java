/*
 * Converts flat, string-typed argument lists into create, update and delete operations on work
 * locations, work departments and work centers. Each overload chain fills the trailing arguments
 * it lacks with null or fixed values and ends in one full method. That method checks ids, loads
 * the parent records through dao or workLocationApp, checks obsolete parents and name clashes,
 * copies the arguments onto a WorkLocDef, WorkDeptDef or WorkCenterDef, and passes it to
 * workLocationApp. Center and location inserts and updates also read a global parameter through
 * orderDao and require a labor-rate argument when it equals "Y". Supplier-type locations are
 * deleted through supplier, and userSupplier is called when a location stops being a supplier. The
 * collaborators must be injected through the setters first, because every operation except
 * getNextStringValue uses dao or workLocationApp.
 */
package com.alvotor.solumina.systemadmin.location.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.exception.DuplicatedObjectException;
import com.alvotor.solumina.sffnd.application.IWorkCenter;
import com.alvotor.solumina.sffnd.application.IWorkDepartment;
import com.alvotor.solumina.sffnd.application.IWorkLocation;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkCenterDefId;
import com.alvotor.solumina.sffnd.domain.WorkCenterTypeDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDefId;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.dao.IOrderDao;
import com.alvotor.solumina.sfsqa.application.ISupplier;
import com.alvotor.solumina.sfsqa.application.IUserSupplier;
import com.alvotor.solumina.systemadmin.location.WorkCenterId;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * One object serves the work center, work department and work location interfaces, so all three
 * share the same injected collaborators.
 */
public class WorkLocationLegacyImpl extends BaseSoluminaApplication  implements IWorkCenter,IWorkDepartment,IWorkLocation
{
	/**
	 * Receives every insert, update and remove, and answers the existence and lookup checks by
	 * business id.
	 */
	private WorkLocationApplication workLocationApp;
	/**
	 * Loads records by their technical key objects (WorkCenterDefId, WorkDeptDefId or the location
	 * id string), unlike workLocationApp, which looks them up by business id.
	 */
	private DAO dao;
	/**
	 * Used only to read the global parameter that decides whether a labor-rate argument is
	 * mandatory.
	 */
	private IOrderDao orderDao = null;
	/**
	 * Handles deletion of locations whose type matches the upper-cased "Supplier" literal, instead
	 * of workLocationApp.
	 */
	private ISupplier supplier = null;
	/**
	 * Called only when an update changes a location from supplier type to internal or customer
	 * type.
	 */
	@Reference
	private IUserSupplier userSupplier = null; 
	/**
	 * Looks up the center by the composite key of location, department and center id, so all three
	 * must match an existing row.
	 */
	public void deleteWorkCenter(String locationId, String departmentId,
			String centerId) {
		
		WorkCenterDefId id = new WorkCenterDefId(locationId,departmentId,centerId);
		WorkCenterDef wc = (WorkCenterDef)dao.get(WorkCenterDef.class,id);
		// A key with no matching row raises MFI_81490, the same "not found" code that the update
		// methods use.
		if(wc==null)
		{
			message.raiseError("MFI_81490");
		}
		// The loaded entity, not the key, is passed on, so the removal works on the persisted
		// record.
		workLocationApp.removeCenter(wc);
		
	}

	
	/**
	 * Shortest insert form: burdened rate and all later extra fields are null, and the center type
	 * is "N". Because "N" is not empty, the full method looks up a WorkCenterTypeDef with id "N"
	 * and stores whatever that lookup returns.
	 */
	public void insertWorkCenter(String workLocation, String workDepartment,
			String workCenter, String centerTitle, String ucfWorkCenterVch1,
			Number ucfWorkCenterNum1, String ucfWorkCenterFlag1) {
		
		// Forwards into the 21-argument overload, which then adds a null average labor rate.
		insertWorkCenter(workLocation, workDepartment, workCenter, 
				centerTitle, ucfWorkCenterVch1, ucfWorkCenterNum1, 
				ucfWorkCenterFlag1, null, "N", null, null, null, null, null, 
				null, null, null, null, null, null, null);
	}

	
	/**
	 * Adds a null avgLaborRatePerHour. If the global parameter read in the full method equals "Y",
	 * that null raises an error, so callers of this form cannot insert while the parameter is on.
	 */
	public void insertWorkCenter(String locationId, String departmentId,
			String workCenter, String centerTitle, String ucfWorkCenterVch1,
			Number ucfWorkCenterNum1, String ucfWorkCenterFlag1,
			Number burdenedRate, String workCenterType,
			String ucfWorkCenterVch2, String ucfWorkCenterVch3,
			String ucfWorkCenterVch4, String ucfWorkCenterVch5,
			Number ucfWorkCenterNum2, Number ucfWorkCenterNum3,
			Date ucfWorkCenterDate1, Date ucfWorkCenterDate2,
			String ucfWorkCenterFlag2, String ucfWorkCenterFlag3,
			String ucfWorkCenterVch2551, String ucfWorkCenterVch2552) {
		
		insertWorkCenter(locationId, departmentId, workCenter, 
				centerTitle, ucfWorkCenterVch1, ucfWorkCenterNum1, 
				ucfWorkCenterFlag1, burdenedRate, workCenterType, 
				ucfWorkCenterVch2, ucfWorkCenterVch3, ucfWorkCenterVch4, 
				ucfWorkCenterVch5, ucfWorkCenterNum2, ucfWorkCenterNum3,
				ucfWorkCenterDate1, ucfWorkCenterDate2, ucfWorkCenterFlag2, ucfWorkCenterFlag3,
				ucfWorkCenterVch2551,ucfWorkCenterVch2552,null);
	}
	
	/**
	 * Full insert. The work center name is checked for clashes in its department, and the new
	 * entity is built from the department record's own location and department names, not from the
	 * raw ids passed in.
	 */
	public void insertWorkCenter(String locationId, String departmentId,
			String workCenter, String centerTitle, String ucfWorkCenterVch1,
			Number ucfWorkCenterNum1, String ucfWorkCenterFlag1,
			Number burdenedRate, String workCenterType,
			String ucfWorkCenterVch2, String ucfWorkCenterVch3,
			String ucfWorkCenterVch4, String ucfWorkCenterVch5,
			Number ucfWorkCenterNum2, Number ucfWorkCenterNum3,
			Date ucfWorkCenterDate1, Date ucfWorkCenterDate2,
			String ucfWorkCenterFlag2, String ucfWorkCenterFlag3,
			String ucfWorkCenterVch2551, String ucfWorkCenterVch2552, Number avgLaborRatePerHour)
	{

		// The three id checks run before any database read, so empty or null ids never reach
		// dao.get.
		if (StringUtils.isEmpty(locationId))
		{
			// work location id cannot be null
			message.raiseError("MFI_50246");
		}
		if (StringUtils.isEmpty(departmentId))
		{
			// work dept id cannot be null
			message.raiseError("MFI_50247");
		}
		if (StringUtils.isEmpty(workCenter))
		{
			// work center id cannot be null
			message.raiseError("MFI_50248");
		}

		// The department is loaded by the (location id, department id) pair and the location by
		// its id alone. Both must exist for error MFI_81490 to be skipped.
		WorkDeptDefId wdId = new WorkDeptDefId(locationId,departmentId);
		WorkDeptDef wd = (WorkDeptDef)dao.get(WorkDeptDef.class,wdId);
		
		WorkLocDef wl = (WorkLocDef)dao.get(WorkLocDef.class,locationId);

		// Both lookups run before this test, so one missing parent gives the same code whichever
		// one it is.
		if(wd==null || wl==null)
			message.raiseError("MFI_81490");

		// An obsolete location raises MFI_81551 with two built texts. The second text depends on
		// whether the location type equals "Supplier", ignoring case.
		if(wl != null && wl.isObsolete())
		{
			String v1Value = message.buildMessage("","MFI_151E753495FE490CBE94F61AA5253E46");

			String v2Value = "";
			// Unlike the upper-case "SUPPLIER" match with stringEquals used in the location
			// methods, this test ignores case.
			if(wl.getLocationType().equalsIgnoreCase("Supplier")){
				v2Value = message.buildMessage("","MFI_3423A163B2ED4B8798721E84D235BEDF");
			} else {
				v2Value = message.buildMessage("","MFI_A8F13D7F8BD6460A94272BF35F5D5473");
			}
			message.raiseError("MFI_81551", v1Value, v2Value);
		}

		// A department flagged obsolete raises the same MFI_81551 code, with a department-specific
		// second text.
		if(wd.isObsolete())
		{
			String v1Value = message.buildMessage("","MFI_151E753495FE490CBE94F61AA5253E46");

			String v2Value = message.buildMessage("","MFI_E75BD53E02364B0DBD79A6870E0716B0");

			message.raiseError("MFI_81551", v1Value, v2Value);
		}
		
		// The clash check uses the department's business id from the loaded record, so it tests
		// the center name within that department only.
		WorkCenterId workCenterId = new WorkCenterId(workCenter,wd.getWorkDepartmentId());
		
		// This up-front existence check and the DuplicatedObjectException catch further down both
		// map to MFI_20380, so a clash found either way gives one error code.
		if(workLocationApp.doesCenterExist(workCenterId))
		{
			message.raiseError("MFI_20380");
		}
		
		// Create an empty work center
		WorkCenterDef wc = (WorkCenterDef)workLocationApp.createEmptyWorkCenter(
			wd.getWorkLocDef().getWorkLocation(),wd.getWorkDept(),workCenter);

		// An empty or null type clears the type reference. Otherwise the WorkCenterTypeDef with
		// that id is loaded and set.
		if (StringUtils.isNotEmpty(workCenterType)){
			WorkCenterTypeDef workCenterTypeDef = (WorkCenterTypeDef)dao.get(WorkCenterTypeDef.class, workCenterType);
			wc.setWorkCenterTypeDef(workCenterTypeDef);
		} else {
			wc.setWorkCenterTypeDef(null);
		}

		wc.setCenterTitle(centerTitle);
		// Numbers go through the inherited toBigDecimal and flag strings through toCharacter
		// before they are stored on the entity.
		wc.setBurdenedRate(toBigDecimal(burdenedRate));

		wc.setUcfWorkCenterFlag1(toCharacter(ucfWorkCenterFlag1));
		wc.setUcfWorkCenterNum1(toBigDecimal(ucfWorkCenterNum1));
		wc.setUcfWorkCenterVch1(ucfWorkCenterVch1);
		// New centers always start non-obsolete. The insert path takes no obsolete argument.
		wc.setObsoleteRecordFlag(Boolean.FALSE);

		wc.setUcfWorkCenterVch2(ucfWorkCenterVch2);
		wc.setUcfWorkCenterVch3(ucfWorkCenterVch3);
		wc.setUcfWorkCenterVch4(ucfWorkCenterVch4);
		wc.setUcfWorkCenterVch5(ucfWorkCenterVch5);
		wc.setUcfWorkCenterNum2(toBigDecimal(ucfWorkCenterNum2));
		wc.setUcfWorkCenterNum3(toBigDecimal(ucfWorkCenterNum3));
		wc.setUcfWorkCenterDate1(ucfWorkCenterDate1);
		wc.setUcfWorkCenterDate2(ucfWorkCenterDate2);
		wc.setUcfWorkCenterFlag2(toCharacter(ucfWorkCenterFlag2));
		wc.setUcfWorkCenterFlag3(toCharacter(ucfWorkCenterFlag3));
		wc.setUcfWorkCenterVch2551(ucfWorkCenterVch2551);
		wc.setUcfWorkCenterVch2552(ucfWorkCenterVch2552);
		//MFI
		wc.setAvgLaborRatePerHour(toBigDecimal(avgLaborRatePerHour));

		//mfi on-prem, validation for average labor rate per hour in work center
		String manufactIntelligenceGlobparam = orderDao.selectParameterValue(StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"), StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"));
		// The parameter is read with the same upper-cased key for both arguments. Only the exact
		// value "Y" makes avgLaborRatePerHour mandatory, and then a null rate raises the
		// insert-specific code.
		if(SoluminaUtils.stringEquals(manufactIntelligenceGlobparam, "Y"))
		{
			if(avgLaborRatePerHour== null)
			{
				message.raiseError("MFI_2F2D6480D3F24588BB0976F90AE57890");

			}
		}

		// Catches a duplicate found by the insert itself, such as one that appears after the
		// earlier existence check.
		try
		{
			workLocationApp.insertCenter(wc);
		}
		catch(DuplicatedObjectException ex)
		{
			message.raiseError("MFI_20380");
		}
		
		
	}

	
	/**
	 * Short update form: burdened rate and all later extra fields become null and the type becomes
	 * "N". The final centerId is also null, so the full method's dao.get uses a key whose center
	 * id is null.
	 */
	public void updateWorkCenter(String workLocation, String workDepartment,
			String workCenter, String centerTitle, String obsoleteFlag,
			String ucfWorkCenterVch1, Number ucfWorkCenterNum1,
			String ucfWorkCenterFlag1) {
		
		updateWorkCenter(workLocation, workDepartment, workCenter, centerTitle, 
				obsoleteFlag, ucfWorkCenterVch1, ucfWorkCenterNum1, 
				ucfWorkCenterFlag1, null, "N", null, null, null, null, 
				null, null, null, null, null, null, null, null);
		
	}

	
	/**
	 * Forwards with a null centerId. The 24-argument overload then adds a null labor rate.
	 */
	public void updateWorkCenter(String workLocation, String workDepartment, String workCenter,String centerTitle,
			String obsoleteFlag, String ucfWorkCenterVch1, Number ucfWorkCenterNum1, String ucfWorkCenterFlag1, 
			Number burdenedRate, String workCenterType, String ucfWorkCenterVch2, String ucfWorkCenterVch3,
			String ucfWorkCenterVch4, String ucfWorkCenterVch5, Number ucfWorkCenterNum2, Number ucfWorkCenterNum3, 
			Date ucfWorkCenterDate1, Date ucfWorkCenterDate2, String ucfWorkCenterFlag2, String ucfWorkCenterFlag3, 
			String ucfWorkCenterVch2551, String ucfWorkCenterVch2552) 
	{
		updateWorkCenter(workLocation, workDepartment, workCenter, 
				centerTitle, obsoleteFlag, ucfWorkCenterVch1, ucfWorkCenterNum1, 
				ucfWorkCenterFlag1, burdenedRate, workCenterType, ucfWorkCenterVch2, 
				ucfWorkCenterVch3, ucfWorkCenterVch4, ucfWorkCenterVch5, ucfWorkCenterNum2, 
				ucfWorkCenterNum3, ucfWorkCenterDate1, ucfWorkCenterDate2, ucfWorkCenterFlag2, 
				ucfWorkCenterFlag3, ucfWorkCenterVch2551, ucfWorkCenterVch2552,null);
	}

	
	/**
	 * Only adds a null avgLaborRatePerHour, which raises an error when the global parameter equals
	 * "Y".
	 */
	public void updateWorkCenter(String locationId, String departmentId,
			String workCenter, String centerTitle,
			String obsoleteFlag, String ucfWorkCenterVch1,
			Number ucfWorkCenterNum1, String ucfWorkCenterFlag1,
			Number burdenedRate, String workCenterType,
			String ucfWorkCenterVch2, String ucfWorkCenterVch3,
			String ucfWorkCenterVch4, String ucfWorkCenterVch5,
			Number ucfWorkCenterNum2, Number ucfWorkCenterNum3,
			Date ucfWorkCenterDate1, Date ucfWorkCenterDate2,
			String ucfWorkCenterFlag2, String ucfWorkCenterFlag3,
			String ucfWorkCenterVch2551, String ucfWorkCenterVch2552, String centerId) 
	{
		
		updateWorkCenter(locationId, departmentId, workCenter, centerTitle, 
					obsoleteFlag, ucfWorkCenterVch1, ucfWorkCenterNum1, ucfWorkCenterFlag1, 
					burdenedRate, workCenterType, ucfWorkCenterVch2, ucfWorkCenterVch3, 
					ucfWorkCenterVch4,ucfWorkCenterVch5, ucfWorkCenterNum2, ucfWorkCenterNum3, 
					ucfWorkCenterDate1, ucfWorkCenterDate2, ucfWorkCenterFlag2, ucfWorkCenterFlag3, ucfWorkCenterVch2551, 
					ucfWorkCenterVch2552, centerId, null);
	}
	
	/**
	 * Full update. The existing center is found by location, department and center id. workCenter
	 * is the name it may be renamed to, and every other field is overwritten with the arguments,
	 * including nulls.
	 */
	public void updateWorkCenter(String locationId, String departmentId,
			String workCenter, String centerTitle,
			String obsoleteFlag, String ucfWorkCenterVch1,
			Number ucfWorkCenterNum1, String ucfWorkCenterFlag1,
			Number burdenedRate, String workCenterType,
			String ucfWorkCenterVch2, String ucfWorkCenterVch3,
			String ucfWorkCenterVch4, String ucfWorkCenterVch5,
			Number ucfWorkCenterNum2, Number ucfWorkCenterNum3,
			Date ucfWorkCenterDate1, Date ucfWorkCenterDate2,
			String ucfWorkCenterFlag2, String ucfWorkCenterFlag3,
			String ucfWorkCenterVch2551, String ucfWorkCenterVch2552, String centerId, Number avgLaborRatePerHour) {

		// A composite key that matches no row raises MFI_81490.
		WorkCenterDefId id = new WorkCenterDefId(locationId,departmentId, centerId);
		WorkCenterDef wc = (WorkCenterDef)dao.get(WorkCenterDef.class,id);

		if(wc==null)
		{
			message.raiseError("MFI_81490");
		}
		
		// The department is loaded by the same location and department ids that were used for the
		// center.
		WorkDeptDefId wdId = new WorkDeptDefId(locationId,departmentId);
		WorkDeptDef wd = (WorkDeptDef)dao.get(WorkDeptDef.class,wdId);
		
		WorkCenterId workCenterId = new WorkCenterId(workCenter,wd.getWorkDepartmentId());
		
		WorkLocDef wl = (WorkLocDef)dao.get(WorkLocDef.class,locationId);

		// Same obsolete-parent rules as insert: an obsolete location or department raises
		// MFI_81551 with location-specific or department-specific texts.
		if(wd==null || wl==null)
			message.raiseError("MFI_81490");

		if(wl != null && wl.isObsolete())
		{
			String v1Value = message.buildMessage("","MFI_151E753495FE490CBE94F61AA5253E46");

			String v2Value = "";
			if(wl.getLocationType().equalsIgnoreCase("Supplier")){
				v2Value = message.buildMessage("","MFI_3423A163B2ED4B8798721E84D235BEDF");
			} else {
				v2Value = message.buildMessage("","MFI_A8F13D7F8BD6460A94272BF35F5D5473");
			}
			message.raiseError("MFI_81551", v1Value, v2Value);
		}

		if(wd != null && wd.isObsolete())
		{
			String v1Value = message.buildMessage("","MFI_151E753495FE490CBE94F61AA5253E46");

			String v2Value = message.buildMessage("","MFI_E75BD53E02364B0DBD79A6870E0716B0");

			message.raiseError("MFI_81551", v1Value, v2Value);
		}
		
		// Renaming is blocked only when the target name already exists and differs from the
		// current one, ignoring case. Example: renaming "WC1" to "WC2" when WC2 exists raises
		// MFI_20380, but saving "WC1" as "wc1" passes because the names match without case.
		if(workLocationApp.doesCenterExist(workCenterId) && !StringUtils.equalsIgnoreCase(wc.getWorkCenter(), workCenter))
		{
			message.raiseError("MFI_20380");
		}
		
		// The new name is set only after the clash check, so the check sees the stored name in
		// wc.getWorkCenter().
		wc.setWorkCenter(workCenter);
		wc.setCenterTitle(centerTitle);

		if (StringUtils.isNotEmpty(workCenterType)){
			WorkCenterTypeDef workCenterTypeDef = (WorkCenterTypeDef)dao.get(WorkCenterTypeDef.class, workCenterType);
			wc.setWorkCenterTypeDef(workCenterTypeDef);
		} else {
			wc.setWorkCenterTypeDef(null);
		}

		wc.setBurdenedRate(toBigDecimal(burdenedRate));

		// The obsolete state comes from the caller's flag string through the inherited toBoolean,
		// unlike insert, which always stores FALSE.
		wc.setObsoleteRecordFlag(toBoolean(obsoleteFlag));
		wc.setUcfWorkCenterFlag1(toCharacter(ucfWorkCenterFlag1));
		wc.setUcfWorkCenterNum1(toBigDecimal(ucfWorkCenterNum1));
		wc.setUcfWorkCenterVch1(ucfWorkCenterVch1);

		wc.setUcfWorkCenterVch2(ucfWorkCenterVch2);
		wc.setUcfWorkCenterVch3(ucfWorkCenterVch3);
		wc.setUcfWorkCenterVch4(ucfWorkCenterVch4);
		wc.setUcfWorkCenterVch5(ucfWorkCenterVch5);
		wc.setUcfWorkCenterNum2(toBigDecimal(ucfWorkCenterNum2));
		wc.setUcfWorkCenterNum3(toBigDecimal(ucfWorkCenterNum3));
		wc.setUcfWorkCenterDate1(ucfWorkCenterDate1);
		wc.setUcfWorkCenterDate2(ucfWorkCenterDate2);
		wc.setUcfWorkCenterFlag2(toCharacter(ucfWorkCenterFlag2));
		wc.setUcfWorkCenterFlag3(toCharacter(ucfWorkCenterFlag3));
		wc.setUcfWorkCenterVch2551(ucfWorkCenterVch2551);
		wc.setUcfWorkCenterVch2552(ucfWorkCenterVch2552);
		//MFI
		wc.setAvgLaborRatePerHour(toBigDecimal(avgLaborRatePerHour));

		//mfi on-prem, validation for average labor rate per hour in work center
		String manufactIntelligenceGlobparam = orderDao.selectParameterValue(StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"), StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"));
		// Same "Y" parameter rule as insert, but a null rate raises the update-specific message
		// code.
		if(SoluminaUtils.stringEquals(manufactIntelligenceGlobparam, "Y"))
		{
			if(avgLaborRatePerHour== null)
			{
				message.raiseError("MFI_6EA0273ECAD8469291995133AF07EC17");

			}
		}

		// The update is sent with no duplicate catch, unlike insert.
		workLocationApp.updateCenter(wc);
	
		
	}

	
	/**
	 * Loads the department by location and department ids and raises MFI_81490 if that pair has no
	 * row.
	 */
	public void deleteWorkDepartment(String locationId, String departmentId) {
		
		WorkDeptDefId id = new WorkDeptDefId(locationId, departmentId);
		WorkDeptDef wc = (WorkDeptDef)dao.get(WorkDeptDef.class,id);
		if(wc==null)
		{
			message.raiseError("MFI_81490");
		}
		// Removal is passed on with the loaded entity.
		workLocationApp.removeWorkDepartment(wc);
		
	}

	
	/**
	 * Short form: every extra field is null.
	 */
	public void insertWorkDepartment(String workLocation,
			String workDepartment, String departmentTitle,
			String ucfWorkDepartmentVch1) {
		
		insertWorkDepartment(workLocation,workDepartment,departmentTitle,ucfWorkDepartmentVch1,
				null,null,null,null,null,null,null,null,null,null,null,null,null,null);
		
	}

	
	/**
	 * Full department insert. The parent location is loaded by business name through
	 * workLocationApp, not by id through dao.
	 */
	public void insertWorkDepartment(String workLocation,
			String workDepartment, String departmentTitle,
			String ucfWorkDepartmentVch1, String ucfWorkDepartmentVch2, String ucfWorkDepartmentVch3, String ucfWorkDepartmentVch4, String ucfWorkDepartmentVch5, 
			Number ucfWorkDepartmentNumber1, Number ucfWorkDepartmentNumber2, Number ucfWorkDepartmentNumber3, Date ucfWorkDepartmentDate1, Date ucfWorkDepartmentDate2, String ucfWorkDepartmentFlag1, String ucfWorkDepartmentFlag2,
			String ucfWorkDepartmentFlag3, String ucfWorkDepartmentVch2551, String ucfWorkDepartmentVch2552) 
	{

		if (StringUtils.isEmpty(workLocation))
		{
			// work location id cannot be null
			message.raiseError("MFI_50246");
		}
		if (StringUtils.isEmpty(workDepartment))
		{
			// work dept  id cannot be null
			message.raiseError("MFI_50247");
		}
		
		// WorkLocationId wraps the location name as given.
		WorkLocDef wl = (WorkLocDef)workLocationApp.getLocation(new WorkLocationId(workLocation));
		
		if(wl==null)
			message.raiseError("MFI_81490");

		// An obsolete location raises MFI_81551. The second text depends on whether the type
		// equals "Supplier", ignoring case.
		if(wl.isObsolete())
		{
			// The first text here is built from a different message key than in the center
			// methods, where that key fills the second text.
			String v1Value = message.buildMessage("","MFI_E75BD53E02364B0DBD79A6870E0716B0");

			String v2Value = "";
			if(wl.getLocationType().equalsIgnoreCase("Supplier")){
				v2Value = message.buildMessage("","MFI_3423A163B2ED4B8798721E84D235BEDF");
			} else {
				v2Value = message.buildMessage("","MFI_A8F13D7F8BD6460A94272BF35F5D5473");
			}
			message.raiseError("MFI_81551", v1Value, v2Value);
		}
		
		// The clash check is keyed by the location and department names together, so one
		// department name may be reused under another location.
		WorkDepartmentId workDepartmentId = new WorkDepartmentId(workLocation,workDepartment);
		
		// A clash found here and a DuplicatedObjectException from the insert both give MFI_20380.
		if(workLocationApp.doesDepartmentExist(workDepartmentId))
		{
			message.raiseError("MFI_20380");
		}
		
		// Create an empty work department
		WorkDeptDef wc = (WorkDeptDef)workLocationApp.createEmptyWorkDepartment(workLocation,workDepartment);

		wc.setDeptTitle(departmentTitle);
		wc.setUcfWorkDeptVch1(ucfWorkDepartmentVch1);
		
		// New departments always start non-obsolete.
		wc.setObsoleteRecordFlag(Boolean.FALSE);
	
		wc.setUcfWorkDeptVch2(ucfWorkDepartmentVch2);
		wc.setUcfWorkDeptVch3(ucfWorkDepartmentVch3);
		wc.setUcfWorkDeptVch4(ucfWorkDepartmentVch4);
		wc.setUcfWorkDeptVch5(ucfWorkDepartmentVch5);
		wc.setUcfWorkDeptNum1(toBigDecimal(ucfWorkDepartmentNumber1));
		wc.setUcfWorkDeptNum2(toBigDecimal(ucfWorkDepartmentNumber2));
		wc.setUcfWorkDeptNum3(toBigDecimal(ucfWorkDepartmentNumber3));
		wc.setUcfWorkDeptDate1(ucfWorkDepartmentDate1);
		wc.setUcfWorkDeptDate2(ucfWorkDepartmentDate2);
		wc.setUcfWorkDeptFlag1(toCharacter(ucfWorkDepartmentFlag1));
		wc.setUcfWorkDeptFlag2(toCharacter(ucfWorkDepartmentFlag2));
		wc.setUcfWorkDeptFlag3(toCharacter(ucfWorkDepartmentFlag3));
		wc.setUcfWorkDeptVch2551(ucfWorkDepartmentVch2551);
		wc.setUcfWorkDeptVch2552(ucfWorkDepartmentVch2552);

		
		// Maps a duplicate found by the insert itself to the same clash code.
		try
		{
			workLocationApp.insertDepartment(wc);
		}
		catch(DuplicatedObjectException ex)
		{
			message.raiseError("MFI_20380");
		}
		
	}

	
	/**
	 * Forwards obsoleteFlag and nulls, and the departmentId it passes is null as well.
	 */
	public void updateWorkDepartment(String workLocation,
			String workDepartment, String departmentTitle,
			String ucfWorkDepartmentVch1, String obsoleteFlag) {
		
		updateWorkDepartment(workLocation,workDepartment,departmentTitle, ucfWorkDepartmentVch1,
				obsoleteFlag,null,null,null,null,null,null,null,null,null,null,null,null,null,null);
		
		
	}

	
	/**
	 * Forwards with a null departmentId to the full update.
	 */
	public void updateWorkDepartment(String workLocation,
			String workDepartment, String departmentTitle,
			String ucfWorkDepartmentVch1, String obsoleteFlag, String ucfWorkDepartmentVch2, String ucfWorkDepartmentVch3, 
			String ucfWorkDepartmentVch4, String ucfWorkDepartmentVch5, Number ucfWorkDepartmentNumber1, Number ucfWorkDepartmentNumber2, Number ucfWorkDepartmentNumber3, Date ucfWorkDepartmentDate1, 
			Date ucfWorkDepartmentDate2, String ucfWorkDepartmentFlag1, String ucfWorkDepartmentFlag2,	String ucfWorkDepartmentFlag3, String ucfWorkDepartmentVch2551, 
			String ucfWorkDepartmentVch2552) {

		updateWorkDepartment(workLocation, workDepartment, departmentTitle, 
				ucfWorkDepartmentVch1, obsoleteFlag, ucfWorkDepartmentVch2, ucfWorkDepartmentVch3, 
				ucfWorkDepartmentVch4, ucfWorkDepartmentVch5, ucfWorkDepartmentNumber1, ucfWorkDepartmentNumber2, 
				ucfWorkDepartmentNumber3, ucfWorkDepartmentDate1, ucfWorkDepartmentDate2, ucfWorkDepartmentFlag1, 
				ucfWorkDepartmentFlag2, ucfWorkDepartmentFlag3, ucfWorkDepartmentVch2551, ucfWorkDepartmentVch2552, null);
		
	}


	/**
	 * Full department update. The location is found by name through workLocationApp, and its
	 * location id is paired with departmentId to load the department row. workDepartment is the
	 * name it may be renamed to.
	 */
	public void updateWorkDepartment(String workLocation, String workDepartment, String departmentTitle,
			String ucfWorkDepartmentVch1, String obsoleteFlag, String ucfWorkDepartmentVch2, String ucfWorkDepartmentVch3,
			String ucfWorkDepartmentVch4, String ucfWorkDepartmentVch5, Number ucfWorkDepartmentNumber1,
			Number ucfWorkDepartmentNumber2, Number ucfWorkDepartmentNumber3, Date ucfWorkDepartmentDate1,
			Date ucfWorkDepartmentDate2, String ucfWorkDepartmentFlag1,String ucfWorkDepartmentFlag2,
			String ucfWorkDepartmentFlag3,String ucfWorkDepartmentVch2551,
			String ucfWorkDepartmentVch2552, String departmentId) 
	{		
		
		WorkLocDef wl = (WorkLocDef)workLocationApp.getLocation(new WorkLocationId(workLocation));
		WorkDeptDefId id = new WorkDeptDefId(wl.getLocationId(), departmentId);
		WorkDeptDef wc = (WorkDeptDef)dao.get(WorkDeptDef.class,id);
		

		if(wc==null)
		{
			message.raiseError("MFI_81490");
		}

		// Only the location's obsolete state is checked here. There is no department obsolete
		// check as in the center methods.
		if(wl != null && wl.isObsolete())
		{
			String v1Value = message.buildMessage("","MFI_E75BD53E02364B0DBD79A6870E0716B0");

			String v2Value = "";
			if(wl.getLocationType().equalsIgnoreCase("Supplier")){
				v2Value = message.buildMessage("","MFI_3423A163B2ED4B8798721E84D235BEDF");
			} else {
				v2Value = message.buildMessage("","MFI_A8F13D7F8BD6460A94272BF35F5D5473");
			}
			message.raiseError("MFI_81551", v1Value, v2Value);
		}
		
		WorkDepartmentId workDepartmentId = new WorkDepartmentId(workLocation,workDepartment);
		
		// Same rename rule as centers: the clash code is raised only if the target name exists and
		// differs from the stored name, ignoring case.
		if(workLocationApp.doesDepartmentExist(workDepartmentId) && !StringUtils.equalsIgnoreCase(wc.getWorkDept(), workDepartment))
		{
			message.raiseError("MFI_20380");
		}
		// All fields are overwritten from the arguments, and obsolete comes from toBoolean of the
		// flag.
		wc.setWorkDept(workDepartment);
		wc.setDeptTitle(departmentTitle);
		wc.setUcfWorkDeptVch1(ucfWorkDepartmentVch1);
		
		wc.setObsoleteRecordFlag(toBoolean(obsoleteFlag));
	
		wc.setUcfWorkDeptVch2(ucfWorkDepartmentVch2);
		wc.setUcfWorkDeptVch3(ucfWorkDepartmentVch3);
		wc.setUcfWorkDeptVch4(ucfWorkDepartmentVch4);
		wc.setUcfWorkDeptVch5(ucfWorkDepartmentVch5);
		wc.setUcfWorkDeptNum1(toBigDecimal(ucfWorkDepartmentNumber1));
		wc.setUcfWorkDeptNum2(toBigDecimal(ucfWorkDepartmentNumber2));
		wc.setUcfWorkDeptNum3(toBigDecimal(ucfWorkDepartmentNumber3));
		wc.setUcfWorkDeptDate1(ucfWorkDepartmentDate1);
		wc.setUcfWorkDeptDate2(ucfWorkDepartmentDate2);
		wc.setUcfWorkDeptFlag1(toCharacter(ucfWorkDepartmentFlag1));
		wc.setUcfWorkDeptFlag2(toCharacter(ucfWorkDepartmentFlag2));
		wc.setUcfWorkDeptFlag3(toCharacter(ucfWorkDepartmentFlag3));
		wc.setUcfWorkDeptVch2551(ucfWorkDepartmentVch2551);
		wc.setUcfWorkDeptVch2552(ucfWorkDepartmentVch2552);
		workLocationApp.updateDepartment(wc);
	}

	
	/**
	 * Loads the location by id and raises MFI_81490 when it is missing.
	 */
	public void deleteWorkLocation(String locationId) {
		
		WorkLocDef wc = (WorkLocDef)dao.get(WorkLocDef.class,locationId);
		
		if(wc==null)
		{
			message.raiseError("MFI_81490");
		}
		// Matches the location type against "SUPPLIER". A match deletes through supplier with both
		// the location name and id, and any other type is removed through workLocationApp.
		if(SoluminaUtils.stringEquals(wc.getLocationType(), "Supplier".toUpperCase())){
			supplier.deleteSupplier(wc.getWorkLoc(), wc.getLocationId());
		} else{
			workLocationApp.removeWorkLocation(wc);
		}
		
	}
	
	/**
	 * Chain entry: uidEntryName is null.
	 */
	public void insertWorkLocation(String workLocation, String locationTitle, String repairStation, String ucfWorkLocationVch1) {
		
		insertWorkLocation(workLocation, locationTitle, repairStation, ucfWorkLocationVch1, null);
	}

	/**
	 * Adds nulls for all extra fields.
	 */
	public void insertWorkLocation(String workLocation, String locationTitle, String repairStation, String ucfWorkLocationVch1, String uidEntryName)
	{
		insertWorkLocation(workLocation, locationTitle, repairStation, ucfWorkLocationVch1, uidEntryName, null, null, null, null, null, null, null, null, null, null, null, null, null, null); 
	}

	/**
	 * Adds a null company and a null location type. The full method turns the null company into
	 * "N/A".
	 */
	public void insertWorkLocation(String workLocation, String locationTitle, String repairStation, String ucfWorkLocationVch1, String uidEntryName, 
			String ucfWorkLocationVch2, String ucfWorkLocationVch3, String ucfWorkLocationVch4, String ucfWorkLocationVch5, Number ucfWorkLocationNumber1,
			Number ucfWorkLocationNumber2, Number ucfWorkLocationNumber3, Date ucfWorkLocationDate1, Date ucfWorkLocationDate2, String ucfWorkLocationFlag1, 
			String ucfWorkLocationFlag2, String ucfWorkLocationFlag3, String ucfWorkLocationVch2551, String ucfWorkLocationVch2552)
	{
		insertWorkLocation(workLocation, locationTitle, repairStation, ucfWorkLocationVch1, uidEntryName, ucfWorkLocationVch2, ucfWorkLocationVch3, ucfWorkLocationVch4, 
				ucfWorkLocationVch5, ucfWorkLocationNumber1, ucfWorkLocationNumber2, ucfWorkLocationNumber3, ucfWorkLocationDate1, ucfWorkLocationDate2, ucfWorkLocationFlag1, 
				ucfWorkLocationFlag2, ucfWorkLocationFlag3, ucfWorkLocationVch2551, ucfWorkLocationVch2552, null, null);
	}

	/**
	 * Adds a null avgLaborRateUnit, which raises an error when the global parameter equals "Y".
	 */
	public void insertWorkLocation(String workLocation, String locationTitle, String repairStation, String ucfWorkLocationVch1, 
			String uidEntryName, String ucfWorkLocationVch2, String ucfWorkLocationVch3, String ucfWorkLocationVch4,	
			String ucfWorkLocationVch5, Number ucfWorkLocationNumber1, Number ucfWorkLocationNumber2, Number ucfWorkLocationNumber3,	
			Date ucfWorkLocationDate1, Date ucfWorkLocationDate2, String ucfWorkLocationFlag1, String ucfWorkLocationFlag2, 
			String ucfWorkLocationFlag3, String ucfWorkLocationVch2551, String ucfWorkLocationVch2552, String company, String locationType)
	{
		insertWorkLocation(workLocation, locationTitle, repairStation, ucfWorkLocationVch1, uidEntryName, ucfWorkLocationVch2, ucfWorkLocationVch3, ucfWorkLocationVch4, 
				ucfWorkLocationVch5, ucfWorkLocationNumber1, ucfWorkLocationNumber2, ucfWorkLocationNumber3, ucfWorkLocationDate1, ucfWorkLocationDate2, ucfWorkLocationFlag1, 
				ucfWorkLocationFlag2, ucfWorkLocationFlag3, ucfWorkLocationVch2551, ucfWorkLocationVch2552, company, locationType,null);
	}

	/**
	 * Full location insert. A name already in use raises MFI_20380 before anything is built, and
	 * supplier-type locations start with status "ACTIVE".
	 */
	public void insertWorkLocation(String workLocation, String locationTitle, String repairStation, String ucfWorkLocationVch1, 
			String uidEntryName, String ucfWorkLocationVch2, String ucfWorkLocationVch3, String ucfWorkLocationVch4,	
			String ucfWorkLocationVch5, Number ucfWorkLocationNumber1, Number ucfWorkLocationNumber2, Number ucfWorkLocationNumber3,	
			Date ucfWorkLocationDate1, Date ucfWorkLocationDate2, String ucfWorkLocationFlag1, String ucfWorkLocationFlag2, 
			String ucfWorkLocationFlag3, String ucfWorkLocationVch2551, String ucfWorkLocationVch2552, String company, String locationType, String avgLaborRateUnit)
	{
		if (StringUtils.isEmpty(workLocation))
		{
			//work location is mandatory.
			message.raiseError("MFI_50246");
		}

		// The duplicate check looks up the location by name through workLocationApp.
		WorkLocDef wc1 = (WorkLocDef)workLocationApp.getLocation(new WorkLocationId(workLocation));
		if(wc1!=null){
			message.raiseError("MFI_20380");
		}

		// An empty or null company becomes "N/A". The update path uses "MFI_1" for an empty
		// company id.
		if (StringUtils.isEmpty(company))
		{
			company = "N/A";
		}
		
		// Create an empty work location
		WorkLocDef wc = (WorkLocDef)workLocationApp.createEmptyWorkLocation(workLocation);

		// Only a location type matching "SUPPLIER" gets an initial "ACTIVE" status. Other types
		// keep whatever createEmptyWorkLocation set.
		if(SoluminaUtils.stringEquals(locationType, "Supplier".toUpperCase())) {
			wc.setStatus("ACTIVE");
		}

		wc.setLocTitle(locationTitle);
		wc.setRepairStation(repairStation);
		wc.setUcfWorkLocVch1(ucfWorkLocationVch1);
		wc.setObsoleteRecordFlag(Boolean.FALSE);
		wc.setUidEntryName(uidEntryName);
		wc.setCompanyName(company);
		wc.setLocationType(locationType);
		wc.setUcfWorkLocVch2(ucfWorkLocationVch2);
		wc.setUcfWorkLocVch3(ucfWorkLocationVch3);
		wc.setUcfWorkLocVch4(ucfWorkLocationVch4);
		wc.setUcfWorkLocVch5(ucfWorkLocationVch5);
		wc.setUcfWorkLocNum1(toBigDecimal(ucfWorkLocationNumber1));
		wc.setUcfWorkLocNum2(toBigDecimal(ucfWorkLocationNumber2));
		wc.setUcfWorkLocNum3(toBigDecimal(ucfWorkLocationNumber3));
		wc.setUcfWorkLocDate1(ucfWorkLocationDate1);
		wc.setUcfWorkLocDate2(ucfWorkLocationDate2);
		wc.setUcfWorkLocFlag1(toCharacter(ucfWorkLocationFlag1));
		wc.setUcfWorkLocFlag2(toCharacter(ucfWorkLocationFlag2));
		wc.setUcfWorkLocFlag3(toCharacter(ucfWorkLocationFlag3));
		wc.setUcfWorkLocVch2551(ucfWorkLocationVch2551);
		wc.setUcfWorkLocVch2552(ucfWorkLocationVch2552);
		//MFI
		wc.setAvgLaborRateUnit(avgLaborRateUnit);
		//mfi on-prem, validation for Average labor rate per hour in Location
		String manufactIntelligenceGlobparam = orderDao.selectParameterValue(StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"), StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"));
		// When the parameter equals "Y", a null avgLaborRateUnit raises an error. An empty string
		// is not null and passes.
		if(SoluminaUtils.stringEquals(manufactIntelligenceGlobparam, "Y"))
		{
			if(avgLaborRateUnit== null)
			{
				message.raiseError("MFI_6198A158E97849EDA3CCACB580F360DA");

			}
		}
		// A duplicate found by the insert itself maps to the same clash code as the earlier
		// lookup.
		try{
			workLocationApp.insertLocation(wc);
		}catch(DuplicatedObjectException ex){
			message.raiseError("MFI_20380");
		}

	}
	
	/**
	 * Returns the next value of the sequence inherited from the base class, unrelated to the rest
	 * of this class's state.
	 */
	public String getNextStringValue() {

		return soluminaSequence.nextStringValue();
	}

	/**
	 * Forwards with a null uidEntryName.
	 */
	public void updateWorkLocation(String workLocation, String locationTitle,
			String repairStation,String ucfWorkLocationVch1,String obsoleteFlag) {
		
		updateWorkLocation(workLocation, locationTitle, repairStation, 
				ucfWorkLocationVch1, obsoleteFlag, null);
		
	}
	
	/**
	 * Adds nulls for all extra fields.
	 */
	public void updateWorkLocation(String workLocation, String locationTitle, String repairStation, String ucfWorkLocationVch1, String obsoleteFlag, String uidEntryName) {
		updateWorkLocation(workLocation, locationTitle, repairStation, ucfWorkLocationVch1, obsoleteFlag, uidEntryName,null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Passes "ANY" as locationId and null for company id and location type.
	 */
	public void updateWorkLocation(String workLocation, String locationTitle, String repairStation, String ucfWorkLocationVch1,
			String obsoleteFlag, String uidEntryName, String ucfWorkLocationVch2, String ucfWorkLocationVch3, String ucfWorkLocationVch4, 
			String ucfWorkLocationVch5, Number ucfWorkLocationNumber1, Number ucfWorkLocationNumber2, Number ucfWorkLocationNumber3, 
			Date ucfWorkLocationDate1, Date ucfWorkLocationDate2,String ucfWorkLocationFlag1,
			String ucfWorkLocationFlag2, String ucfWorkLocationFlag3,
			String ucfWorkLocationVch2551, String ucfWorkLocationVch2552)
	{
		// The full method loads the location by id "ANY", so this chain works only if a location
		// with that id exists, and raises MFI_81490 otherwise.
		updateWorkLocation(workLocation, locationTitle, repairStation, ucfWorkLocationVch1, obsoleteFlag, uidEntryName, ucfWorkLocationVch2, 
				ucfWorkLocationVch3, ucfWorkLocationVch4, ucfWorkLocationVch5, 	ucfWorkLocationNumber1, ucfWorkLocationNumber2, ucfWorkLocationNumber3, 
				ucfWorkLocationDate1, ucfWorkLocationDate2, ucfWorkLocationFlag1, ucfWorkLocationFlag2, ucfWorkLocationFlag3, ucfWorkLocationVch2551, ucfWorkLocationVch2552, "ANY",null,null);
	}

	/**
	 * Adds a null avgLaborRateUnit for the full update.
	 */
	public void updateWorkLocation(String workLocation, String locationTitle, String repairStation, String ucfWorkLocationVch1, 
			String obsoleteFlag, String uidEntryName, String ucfWorkLocationVch2, String ucfWorkLocationVch3, String ucfWorkLocationVch4, 
			String ucfWorkLocationVch5, Number ucfWorkLocationNumber1, Number ucfWorkLocationNumber2, Number ucfWorkLocationNumber3, 
			Date ucfWorkLocationDate1, Date ucfWorkLocationDate2,String ucfWorkLocationFlag1,String ucfWorkLocationFlag2, 
			String ucfWorkLocationFlag3,String ucfWorkLocationVch2551,String ucfWorkLocationVch2552, String locationId, String companyId, String locationType)
	{
		updateWorkLocation(workLocation, locationTitle, repairStation, ucfWorkLocationVch1, obsoleteFlag, uidEntryName, ucfWorkLocationVch2, 
				ucfWorkLocationVch3, ucfWorkLocationVch4, ucfWorkLocationVch5, ucfWorkLocationNumber1, ucfWorkLocationNumber2, ucfWorkLocationNumber3, 
				ucfWorkLocationDate1, ucfWorkLocationDate2, ucfWorkLocationFlag1, ucfWorkLocationFlag2, ucfWorkLocationFlag3, ucfWorkLocationVch2551, 
				ucfWorkLocationVch2552, locationId, companyId, locationType,null);
	}


	/**
	 * Full location update. The record is found by locationId, while workLocation is the name it
	 * may be renamed to. Location type changes to or from supplier adjust status and user-supplier
	 * links before all fields are overwritten.
	 */
	public void updateWorkLocation(String workLocation, String locationTitle, String repairStation, String ucfWorkLocationVch1, 
			String obsoleteFlag, String uidEntryName, String ucfWorkLocationVch2, String ucfWorkLocationVch3, 
			String ucfWorkLocationVch4, String ucfWorkLocationVch5, Number ucfWorkLocationNumber1, Number ucfWorkLocationNumber2, 
			Number ucfWorkLocationNumber3, Date ucfWorkLocationDate1, Date ucfWorkLocationDate2,String ucfWorkLocationFlag1,
			String ucfWorkLocationFlag2, String ucfWorkLocationFlag3, String ucfWorkLocationVch2551,
			String ucfWorkLocationVch2552, String locationId, String companyId, String locationType, String avgLaborRateUnit)
	{
		// A locationId with no row raises MFI_81490.
		WorkLocDef wc = (WorkLocDef)dao.get(WorkLocDef.class,locationId);
		if(wc==null)
		{
			message.raiseError("MFI_81490");
		}
		
		// An empty or null company id is replaced with "MFI_1" before it is stored.
		if(StringUtils.isEmpty(companyId))
			companyId = "MFI_1";
		
		// A rename clashes when another location already has the requested name and that name
		// differs from the stored one, ignoring case. Keeping the same name in another case
		// passes.
		WorkLocDef wc1 = (WorkLocDef)workLocationApp.getLocation(new WorkLocationId(workLocation));
		if(!StringUtils.equalsIgnoreCase(wc.getWorkLoc(), workLocation) && wc1 != null)
		{
			message.raiseError("MFI_20380");
		}
		// Moving a location away from supplier type is refused while its status is "ON HOLD",
		// "DISQUALIFIED" or "INACTIVE". The error carries the requested type. Example: a
		// "SUPPLIER" location with status "INACTIVE" being set to "INTERNAL" raises the error.
		if(SoluminaUtils.stringEquals(wc.getLocationType(), "Supplier".toUpperCase()) && !SoluminaUtils.stringEquals(locationType, "Supplier".toUpperCase()))
		{
			// The list holds the three statuses that block leaving supplier type. Membership is
			// tested with equals against the stored status.
			ArrayList statusCollection = new ArrayList<>();
			statusCollection.add("ON HOLD");
			statusCollection.add("DISQUALIFIED");
			statusCollection.add("INACTIVE");
			if(statusCollection.contains(wc.getStatus()))
			{
				message.raiseError("MFI_026B6FD0468B49F8BDF3A22257EB6527", locationType);
			}
		}
		// An internal or customer location that becomes a supplier is set to "ACTIVE".
		if((SoluminaUtils.stringEquals(wc.getLocationType(), "Internal".toUpperCase()) || SoluminaUtils.stringEquals(wc.getLocationType(), "Customer".toUpperCase())) && SoluminaUtils.stringEquals(locationType, "Supplier".toUpperCase()))
		{
			wc.setStatus("ACTIVE");
		}
		else
		{
			// A supplier that becomes internal or customer loses its status and has its
			// user-supplier and user-work-center links handled by userSupplier. A change to any
			// other type, or no change, leaves the status as it is.
			if(SoluminaUtils.stringEquals(wc.getLocationType(), "Supplier".toUpperCase()) && (SoluminaUtils.stringEquals(locationType, "Internal".toUpperCase()) || SoluminaUtils.stringEquals(locationType, "Customer".toUpperCase())))
			{
				wc.setStatus(null);
				// The location id, not the name, is passed, so the call works on the record being
				// updated.
				userSupplier.processUserSupplierAndUserWorkCenter(locationId);
			}
		}

		// Sets the id and rename after the checks. Every later field is overwritten from the
		// arguments, including nulls.
		wc.setLocationId(locationId);
		wc.setWorkLoc(workLocation);
		wc.setLocTitle(locationTitle);
		wc.setRepairStation(repairStation);
		wc.setUcfWorkLocVch1(ucfWorkLocationVch1);
		wc.setObsoleteRecordFlag(toBoolean(obsoleteFlag));
		wc.setUidEntryName(uidEntryName);
		wc.setCompanyId(companyId);
		wc.setLocationType(locationType);
		wc.setUcfWorkLocVch2(ucfWorkLocationVch2);
		wc.setUcfWorkLocVch3(ucfWorkLocationVch3);
		wc.setUcfWorkLocVch4(ucfWorkLocationVch4);
		wc.setUcfWorkLocVch5(ucfWorkLocationVch5);
		wc.setUcfWorkLocNum1(toBigDecimal(ucfWorkLocationNumber1));
		wc.setUcfWorkLocNum2(toBigDecimal(ucfWorkLocationNumber2));
		wc.setUcfWorkLocNum3(toBigDecimal(ucfWorkLocationNumber3));
		wc.setUcfWorkLocDate1(ucfWorkLocationDate1);
		wc.setUcfWorkLocDate2(ucfWorkLocationDate2);
		wc.setUcfWorkLocFlag1(toCharacter(ucfWorkLocationFlag1));
		wc.setUcfWorkLocFlag2(toCharacter(ucfWorkLocationFlag2));
		wc.setUcfWorkLocFlag3(toCharacter(ucfWorkLocationFlag3));
		wc.setUcfWorkLocVch2551(ucfWorkLocationVch2551);
		wc.setUcfWorkLocVch2552(ucfWorkLocationVch2552);
		//MFI
		wc.setAvgLaborRateUnit(avgLaborRateUnit);
		//mfi on-prem, validation for Average labor rate per hour in Location
		String manufactIntelligenceGlobparam = orderDao.selectParameterValue(StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"), StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"));
		// Same "Y" rule as insert: a null avgLaborRateUnit raises the location labor-rate code.
		if(SoluminaUtils.stringEquals(manufactIntelligenceGlobparam, "Y"))
		{
			if(avgLaborRateUnit== null)
			{
				message.raiseError("MFI_6198A158E97849EDA3CCACB580F360DA");

			}
		}
		// The update is sent with no duplicate catch, unlike insert.
		workLocationApp.updateLocation(wc);
	}
	
	/**
	 * Injection point used by every operation. It must be called before any insert, update or
	 * delete.
	 */
	public void setWorkLocationApp(WorkLocationApplication workLocationApp) {
		this.workLocationApp = workLocationApp;
	}

	/**
	 * Injection point for the key-based loads that the delete and update paths use.
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}

	/**
	 * Needed by every center and location insert or update, because each one reads the global
	 * parameter.
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	/**
	 * Needed only when deleting a supplier-type location.
	 */
	public void setSupplier(ISupplier supplier) {
		this.supplier = supplier;
	}

	/**
	 * Needed only when an update moves a location from supplier to internal or customer type.
	 */
	public void setUserSupplier(IUserSupplier userSupplier) {
		this.userSupplier = userSupplier;
	}

	
}
