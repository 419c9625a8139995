package com.alvotor.solumina.supplierquality.supplier.integration.impl;

import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.supplierquality.supplier.Supplier;
import com.alvotor.solumina.supplierquality.supplier.SupplierApplication;
import com.alvotor.solumina.supplierquality.supplier.SupplierContact;
import com.alvotor.solumina.supplierquality.supplier.SupplierContactId;
import com.alvotor.solumina.supplierquality.supplier.integration.SupplierMapper;
import com.alvotor.solumina.supplierquality.supplier.integration.SupplierSyncMessageProcessor;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.location.WorkLocationDao;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ContactType;
import org.openapplications.oagis.x9.PartyMasterType;
import org.openapplications.oagis.x9.SyncPartyMasterDocument;

/**
 * Message processor for SyncPartyMaster BODs that covers both suppliers (PartyMaster nouns) and
 * supplier contacts (Contact nouns).
 */
public class SupplierSyncMessageProcessorImpl extends BaseMessageProcessor implements SupplierSyncMessageProcessor
{
	private SupplierApplication supplierApplication = null;
	private SupplierMapper supplierMapper = null;
	private IMessage message = null;
	private WorkLocationDao workLocationDao;
	private IOAGIUtils oagiUtils;

	// @see com.alvotor.solumina.integration.common.BaseMessageProcessor#getInboundBodType()
	@Override
	public SchemaType getInboundBodType()
	{
		return SyncPartyMasterDocument.type;
	}

	// @see
	// com.alvotor.solumina.integration.common.BaseMessageProcessor#validateMappingAction(com.alvotor.solumina.integration.common.MappingAction)
	@Override
	protected void validateMappingAction(MappingAction mappingAction)
			throws UnsupportedOperationException
	{
		XmlObject actionObject = (XmlObject) mappingAction.getSourceObject();
		ActionCode actionCode = mappingAction.getActionCode();

		// Only nested elements are checked here; PartyMaster and Contact actions skip this action
		// code check.
		if (!(actionObject instanceof PartyMasterType) && !(actionObject instanceof ContactType))
		{
			if (!actionCode.isAdd() && !actionCode.isChange() && !actionCode.isDelete()
					&& !actionCode.isReplace())
			{
				message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", mappingAction
						.getActionCode().toString(), actionObject.getDomNode().getNodeName());
			}
		}
	}

	// @see com.alvotor.solumina.integration.common.BaseMessageProcessor#buildActionMap(com.alvotor
	// .solumina.integration.common.MappingAction[])
	@Override
	protected Map<Object, List<MappingAction>> buildActionMap(MappingAction[] mappingActions)
			throws MappingException
	{
		Map<Object, List<MappingAction>> actionMap = new HashMap<Object, List<MappingAction>>();

		for (MappingAction action : mappingActions)
		{
			// Get our Supplier
			PartyMasterType supplier = null;
			// Supplier ids are Strings and contact ids are SupplierContactId; buildNounMap and
			// doProcessing tell the two noun kinds apart by this type.
			Object id = null;
			Object actionObject = action.getSourceObject();

			// If a PartyMaster object then we're syncing Supplier
			if (actionObject instanceof PartyMasterType)
			{
				supplier = (PartyMasterType) actionObject;
				id = supplierMapper.getSupplierId(supplier);
			}
			// If a Contact object then we're syncing Supplier Contact data
			else if (actionObject instanceof ContactType)
			{
				// A Contact must sit under a PartyMaster, because the contact key is built from
				// the supplier id.
				supplier = (PartyMasterType) oagiUtils.getRootNoun(((ContactType) actionObject),
						PartyMasterType.class);

				if (supplier == null)
				{
					// Raise an exception
					message.raiseBISError("MFI_27E729A24AF54B00A4ED0371278CDA62");
				}

				// check if work location exists
				WorkLocationId workLocationId = new WorkLocationId(supplierMapper.getSupplierId(supplier));
				// A contact cannot be synced for a supplier whose work location does not exist.
				WorkLocation workLocation = workLocationDao.selectWorkLocationInfo(workLocationId);
				if (workLocation == null)
				{
					// Raise an exception
					message.raiseBISError("MFI_8F4248BFEA4F4613B06B5EBC0A773317", supplierMapper
							.getSupplierId(supplier));
				}

				id = supplierMapper.getSupplierContactId(supplierMapper.getSupplierId(supplier),
						((ContactType) actionObject));
			}

			if (!actionMap.containsKey(id))
			{
				actionMap.put(id, new ArrayList<MappingAction>());
			}
			actionMap.get(id).add(action);
		}
		return actionMap;
	}

	// @see com.alvotor.solumina.integration.common.BaseMessageProcessor#buildNounMap(java.util.Set)
	@SuppressWarnings("unchecked")
	@Override
	protected Map<Object, Object> buildNounMap(Set objectIdSet)
	{
		// A String id selects a supplier and a SupplierContactId selects a contact; ids of any
		// other type are ignored.
		Map<Object, Object> nouns = new HashMap<Object, Object>(objectIdSet.size());
		List<String> supplierIds = new ArrayList<String>();
		List<SupplierContactId> contactIds = new ArrayList<SupplierContactId>();

		// Build list of both Supplier and Contact IDs
		for (Object id : objectIdSet)
		{
			if (id instanceof String)
			{
				supplierIds.add((String) id);
			}
			else if (id instanceof SupplierContactId)
			{
				contactIds.add((SupplierContactId) id);
			}
		}

		// Retrieve Suppliers and Contacts
		nouns.putAll(supplierApplication.getSuppliers(supplierIds));
		// Both lookups go into one map; this works because the two key types never compare equal.
		nouns.putAll(supplierApplication.getSupplierContacts(contactIds));

		return nouns;
	}

	// @see com.alvotor.solumina.integration.common.BaseMessageProcessor#doProcessing(Map, Map, XmlObject,
	// MessageLoggerParams)
	@Override
	protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD,
			MessageLoggerParams messageLoggerParams) throws Exception
	{
		List<Supplier> supplierUpdates = new ArrayList<Supplier>();
		List<Supplier> supplierDeletes = new ArrayList<Supplier>();
		List<SupplierContact> contactUpdates = new ArrayList<SupplierContact>();
		List<SupplierContact> contactDeletes = new ArrayList<SupplierContact>();

		// Holds the code of the last contact processed; it is only used inside the contact branch.
		String supplierCode = null;
		for (Object key : actionMap.keySet())
		{
			@SuppressWarnings("unchecked")
			List<MappingAction> actions = (List<MappingAction>) actionMap.get(key);
			// Is this a change to an Supplier record?
			if (key instanceof String)
			{
				// Map Supplier data with the build supplier object.
				Supplier supplier = (Supplier) nounMap.get(key);

				// Map inbound actions against the Supplier object. Check for a delete in all the
				// actions
				boolean isDelete = supplierMapper.mapSupplier(actions, supplier);

				// Add Supplier to the correct list
				if (isDelete)
				{
					supplierDeletes.add(supplier);
				}
				else
				{
					supplierUpdates.add(supplier);
				}

			}
			// Is this a change to an Contact record?
			else if (key instanceof SupplierContactId)
			{
				SupplierContact contact = (SupplierContact) nounMap.get(key);

				// Supplier code and names are cut to 40 characters to fit the log reference
				// fields; substring of null gives null.
				supplierCode = StringUtils.substring(((SupplierContactId) key).getSupplierCode(), 0, 40);

				messageLoggerParams.setRef2(StringUtils.substring(((SupplierContactId) key).getFirstName(), 0, 40));
				messageLoggerParams.setRef3(StringUtils.substring(((SupplierContactId) key).getLastName(), 0, 40));

				// The supplier is loaded fresh rather than taken from the noun map, because
				// contact keys map only to contacts.
				Supplier supplier = supplierApplication.selectSupplierBySupplierId(supplierCode);

				// try to map the supplier contact, get the deleted signal
				boolean isDelete = supplierMapper.mapSupplierContact(actions, contact, supplier);

				// the supplier should be fixed for all actions
				// Iterate through the actions and deletes in each action
				for (MappingAction mappingAction : actions)
				{
					// The loop runs once per action; the contact is added to each list at most once.
					ActionCode actionCode = mappingAction.getActionCode();

					if (isDelete)
					{
						if (!contactDeletes.contains(contact))
						{
							contactDeletes.add(contact);
						}
					}
					else if ((!actionCode.isChange() || !supplier.getObsoleteRecordFlag())
							&& !contactUpdates.contains(contact))
					{
						// A change on an obsolete supplier only maps the contact without saving it
						contactUpdates.add(contact);
					}

					// ensure the inactive supplier becomes active if the actionCode is replace or add.
					if ((actionCode.isReplace() || actionCode.isAdd()) && supplier.getObsoleteRecordFlag())
					{
						// A Replace or Add on a contact makes an obsolete supplier active again;
						// this changes the loaded supplier object only.
						supplier.changeObsoleteRecordFlag(false);
					}
				}
			}
		}

		List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();

		// Order of steps: supplier deletes, then supplier saves, then contact deletes, then
		// contact saves.
		if (supplierDeletes.size() > 0)
		{
			processSuppliers(messageLoggerParams, supplierDeletes, messageList, supplierApplication
					.deleteSuppliers(supplierDeletes));
		}

		if (supplierUpdates.size() > 0)
		{
			processSuppliers(messageLoggerParams, supplierUpdates, messageList, supplierApplication
					.saveSuppliers(supplierUpdates));
		}

		if (contactDeletes.size() > 0)
		{

			processingSupplierContacts(messageLoggerParams, contactDeletes, messageList, supplierApplication
					.deleteSupplierContacts(contactDeletes));
		}

		if (contactUpdates.size() > 0)
		{
			processingSupplierContacts(messageLoggerParams, contactUpdates, messageList, supplierApplication
					.saveSupplierContacts(contactUpdates));
		}

		// All processing messages are logged together once every save and delete has finished.
		messageLoggerParams.addMessages(messageList);

	}

	/**
	 * Sets ref 1 for the suppliers and collects their processing messages.
	 * 
	 * @param messageLoggerParams
	 *            the message logger params
	 * @param supplierList
	 *            the supplier list
	 * @param messageList
	 *            the message list
	 * @param processingMessages
	 *            the processing messages
	 */

	private void processSuppliers(MessageLoggerParams messageLoggerParams, List<Supplier> supplierList,
			List<ProcessingMessage> messageList, List<ProcessingMessage> processingMessages)
	{

		// Add supplier messages to message list
		setRef1ForSuppliers(messageLoggerParams, supplierList);
		messageList.addAll(processingMessages);
	}

	/**
	 * Sets the ref 1 for suppliers.
	 * 
	 * @param messageLoggerParams
	 *            the message logger params
	 * @param supplierList
	 *            the supplier list
	 */

	private void setRef1ForSuppliers(MessageLoggerParams messageLoggerParams, List<Supplier> supplierList)
	{
		for (int i = 0; i < supplierList.size(); i++)
		{
			Supplier tempSupplier = supplierList.get(i);
			if (tempSupplier != null)
			{
				// Ref1 ends as the location id of the last non-null supplier in the list.
				messageLoggerParams.setRef1(tempSupplier.getLocationId());
			}
		}
	}

	/**
	 * Sets ref 1 for the supplier contacts and collects their processing messages.
	 * 
	 * @param messageLoggerParams
	 *            the message logger params
	 * @param supplierContactList
	 *            the supplier contact list
	 * @param messageList
	 *            the message list
	 * @param processingMessages
	 *            the processing messages
	 */

	private void processingSupplierContacts(MessageLoggerParams messageLoggerParams,
			List<SupplierContact> supplierContactList, List<ProcessingMessage> messageList,
			List<ProcessingMessage> processingMessages)
	{
		setRef1ForSupplierContacts(messageLoggerParams, supplierContactList);
		messageList.addAll(processingMessages);
	}

	/**
	 * Sets the ref 1 for supplier contacts.
	 * 
	 * @param messageLoggerParams
	 *            the message logger params
	 * @param supplierContactList
	 *            the supplier contact list
	 */

	private void setRef1ForSupplierContacts(MessageLoggerParams messageLoggerParams,
			List<SupplierContact> supplierContactList)
	{
		for (int i = 0; i < supplierContactList.size(); i++)
		{
			SupplierContact tempSupplierContact = supplierContactList.get(i);
			if (tempSupplierContact != null)
			{
				// Ref1 ends as the supplier code of the last non-null contact in the list.
				messageLoggerParams.setRef1(tempSupplierContact.getId().getSupplierCode());
			}
		}
	}

	// ******************************************* DI Methods *******************************************

	/**
	 * @return the supplierApplication
	 */
	public SupplierApplication getSupplierApplication()
	{
		return supplierApplication;
	}

	/**
	 * @param supplierApplication
	 *            the supplierApplication to set
	 */
	public void setSupplierApplication(SupplierApplication supplierApplication)
	{
		this.supplierApplication = supplierApplication;
	}

	/**
	 * @return the supplierMapper
	 */
	public SupplierMapper getSupplierMapper()
	{
		return supplierMapper;
	}

	/**
	 * @param supplierMapper
	 *            the supplierMapper to set
	 */
	public void setSupplierMapper(SupplierMapper supplierMapper)
	{
		this.supplierMapper = supplierMapper;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	/**
	 * @param workLocationDao
	 *            the workLocationDao to set
	 */
	public void setWorkLocationDao(WorkLocationDao workLocationDao)
	{
		this.workLocationDao = workLocationDao;
	}

	/**
	 * @param oagiUtils
	 *            the oagiUtils to set
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils)
	{
		this.oagiUtils = oagiUtils;
	}

}
