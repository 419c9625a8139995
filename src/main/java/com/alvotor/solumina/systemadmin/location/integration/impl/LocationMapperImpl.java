/*
 * Converts location data between OAGIS SyncLocation XML and the three-level work location,
 * department and center model, in both directions. Inbound, mapLocation, mapDepartment and
 * mapCenter walk an array of MappingActions. They record deletes, reject or convert ADDs against
 * existing records, and copy the name and user-area fields. For a location or department they then
 * cascade into the children found by XPath in the same XML document. Parent keys are read from
 * ParentLocation entries inside the LocationUserArea. Outbound, map writes one flat Location
 * element per location, department and center, linking them through those same ParentLocation
 * entries. The injected IMessage and IOAGIUtils are shared by all of these paths and must be set
 * through the setters before any mapping runs.
 */
package com.alvotor.solumina.systemadmin.location.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.LocationUserAreaDocument;
import com.alvotor.solumina.oagis.LocationUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.UserConfigurableIdentifierType;
import com.alvotor.solumina.oagis.UserConfigurableNumberType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkCenterId;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.location.integration.LocationMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ActionVerbType;
import org.openapplications.oagis.x9.BusinessObjectDocumentType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.SyncLocationDataAreaType;
import org.openapplications.oagis.x9.SyncLocationDocument;
import org.openapplications.oagis.x9.SyncLocationType;
import org.openapplications.oagis.x9.UserAreaType;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * Holds no per-call state apart from the two injected collaborators, so one instance can be reused
 * across calls once both setters have run.
 */
public class LocationMapperImpl implements LocationMapper {

	/**
	 * Used to build validation message text and to raise flag-format errors. It starts as null, so
	 * setMessage must be called before any path that rejects an action or a flag value.
	 */
	private IMessage message = null;

	/**
	 * Provides the XPath search, the extraction and insertion of the LocationUserArea in a
	 * UserArea, and the conversion of user-configurable fields into a name-to-value map.
	 */
	private IOAGIUtils oagiUtils;

	/**
	 * Builds the typed key from the Location's type attribute and its first ID. A workLocation
	 * gives a WorkLocationId. A department takes its parent location from the user area, and a
	 * center takes its location and department keys from its parent entries. Any other type
	 * returns null. For example, type "workCenter" with ID "C1" and parents workLocation "L1" and
	 * workDepartment "D1" yields a center id of (L1, D1, C1). The Location must carry at least one
	 * ID element.
	 */
	@Override
	public Object getLocationId(LocationType locationType) {

		Object locationId = null;
		String locationTypeTypeValue = locationType.getType();
		String locationTypeIDValue = locationType.getIDArray(0).getStringValue();

		if (StringUtils.equals(locationTypeTypeValue, "workLocation")) {

			locationId = new WorkLocationId(locationTypeIDValue);
		}
		else if (StringUtils.equals(locationTypeTypeValue, "workDepartment")) {

			// extract parent work location id and create work department id
			WorkLocationId parentLocationId = getParentWorkLocation(locationType);
			// getParentWorkLocation returns null when the Location has no user area or no
			// ParentLocation entries, so the department key is then built with a null parent.
			locationId = new WorkDepartmentId(locationTypeIDValue, parentLocationId);
		}
		else if (StringUtils.equals(locationTypeTypeValue, "workCenter")) {

			// extract parent work department id and create work center id
			WorkDepartmentId parentDepartmentId = getParentWorkDepartment(locationType);
			// Needs the center's user area to list both a workDepartment and a workLocation
			// parent. Without a user area or parent list, getParentWorkDepartment returns null.
			locationId = new WorkCenterId(parentDepartmentId.getWorkLocation(),
					parentDepartmentId.getWorkDepartment(), locationTypeIDValue);
		}
		return locationId;
	}

	/**
	 * Applies ADD and REPLACE department actions for this one location, and for each matched
	 * department applies the center actions from the same array. Afterwards it prunes: every
	 * department that no action touched is removed together with its centers. For example, if
	 * location L1 holds D1 and D2 and the array only carries an ADD for D1 under L1, then D2 and
	 * its centers are removed. If no department action matches at all, every department of the
	 * location is removed.
	 */
	public void mapLocationDepartment(MappingAction[] cascadeActions, WorkLocation location) throws Exception {

		// Holds department key strings, so the later contains check compares plain strings.
		List modifiedDepartments = new ArrayList();

		for (int i = 0; i < cascadeActions.length; i++) {

			MappingAction locationAction = cascadeActions[i];
			ActionCode actionCode = locationAction.getActionCode();
			Object sourceObject = locationAction.getSourceObject();

			// Actions whose source is not an OAGIS Location, such as other business objects in the
			// same array, are ignored here.
			if (!(sourceObject instanceof LocationType)) {
				continue;
			}

			// Only ADD and REPLACE contribute. Other codes neither map a department nor count as
			// modified, so they do not protect it from the pruning below.
			if (!actionCode.isAdd() && !actionCode.isReplace()) {
				continue;
			}

			LocationType locationType = (LocationType) sourceObject;
			if (!StringUtils.equals(locationType.getType(), "workDepartment")) {
				continue;
			}

			WorkDepartmentId departmentId = (WorkDepartmentId) getLocationId(locationType);
			// Department actions that belong to a different parent location are skipped, so a
			// shared action array can carry several locations.
			if (!StringUtils.equals(departmentId.getWorkLocationId().getValue(), location.getWorkLocation())) {
				continue;
			}

			// The cast assumes the location's departments are WorkDeptDef instances, because new
			// ones are created as WorkDeptDef.
			WorkDeptDef destinationDepartment = (WorkDeptDef) location.getWorkDepartment(departmentId);
			
			
			
			// A missing department is created holding only its key and is attached before its
			// fields are mapped, so mapWorkDepartment always works on an attached object.
			if (destinationDepartment == null) {

				// was not found, so create and add
				destinationDepartment = new WorkDeptDef();
				destinationDepartment.setWorkDept(departmentId.getWorkDepartment());
				location.addWorkDepartment(destinationDepartment);
			}

			mapWorkDepartment(locationType, destinationDepartment, actionCode);
			// Runs the center pass over the full action array. That pass keeps only the centers
			// whose location and department keys equal this department's keys.
			mapLocationDepartmentCenter(cascadeActions, destinationDepartment);
			modifiedDepartments.add(destinationDepartment.getWorkDepartmentId().getWorkDepartment());

		}

		// Read after the loop, so departments created above are included and then kept because
		// they are in modifiedDepartments.
		WorkDepartment[] departments = location.getWorkDepartments();
		if (modifiedDepartments.size() > 0) {
			for (int i = 0; i < departments.length; i++) {

				if (!modifiedDepartments.contains(departments[i].getWorkDepartmentId().getWorkDepartment())) {
					// Centers are detached from a department before the department itself is
					// removed from the location.
					if (departments[i].getWorkCenters().length > 0) {
						WorkCenter[] centers = departments[i].getWorkCenters();
						for (int j = 0; j < centers.length; j++) {
							departments[i].removeWorkCenter(centers[j]);
						}
					}
					location.removeWorkDepartment(departments[i]);
			
				}
			}
		}
		else {

			// No department action matched this location, so the whole department list is emptied
			// along with each department's centers.
			for (int i = 0; i < departments.length; i++) {
				
				if (departments[i].getWorkCenters().length > 0) {
					WorkCenter[] centers = departments[i].getWorkCenters();
					for (int j = 0; j < centers.length; j++) {
						departments[i].removeWorkCenter(centers[j]);
					}
				}
				location.removeWorkDepartment(departments[i]);
				
			}
		}

	}

	/**
	 * Center counterpart of mapLocationDepartment. It maps ADD and REPLACE center actions whose
	 * location and department keys match this department, creating missing centers as
	 * WorkCenterDef. It then removes every center that was not touched, or every center when none
	 * matched. For example, with centers C1 and C2 and a single REPLACE for C2, C1 is removed.
	 */
	public void mapLocationDepartmentCenter(MappingAction[] cascadeActions, WorkDepartment destinationDepartment) throws Exception {

		// Holds WorkCenterId objects, so the contains check below relies on WorkCenterId equality
		// rather than on string keys.
		List modifiedCenters = new ArrayList();

		for (int i = 0; i < cascadeActions.length; i++) {

			MappingAction locationAction = cascadeActions[i];
			ActionCode actionCode = locationAction.getActionCode();
			Object sourceObject = locationAction.getSourceObject();

			if (!(sourceObject instanceof LocationType)) {
				continue;
			}

			if (!actionCode.isAdd() && !actionCode.isReplace()) {
				continue;
			}

			LocationType locationType = (LocationType) sourceObject;
			if (!StringUtils.equals(locationType.getType(), "workCenter")) {
				continue;
			}

			WorkCenterId centerId = (WorkCenterId) getLocationId(locationType);
			// Both the location key and the department key must match, because the same department
			// code could exist under another location.
			if (!StringUtils.equals(centerId.getWorkLocation(), destinationDepartment.getWorkDepartmentId()
					.getWorkLocation())
					|| !StringUtils.equals(centerId.getWorkDepartment(), destinationDepartment.getWorkDepartmentId()
							.getWorkDepartment())) {
				continue;
			}

			WorkCenter destinationCenter = destinationDepartment.getWorkCenter(centerId);

			// A new center gets only its center code before being attached. Its parent keys come
			// from the department it is added to.
			if (destinationCenter == null) {

				// was not found, so create and add
				destinationCenter = new WorkCenterDef();
				((WorkCenterDef) destinationCenter).setWorkCenter(centerId.getWorkCenter());
				destinationDepartment.addWorkCenter(destinationCenter);
			}

			mapWorkCenter(locationType, destinationCenter, actionCode);
			modifiedCenters.add(destinationCenter.getWorkCenterId());

		}

		// Read after mapping, so centers created in the loop are present and survive because their
		// ids were recorded.
		WorkCenter[] centers = destinationDepartment.getWorkCenters();
		if (modifiedCenters.size() > 0) {
			for (int i = 0; i < centers.length; i++) {

				if (!modifiedCenters.contains(centers[i].getWorkCenterId())) {
					destinationDepartment.removeWorkCenter(centers[i]);
				}
			}
		}
		else {

			for (int i = 0; i < centers.length; i++) {

				destinationDepartment.removeWorkCenter(centers[i]);
			}
		}

	}

	/**
	 * Returns true if any Location action in the array is a DELETE. Deletes themselves are not
	 * mapped here, so the caller decides what to do with the location. An ADD is rejected with a
	 * ValidationException when the location has an update timestamp and is not obsolete. When the
	 * location is obsolete and has a timestamp, the ADD is rewritten on the action as REPLACE.
	 * Otherwise the fields are mapped and, for ADD or REPLACE, departments and centers are
	 * cascaded from the same XML document.
	 */
	@Override
	public boolean mapLocation(MappingAction[] inboundActions, WorkLocation destinationLocation) throws Exception {

		boolean wasDeleted = false;

		for (int i = 0; i < inboundActions.length; i++) {

			MappingAction locationAction = inboundActions[i];
			ActionCode actionCode = locationAction.getActionCode();
			Object sourceObject = locationAction.getSourceObject();

			if (!(sourceObject instanceof LocationType)) {
				continue;
			}

			LocationType locationType = (LocationType) sourceObject;

			// A DELETE skips the mapping and the cascade for this action; the flag only reports
			// that a delete was seen.
			if (actionCode.isDelete()) {
				wasDeleted = true;
				continue;
			}
			
			// A non-null update timestamp on a location that is not obsolete makes an ADD fail.
			// The message text is built from the message key and attached as the global error of a
			// BindException on the location.
			if (actionCode.isAdd() && !destinationLocation.isObsolete() && destinationLocation.getUpdateTimestamp()!=null) {
				Errors e = new BindException(destinationLocation, "Work Location[" + destinationLocation + "]");
				String messageToPass = message.buildMessage(StringUtils.EMPTY, "MFI_0BD2C1B62A304576B8CB8DDEDBB9D553");
				e.reject(messageToPass);
				throw new ValidationException(e);
			}

			if (actionCode.isChange() && destinationLocation.getUpdateTimestamp()==null) { 
			}
			// Changes only the action object. The local actionCode still holds the value read at
			// the top of the loop.
			if (actionCode.isAdd() && destinationLocation.isObsolete() && destinationLocation.getUpdateTimestamp()!=null ) {
				inboundActions[i].changeActionCode(ActionCode.REPLACE);
			}

			// Reads the code back from the action, so a rewritten ADD is mapped with REPLACE
			// semantics, which clear the fields that are absent.
			mapWorkLocation(locationType, destinationLocation, inboundActions[i].getActionCode());

			if (actionCode.isAdd() || actionCode.isReplace()) {

				// automatically cascade into work departments. If work
				// departments are
				// specified then cascade into work centers
				cascadeWorkDepartment(locationType, destinationLocation, actionCode);
			}

		}

		return wasDeleted;
	}

	/**
	 * Moves to the root of the XML that contains this Location. It then finds by XPath every
	 * workDepartment Location whose ParentLocation of type workLocation has this location's id.
	 * Each match is mapped onto an existing or new department, and its centers are cascaded. Under
	 * REPLACE, departments not found in the XML are removed with their centers, and when nothing
	 * matches, all departments are removed. Under ADD with no matches, the location's departments
	 * are left as they are.
	 */
	protected void cascadeWorkDepartment(LocationType locationXml, WorkLocation workLocation, ActionCode actionCode) throws Exception {

		if (actionCode.isAdd() || actionCode.isReplace()) {

			XmlCursor c = locationXml.newCursor();
			// The search must start at the document root because departments are sibling Location
			// elements, not children of the location element. The cursor is disposed right after
			// the root object is taken.
			c.toStartDoc();
			XmlObject startDoc = c.getObject();
			c.dispose();

			XmlObject[] results = null;

			// The location id is inserted as a literal inside the XPath predicate. The ibts prefix
			// is bound by the namespace declaration that oagiUtils supplies.
			results = oagiUtils.getObjectFromXpath(startDoc,"//Location[@type='"
					+ "workDepartment" + "' and UserArea/ibts:LocationUserArea/ibts:ParentLocation[@type='"
					+ "workLocation" + "' and ID='"+ workLocation.getWorkLocationId().getValue() + "']]", oagiUtils.getNamespaceDeclaration());
			if (results != null && results.length > 0) {

				List childDepartmentList = new ArrayList();

				for (int i = 0; i < results.length; i++) {

					LocationType departmentXml = (LocationType) results[i];

					// Repeats the type and parent checks from the XPath in Java, so each result
					// also goes through the same key rules as getLocationId.
					if (!StringUtils.equals(departmentXml.getType(), "workDepartment")) {
						continue;
					}

					WorkDepartmentId departmentId = (WorkDepartmentId) getLocationId(departmentXml);
					if (!StringUtils.equals(departmentId.getWorkLocationId().getValue(), workLocation
							.getWorkLocation())) {
						continue;
					}

					WorkDeptDef destinationDepartment = (WorkDeptDef) workLocation
							.getWorkDepartment(departmentId);

					if (destinationDepartment == null) {

						// was not found, so create and add
						destinationDepartment = new WorkDeptDef();
						destinationDepartment.setWorkDept(departmentId.getWorkDepartment());
						workLocation.addWorkDepartment(destinationDepartment);
					}

					mapWorkDepartment(departmentXml, destinationDepartment, actionCode);
					cascadeWorkCenter(departmentXml, destinationDepartment, actionCode);
					// Department keys are recorded as strings. The REPLACE pruning below keeps
					// only departments whose key is in this list.
					childDepartmentList.add(destinationDepartment.getWorkDepartmentId().getWorkDepartment());
				}

				// Pruning happens only under REPLACE. For example, with departments D1 and D2 and
				// only D1 present in the XML, D2 loses its centers and is then removed.
				if (actionCode.isReplace()) {
					WorkDepartment[] departments = workLocation.getWorkDepartments();
					for (int j = 0; j < departments.length; j++) {

						if (!childDepartmentList.contains(departments[j].getWorkDepartmentId()
								.getWorkDepartment())) {
							WorkDepartment deptToRemove = departments[j];
							if (deptToRemove.getWorkCenters().length > 0) {
								WorkCenter[] centers = deptToRemove.getWorkCenters();
								for (int k = 0; k < centers.length; k++) {
									deptToRemove.removeWorkCenter(centers[k]);
								}
							}
							workLocation.removeWorkDepartment(deptToRemove);
						}
					}
				}
			}
			else if (actionCode.isReplace()) {

				WorkDepartment[] departments = workLocation.getWorkDepartments();
				for (int i = 0; i < departments.length; i++) {

					if (departments[i].getWorkCenters().length > 0) {
						WorkCenter[] centers = departments[i].getWorkCenters();
						for (int j = 0; j < centers.length; j++) {
							departments[i].removeWorkCenter(centers[j]);
						}
					}
					workLocation.removeWorkDepartment(departments[i]);
				}
			}
			
		}
	}

	/**
	 * Center counterpart of cascadeWorkDepartment. XPath selects workCenter Locations whose parent
	 * entries name both this department's location id and its department code. Each match is
	 * mapped onto an existing or new WorkCenterDef. Under REPLACE, centers not found are removed,
	 * and when there is no match at all, every center is removed. Under ADD, unmatched centers
	 * stay.
	 */
	protected void cascadeWorkCenter(LocationType departmentXml, WorkDepartment destinationDepartment,
			ActionCode actionCode) throws Exception {

		if (actionCode.isAdd() || actionCode.isReplace()) {

			XmlCursor c = departmentXml.newCursor();
			// As for departments, the search starts at the document root because centers are
			// separate Location elements elsewhere in the same document.
			c.toStartDoc();
			XmlObject startDoc = c.getObject();
			c.dispose();

			XmlObject[] results = null;

			// Both parent conditions sit in one predicate, so a center only matches if it lists
			// the workLocation parent and the workDepartment parent with these exact ids.
			results = oagiUtils.getObjectFromXpath(startDoc,"//Location[@type='"
					+ "workCenter"
					+ "' and UserArea/ibts:LocationUserArea/ibts:ParentLocation[@type='"
					+ "workLocation"
					+ "' and ID='"
					+ destinationDepartment.getWorkDepartmentId().getWorkLocationId().getValue() 
					+ "']"
					+ " and UserArea/ibts:LocationUserArea/ibts:ParentLocation[@type='"
					+ "workDepartment"
					+ "' and ID='"
					+ destinationDepartment.getWorkDepartmentId().getWorkDepartment()+ "']]",oagiUtils.getNamespaceDeclaration());
			
			if (results != null && results.length > 0) {

				List childCenterList = new ArrayList();

				for (int i = 0; i < results.length; i++) {

					LocationType centerXml = (LocationType) results[i];

					if (!StringUtils.equals(centerXml.getType(), "workCenter")) {
						continue;
					}

					// No further parent check is done on the results here; the XPath has already
					// restricted them to this department.
					WorkCenterId centerId = (WorkCenterId) getLocationId(centerXml);
					WorkCenter destinationCenter = destinationDepartment.getWorkCenter(centerId);

					if (destinationCenter == null) {

						// was not found, so create and add
						destinationCenter = new WorkCenterDef();
						((WorkCenterDef) destinationCenter).setWorkCenter(centerId.getWorkCenter());
						destinationDepartment.addWorkCenter(destinationCenter);
					}

					mapWorkCenter(centerXml, destinationCenter, actionCode);
					// Stores WorkCenterId objects, so the REPLACE pruning below depends on
					// WorkCenterId equality.
					childCenterList.add(destinationCenter.getWorkCenterId());
				}

				if (actionCode.isReplace()) {
					WorkCenter[] centers = destinationDepartment.getWorkCenters();
					for (int i = 0; i < centers.length; i++) {

						if (!childCenterList.contains(centers[i].getWorkCenterId())) {
							destinationDepartment.removeWorkCenter(centers[i]);
						}
					}
				}
			}
			else if (actionCode.isReplace()) {

				WorkCenter[] centers = destinationDepartment.getWorkCenters();
				for (int i = 0; i < centers.length; i++) {
					destinationDepartment.removeWorkCenter(centers[i]);
				}
			}

		}
	}

	/**
	 * Copies the header and user-area values of a workLocation element onto the location.
	 * Throughout, a value present in the XML overwrites the field. A value absent in the XML
	 * clears the field under REPLACE and leaves it unchanged under ADD. For any other type
	 * attribute nothing is copied, but the obsolete flag is still cleared at the end.
	 */
	protected void mapWorkLocation(LocationType locationXml, WorkLocation location,ActionCode actionCode) throws Exception {

		if (StringUtils.equals(locationXml.getType(), "workLocation")) {

			// Only a non-empty first Name sets the title. Under REPLACE an absent or empty name
			// clears the title to an empty string, not to null.
			if (locationXml.sizeOfNameArray() > 0
					&& StringUtils.isNotEmpty(locationXml.getNameArray(0).getStringValue())) {
				location.changeWorkLocationTitle(locationXml.getNameArray(0).getStringValue());
			}
			else if(actionCode.isReplace())
			{
				location.changeWorkLocationTitle(StringUtils.EMPTY);
			}

			// location type is always "Internal"
			location.setLocationType("Internal".toUpperCase());

			// With no user area, repair station and user-configurable fields are left untouched
			// even under REPLACE, because the clearing branches are all inside this block.
			if (locationXml.isSetUserArea()) {

				// Returns null when the user area holds no LocationUserArea, in which case every
				// user-area field is skipped.
				LocationUserAreaType lua = (LocationUserAreaType)oagiUtils.getObjectFromAnyTypeByType(locationXml.getUserArea(),LocationUserAreaType.type);

				if (lua != null) {

					if (lua.sizeOfParentLocationArray() > 0) {

						Iterator iterator = lua.getParentLocationList().iterator();
						// Every ParentLocation entry overwrites the company name with its first
						// ID, so the last entry wins. For example, parents [A, B] give company B,
						// and an empty last ID also overwrites.
						while (iterator.hasNext()) {
							LocationType nextLocationType = (LocationType) iterator.next();
							location.setCompanyName(nextLocationType.getIDArray(0).getStringValue());
						}
					}

					// Only an explicit RepairStation element is considered. A missing element
					// leaves the value unchanged under both ADD and REPLACE, while an empty one
					// clears it under REPLACE.
					if (lua.isSetRepairStation()) {

						if (StringUtils.isNotEmpty(lua.getRepairStation().getStringValue())) {

							location.changeRepairStation(lua.getRepairStation().getStringValue());
						}
						else if(actionCode.isReplace()) {

							location.changeRepairStation(StringUtils.EMPTY);
						}
					}
					
					if (lua.isSetUserConfigurableFields()) {

						// Keys are the field names sent in the XML. containsKey distinguishes a
						// field that was sent from one that was omitted, which is what decides
						// between set and clear.
						HashMap ucfList = oagiUtils.getUserConfigurableFields(lua.getUserConfigurableFields());

						// For a "ADD" only set WorkLocationVarChar1 if value is specified.
						if (ucfList.containsKey("WorkLocationVarChar1")) {

							location.changeLocationVarChar1((String) ucfList.get("WorkLocationVarChar1"));
						} else if(actionCode.isReplace()) {

							location.changeLocationVarChar1(null);
						}

						if (ucfList.containsKey("WorkLocationVarChar2")) {

							location.changeLocationVarChar2((String) ucfList.get("WorkLocationVarChar2"));
						} else if(actionCode.isReplace()) {

							location.changeLocationVarChar2(null);
						}

						if (ucfList.containsKey("WorkLocationVarChar3")) {

							location.changeLocationVarChar3((String) ucfList.get("WorkLocationVarChar3"));
						} else if(actionCode.isReplace()) {

							location.changeLocationVarChar3(null);
						}

						if (ucfList.containsKey("WorkLocationVarChar4")) {

							location.changeLocationVarChar4((String) ucfList.get("WorkLocationVarChar4"));
						} else if(actionCode.isReplace()) {

							location.changeLocationVarChar4(null);
						}

						if (ucfList.containsKey("WorkLocationVarChar5")) {

							location.changeLocationVarChar5((String) ucfList.get("WorkLocationVarChar5"));
						} else if(actionCode.isReplace()) {

							location.changeLocationVarChar5(null);
						}

						if (ucfList.containsKey("WorkLocationNumber1")) {
							// Numeric fields are converted with ConversionUtils.toBigDecimal.
							// Under REPLACE a missing key clears the field to null rather than to
							// zero.
							location.changeUcfWorkLocNum1(ConversionUtils.toBigDecimal(ucfList.get("WorkLocationNumber1")));
						}else if(actionCode.isReplace())
						{
							location.changeUcfWorkLocNum1(null);
						}

						if (ucfList.containsKey("WorkLocationNumber2")) {
							location.changeUcfWorkLocNum2(ConversionUtils.toBigDecimal(ucfList.get("WorkLocationNumber2")));
						}else if(actionCode.isReplace())
						{
							location.changeUcfWorkLocNum2(null);
						}
						
						if (ucfList.containsKey("WorkLocationNumber3")) {
							location.changeUcfWorkLocNum3(ConversionUtils.toBigDecimal(ucfList.get("WorkLocationNumber3")));
						}else if(actionCode.isReplace())
						{
							location.changeUcfWorkLocNum3(null);
						}
						
						Date WorkLocationDate = null;
						// Each date value is formatted back to text only to compare it with the
						// literal below. The formatter uses the JVM's default time zone and
						// locale.
						SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
						if (ucfList.containsKey("WorkLocationDate1")) {
							WorkLocationDate = ConversionUtils.toDate(ucfList.get("WorkLocationDate1"));
							// A date whose formatted form equals this exact literal is stored as
							// null instead of as a date. Any other date is stored unchanged.
							if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(WorkLocationDate))) {
								location.changeUcfWorkLocDate1(null);
							} else {
								location.changeUcfWorkLocDate1(WorkLocationDate);
							}
						} else if(actionCode.isReplace())
						{
							location.changeUcfWorkLocDate1(null);
						}
						
						if (ucfList.containsKey("WorkLocationDate2")) {
							WorkLocationDate = ConversionUtils.toDate(ucfList.get("WorkLocationDate2"));
							if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(WorkLocationDate))) {
								location.changeUcfWorkLocDate2(null);
							} else {
								location.changeUcfWorkLocDate2(WorkLocationDate);
							}
						} else if(actionCode.isReplace())
						{
							location.changeUcfWorkLocDate2(null);
						}
						
						if (ucfList.containsKey("WorkLocationFlag1")) {
							// A flag is accepted only when its text is exactly one character, for
							// example "Y". A null, empty or longer value such as "YES" calls
							// raiseBISError with this flag's message key instead of setting the
							// field.
							if (ucfList.get("WorkLocationFlag1") != null&& ucfList.get("WorkLocationFlag1").toString().length() == 1) {
								location.changeUcfWorkLocFlag1(ConversionUtils.toCharacterCheck((ucfList.get("WorkLocationFlag1").toString())));
							} else {
								message.raiseBISError("MFI_55EAF6FC4C974B0B9AA60642CB198842");
							}
						} else if(actionCode.isReplace())
						{
							location.changeUcfWorkLocFlag1(null);
						}
						
						if (ucfList.containsKey("WorkLocationFlag2")) {
							if (ucfList.get("WorkLocationFlag2") != null&& ucfList.get("WorkLocationFlag2").toString().length() == 1) {
								location.changeUcfWorkLocFlag2(ConversionUtils.toCharacterCheck((ucfList.get("WorkLocationFlag2").toString())));
							} else {
								message.raiseBISError("MFI_9E2D6D9A82A14903AAFA21C3E8EEA1A9");
							}
						} else if(actionCode.isReplace())
						{
							location.changeUcfWorkLocFlag2(null);
						}
						
						if (ucfList.containsKey("WorkLocationFlag3")) {
							if (ucfList.get("WorkLocationFlag3") != null&& ucfList.get("WorkLocationFlag3").toString().length() == 1) {
								location.changeUcfWorkLocFlag3(ConversionUtils.toCharacterCheck((ucfList.get("WorkLocationFlag3").toString())));
							} else {
								message.raiseBISError("MFI_F885DF4D2462436597FE48BFE6E84F13");
							}
						} else if(actionCode.isReplace())
						{
							location.changeUcfWorkLocFlag3(null);
						}

						
						// The two longer text fields follow the same pattern as the other text
						// fields: set when sent, cleared to null under REPLACE, untouched under
						// ADD.
						if (ucfList.containsKey("WorkLocationVarChar2551")) {
							location.changeUcfWorkLocVarChar2551((String) ucfList.get("WorkLocationVarChar2551"));
						}else if(actionCode.isReplace())
						{
							location.changeUcfWorkLocVarChar2551(null);
						}

						if (ucfList.containsKey("WorkLocationVarChar2552")) {
							location.changeUcfWorkLocVarChar2552((String) ucfList.get("WorkLocationVarChar2552"));
						}else if(actionCode.isReplace())
						{
							location.changeUcfWorkLocVarChar2552(null);
						}
						
						
					}
				}
			}
		}
		// Runs for every call, whatever the type attribute, so mapping any inbound action onto a
		// location marks it as not obsolete.
		location.changeObsoleteRecordFlag(false);
	}

	/**
	 * Maps a single work center without any cascade. DELETE only sets the returned flag. An ADD
	 * against a center that has an update timestamp is rejected if the center is not obsolete. It
	 * is also rejected if the center is obsolete but its department or that department's location
	 * is obsolete. Otherwise the ADD is turned into REPLACE. Fields are then mapped with the
	 * action's current code.
	 */
	@Override
	public boolean mapCenter(MappingAction[] inboundActions, WorkCenter destinationCenter) throws Exception {

		boolean wasDeleted = false;

		for (int i = 0; i < inboundActions.length; i++) {

			MappingAction locationAction = inboundActions[i];
			ActionCode actionCode = locationAction.getActionCode();
			Object sourceObject = locationAction.getSourceObject();

			if (!(sourceObject instanceof LocationType)) {
				continue;
			}

			LocationType locationType = (LocationType) sourceObject;

			if (actionCode.isDelete()) {
				wasDeleted = true;
				continue;
			}

			if (actionCode.isAdd() && destinationCenter.getUpdateTimestamp()!=null) {

				WorkCenterDef cent = new WorkCenterDef();
				// The cast requires the destination to be a WorkCenterDef, because the obsolete
				// checks and the parent lookups are only available there.
				cent = (WorkCenterDef) destinationCenter;

				boolean obsoleteCent = cent.isObsolete();

				if (!obsoleteCent) {
					Errors e = new BindException(destinationCenter, "Work Center[" + destinationCenter + "]");
					String messageToPass = message.buildMessage(StringUtils.EMPTY,"MFI_8A491CE3F26E46F2B77F3B762693FEC4");
					e.reject(messageToPass);
					throw new ValidationException(e);
				}

				else if (cent.getWorkDeptDef().isObsolete()
						|| cent.getWorkDeptDef().getWorkLocDef().isObsolete()) {
					Errors e = new BindException(destinationCenter, "Work Center[" + destinationCenter + "]");
					String messageToPass = message.buildMessage(StringUtils.EMPTY,"MFI_8295B5AE25544935BDF38B24A1EC65A6");
					e.reject(messageToPass);
					throw new ValidationException(e);
				}
				// The rewrite is stored on the action, and mapWorkCenter below reads it back, so
				// the revived center is mapped with REPLACE semantics.
				inboundActions[i].changeActionCode(ActionCode.REPLACE);

			}

			if (actionCode.isChange() && destinationCenter.getUpdateTimestamp()==null) {
			
			}

			mapWorkCenter(locationType, destinationCenter, inboundActions[i].getActionCode());

		}

		return wasDeleted;
	}

	

	/**
	 * Maps a single department, then cascades into its centers. DELETE only sets the returned
	 * flag. An ADD against a department with an update timestamp fails unless the department is
	 * obsolete and its location is not, in which case the action becomes REPLACE. The field
	 * mapping uses the action's current code, while the center cascade uses the code read at the
	 * start of the iteration.
	 */
	@Override
	public boolean mapDepartment(MappingAction[] inboundActions, WorkDepartment destinationDepartment) throws Exception {

		boolean wasDeleted = false;

		for (int i = 0; i < inboundActions.length; i++) {

			MappingAction locationAction = inboundActions[i];
			ActionCode actionCode = locationAction.getActionCode();
			Object sourceObject = locationAction.getSourceObject();

			if (!(sourceObject instanceof LocationType)) {
				continue;
			}

			LocationType locationType = (LocationType) sourceObject;

			if (actionCode.isDelete()) {
				wasDeleted = true;
				continue;
			}

			if (actionCode.isAdd() && destinationDepartment.getUpdateTimestamp()!=null) {

				WorkDeptDef dept = new WorkDeptDef();
				// The cast requires a WorkDeptDef, because isObsolete and getWorkLocDef are called
				// on it.
				dept = (WorkDeptDef) destinationDepartment;
				
				
				boolean obsoleteDept = dept.isObsolete();

				if (!obsoleteDept) {
					Errors e = new BindException(destinationDepartment,"Work Department[" + destinationDepartment + "]");
					String messageToPass = message.buildMessage(StringUtils.EMPTY,"MFI_9CE6CB0321EA4BF797C3FCA87A504D65");
					e.reject(messageToPass);
					throw new ValidationException(e);
				}

				else if (dept.getWorkLocDef().isObsolete()) {
					Errors e = new BindException(destinationDepartment,"Work Center[" + destinationDepartment + "]");
					String messageToPass = message.buildMessage(StringUtils.EMPTY,"MFI_A073ACA70102432FB55B58C5DC8DD864");
					e.reject(messageToPass);
					throw new ValidationException(e);
				}
				inboundActions[i].changeActionCode(ActionCode.REPLACE);

			}

			if (actionCode.isChange() && destinationDepartment.getUpdateTimestamp()==null) {
			
			}

			// Reads the possibly rewritten code from the action, so a revived department clears
			// its absent fields.
			mapWorkDepartment(locationType, destinationDepartment, inboundActions[i].getActionCode());

			if (actionCode.isAdd() || actionCode.isReplace()) {

				// automatically cascade into work centers.
				cascadeWorkCenter(locationType, destinationDepartment, actionCode);
			}

		}

		return wasDeleted;
	}

	/*
	 * The tag
	 * <Location type="xyz"> <ID>xyz</ID> </Location> may contain additional
	 * tags to indicate the parent location. These are children tags of
	 * <UserArea> and the parent tag is <ibts:LocationUserArea>.
	 * 
	 * This is used to identify the location to which a department is
	 * attached. The last parent location with a non-empty id is taken.
	 * 
	 * The format of the tag is <ibts:LocationUserArea> <ibts:ParentLocation><ID>
	 * xyz </ID></ibts:ParentLocation></ibts:LocationUserArea>
	 * 
	 * This code will return the WorkLocationId object with the extracted work
	 * location id included.
	 * 
	 * If parent locations are given but none has an id, an exception is thrown.
	 */

	public WorkLocationId getParentWorkLocation(LocationType locationXml) {

		// Returns null when the Location has no user area or no ParentLocation entries. The type
		// attribute of the parent entries is not checked, so any parent with a non-empty ID
		// counts. For example, parents [L1, ""] give L1, while ["", ""] raise the error below with
		// the department's own id as argument.
		WorkLocationId locationId = null;
		String parentWorkLocation = null;
		String departmentTypeIdValue = locationXml.getIDArray(0).getStringValue();

		if (locationXml.isSetUserArea()) {

			// Expects the user area to hold a LocationUserArea, because the result is used without
			// a null check.
			LocationUserAreaType lua = (LocationUserAreaType) oagiUtils.getObjectFromAnyTypeByType(locationXml.getUserArea(), LocationUserAreaType.type);

				if (lua.sizeOfParentLocationArray() > 0) {

					Iterator iterator = lua.getParentLocationList().iterator();
					while (iterator.hasNext()) {
						LocationType nextLocationType = (LocationType) iterator.next();
							if (StringUtils.isNotEmpty(nextLocationType.getIDArray(0).getStringValue())) {
								parentWorkLocation = nextLocationType.getIDArray(0).getStringValue();
							}						
						
					}

					if (!StringUtils.isNotEmpty(parentWorkLocation)) {
						Errors e = new BindException(StringUtils.EMPTY,StringUtils.EMPTY);
						String[] errorArgs = new String[1];
						errorArgs[0] =  departmentTypeIdValue;
						// The error carries the message key, the department id as its single
						// argument, and a default text built from the same key and argument.
						e.reject("MFI_AB2F45A432754804A4D5B8995E7295FB",errorArgs,message.buildMessage(StringUtils.EMPTY,"MFI_AB2F45A432754804A4D5B8995E7295FB", departmentTypeIdValue));
						throw new ValidationException(e);
					}
					locationId = new WorkLocationId(parentWorkLocation);
				}
			}
		return locationId;
	}

	/**
	 * Method getParentWorkDepartment extracts the parent work department id
	 * and the parent work location id from the parent location tags of the
	 * xml. A work department id is created with the keys and returned.
	 * 
	 * @param locationXml
	 *            of LocationType
	 * @return WorkDepartmentId
	 */
	public WorkDepartmentId getParentWorkDepartment(LocationType locationXml) {

		// Unlike getParentWorkLocation, each parent entry is matched by type: workDepartment
		// entries fill the department key, and workLocation entries fill the location key. Entries
		// of other types are ignored. For each type a later non-empty ID overwrites an earlier
		// one. For example, [workLocation L1, workDepartment D1] gives department D1 under L1. If
		// either key is still empty, a ValidationException is raised with the center id. The
		// method returns null when there is no user area or no parent entries.
		WorkDepartmentId departmentId = null;
		String parentWorkDepartment = null;
		String parentWorkLocation = null;
		String centerTypeIdValue = locationXml.getIDArray(0).getStringValue();

		if (locationXml.isSetUserArea()) {
			
			// As in getParentWorkLocation, the user area must contain a LocationUserArea because
			// lua is used directly.
			LocationUserAreaType lua = (LocationUserAreaType) oagiUtils.getObjectFromAnyTypeByType(locationXml.getUserArea(), LocationUserAreaType.type);

			if (lua.sizeOfParentLocationArray() > 0) {

				Iterator iterator = lua.getParentLocationList().iterator();
				while (iterator.hasNext()) {
					LocationType nextElement = (LocationType) iterator.next();
						if(StringUtils.equals(nextElement.getType(),"workDepartment")){
						if(StringUtils.isNotEmpty(nextElement.getIDArray(0).getStringValue()))
								parentWorkDepartment = nextElement.getIDArray(0).getStringValue();
					}
						else if(StringUtils.equals(nextElement.getType(),"workLocation")) {
							if(StringUtils.isNotEmpty(nextElement.getIDArray(0).getStringValue())) 
								parentWorkLocation = nextElement.getIDArray(0).getStringValue();
						}
						
					}
				
				if(!StringUtils.isNotEmpty(parentWorkDepartment) || !StringUtils.isNotEmpty(parentWorkLocation))
				{
					Errors e = new BindException(StringUtils.EMPTY,StringUtils.EMPTY);
					String[] errorArgs = new String[1];
					errorArgs[0] =  centerTypeIdValue;
					e.reject("MFI_C92FF9E6BAB8469283AAD060B85CA875",errorArgs,message.buildMessage(StringUtils.EMPTY,"MFI_C92FF9E6BAB8469283AAD060B85CA875", centerTypeIdValue));
					throw new ValidationException(e);
				}
				WorkLocationId locationId = new WorkLocationId(parentWorkLocation);
				departmentId = new WorkDepartmentId(parentWorkDepartment, locationId);
			}
		}

		return departmentId;
	}

	/**
	 * The mapWorkDepartment method maps the work department values.
	 * 
	 * @param the
	 *            locationXml.
	 * @param the
	 *            department
	 */
	protected void mapWorkDepartment(LocationType locationXml, WorkDepartment department, ActionCode actionCode) throws Exception {

		// Title rule shared by the three levels: a non-empty first Name sets it, and under REPLACE
		// its absence clears the title to an empty string.
		if (locationXml.sizeOfNameArray() > 0
				&& StringUtils.isNotEmpty(locationXml.getNameArray(0).getStringValue())) {
			department.changeWorkDepartmentTitle(locationXml.getNameArray(0).getStringValue());
		}
		else if(actionCode.isReplace()) {

			department.changeWorkDepartmentTitle(StringUtils.EMPTY);
		}

		// Without a user area no user-configurable field is touched, even under REPLACE.
		if (locationXml.isSetUserArea()) {

			LocationUserAreaType lua = (LocationUserAreaType) oagiUtils.getObjectFromAnyTypeByType(locationXml.getUserArea(), LocationUserAreaType.type);

				if (lua.isSetUserConfigurableFields()) {
					// Department fields use the WorkDepartment prefix and follow the same
					// present-sets, absent-clears-on-REPLACE rule as the location fields.
					HashMap ucfList = oagiUtils.getUserConfigurableFields(lua.getUserConfigurableFields());

					// For a "ADD" only set WorkDepartmentVarChar1 if value is specified.
					if (ucfList.containsKey("WorkDepartmentVarChar1")) {
						department.changeDepartmentVarChar1((String) ucfList.get("WorkDepartmentVarChar1"));
					} else if(actionCode.isReplace()) {
						department.changeDepartmentVarChar1(null);
					}

					if (ucfList.containsKey("WorkDepartmentVarChar2")) {
						department.changeDepartmentVarChar2((String) ucfList.get("WorkDepartmentVarChar2"));
					} else if(actionCode.isReplace()) {
						department.changeDepartmentVarChar2(null);
					}

					if (ucfList.containsKey("WorkDepartmentVarChar3")) {
						department.changeDepartmentVarChar3((String) ucfList.get("WorkDepartmentVarChar3"));
					} else if(actionCode.isReplace()) {
						department.changeDepartmentVarChar3(null);
					}

					if (ucfList.containsKey("WorkDepartmentVarChar4")) {
						department.changeDepartmentVarChar4((String) ucfList.get("WorkDepartmentVarChar4"));
					} else if(actionCode.isReplace()) {
						department.changeDepartmentVarChar4(null);
					}

					if (ucfList.containsKey("WorkDepartmentVarChar5")) {
						department.changeDepartmentVarChar5((String) ucfList.get("WorkDepartmentVarChar5"));
					} else if(actionCode.isReplace()) {
						department.changeDepartmentVarChar5(null);
					}

					if (ucfList.containsKey("WorkDepartmentNumber1")) {
						department.changeUcfWorkDeptNum1(ConversionUtils.toBigDecimal(ucfList.get("WorkDepartmentNumber1")));
					} else if(actionCode.isReplace())
					{
						department.changeUcfWorkDeptNum1(null);
					}
					
					if (ucfList.containsKey("WorkDepartmentNumber2")) {
						department.changeUcfWorkDeptNum2(ConversionUtils.toBigDecimal(ucfList.get("WorkDepartmentNumber2")));
					} else if(actionCode.isReplace())
					{
						department.changeUcfWorkDeptNum2(null);
					}
					
					if (ucfList.containsKey("WorkDepartmentNumber3")) {
						department.changeUcfWorkDeptNum3(ConversionUtils.toBigDecimal(ucfList.get("WorkDepartmentNumber3")));
					} else if(actionCode.isReplace())
					{
						department.changeUcfWorkDeptNum3(null);
					}
					
					Date WorkDepartmentDate = null;
					SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
					if (ucfList.containsKey("WorkDepartmentDate1")) {
						WorkDepartmentDate = ConversionUtils.toDate(ucfList.get("WorkDepartmentDate1"));
						// The same literal-date check as for locations: that exact formatted value
						// is stored as null.
						if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(WorkDepartmentDate))) {
							department.changeUcfWorkDeptDate1(null);
						} else {
							department.changeUcfWorkDeptDate1(WorkDepartmentDate);
						}
					} else if(actionCode.isReplace())
					{
						department.changeUcfWorkDeptDate1(null);
					}
					
					if (ucfList.containsKey("WorkDepartmentDate2")) {
						WorkDepartmentDate = ConversionUtils.toDate(ucfList.get("WorkDepartmentDate2"));
						if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(WorkDepartmentDate))) {
							department.changeUcfWorkDeptDate2(null);
						} else {
							department.changeUcfWorkDeptDate2(WorkDepartmentDate);
						}
					} else if(actionCode.isReplace())
					{
						department.changeUcfWorkDeptDate2(null);
					}
					
					if (ucfList.containsKey("WorkDepartmentFlag1")) {
						// A department flag must be exactly one character; any other value calls
						// raiseBISError with this flag's key.
						if (ucfList.get("WorkDepartmentFlag1") != null&& ucfList.get("WorkDepartmentFlag1").toString().length() == 1) {
							department.changeUcfWorkDeptFlag1(ConversionUtils.toCharacterCheck((ucfList.get("WorkDepartmentFlag1").toString())));
						} else {
							message.raiseBISError("MFI_D39EEC3F1AC543908796AF3BC7932CDE");
						}
					} else if(actionCode.isReplace())
					{
						department.changeUcfWorkDeptFlag1(null);
					}
					
					if (ucfList.containsKey("WorkDepartmentFlag2")) {
						if (ucfList.get("WorkDepartmentFlag2") != null&& ucfList.get("WorkDepartmentFlag2").toString().length() == 1) {
							department.changeUcfWorkDeptFlag2(ConversionUtils.toCharacterCheck((ucfList.get("WorkDepartmentFlag2").toString())));
						} else {
							message.raiseBISError("MFI_AA7BF1E92DFD45E0AE3A4B702C09C4AB");
						}
					} else if(actionCode.isReplace())
					{
						department.changeUcfWorkDeptFlag2(null);
					}
					
					if (ucfList.containsKey("WorkDepartmentFlag3")) {
						if (ucfList.get("WorkDepartmentFlag3") != null&& ucfList.get("WorkDepartmentFlag3").toString().length() == 1) {
							department.changeUcfWorkDeptFlag3(ConversionUtils.toCharacterCheck((ucfList.get("WorkDepartmentFlag3").toString())));
						} else {
							message.raiseBISError("MFI_D24C64AE13D14D1A92E146391113B082");
						}
					} else if(actionCode.isReplace())
					{
						department.changeUcfWorkDeptFlag3(null);
					}

					
					if (ucfList.containsKey("WorkDepartmentVarChar2551")) {
						department.changeDepartmentVarChar2551((String) ucfList.get("WorkDepartmentVarChar2551"));
					}else if(actionCode.isReplace())
					{
						department.changeDepartmentVarChar2551(null);
					}

					if (ucfList.containsKey("WorkDepartmentVarChar2552")) {
						department.changeDepartmentVarChar2552((String) ucfList.get("WorkDepartmentVarChar2552"));
					}else if(actionCode.isReplace())
					{
						department.changeDepartmentVarChar2552(null);
					}

					
					
				}
			}
		// Runs on every mapped department, so both cascaded and directly mapped departments become
		// non-obsolete.
		department.changeObsoleteRecordFlag(false);

	}

	/**
	 * The mapWorkCenter method maps the work center values.
	 * 
	 * @param the
	 *            locationXml.
	 * @param the
	 *            center
	 */
	protected void mapWorkCenter(LocationType locationXml, WorkCenter center, ActionCode actionCode) throws Exception {

		if (locationXml.sizeOfNameArray() > 0
				&& StringUtils.isNotEmpty(locationXml.getNameArray(0).getStringValue())) {
			center.changeWorkCenterTitle(locationXml.getNameArray(0).getStringValue());
		} else if(actionCode.isReplace()) {

			center.changeWorkCenterTitle(StringUtils.EMPTY);
		}

		// for Work centers, using the "Note" tag to set a center type value. If work center type is not
		// specified, then set this to an empty string;
		if (locationXml.sizeOfNoteArray() >0 && StringUtils.isNotEmpty(locationXml.getNoteArray(0).getStringValue())) {
			center.setWorkCenterType(SoluminaUtils.toUpperCaseWithSpecialChars(locationXml
					.getNoteArray(0).getStringValue()));
		}
		else{
			center.setWorkCenterType(StringUtils.EMPTY);
		}

		

		if (locationXml.isSetUserArea()) {
			
			LocationUserAreaType lua = (LocationUserAreaType) oagiUtils.getObjectFromAnyTypeByType(locationXml.getUserArea(), LocationUserAreaType.type);
			// Created before the user-configurable check and used only for the two date
			// comparisons below.
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

			if (lua.isSetUserConfigurableFields()) {
				// Center fields use the WorkCenter prefix. Present keys overwrite, and missing
				// keys clear to null only under REPLACE.
				HashMap ucfList = oagiUtils.getUserConfigurableFields(lua.getUserConfigurableFields());

				if (ucfList.containsKey("WorkCenterVarChar1")) {
					center.changeCenterVarChar1((String) ucfList.get("WorkCenterVarChar1"));
				} else if(actionCode.isReplace()) {

					center.changeCenterVarChar1(null);
				}

				if (ucfList.containsKey("WorkCenterFlag1")) {
					// A center flag must be exactly one character; otherwise raiseBISError is
					// called with this flag's key and the field is not set here.
					if (ucfList.get("WorkCenterFlag1") != null&& ucfList.get("WorkCenterFlag1").toString().length() == 1) {
						center.changeCenterFlag1(ConversionUtils.toCharacterCheck((ucfList.get("WorkCenterFlag1").toString())));
					} else {
						message.raiseBISError("MFI_D8B733B1651E4339ACD52438BD0B8949");
					}
				} else if (actionCode.isReplace()) {
					center.changeCenterFlag1(null);
				}
				
				if (ucfList.containsKey("WorkCenterNumber1")) {
					center.changeCenterNumber1(ConversionUtils.toBigDecimal(ucfList.get("WorkCenterNumber1")));
				} else if(actionCode.isReplace()){

					center.changeCenterNumber1(null);
				}
				
				if (ucfList.containsKey("WorkCenterVarChar2")) {
					center.changeCenterVarChar2((String) ucfList.get("WorkCenterVarChar2"));
				} else if(actionCode.isReplace()) {
					center.changeCenterVarChar2(null);
				}
				
				if (ucfList.containsKey("WorkCenterVarChar3")) {
					center.changeCenterVarChar3((String) ucfList.get("WorkCenterVarChar3"));
				} else if(actionCode.isReplace()) {

					center.changeCenterVarChar3(null);
				}
				
				if (ucfList.containsKey("WorkCenterVarChar4")) {
					center.changeCenterVarChar4((String) ucfList.get("WorkCenterVarChar4"));
				} else if(actionCode.isReplace()){

					center.changeCenterVarChar4(null);
				}
				
				if (ucfList.containsKey("WorkCenterVarChar5")) {
					center.changeCenterVarChar5((String) ucfList.get("WorkCenterVarChar5"));
				} else if(actionCode.isReplace()) {

					center.changeCenterVarChar5(null);
				}
				
				if (ucfList.containsKey("WorkCenterNumber2")) {
					center.changeCenterNumber2(ConversionUtils.toBigDecimal(ucfList.get("WorkCenterNumber2")));
				} else if(actionCode.isReplace()){

					center.changeCenterNumber2(null);
				}
				if (ucfList.containsKey("WorkCenterNumber3")) {
					center.changeCenterNumber3(ConversionUtils.toBigDecimal(ucfList.get("WorkCenterNumber3")));
				} else if(actionCode.isReplace()){

					center.changeCenterNumber3(null);
				}
				
				Date WorkCenterDate = null;
				if (ucfList.containsKey("WorkCenterDate1")) {
					WorkCenterDate = ConversionUtils.toDate(ucfList.get("WorkCenterDate1"));
					// The same formatted-literal check as for locations and departments turns that
					// one date value into null.
					if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(WorkCenterDate))) {
						center.changeUcfWorkCenterDate1(null);
					} else {
						center.changeUcfWorkCenterDate1(WorkCenterDate);
					}
				} else if (actionCode.isReplace()) {
					center.changeUcfWorkCenterDate1(null);
				}
				
				if (ucfList.containsKey("WorkCenterDate2")) {
					WorkCenterDate = ConversionUtils.toDate(ucfList.get("WorkCenterDate2"));
					if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(WorkCenterDate))) {
						center.changeUcfWorkCenterDate2(null);
					} else {
						center.changeUcfWorkCenterDate2(WorkCenterDate);
					}
				} else if (actionCode.isReplace()) {
					center.changeUcfWorkCenterDate2(null);
				}
				if (ucfList.containsKey("WorkCenterFlag2")) {
						if (ucfList.get("WorkCenterFlag2") != null && ucfList.get("WorkCenterFlag2").toString().length() == 1) {
							center.changeCenterFlag2(ConversionUtils.toCharacterCheck(( ucfList.get("WorkCenterFlag2").toString())));
							
						} else {
							message.raiseBISError("MFI_89965248A76B499784859EFB82C728C6");
						}
					} else if (actionCode.isReplace()) {
						center.changeCenterFlag2(null);
					}
				
				if (ucfList.containsKey("WorkCenterFlag3")) {
					if (ucfList.get("WorkCenterFlag3") != null && ucfList.get("WorkCenterFlag3").toString().length() == 1) {
						
						center.changeCenterFlag3(ConversionUtils.toCharacterCheck(( ucfList.get("WorkCenterFlag3").toString())));
					} else {
						message.raiseBISError("MFI_54F56CF0E9D740468ECBF4E3362C1C32");
					}
				} 
				else if (actionCode.isReplace()) {
					center.changeCenterFlag3(null);
				}
				
				if (ucfList.containsKey("WorkCenterVarChar2551")) {
					center.changeCenterVarChar2551((String) ucfList.get("WorkCenterVarChar2551"));
				}else if(actionCode.isReplace())
				{
					center.changeCenterVarChar2551(null);
				}

				if (ucfList.containsKey("WorkCenterVarChar2552")) {
					center.changeCenterVarChar2552((String) ucfList.get("WorkCenterVarChar2552"));
				}else if(actionCode.isReplace())
				{
					center.changeCenterVarChar2552(null);
				}
				
			}
		}
		// Clears the obsolete marker for every mapped center, including those created or revived
		// by a cascade.
		center.changeObsoleteRecordFlag(false);
	}

	/**
	 * Each outbound action's source object must be a WorkLocation. All locations are appended to
	 * the same data area, which must already exist on the document's SyncLocation, for example one
	 * created through addDataArea.
	 */
	public void map(MappingAction[] outboundActions, SyncLocationDocument destinationDocument) {

		for (int i = 0; i < outboundActions.length; i++) {

			MappingAction locationAction = outboundActions[i];

			WorkLocation workLocation = (WorkLocation) locationAction.getSourceObject();

			SyncLocationDataAreaType locationDataType = destinationDocument.getSyncLocation().getDataArea();

			mapWorkLocationOutBoundXml(locationDataType, workLocation);
		}
	}

	/**
	 * Writes a flat sequence with no nesting: the location, then each department followed directly
	 * by its centers. For example, L1 with D1 (C1, C2) and D2 gives the order L1, D1, C1, C2, D2.
	 * The hierarchy is carried only by the ParentLocation entries that the add methods write.
	 */
	private void mapWorkLocationOutBoundXml(SyncLocationDataAreaType locationDataType, WorkLocation location) {

		LocationType locationType = locationDataType.addNewLocation();
		locationType.setType("workLocation");
		addWorkLocation(locationType, location);

		WorkDepartment[] departments = location.getWorkDepartments();

		for (int i = 0; i < departments.length; i++) {

			locationType = locationDataType.addNewLocation();
			locationType.setType("workDepartment");

			WorkDepartment workDepartment = departments[i];
			addWorkDeptartment(locationType, workDepartment);

			WorkCenter[] centers = workDepartment.getWorkCenters();
			for (int j = 0; j < centers.length; j++) {

				locationType = locationDataType.addNewLocation();
				locationType.setType("workCenter");
				WorkCenter workCenter = centers[j];
				addWorkCenter(locationType, workCenter);
			}
		}
	}

	/**
	 * Writes the location id, the title when it is non-null, and a LocationUserArea holding the
	 * repair station and the first text field when they are set. No ParentLocation is written, so
	 * the company name is not sent.
	 */
	private void addWorkLocation(LocationType locType, WorkLocation workLocation) {

		locType.setType("workLocation");

		locType.addNewID().setStringValue(workLocation.getWorkLocationId().getValue());

		if (workLocation.getWorkLocationTitle() != null) {
			locType.addNewName().setStringValue(workLocation.getWorkLocationTitle());
		}

		UserAreaType ua = locType.addNewUserArea();

		// A fresh LocationUserArea is placed into the any-typed user area, and later additions are
		// made on the object this call returns.
		LocationUserAreaType lua = (LocationUserAreaType) oagiUtils.addObjectToAnyType(ua,LocationUserAreaDocument.Factory.newInstance().addNewLocationUserArea());
		
		if(workLocation.getRepairStation()!=null) {
		
			lua.addNewRepairStation().setStringValue(workLocation.getRepairStation());
		}
		
		if (workLocation.getLocationVarChar1() != null) {
			// The UserConfigurableFields element is created only when there is a value to put in
			// it, so a location without this field gets an empty LocationUserArea or one with only
			// a repair station.
			UserConfigurableIdentifierType ucfVarChar1 = lua.addNewUserConfigurableFields()
					.addNewUserConfigurableIdentifier();
			ucfVarChar1.setName("WorkLocationVarChar1");
			ucfVarChar1.setAlias("WorkLocationVarChar1");
			ucfVarChar1.setStringValue(workLocation.getLocationVarChar1());
		}
	}

	/**
	 * Writes the department code and its title, plus a single workLocation ParentLocation. This is
	 * the shape that getParentWorkLocation and the department XPath in cascadeWorkDepartment look
	 * for on the inbound side.
	 */
	public void addWorkDeptartment(LocationType locType, WorkDepartment workDepartment) {

		locType.setType("workDepartment");

		locType.addNewID().setStringValue(workDepartment.getWorkDepartmentId().getWorkDepartment());

		if (workDepartment.getWorkDepartmentTitle() != null) {
			locType.addNewName().setStringValue(workDepartment.getWorkDepartmentTitle());
		}

		UserAreaType ua = locType.addNewUserArea();

		LocationUserAreaType lua = (LocationUserAreaType) oagiUtils.addObjectToAnyType(ua,LocationUserAreaDocument.Factory.newInstance().addNewLocationUserArea());

		// The parent entry carries only the location id, not the company name that mapWorkLocation
		// reads from parent entries.
		LocationType parentLocation = lua.addNewParentLocation();

		parentLocation.setType("workLocation");

		parentLocation.addNewID().setStringValue(workDepartment.getWorkDepartmentId().getWorkLocationId().getValue());

		if (workDepartment.getDepartmentVarChar1() != null) {
			UserConfigurableIdentifierType ucfVarChar1 = lua.addNewUserConfigurableFields()
					.addNewUserConfigurableIdentifier();
			ucfVarChar1.setName("WorkDepartmentVarChar1");
			ucfVarChar1.setAlias("WorkDepartmentVarChar1");
			ucfVarChar1.setStringValue(workDepartment.getDepartmentVarChar1());
		}
	}

	/**
	 * Writes the center code and its title, plus two parent entries: workLocation first, then
	 * workDepartment. getParentWorkDepartment and the XPath in cascadeWorkCenter both read this
	 * form. Only the first text field, the first flag and the first number are sent.
	 */
	public void addWorkCenter(LocationType locType, WorkCenter workCenter) {

		locType.setType("workCenter");

		locType.addNewID().setStringValue(workCenter.getWorkCenterId().getWorkCenter());

		if (workCenter.getWorkCenterTitle() != null) {
			locType.addNewName().setStringValue(workCenter.getWorkCenterTitle());
		}

		UserAreaType ua = locType.addNewUserArea();

		LocationUserAreaType lua = (LocationUserAreaType) oagiUtils.addObjectToAnyType(ua,LocationUserAreaDocument.Factory.newInstance().addNewLocationUserArea());

		LocationType parentLocation = lua.addNewParentLocation();
		parentLocation.setType("workLocation");
		parentLocation.addNewID().setStringValue(workCenter.getWorkCenterId().getWorkDepartmentId()
				.getWorkLocationId().getValue());

		LocationType parentDepartment = lua.addNewParentLocation();
		parentDepartment.setType("workDepartment");
		parentDepartment.addNewID().setStringValue(workCenter.getWorkCenterId()
				.getWorkDepartmentId().getWorkDepartment());

		// Unlike the location and department, the fields element is always added here, even when
		// all three values are null.
		UserConfigurableFieldType ucfs = lua.addNewUserConfigurableFields();

		if (workCenter.getCenterVarChar1() != null) {
			UserConfigurableIdentifierType ucfVarChar1 = ucfs.addNewUserConfigurableIdentifier();
			ucfVarChar1.setName("WorkCenterVarChar1");
			ucfVarChar1.setAlias("WorkCenterVarChar1");
			ucfVarChar1.setStringValue(workCenter.getCenterVarChar1());
		}

		if (workCenter.getCenterFlag1() != null) {
			UserConfigurableIdentifierType ucfFlag = ucfs.addNewUserConfigurableIdentifier();
			ucfFlag.setName("WorkCenterFlag1");
			ucfFlag.setAlias("WorkCenterFlag1");
			// The flag is written as text through ConversionUtils.toString, which is the
			// one-character form the inbound flag check accepts.
			ucfFlag.setStringValue(ConversionUtils.toString(workCenter.getCenterFlag1()));

		}

		if (workCenter.getCenterNumber1() != null) {
			UserConfigurableNumberType ucfNum = ucfs.addNewUserConfigurableNumber();
			ucfNum.setBigDecimalValue(workCenter.getCenterNumber1());
			ucfNum.setName("WorkCenterNumber1");
			ucfNum.setAlias("WorkCenterNumber1");
		}

	}

	/**
	 * The argument must be a SyncLocationType, and this must run before addVerb, which reads the
	 * data area it creates.
	 */
	protected void addDataArea(XmlObject BOD) {

		SyncLocationType syncLocation = (SyncLocationType) BOD;
		syncLocation.addNewDataArea();
	}

	/**
	 * Adds the Sync verb to the existing data area, so addDataArea has to have run on the same
	 * object first.
	 */
	protected ActionVerbType addVerb(XmlObject BOD) {

		SyncLocationType syncLocation = (SyncLocationType) BOD;
		return syncLocation.getDataArea().addNewSync();
	}

	/**
	 * Creates a new SyncLocation document and returns its still-empty SyncLocation element, which
	 * addDataArea and addVerb then fill.
	 */
	protected BusinessObjectDocumentType newBODInstance() {

		SyncLocationDocument syncLocationDoc = SyncLocationDocument.Factory.newInstance();
		return syncLocationDoc.addNewSyncLocation();
	}


	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(IMessage message) {
		// Must be called before mapping, since the validation and flag-error paths call the
		// message service.
		this.message = message;
	}

	/**
	 * @param oagiUtils
	 *            the oagiUtils to set
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		// Must be called before any inbound or outbound mapping, since every XML access in this
		// class goes through it.
		this.oagiUtils = oagiUtils;
	}

	
}
