/*
 * Saves multimedia objects and 3D models through the multimedia DAO, works out the next revision
 * number, validates batches of objects with two field-length validators, and makes sure security
 * groups, issuing agencies and a default work package exist. Each insert returns a new object id,
 * which is written back onto the object. Later steps, such as the 3D model update, the security
 * group assignment and the obsolete flag, then use that id. Revision numbers come from the latest
 * stored revision for a tag and type and count up from 1. Validation either throws on the first
 * failing object or gathers every failing Errors into the caller's list.
 */
package com.alvotor.solumina.multimedia.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectApplication;
import com.alvotor.solumina.multimedia.MultimediaObjectApplicationDao;
import com.alvotor.solumina.multimedia.ThreeDModel;
import com.alvotor.solumina.multimedia.ThreeDModelImpl;
import com.alvotor.solumina.planning.notifycatalog.NotifyCatalogApplicationDao;
import com.alvotor.solumina.sfcore.application.IBookmark;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ISecurityGroup;
import com.alvotor.solumina.sffnd.dao.ISecurityGroupDao;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroupDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * Multi-Media Object controller Application impl class
 * 
 */
public class MultimediaObjectApplicationImpl implements MultimediaObjectApplication {
	/**
	 * Handles inserts, the 3D model update, revision and object-id lookups, sequence values and
	 * security group assignment checks.
	 */
	private MultimediaObjectApplicationDao multimediaObjectDao;
	private IBookmark bookmark = null;
	private IMessage message = null;
	private MultimediaObjectValidator multimediaObjectValidator = null;
	private MultimediaObjectClassificationValidator multimediaObjectClassificationValidator = null;
	private ISecurityGroup fndSecurityGroup = null;
	/**
	 * Used only to check whether an issuing agency exists; securityGroupDao checks the group
	 * itself and fndSecurityGroup does the inserts.
	 */
	private ISecurityGroupDao fndSecurityGroupDao = null;
	private SecurityGroupDao securityGroupDao = null;
	/**
	 * Used in saveMMObject to decide whether a new object's tag and type already exist, which
	 * moves its revision past 1.
	 */
	@Reference
	private NotifyCatalogApplicationDao notifyCatalogApplicationDao = null;
	@Reference
	private IFileDao fileDao = null;
	@Reference
	private IWorkPackageDao workPackageDao;

	public MultimediaObject findMultimediaObject(String objectId) {
		return null;
	}

	@Override
	public void saveMultimediaObject(MultimediaObject multimediaObject) {
		// The insert runs first so that a ThreeDModel carries the object id it returned before its
		// own record is updated.
		saveMmObject(multimediaObject);
		if (multimediaObject instanceof ThreeDModel)
			saveClassifiedObject((ThreeDModel) multimediaObject);
	}

	protected void saveClassifiedObject(ThreeDModel threeDModel) {
		multimediaObjectDao.updateThreeDModelObject(threeDModel);
	}

	/**
	 * A new revision and a first insert use different DAO calls; a null id from either leaves the
	 * object's current id in place.
	 */
	protected void saveMmObject(MultimediaObject mmObject) {
		String newObjectId = null;
		if (mmObject.isNewRevision()) {
			newObjectId = multimediaObjectDao.mmObjectInsertNewRevWrapper(mmObject);
		} else
			newObjectId = multimediaObjectDao.mmObjectInsertWrapper(mmObject);

		if (newObjectId != null)
			mmObject.changeObjectId(newObjectId);
	}

	@Override
	public ThreeDModel newThreeDModelInstance(String objectTag) {
		ThreeDModel threeDModel = new ThreeDModelImpl();
		// A null or empty tag is replaced by the next sequence value; the sequence is read on
		// every call, because the argument is evaluated before defaultIfEmpty runs.
		threeDModel.changeObjectTag(StringUtils.defaultIfEmpty(objectTag, multimediaObjectDao.getNextStringSequence()));
		threeDModel.changeObjectType("CADDRAWING");
		threeDModel.changeClassification("3D Models");
		threeDModel.changeOwnerGroup(null);
		// The revision is set after tag and type because getMMObjectNextRev looks up the latest
		// revision by those two values.
		threeDModel.changeObjectRev(getMMObjectNextRev(threeDModel));
		threeDModel.changeStatus("SLIDE_AUTHORING");
		return threeDModel;
	}

	/**
	 * This method is responsible for returning the next revision number to be
	 * added for a multimedia object.
	 * 
	 * @param multimediaObject
	 *            MultimediaObject
	 * 
	 * @return String
	 */
	@Override
	public String getMMObjectNextRev(MultimediaObject multimediaObject) {
		// When the type's internal flag is "N", the latest revision is looked up under the type
		// "File" instead of the object's own type.
		String internalFlag = multimediaObjectDao.selectInternalFlag(multimediaObject.getObjectType());
		String objectType = StringUtils.equals(internalFlag, "N") ? "File" : multimediaObject.getObjectType();
		Map previousRevisionInfo = new HashMap();
		try {
			previousRevisionInfo = fileDao.selectLatestObjectDetail(multimediaObject.getObjectTag(), objectType);
		} catch (EmptyResultDataAccessException e) {
			// no object has the tag yet (a new 3D model gets a new tag)
		}
		// An empty or absent OBJECT_REV falls through to revision "1".
		String previousObjRev = (String) previousRevisionInfo.get("OBJECT_REV");
		String nextObjRev = null;
		if (StringUtils.isNotEmpty(previousObjRev)) {
			// For example, a stored OBJECT_REV of "3" gives "4"; a non-numeric revision makes
			// parseInt throw NumberFormatException.
			nextObjRev = Integer.toString(Integer.parseInt(previousObjRev) + 1);
		}
		if (StringUtils.isEmpty(nextObjRev)) {
			nextObjRev = "1";
		}
		return nextObjRev;
	}

	@Override
	public void checkExistanceAndCreateDefaultPwpId() {
		// Creates the "API INBOUND" work package once; later calls find it and do nothing.
		if (!workPackageDao.selectIsWorkPackageExists("API INBOUND")) {
			workPackageDao.insertWorkPackage("API INBOUND", "Default inbound plan API work package", null);
		}

	}

	@Override
	public void saveMMObject(MultimediaObject mo, Object sourceObject) {
		// Status and classification are forced before any lookup, so values already on the object
		// are overwritten.
		mo.changeStatus("COMPLETE");
		mo.changeClassification("Other");

		checkExistanceAndCreateDefaultPwpId();
		// Looks for the highest stored revision of this tag, type and external version; an empty
		// map means it has never been saved.
		Map objectInfo = multimediaObjectDao.selectMaxMMObjectRevisionAndObjectId(mo.getObjectTag(), mo.getObjectType(), mo.getObjectVer());
		boolean makeObsolete = false;
		if (!objectInfo.isEmpty()) {
			String existingObjectId = (String) objectInfo.get("OBJECT_ID");
			String existingObjectRev = (String) objectInfo.get("OBJECT_REV");
			String extIncompleteFlag = (String) objectInfo.get("EXTERNAL_INCOMPLETE_FLAG");
			// An existing record is reused: its id and revision replace those on the object, and
			// nothing new is inserted.
			mo.changeObjectId(existingObjectId);
			mo.changeObjectRev(existingObjectRev);
			if (StringUtils.equals(extIncompleteFlag, "Y")) {
				// Obsolete current revision
				makeObsolete = true;
			}
		} else {
			// A first save is marked externally incomplete and starts at revision 1, unless the
			// tag and type are already known; in that case it takes the next revision, e.g. "2"
			// after a stored "1".
			mo.changeExternalIncompleteFlag("Y");
			mo.changeObjectRev("1");
			if (notifyCatalogApplicationDao.checkMultiMediaObjectExists(mo.getObjectTag(), mo.getObjectType())) {
				String nextObjectRev = getMMObjectNextRev(mo);
				mo.changeObjectRev(nextObjectRev);
			}
			String newObjectId = multimediaObjectDao.mmObjectInsertWrapper(mo);
			mo.changeObjectId(newObjectId);
			makeObsolete = true;
		}

		// The obsolete flag is set for every newly inserted object, and for an existing one only
		// while its incomplete flag is "Y".
		if (makeObsolete) {
			fileDao.updateFileObsoleteRecordFlag("Y", mo.getObjectId());
		}
	}

	@Override
	public void validateMultimediaObject(MultimediaObject[] mmObjects, boolean stopAtFirstError, List errorList) throws ValidationException {
		for (int i = 0; i < mmObjects.length; i++) {
			Errors e = null;
			// The object name carries tag, external revision and type, so each error in the list
			// identifies its object.
			e = new BindException(mmObjects[i], "Multimedia Object[Object Tag: " + mmObjects[i].getObjectTag() + ", " + "External Revision: " + mmObjects[i].getObjectVer() + ", " + "Object Type: "
					+ mmObjects[i].getObjectType() + "]");

			multimediaObjectValidator.validate(mmObjects[i], e);
			if (e.hasErrors()) {
				if (stopAtFirstError) {
					throw new ValidationException(e);
				}
				// Without stopAtFirstError the loop goes on, and the classification is checked
				// even when the object itself failed.
				errorList.add(e);
			}

			Object object = mmObjects[i].getClassifiedDataObject();
			if (object != null) {
				// The classified data object must be an ObjectClassification, or this cast throws
				// ClassCastException.
				ObjectClassification objectClassification = (ObjectClassification) object;
				validateMultimediaObjectClassification(objectClassification, mmObjects[i], stopAtFirstError, errorList);
			}
		}

	}

	public void validateMultimediaObjectClassification(ObjectClassification objectClassification, MultimediaObject mmObject, boolean stopAtFirstError, List errorList) throws ValidationException {

		Errors e = null;
		// Binds the errors to the classification but names them after the owning multimedia
		// object.
		e = new BindException(objectClassification, "Multimedia Object[Object Tag: " + mmObject.getObjectTag() + ", " + "External Revision: " + mmObject.getObjectVer() + ", " + "Object Type: "
				+ mmObject.getObjectType() + "]");

		multimediaObjectClassificationValidator.validate(objectClassification, e);
		if (e.hasErrors()) {
			if (stopAtFirstError) {
				throw new ValidationException(e);
			}
			errorList.add(e);
		}

	}

	@Override
	public void checkExistanceAndCreateSecurityGroups(MultimediaObject mmObject) {
		// Items may be plain group names or maps with name, issuing agency, description and
		// expiration date keys.
		List<HashMap> securityGroups = mmObject.getMMSecurityGroups();
		String securityGroupString = null;
		if (securityGroups != null && securityGroups.size() > 0) {

			Iterator iter = securityGroups.iterator();
			while (iter.hasNext()) {
				Object nextItem = iter.next();
				String securityGroup = null;
				String securityGroupIssuingAgency = null;
				String securityGroupDescription = null;
				Date securityGroupExpirationDate = null;

				if (nextItem instanceof String) {
					securityGroup = (String) nextItem;

				} else {

					Map securityGroupMap = (Map) nextItem;
					securityGroup = (String) securityGroupMap.get("SecurityGroup");
					securityGroupIssuingAgency = (String) securityGroupMap.get("SecurityGroupIssuingAgency");
					securityGroupDescription = (String) securityGroupMap.get("SecurityGroupDescription");

					String sDate = (String) securityGroupMap.get("SecurityGroupExpirationDate");

					// A date string containing a colon is parsed with the time of day; anything
					// else is parsed as year-month-day only.
					SimpleDateFormat tformatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					if (StringUtils.isNotEmpty(sDate)) {
						try {
							if (StringUtils.contains(sDate, ":"))
								securityGroupExpirationDate = tformatter.parse(sDate);
							else
								securityGroupExpirationDate = formatter.parse(sDate);

						} catch (ParseException p) {
							// an unparseable date leaves the expiration date unset
						}
					}

				}
				// A missing group is created, after its issuing agency if that is also missing;
				// groups that already exist are left as they are.
				if (StringUtils.isNotBlank(securityGroup) && !securityGroupDao.selectSecurityGroupExists(securityGroup)) {
					if (StringUtils.isNotBlank(securityGroupIssuingAgency) && !fndSecurityGroupDao.selectIssuingAgencyExists(securityGroupIssuingAgency))
						fndSecurityGroup.insertIssuingAgency(securityGroupIssuingAgency, null);
					fndSecurityGroup.insertSecurityGroup(securityGroup,  securityGroupExpirationDate,  securityGroupIssuingAgency,  null,  securityGroupDescription,
							null,  null,  null,  null,  null,  null,  null,  null,  null,  null,
							null,  null,  null,  null,  null,  null,  null,  null,  null,  null,
							null,  null,  null,  null,  null,  null,  null,  null,  null,  null);
				}
				// Names are joined in list order, so groups A then B give "A,B"; the object's
				// security group is set only when the list is non-empty.
				if (StringUtils.isEmpty(securityGroupString))
					securityGroupString = securityGroup;
				else
					securityGroupString = securityGroupString + "," + securityGroup;
			}
			mmObject.setSecurityGroup(securityGroupString);
		}

	}

	@Override
	public void insertMMSecurityGroups(MultimediaObject mmObject) {
		// Every item here must be a map, since each is cast to Map; a plain string item throws
		// ClassCastException.
		List<HashMap> securityGroups = mmObject.getMMSecurityGroups();

		String objectTag = mmObject.getObjectTag();
		String objectRev = mmObject.getObjectRev();
		String objectType = mmObject.getObjectType();
		String objectId = mmObject.getObjectId();
		if (securityGroups != null && securityGroups.size() > 0) {

			Iterator iter = securityGroups.iterator();
			while (iter.hasNext()) {
				String securityGroup = null;

				Map securityGroupMap = (Map) iter.next();
				securityGroup = (String) securityGroupMap.get("SecurityGroup");
				// Assignment is checked by tag, revision and type, and a missing one is inserted
				// against the object id with type "File".
				boolean isSecGrpAssigned = multimediaObjectDao.selectMMSecurityGroupExists(objectTag, objectRev, objectType, securityGroup);

				if (!isSecGrpAssigned)
					fndSecurityGroup.insertMultiMediaSecurityGroup(objectId, securityGroup, "File");

			}
		}

	}

	public void setMultimediaObjectDao(MultimediaObjectApplicationDao multimediaObjectDao) {
		this.multimediaObjectDao = multimediaObjectDao;
	}

	public void setBookmark(IBookmark bookmark) {
		this.bookmark = bookmark;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setMultimediaObjectValidator(MultimediaObjectValidator multimediaObjectValidator) {
		this.multimediaObjectValidator = multimediaObjectValidator;
	}

	public void setMultimediaObjectClassificationValidator(MultimediaObjectClassificationValidator multimediaObjectClassificationValidator) {
		this.multimediaObjectClassificationValidator = multimediaObjectClassificationValidator;
	}

	public void setSecurityGroupDao(SecurityGroupDao securityGroupDao) {
		this.securityGroupDao = securityGroupDao;
	}

	public void setFndSecurityGroup(ISecurityGroup fndSecurityGroup) {
		this.fndSecurityGroup = fndSecurityGroup;
	}

	public void setFndSecurityGroupDao(ISecurityGroupDao fndSecurityGroupDao) {
		this.fndSecurityGroupDao = fndSecurityGroupDao;
	}

}
