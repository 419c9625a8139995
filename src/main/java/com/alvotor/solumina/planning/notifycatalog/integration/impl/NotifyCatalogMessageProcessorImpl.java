/*
 * Handles inbound NotifyCatalog documents. Validation raises an error for any action that is not
 * an add on a catalog or catalog line element. buildActionMap groups the document's actions by
 * item ID, and buildNounMap loads the matching items and wraps each as a catalog noun keyed by its
 * item ID. doProcessing looks up each group's noun by the same key and maps the actions onto it.
 * It then removes the catalogs marked DELETE before saving the rest, and logs the collected
 * results.
 */
package com.alvotor.solumina.planning.notifycatalog.integration.impl;

import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.notifycatalog.NotifyCatalogApplication;
import com.alvotor.solumina.planning.notifycatalog.impl.NotifyCatalogImpl;
import com.alvotor.solumina.planning.notifycatalog.integration.NotifyCatalog;
import com.alvotor.solumina.planning.notifycatalog.integration.NotifyCatalogMapper;
import com.alvotor.solumina.planning.notifycatalog.integration.NotifyCatalogMessageProcessor;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.CatalogLineType;
import org.openapplications.oagis.x9.CatalogType;
import org.openapplications.oagis.x9.NotifyCatalogDocument;

public class NotifyCatalogMessageProcessorImpl extends BaseMessageProcessor implements NotifyCatalogMessageProcessor
{
	/**
	 * Used to raise errors; it must be injected before validation or the item number check can
	 * raise one.
	 */
	private IMessage message;
	private NotifyCatalogMapper notifyCatalogMapper = null;
	protected ItemApplication itemApplication = null;
	private NotifyCatalogApplication notifyCatalogApplication = null;

	public SchemaType getInboundBodType()
	{
		return NotifyCatalogDocument.type;
	}

	public void validateMappingAction(MappingAction mappingAction)
	{
		XmlObject sourceObject = (XmlObject) mappingAction.getSourceObject();
		ActionCode action = mappingAction.getActionCode();

		// An error is raised unless both hold: the action is an add, and the source is a
		// CatalogType or CatalogLineType; a delete on a catalog, or an add on any other element,
		// fails.
		if (!(action.isAdd() && (sourceObject instanceof CatalogType || sourceObject instanceof CatalogLineType)))
		{
			// The error carries the action text and the DOM node name of the offending element.
			message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", action.toString(), sourceObject.getDomNode().getNodeName());
		}
	}

	@SuppressWarnings("unchecked")
	protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException
	{
		// Insertion order keeps item IDs in the order they first appear in the array, so
		// doProcessing handles groups in input order.
		Map actionMap = new LinkedHashMap();

		for (int i = 0; i < mappingActions.length; i++)
		{
			XmlObject sourceObject = (XmlObject) mappingActions[i].getSourceObject();
			ItemId itemIDOuter = notifyCatalogMapper.getItemId(sourceObject);

			// Actions without a real item number are not merged: each gets its own key, whose
			// revision is its array index, so N/A actions at indexes 0 and 2 become keys (N/A,
			// "0") and (N/A, "2").
			if (StringUtils.equals(itemIDOuter.getItemNumber(), "N/A"))
			{
				// A DELETE action with item number N/A raises an error before its key is built.
				if(StringUtils.equalsIgnoreCase(mappingActions[i].getActionCode().toString(), "DELETE"))
				{
					message.raiseBISError("MFI_A001EEFABD5B45368295B5AE7A705597");
				}
				Integer index = i;
				itemIDOuter = new ItemId(itemIDOuter.getItemNumber(), index.toString());
			}

			// Actions whose keys are equal share one list, appended in array order.
			if (!actionMap.containsKey(itemIDOuter))
			{
				actionMap.put(itemIDOuter, new ArrayList());
			}
			((List) actionMap.get(itemIDOuter)).add(mappingActions[i]);
		}

		return actionMap;
	}

	protected Map buildNounMap(Set objectIdSet)
	{
		Map nounMap = new HashMap();
		// All grouped IDs are looked up in one call; a key for which findItems returns no item
		// gets no entry in the noun map.
		Item[] items = itemApplication.findItems((ItemId[]) objectIdSet.toArray(new ItemId[objectIdSet.size()]));

		for (int i = 0; i < items.length; i++)
		{
			Item item = items[i];
			NotifyCatalogImpl notifyCatalogImpl = new NotifyCatalogImpl(item);
			// Keyed by the item's own ID, which must equal the action map key for doProcessing's
			// lookup to find this noun.
			nounMap.put(item.getItemID(), notifyCatalogImpl);
		}
		return nounMap;
	}

	@SuppressWarnings("unchecked")
	protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD, MessageLoggerParams messageLoggerParams)
			throws Exception
	{
		List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
		List<NotifyCatalog> deletedNotifyCatalogs = new ArrayList<NotifyCatalog>();
		List<NotifyCatalog> addedNotifyCatalogs = new ArrayList<NotifyCatalog>();

		Set notifyCatalogObjectIdList = actionMap.keySet();

		Iterator iterator = notifyCatalogObjectIdList.iterator();
		while (iterator.hasNext())
		{
			Object keys = iterator.next();
			NotifyCatalog notifyCatalog = (NotifyCatalog) nounMap.get(keys);

			List actionList = (List) actionMap.get(keys);
			MappingAction[] actions = (MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]);
			// All actions of the group are applied to one catalog; the action code it carries
			// afterwards decides whether it is removed or saved.
			notifyCatalogMapper.map(actions, notifyCatalog);

			if(StringUtils.equalsIgnoreCase(notifyCatalog.getActionCode(), "DELETE"))
			    deletedNotifyCatalogs.add(notifyCatalog);
			else
                addedNotifyCatalogs.add(notifyCatalog);
			// Reference fields are overwritten on each pass, so after the loop ref2 and ref3 hold
			// the last non-document-only catalog's item number and revision.
			if (!notifyCatalog.isOnlyDocument())
			{
				messageLoggerParams.setRef2(notifyCatalog.getItem().getItemNumber());
				messageLoggerParams.setRef3(notifyCatalog.getItem().getItemRevision());
			}
		}

        // Reused for the results of both the remove and the save call.
        List<ProcessingMessage> processingMessages = null;
		// Removals always run before saves, and each is called only when its list is non-empty.
		if(deletedNotifyCatalogs.size() > 0)
		{
			processingMessages = notifyCatalogApplication.removeNotifyCatalogs(deletedNotifyCatalogs.toArray(new NotifyCatalog[deletedNotifyCatalogs.size()]));
			// ref1 is overwritten each time and ends as the last deleted catalog's ID; the save
			// loop below may overwrite it again.
			for(int i = 0; i < deletedNotifyCatalogs.size(); i++)
			{
				NotifyCatalog tempNotifyCatalog = deletedNotifyCatalogs.get(i);
				messageLoggerParams.setRef1(tempNotifyCatalog.getItemID());
			}
			// A null or empty result list adds nothing.
			if (processingMessages != null && processingMessages.size() > 0)
			{
				messageList.addAll(processingMessages);
			}
		}

        if(addedNotifyCatalogs.size() > 0)
		{
            processingMessages = notifyCatalogApplication.saveNotifyCatalogs(addedNotifyCatalogs.toArray(new NotifyCatalog[addedNotifyCatalogs.size()]));
            for(int i = 0; i < addedNotifyCatalogs.size(); i++)
			{
                NotifyCatalog tempNotifyCatalog = addedNotifyCatalogs.get(i);
                // Document-only catalogs are skipped, so ref1 keeps the previous value when every
                // added catalog is document-only.
                if(!tempNotifyCatalog.isOnlyDocument())
                {
                    messageLoggerParams.setRef1(tempNotifyCatalog.getItemID());
                }
            }
            if (processingMessages != null && processingMessages.size() > 0)
			{
				messageList.addAll(processingMessages);
			}
		}

		// Messages are handed to the logger params only when at least one was collected.
		if (messageList.size() > 0)
		{
			messageLoggerParams.addMessages(messageList);
		}
	}

	public void setNotifyCatalogMapper(NotifyCatalogMapper notifyCatalogMapper)
	{
		this.notifyCatalogMapper = notifyCatalogMapper;
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setItemApplication(ItemApplication itemApplication)
	{
		this.itemApplication = itemApplication;
	}

	public void setNotifyCatalogApplication(NotifyCatalogApplication notifyCatalogApplication)
	{
		this.notifyCatalogApplication = notifyCatalogApplication;
	}

}
