/*
 * Processes inbound personnel sync documents by filling in the BaseMessageProcessor hooks.
 * validateMappingAction rejects unsupported action and element pairs. buildActionMap groups
 * actions by the user id that personnelMapper extracts, and buildNounMap loads the matching users
 * through userApplication. doProcessing runs the mapper once per user and sorts each user into a
 * delete, add or save bucket. It then removes, adds and saves users in that order, and passes all
 * resulting processing messages to the log parameters.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.oagis.LocationType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.UserApplication;
import com.alvotor.solumina.systemadmin.user.UserId;
import com.alvotor.solumina.systemadmin.user.impl.UserImpl;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelMapper;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelSyncMessageProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.PersonnelType;
import org.openapplications.oagis.x9.ProfessionalQualificationType;
import org.openapplications.oagis.x9.ProfessionalSkillType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.SyncPersonnelDocument;

/**
 * PersonnelSyncMessageProcessorImpl implementation.
 *
 */
public class PersonnelSyncMessageProcessorImpl extends BaseMessageProcessor implements
		PersonnelSyncMessageProcessor{
	/**
	 * Looks up users and persists removals, additions and updates.
	 */
	private UserApplication userApplication;
	/**
	 * Extracts user ids from BOD elements and applies each user's grouped actions.
	 */
	private PersonnelMapper personnelMapper;

	private IMessage message = null;


	/**
	 * Names the schema type of the sync personnel document that this processor accepts.
	 */
	@Override
	public SchemaType getInboundBodType() {
		return SyncPersonnelDocument.type;
	}



    /**
     * validates each MappingAction instance:
     *      -xmlObject is one of supported BOD object
     *      -actionCode is one of supported actions (Add, change, replace, delete)
     *      -actionCode is supported for xmlObject.
     */
    @Override
    public void validateMappingAction(MappingAction mappingAction) {
        // Validity is decided in two stages: first whether the action and element type are
        // supported at all, then extra limits for some element types.
        boolean validXmlObject = true;
        XmlObject xmlObject = (XmlObject) mappingAction.getSourceObject();
        ActionCode actionCode = mappingAction.getActionCode();

        if (!(actionCode.isAdd() || actionCode.isChange() || actionCode.isDelete() || actionCode.isReplace())) {
            validXmlObject = false;
        } else if (!((xmlObject instanceof PersonnelType) || (xmlObject instanceof ProfessionalQualificationType)
                || (xmlObject instanceof LocationType) || (xmlObject instanceof IdentifierType)
                || (xmlObject instanceof ProfessionalSkillType) || (xmlObject instanceof SpecificationType)
                || (xmlObject instanceof PropertyType))) {
            validXmlObject = false;
        } else {
            validXmlObject = true;
        }

        // For example, Change on a ProfessionalSkillType passes the first stage but fails here,
        // because identifier, skill and location elements take only Add or Delete.
        if (!validXmlObject) {
            // The error names the action and the XML node name of the element that was rejected.
            message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", actionCode.toString(), xmlObject.getDomNode().getNodeName());
        } else if ((xmlObject instanceof IdentifierType) || (xmlObject instanceof ProfessionalSkillType)
                            || (xmlObject instanceof LocationType)) {
            if (!actionCode.isAdd() && !actionCode.isDelete()){
                message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", actionCode.toString(), xmlObject.getDomNode().getNodeName());
            }
        }
    }



    /**
     * Build Map of userId to MappingActions list.
     *
     * @param mappingActions MappingAction array.
     * @return Map of userId to MappingActions List.
     * @throws MappingException
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException {
        Map actionMap = new HashMap();
        for (int i = 0; i < mappingActions.length; i++) {
            XmlObject xmlObject = (XmlObject) mappingActions[i].getSourceObject();
            // Actions that resolve to the same user id land in one list, so their order follows
            // the order of the input array.
            UserId userId = personnelMapper.getUserId(xmlObject);
            if (!actionMap.containsKey(userId)) {
                actionMap.put(userId, new ArrayList());
            }
            ((List) actionMap.get(userId)).add(mappingActions[i]);
        }
        return actionMap;
    }

	/**
	 * Invokes findUser on the user application to query the database for
	 * users matching objectIdSet elements.
	 *
	 * @param objectIdSet Set of user identifiers to query.
	 * @return Map of userId to User Object.
	 */
    @SuppressWarnings("unchecked")
	@Override
	protected Map buildNounMap(Set objectIdSet) {
		// Keys are each found user's own UserId, so doProcessing's lookup only works when UserId
		// equality matches the ids produced in buildActionMap.
		Map nounMap = new HashMap();
		User[] foundUsers = null;
		// Any lookup failure is printed and swallowed, and the method then returns an empty map
		// instead of failing.
		try {
			foundUsers = userApplication.findUser((UserId[])objectIdSet.toArray(new UserId[objectIdSet.size()]));
		} catch (SoluminaApplicationException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (foundUsers != null) {
			for (int i = 0; i < foundUsers.length; i++) {
				User user = foundUsers[i];
				// Ids with no matching user get no entry, so nounMap.get returns null for them
				// later.
				nounMap.put(user.getUserId(), user);
			}
		}
		return nounMap;
	}

	/**
	 * Perform save/insert/delete on found entities.
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundMessage,
			MessageLoggerParams logMsgParams) throws Exception {

		List<User> deletedUserList = new ArrayList<User>();
		List<User> modifiedUserList = new ArrayList<User>();
		List<User> addedUserList = new ArrayList<User>();
        List<ProcessingMessage> processingMessages = new ArrayList<ProcessingMessage>();
		List<ProcessingMessage> tempProcessingMessages = null;

		User targetObject = null;
		String returnedValue = null;
		Object userId = null;

        // HashMap key order is unspecified, so users are mapped in no fixed order.
        Set userIdList = actionMap.keySet();
		for (Iterator it = userIdList.iterator(); it.hasNext();) {
			userId = it.next();
			targetObject = (User) nounMap.get(userId);
			List actionList = (List) actionMap.get(userId);

			// The mapper gets every action for this user in one call; its return value decides
			// which bucket the user goes into.
			returnedValue = personnelMapper.map((MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]),
					targetObject);
            if (returnedValue != null) {
				UserImpl userImpl = (UserImpl)targetObject;

				// Only the exact text DELETE-USER, in any case, marks the user for removal; any
				// other non-null value goes to add or save depending on existsInDataBase.
				if ("DELETE-USER".equalsIgnoreCase(returnedValue)) {
					deletedUserList.add(targetObject);
				} else if (!userImpl.existsInDataBase()) {
					addedUserList.add(targetObject);
				} else {
					modifiedUserList.add(targetObject);
                }
            } else {
    			// A null return always counts as a change to an existing user, whether or not the
    			// user is stored.
    			modifiedUserList.add(targetObject);
            }
            // Overwritten on each pass, so only the last user processed is kept as the log
            // reference.
            logMsgParams.setRef1(targetObject.getUserId().getId());
        }

		// Removals run before additions and saves, and each bucket is sent in a single batch call.
		if (!deletedUserList.isEmpty()) {
			tempProcessingMessages = userApplication.removeUsers(deletedUserList.toArray(new User[deletedUserList.size()]));
			if ((tempProcessingMessages != null) && (! tempProcessingMessages.isEmpty())) {
				processingMessages.addAll(tempProcessingMessages);
			}
		}
		if (!addedUserList.isEmpty()) {
 			tempProcessingMessages = userApplication.addNewUsers(addedUserList.toArray(new User[addedUserList.size()]));
			if ((tempProcessingMessages != null) && (! tempProcessingMessages.isEmpty())) {
				processingMessages.addAll(tempProcessingMessages);
			}
       }
		if (!modifiedUserList.isEmpty()) {
			tempProcessingMessages = userApplication.saveExistingUsers(modifiedUserList.toArray(new User[modifiedUserList.size()]));
			if ((tempProcessingMessages != null) && (! tempProcessingMessages.isEmpty())) {
				processingMessages.addAll(tempProcessingMessages);
			}
        }

        // Messages from all three batch calls are collected first and then added to the log in one
        // step.
        if (!processingMessages.isEmpty()) {
            logMsgParams.addMessages(processingMessages);
        }

	}

    public UserApplication getUserApplication() {
		return userApplication;
	}

	public void setUserApplication(UserApplication userApplication) {
		this.userApplication = userApplication;
	}

	public PersonnelMapper getPersonnelMapper() {
		return personnelMapper;
	}

	public void setPersonnelMapper(PersonnelMapper personnelMapper) {
		this.personnelMapper = personnelMapper;
	}


    public void setMessage(IMessage m) {
        this.message = m;
    }
}
