/*
 * Keeps the 3D model attributes of a multimedia object in step with the item they describe. The
 * insert path first checks the Slide_Edit privilege and that the object exists. It then takes the
 * attributes either from its arguments or, when an original object is given, from that original's
 * row. With caller context it also repoints the caller's image list from the original to the new
 * object through the drawing DAO. Both insert and update write the attributes, then sync item file
 * attachments and multimedia security groups to the item number and change. Cancel removes file
 * cross-references and deletes the object unless the transaction is an update.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ISecurityGroup;
import com.alvotor.solumina.sffnd.application.IThreeDModels;
import com.alvotor.solumina.sffnd.dao.IDrawingDao;
import com.alvotor.solumina.sffnd.dao.IThreeDModelsDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAlteration;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Implements {@link com.alvotor.solumina.sffnd.application.IThreeDModels}.
 * 3D models application methods are implemented.
 */
public class ThreeDModelsImpl implements IThreeDModels
{
	/**
	 * Used only at debug level, to record lookups whose failure is deliberately tolerated.
	 */
	private Log logger = LogFactory.getLog(getClass());

	/**
	 * Supplies the privilege check and the mandatory-field checks that open the insert and update
	 * paths.
	 */
	private IValidator validator = null;

	/**
	 * Raises errors and shows information messages by message id.
	 */
	private IMessage message = null;

	/**
	 * Looks up the multimedia object and moves image-list references from an original object to a
	 * new one.
	 */
	private IDrawingDao drawingDao = null;

	private IThreeDModelsDao threeDModelsDao = null;

	/**
	 * Used only by the cancel path to delete the multimedia object itself.
	 */
	private IMultiMediaObjectDao multiMedaObjectDao = null;

	private IEvent event = null;

	/**
	 * Splits the '+' separated caller context strings passed to the fullest insert overload.
	 */
	protected IParse parse = null;

	private IDiscrepancyDao discrepancyDao = null;

	/**
	 * Answers whether an object is a file and manages item-to-file links and cross-reference rows.
	 */
	@Reference
	private IFileDao fileDao = null;

	private IStepDao stepDao = null;

	/**
	 * Resolves the alteration id for an order, or for an order operation, before an order image
	 * list is repointed.
	 */
	@Reference
	private IAlteration alteration = null;

	@Reference
	private IItemDao itemDao = null;

	/**
	 * Adds and removes the security groups attached to a multimedia object.
	 */
	@Reference
	private ISecurityGroup securityGroup = null;

	@Reference
	private IFile file = null;

	/**
	 * Supplies the plan update number when a plan-level image list is repointed.
	 */
	@Reference
	private IPlanDao planDao = null;

	/**
	 * Inserts the values in the 3DModels form.
	 * 
	 * @param objectId id of the object
	 * @param partNumber Part Number
	 * @param partChange Part Change
	 * @param partType Item Type
	 * @param engineeringRevision Engineering Revision
	 * @param program Program
	 * @param model Model
	 * @param operationNumber Operation Number
	 * @param location Slide location
	 * @param customer Customer
	 * @param originalObjectId Original object Id
	 */
	public void insert3DModels(String objectId, String partNumber, String partChange, String partType, String engineeringRevision, String program, String model, String operationNumber, String location,
			String customer, String originalObjectId)
	{
		// Delegates with a null item subtype.
		insert3DModels(objectId, partNumber, partChange, partType, engineeringRevision, program, model, operationNumber, location,customer, originalObjectId, null);
	}

	/**
	 * Inserts the values in the 3DModels form.
	 * 
	 * @param objectId id of the object
	 * @param partNumber Part Number
	 * @param partChange Part Change
	 * @param itemType Item Type
	 * @param engineeringRevision Engineering Revision
	 * @param program Program
	 * @param model Model
	 * @param operationNumber Operation Number
	 * @param location Slide location
	 * @param customer Customer
	 * @param originalObjectId Original object Id
	 * @param itemSubtype Item Subtype
	 */
	public void insert3DModels(String objectId, String partNumber, String partChange, String itemType, String engineeringRevision, String program, String model, String operationNumber,
			String location, String customer, String originalObjectId, String itemSubtype)
	{
		// Passes null caller context, so the fullest overload repoints no image list and only
		// writes attributes, links and security groups.
		insert3DModels(objectId,	partNumber, partChange, itemType, engineeringRevision, program, model, operationNumber, location, customer, originalObjectId, itemSubtype, null, null);
	}

	/**
	 * Inserts the values in the 3DModels form.
	 * 
	 * @param objectId id of the object
	 * @param partNumber Part Number
	 * @param partChange Part Change
	 * @param itemType Item Type
	 * @param engineeringRevision Engineering Revision
	 * @param program Program
	 * @param model Model
	 * @param operationNumber Operation Number
	 * @param location Slide location
	 * @param customer Customer
	 * @param originalObjectId Original object Id
	 * @param itemSubtype Item Subtype
	 * @param testParam1 '+' separated caller context followed by its keys
	 * @param testParam2 '+' separated data column id, original reference id and optional RTF link id
	 */
	@Override
	public void insert3DModels(String objectId, String partNumber, String partChange, String itemType, String engineeringRevision, String program, String model, String operationNumber,
			String location, String customer, String originalObjectId, String itemSubtype, String testParam1, String testParam2)
	{
		// The privilege check runs before any lookup; the upper-cased name compared is SLIDE_EDIT.
		validator.checkUserPrivilege(StringUtils.upperCase("Slide_Edit"));

		try
		{
			// Used only as an existence check, so the returned row is discarded; a missing object
			// raises MANDATORY_FIELD for Object Id.
			drawingDao.selectMultiMediaObject(objectId);
		}
		catch (EmptyResultDataAccessException exception)
		{
			logger.debug(exception.getMessage());
			message.raiseError("MANDATORY_FIELD", "Object Id");
		}

		String partNumberTemp = null;
		String partChangeTemp = null;
		String itemTypeTemp = null;
		String engineeringRevisionTemp = null;
		String programTemp = null;
		String modelTemp = null;
		String operationNumberTemp = null;
		String locationTemp = null;
		String customerTemp = null;
		String itemSubtypeTemp = null;
		String planId = null;

		// These start as null and are passed in that state to the helpers, which assign their own
		// local copies.
		Number operKey = null;
		Number stepKey = null;
		Number stepUpdateNumber = null;
		Number planUpdateNumber = null;
		String objectDatColId = null;
		String originalRefId = null;
		String calledFrom = null;
		String orderId = null;
		String discrepancyId = null;
		Number discrepancyLineNumber = null;

		Number planVersion = null;
		Number planRevision = null;
		Number planAlterations = null;

		// With no original object this is a fresh model: Item No is mandatory and the argument
		// values are written unchanged.
		if (StringUtils.isEmpty(originalObjectId))
		{
			validator.checkMandatoryField("Item No", partNumber);
			partNumberTemp = partNumber;
			partChangeTemp = partChange;
			itemTypeTemp = itemType;
			engineeringRevisionTemp = engineeringRevision;
			programTemp = program;
			modelTemp = model;
			operationNumberTemp = operationNumber;
			locationTemp = location;
			customerTemp = customer;
			itemSubtypeTemp = itemSubtype;
		}
		else
		{
			// Copy case: every attribute comes from the original object's row and the matching
			// arguments are ignored.
			try
			{
				Map threeDModelsMap = threeDModelsDao.selectThreeDModelObjects(originalObjectId);
				partNumberTemp = (String) threeDModelsMap.get("PART_NO");
				partChangeTemp = (String) threeDModelsMap.get("PART_CHG");
				itemTypeTemp = (String) threeDModelsMap.get("ITEM_TYPE");
				engineeringRevisionTemp = (String) threeDModelsMap.get("ENGINEERING_REV");
				programTemp = (String) threeDModelsMap.get("PROGRAM");
				modelTemp = (String) threeDModelsMap.get("MODEL");
				operationNumberTemp = (String) threeDModelsMap.get("OPER_NO");
				locationTemp = (String) threeDModelsMap.get("LOCATION");
				customerTemp = (String) threeDModelsMap.get("CUSTOMER");
				itemSubtypeTemp = (String) threeDModelsMap.get("ITEM_SUBTYPE");

				// Image lists are repointed only when both context strings are present.
				if (!StringUtils.isEmpty(testParam1) && !StringUtils.isEmpty(testParam2))
				{
					// testParam2 must have at least two parts, the data column id and the original
					// reference id; for example COL1+REF9 leaves rtfLinkId as the empty string.
					String[] testParam2Parts = parse.parse(testParam2, "+", false);
					objectDatColId = testParam2Parts[0];
					originalRefId = testParam2Parts[1];
					String rtfLinkId = "";
					if (testParam2Parts.length > 2)
					{
						rtfLinkId = testParam2Parts[2];
					}
					// Position 0 names the kind of caller, and each branch below reads the later
					// positions by index.
					String[] testParam1Parts = parse.parseWithNull(testParam1, "+", false);

					calledFrom = testParam1Parts[0];
					if ("PLAN".equals(calledFrom))
					{
						// Plan version, revision and alterations are still null here and are
						// filled from the context inside the helper.
						updatePlanObjectId(objectId, originalObjectId, objectDatColId, originalRefId, planVersion, planRevision, planAlterations, testParam1Parts, rtfLinkId);
					}
					else if ("ORDER".equals(calledFrom))
					{
						// operKey and stepKey are still null here; the helper parses its own
						// values from the context parts.
						updateOrderObjectId(objectId, originalObjectId, operKey, stepKey, objectDatColId, originalRefId, testParam1Parts, rtfLinkId);
					}
					else if ("DI".equals(calledFrom))
					{
						// Position 1 is the discrepancy id and an optional position 2 is the line
						// number; the line number pulls the order id and append-to operation and
						// step keys from the discrepancy item.
						discrepancyId = testParam1Parts[1];
						if (testParam1Parts.length > 2)
						{
							discrepancyLineNumber = NumberUtils.createNumber(testParam1Parts[2]);
							Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemDescription(discrepancyId, discrepancyLineNumber);

							orderId = (String) discrepancyItemInformationMap.get("ORDER_ID");
							operKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_OPER_KEY");
							stepKey = (Number) discrepancyItemInformationMap.get("APPEND_TO_STEP_KEY");
						}
						// Chooses one of three targets. With an operation key it is the order
						// operation list under the current alteration. With only a line number it
						// is the discrepancy item list. Otherwise, as for DI+D1, it is the
						// discrepancy record list.
						if (operKey != null)
						{
							// Get the alteration for the order/operation
							String altId = alteration.getAlteration(orderId, operKey);
							drawingDao.updateNewObjectIdToImageList(objectId, orderId, operKey, stepKey, originalObjectId, objectDatColId, originalRefId, altId, rtfLinkId);
						}
						else if (discrepancyLineNumber != null)
						{
							drawingDao.updateNewObjectIdToDiscItemImageList(objectId, discrepancyId, discrepancyLineNumber, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
						}
						else
						{
							drawingDao.updateNewObjectIdToDiscRecordImageList(objectId, discrepancyId, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
						}
					}
					else if ("CA_REQ".equals(calledFrom))
					{
						// The CA request, CA, communication and standard text branches each take
						// the owning id from position 1; any other caller kind repoints nothing.
						String caRequestId = testParam1Parts[1];
						drawingDao.updateNewObjectIdToCaRequestImageList(objectId, caRequestId, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
					}
					else if ("CA".equals(calledFrom))
					{
						String caId = testParam1Parts[1];
						drawingDao.updateNewObjectIdToCaImageList(objectId, caId, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
					}
					else if ("COMM".equals(calledFrom))
					{
						String communicationId = testParam1Parts[1];
						drawingDao.updateNewObjectIdToCommunicationImageList(objectId, communicationId, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
					}
					else if ("STDTEXT".equals(calledFrom))
					{
						String standardTextObjectId = testParam1Parts[1];
						drawingDao.updateNewObjectIdToStdTextImageList(objectId, standardTextObjectId, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
					}
				}
			}
			catch (EmptyResultDataAccessException exception)
			{
				// A missing original row is only logged, so every copied attribute stays null and
				// the update below writes nulls.
				logger.debug(exception.getMessage(), exception);
			}
		}

		// Runs on both paths, writing either the argument values or the values copied from the
		// original.
		threeDModelsDao.updateThreeDModelObjects(partNumberTemp, partChangeTemp, itemTypeTemp, itemSubtypeTemp, engineeringRevisionTemp, programTemp, modelTemp, operationNumberTemp, locationTemp,
				customerTemp, objectId);

		// Only file objects are linked to the item found by part number and change.
		if (fileDao.selectFileExists(objectId))
		{
			String itemId = fileDao.selectItemId(partNumberTemp, partChangeTemp);

			try
			{
				List defaultDocList = fileDao.selectRelatedDocuments(itemId);
				// The item's first related document becomes the default; for example, an empty
				// list gives Y, and any existing document gives N.
				String defaultFlag = "Y";
				if (!defaultDocList.isEmpty())
				{
					defaultFlag = "N";
				}
				fileDao.insertItemFile(itemId, objectId, defaultFlag);
			}
			catch (DataIntegrityViolationException e)
			{
				// A duplicate link is only logged, so the insert continues on to security groups
				// and refresh.
				logger.debug(e.getMessage(), e);
			}
		}

		// Security groups are copied only when both the part number and the part change are known.
		if (StringUtils.isNotEmpty(partNumberTemp) && StringUtils.isNotEmpty(partChangeTemp))
		{
			Map partInformationMap = itemDao.selectPartInformation(partNumberTemp, partChangeTemp);
			String securityGroupValue = (String) partInformationMap.get("SECURITY_GROUP");

			if (StringUtils.isNotEmpty(securityGroupValue))
			{
				// Reuses calledFrom as a source label, giving File3D Models or Illustration3D
				// Models with no space between the parts.
				calledFrom = fileDao.selectFileExists(objectId) ? "File" : "Illustration";
				// SECURITY_GROUP holds a comma list; for example, A,B gives two inserts, and parts
				// are not trimmed, so A, B yields a group named " B".
				String[] securityGroupArray = securityGroupValue.split(",");
				for (int i = 0; i < securityGroupArray.length; i++)
				{
					securityGroup.insertMultiMediaSecurityGroup(objectId, securityGroupArray[i], calledFrom + "3D Models");
				}
			}
		}

		// Embedding views are refreshed only when the new object id differs from the original per
		// SoluminaUtils.stringEquals.
		if (!SoluminaUtils.stringEquals(objectId, originalObjectId))
		{
			event.refresh_alias("DcAuthoringEmbed");
			event.refresh_alias("CAAndCommunicationEmbed");
		}		
	}

	/**
	 * Context layout is ORDER+orderId with optional operation and step keys. ORDER+O1+10+20
	 * repoints the operation list for operation 10, step 20, while ORDER+O1 repoints the
	 * order-level list under the order's alteration. Any layout longer than two parts must reach
	 * position 3. Reassigning operKey and stepKey changes only local copies, never the caller's
	 * variables.
	 */
	protected void updateOrderObjectId(String objectId, String originalObjectId, Number operKey, Number stepKey, String objectDatColId, String originalRefId, String[] parts, String rtfLinkId)
	{
		String orderId;
		orderId = parts[1];
		if (parts.length > 2)
		{
			if (StringUtils.isNotEmpty(parts[2]))
			{
				operKey = NumberUtils.createNumber(parts[2]);
			}
			if (StringUtils.isNotEmpty(parts[3]))
			{
				stepKey = NumberUtils.createNumber(parts[3]);
			}
			// Get the alteration for the order/operation
			String altId = alteration.getAlteration(orderId, operKey);
			drawingDao.updateNewObjectIdToImageList(objectId, orderId, operKey, stepKey, originalObjectId, objectDatColId, originalRefId, altId, rtfLinkId);
		}
		else
		{
			// Get the alteration for the order
			String altId = alteration.getAlteration(orderId, null);
			drawingDao.updateNewObjectIdToOrderImageList(objectId, orderId, originalObjectId, objectDatColId, originalRefId, altId, rtfLinkId);
		}
	}

	/**
	 * In the step case, with an operation key at position 2, the step key is at 3 and version,
	 * revision and alterations are at 6 to 8. For example, PLAN+P1+10+20+++1+2+0 needs nine parts.
	 * Otherwise those three values sit at 4 to 6, and at least seven parts are read.
	 */
	protected void updatePlanObjectId(String objectId, String originalObjectId, String objectDatColId, String originalRefId, Number planVersion, Number planRevision, Number planAlterations,
			String[] parts, String rtfLinkId)
	{
		String planId;
		Number operKey;
		Number stepKey;
		Number stepUpdateNumber;
		Number planUpdateNumber;
		planId = parts[1];
		if (StringUtils.isNotEmpty(parts[2]))
		{
			operKey = NumberUtils.createNumber(parts[2]);
			// The step key is parsed without an empty check, so it must be present whenever the
			// operation key is.
			stepKey = NumberUtils.createNumber(parts[3]);
			if (StringUtils.isNotEmpty(parts[6]))
			{
				planVersion	= NumberUtils.createNumber(parts[6]);
			}
			if (StringUtils.isNotEmpty(parts[7]))
			{
				planRevision = NumberUtils.createNumber(parts[7]);
			}
			if (StringUtils.isNotEmpty(parts[8]))
			{
				planAlterations	= NumberUtils.createNumber(parts[8]);
			}
			// The step's current update number is stored with the new image reference so it points
			// at the right step row.
			stepUpdateNumber = (Number) stepDao.selectStepUpdateNumber(planId, planVersion, planRevision, planAlterations, operKey, stepKey, true).get("STEP_UPDT_NO");
			drawingDao.updateNewObjectIdToImageList(objectId, planId, operKey, stepKey, stepUpdateNumber, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
		}
		else
		{
			if (StringUtils.isNotEmpty(parts[4]))
			{
				planVersion = NumberUtils.createNumber(parts[4]);
			}
			if (StringUtils.isNotEmpty(parts[5]))
			{
				planRevision = NumberUtils.createNumber(parts[5]);
			}
			if (StringUtils.isNotEmpty(parts[6]))
			{
				planAlterations	= NumberUtils.createNumber(parts[6]);
			}
			// The plan-level case stores the plan's update number instead of a step's.
			planUpdateNumber = planDao.selectPlanUpdateNumberFromPlan(planId, planVersion, planRevision, planAlterations);
			drawingDao.updateNewObjectIdToPlanImageList(objectId, planId, planUpdateNumber, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
		}
	}

	/**
	 * Updates the values in the 3DModels Form.
	 * 
	 * @param objectId id of the object
	 * @param partNumber Item No
	 * @param partChange Item Change
	 * @param partType Item Type
	 * @param engineeringRevision Engineering Revision
	 * @param program Program
	 * @param model Model
	 * @param operationNumber Operation Number
	 * @param location Slide location
	 * @param customer Customer
	 */
	public void update3DModels(String objectId, String partNumber, String partChange, String partType, String engineeringRevision, String program, String model, String operationNumber, String location,
			String customer)
	{
		// Delegates with a null item subtype.
		update3DModels(objectId, partNumber, partChange, partType, engineeringRevision, program,model, operationNumber, location,customer, null);
	}

	/**
	 * Updates the values in the 3DModels Form.
	 * 
	 * @param objectId id of the object
	 * @param itemNumber Item No
	 * @param itemChange Item Change
	 * @param itemType Item Type
	 * @param engineeringRevision Engineering Revision
	 * @param program Program
	 * @param model Model
	 * @param operationNumber Operation Number
	 * @param location Slide location
	 * @param customer Customer
	 * @param itemSubtype Item Subtype
	 */

	public void update3DModels(String objectId, String itemNumber, String itemChange, String itemType, String engineeringRevision, String program, String model, String operationNumber, String location,
			String customer, String itemSubtype)
	{
		// Stays null when the object is missing, so the Complete check below cannot match.
		String status = null;
		validator.checkUserPrivilege(StringUtils.upperCase("Slide_Edit"));

		try
		{
			Map multiMediaObject = drawingDao.selectMultiMediaObject(objectId);
			status = (String) multiMediaObject.get("STATUS");
		}
		catch (EmptyResultDataAccessException exception)
		{
			logger.debug(exception.getMessage());
			message.raiseError("MANDATORY_FIELD", "Object Id");
		}
		// Objects whose status is exactly COMPLETE are rejected with that status in the message.
		if (StringUtils.upperCase("Complete").equals(status))
		{
			message.raiseError("MFI_13723D18042D16BDE0440003BA560E35", status);
		}
		validator.checkMandatoryField("Part No", itemNumber);

		// The old part number and change are captured before they are overwritten, so attachments
		// and security groups can be moved from the old item to the new one.
		Map threeDModelsDetailMap = threeDModelsDao.selectThreeDModelObjects(objectId);
		String oldPartNo = (String) threeDModelsDetailMap.get("PART_NO");
		String oldPartChange = (String) threeDModelsDetailMap.get("PART_CHG");

		// Whether the object is a file decides both the attachment move and the security group
		// source label.
		String calledFrom = fileDao.selectFileExists(objectId) ? "File" : "Illustration";
		if ("File".equals(calledFrom))
		{
			// The old item's attachment is removed before the write and the new item's is added
			// after it; an empty item id means no matching item and skips that side.
			String oldItemId = itemDao.selectItemId(oldPartNo, oldPartChange);
			if (StringUtils.isNotEmpty(oldItemId))
			{
				file.deleteItemAttachment(oldItemId, objectId);
			}
		}

		threeDModelsDao.updateThreeDModelObjects(itemNumber, itemChange, itemType, itemSubtype, engineeringRevision, program, model, operationNumber, location, customer, objectId);

		if ("File".equals(calledFrom))
		{
			String itemId = itemDao.selectItemId(itemNumber, itemChange);
			if (StringUtils.isNotEmpty(itemId))
			{
				file.insertItemAttachment(itemId, objectId);
			}
		}

		if (StringUtils.isNotEmpty(itemNumber) && StringUtils.isNotEmpty(itemChange))
		{

			// Security groups are reshuffled only when the number or the change actually differs;
			// resaving the same values touches none.
			if (!SoluminaUtils.stringEquals(oldPartNo, itemNumber) || !SoluminaUtils.stringEquals(oldPartChange, itemChange) )
			{
				String oldSecurityGroupValue = "";
				if (StringUtils.isNotEmpty(oldPartNo) && StringUtils.isNotEmpty(oldPartChange))
				{
					Map securityGroupsForOldObject = itemDao.selectPartInformation(oldPartNo, oldPartChange);
					oldSecurityGroupValue = (String) securityGroupsForOldObject.get("SECURITY_GROUP");

					if (StringUtils.isNotEmpty(oldSecurityGroupValue))
					{
						String[] oldSecurityGroupArray = oldSecurityGroupValue.split(",");
						for (int i = 0; i < oldSecurityGroupArray.length; i++)
						{
							// Old groups are removed under the plain 3D Models label, while new
							// ones below are added with the File or Illustration prefix.
							securityGroup.deleteMultiMediaSecurityGroup(objectId, "Y", oldSecurityGroupArray[i], "3D Models");
						}
					}
				}
				// New groups are read even when the old part was unknown, so a first assignment
				// still adds them.
				Map partInformationMap = itemDao.selectPartInformation(itemNumber, itemChange);
				String newSecurityGroupValue = (String) partInformationMap.get("SECURITY_GROUP");

				if (StringUtils.isNotEmpty(newSecurityGroupValue))
				{

					String[] newSecurityGroupArray = newSecurityGroupValue.split(",");
					for (int i = 0; i < newSecurityGroupArray.length; i++)
					{
						securityGroup.insertMultiMediaSecurityGroup(objectId, newSecurityGroupArray[i], calledFrom + "3D Models");
					}

				}

				Map objectDetailsMap = fileDao.selectObjectDetail(objectId);
				String objectTag = (String)objectDetailsMap.get("OBJECT_TAG");
				String objectRev = (String)objectDetailsMap.get("OBJECT_REV");

				// Informs the user when groups were removed or added, for example with T1/A for
				// the object and P100/B for the item.
				if (StringUtils.isNotEmpty(oldSecurityGroupValue) || (StringUtils.isNotEmpty(newSecurityGroupValue)))
				{
					message.showMessage("MFI_10DD5CF822394A25B0CD5E21ECFC206E", objectTag + "/" + objectRev, (itemNumber + "/" + itemChange));
				}
			}
			
		}

	}

	/**
	 * Cancels the values in the 3DModels Form.
	 * 
	 * @param objectId id of the object
	 */
	public void cancelInsertingMMObject(String objectId)
	{
		// A plain cancel uses DELETE, so the object is always removed.
		cancelInsertingMMObject(objectId, "DELETE");
	}

	/**
	 * Cancels the values in the 3DModels Form.
	 * 
	 * @param objectId id of the object
	 * @param transactionType Transaction Type
	 */
	public void cancelInsertingMMObject(String objectId, String transactionType)
	{
		// With no related object reference no cross-reference row is removed; only the object
		// itself is deleted.
		cancelInsertingMMObject(objectId, transactionType, null);
	}

	/**
	 * Cancels the values in the 3DModels Form.
	 * 
	 * @param objectId id of the object
	 * @param transactionType Transaction Type
	 * @param relatedObjectRef
	 */
	public void cancelInsertingMMObject(String objectId, String transactionType, String relatedObjectRef)
	{
		// Cross-references are removed only when the transaction is not Update, compared ignoring
		// case. Each known reference maps to one table, and an unknown value removes nothing.
		if (StringUtils.isNotEmpty(relatedObjectRef) && !StringUtils.equalsIgnoreCase(transactionType, "Update"))
		{
			if ("Supplier Part".equals(relatedObjectRef))
			{
				fileDao.deleteFileReference("SFSQA_ITEM_OWNER_ATTACHMENTS", objectId);
			}
			else if ("Item".equals(relatedObjectRef))
			{
				fileDao.deleteFileReference("SFPL_ITEM_MM_OBJECT_XREF", objectId);
			}
			else if ("BOM".equals(relatedObjectRef))
			{
				fileDao.deleteFileReference("SFPL_MFG_BOM_MM_OBJECT", objectId);
			}
			else if ("CHANGE".equals(relatedObjectRef))
			{
				fileDao.deleteFileReference("SFPL_CHANGE_MM_OBJECT_XREF", objectId);
			}
			else if ("DISCREPANCY".equals(relatedObjectRef))
			{
				fileDao.deleteFileReference("SFQA_DISC_ITEM_ATTACHMENTS", objectId);
			}
			else if ("CA".equals(relatedObjectRef))
			{
				fileDao.deleteFileReference("SFQA_CA_ATTACHMENTS", objectId);
			}
		}
		// Applies the same Update test again, so an update cancel leaves both the references and
		// the object in place.
		deleteMultimediaObjectIfTransactionTypeIsNotUpdate(objectId, transactionType);
	}

	protected void deleteMultimediaObjectIfTransactionTypeIsNotUpdate(String objectId, String transactionType)
	{
		// A null transaction type does not equal Update, so the object is deleted.
		if (!StringUtils.equalsIgnoreCase(transactionType, "Update"))
		{
			multiMedaObjectDao.deleteMultiMediaObject(objectId);
			// The tool is refreshed only after a delete.
			event.refreshTool();
		}
	}
	

	// Sets the injected dependencies
	public void setValidator(IValidator validator)
	{
		this.validator = validator;
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setDrawingDao(IDrawingDao drawingDao)
	{
		this.drawingDao = drawingDao;
	}

	public void setThreeDModelsDao(IThreeDModelsDao threeDModelsDao)
	{
		this.threeDModelsDao = threeDModelsDao;
	}

	public void setMultiMediaObjectDao(IMultiMediaObjectDao multiMediaObjectDao)
	{
		multiMedaObjectDao = multiMediaObjectDao;
	}

	public void setEvent(IEvent event)
	{
		this.event = event;
	}

	public void setParse(IParse parse)
	{
		this.parse = parse;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao)
	{
		this.discrepancyDao = discrepancyDao;
	}

	public void setStepDao(IStepDao stepDao)
	{
		this.stepDao = stepDao;
	}

	public void setItemDao(IItemDao itemDao)
	{
		this.itemDao = itemDao;
	}

	public void setSecurityGroup(ISecurityGroup securityGroup)
	{
		this.securityGroup = securityGroup;
	}

	public void setFileDao(IFileDao fileDao)
	{
		this.fileDao = fileDao;
	}

	public void setFile(IFile file)
	{
		this.file = file;
	}

}
