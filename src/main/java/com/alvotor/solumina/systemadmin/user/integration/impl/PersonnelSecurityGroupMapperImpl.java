/*
 * Turns each security-group property in a batch of mapping actions into a user security group
 * record and adds it to or removes it from the target user. For every action, map builds a fresh
 * UserSecGrp from the property's name and optional effective period, then sends it to the add path
 * or the remove path according to the action code. The add path checks the user's existing groups,
 * and the remove path checks that the user is already in the database. Error reporting goes
 * through the injected message, so setMessage must run before map handles any action whose checks
 * can fail.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.UserSecGrp;
import com.alvotor.solumina.sffnd.domain.UserSecGrpId;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelSecurityGroupMapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.TimePeriodType;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * PersonnelSecurityGroupMapperImpl implementation.
 *
 */

public class PersonnelSecurityGroupMapperImpl implements
		PersonnelSecurityGroupMapper {
	/**
	 * Shared pattern used only to render incoming dates as text for comparison with a fixed date
	 * string; it is not used to parse input.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

	/**
	 * Builds and raises the errors on all rejection paths in this class; stays null until
	 * setMessage is called.
	 */
	private IMessage message = null;

	@Override
	public void map(MappingAction[] mappingActions, User targetObject)
			throws Exception {
		ActionCode actionToPerform;
		Object xmlObject;
		for (int i = 0; i < mappingActions.length; i++) {
			MappingAction action = mappingActions[i];
			actionToPerform = action.getActionCode();
			xmlObject = action.getSourceObject();
			// Built fresh for each action, so nothing carries over from one property to the next.
			UserSecGrp userSecurityGroup = new UserSecGrp();
            String objectInfo = null;

			// Handle PropertyType
			if (xmlObject instanceof PropertyType) {
				PropertyType secGrp = (PropertyType) xmlObject;
				String securityGroupName = getSecurityGroupName(secGrp);
				prepareUserSecGrpObject(targetObject, userSecurityGroup, secGrp, securityGroupName);
				// Used as the object name of the BindException and as context in raised errors,
				// for example "User[U1] Security Group[ADMIN]".
				objectInfo = "User[" + targetObject.getUserId().getId() + "] Security Group[" + securityGroupName + "]";
				if (actionToPerform.isDelete()) {
					validateAndRemoveSecurityGroup(targetObject,userSecurityGroup,objectInfo);
				} else if (actionToPerform.isAdd() || actionToPerform.isChange() || actionToPerform.isReplace()) {
                    validateAndAddUserSecurityGroup(targetObject, actionToPerform, userSecurityGroup, objectInfo);
                } else {
					// Reached for any action code that is not Delete, Add, Change or Replace.
					message.raiseBISError("MFI_17A76E85303D4E3EB25D1C9AFB187474", actionToPerform.toString(), objectInfo);
                }
			}
		}

	}

	/**
	 * Existing group plus Add throws; existing plus Change or Replace re-adds the record; missing
	 * plus Change throws; missing plus Add or Replace adds it. The lookup relies on the User
	 * matching groups by the id set in prepareUserSecGrpObject.
	 */
	protected void validateAndAddUserSecurityGroup(User targetObject, ActionCode actionToPerform,
			UserSecGrp userSecurityGroup, String objectInfo) {
        UserSecGrp sg = (UserSecGrp) targetObject.getUserSecurityGroup(userSecurityGroup);
		if (sg != null) {
			if (actionToPerform.isAdd()) {
                String messageId = "MFI_5C2496270C7546ADAC70CAD939D2852F";
                // throwValidationException always throws, so the Change/Replace check below never
                // runs after a rejected Add.
                throwValidationException(targetObject, objectInfo, messageId);
            }
			if (actionToPerform.isChange() || actionToPerform.isReplace()) {
				targetObject.addUserSecurityGroup(userSecurityGroup);
			}
		} else {
			if (actionToPerform.isChange()) {
                String messageId = "MFI_6811CD82176442F49F8EE1736442EC37";
                throwValidationException(targetObject, objectInfo, messageId);
            }
			if (actionToPerform.isReplace() || (actionToPerform.isAdd())) {
				targetObject.addUserSecurityGroup(userSecurityGroup);
			}
		}
	}

	protected void validateAndRemoveSecurityGroup(User targetObject,
			UserSecGrp userSecurityGroup,String objectInfo) {
		// A user not yet saved has no stored groups to delete, so the delete is rejected before
		// the user is changed.
		if (!targetObject.existsInDataBase()) {
            String messageId = "MFI_BB20168AEC5E4DF6A8F06075FD706879";
            throwValidationException(targetObject, objectInfo, messageId);
        } else {
			targetObject.removeUserSecurityGroup(userSecurityGroup);
		}

	}

	protected void throwValidationException(User targetObject, String objectInfo, String messageId) {
        // objectInfo becomes the BindException object name, and the built message text is
        // registered as a global error code.
        Errors errors  = new BindException(targetObject, objectInfo);
		String messageToPass = message.buildMessage("", messageId);
		errors.reject(messageToPass);
		throw new ValidationException(errors);
	}


	/**
	 * Fills in the composite id from the group name and user id, and sets the effective dates.
	 * When the property has no effective time period, both dates stay null, and the 01/01/9999 end
	 * default is not applied.
	 */
	protected void prepareUserSecGrpObject(User targetObject,
			UserSecGrp userSecurityGroup, PropertyType secGrp, String securityGroupName) {
		UserSecGrpId userSecurityGroupId = new UserSecGrpId();

		// Get time info
        Date effectiveDateTime = null;
        Date endDateTime = null;
        if (secGrp.isSetEffectiveTimePeriod()) {
            TimePeriodType timePeriod = secGrp.getEffectiveTimePeriod();
            // The end date is worked out first, but the two calls are independent; each gets a
            // null seed and returns its own value.
            endDateTime = validateAndSetEffectiveEndDate(endDateTime, timePeriod);
            effectiveDateTime = validateAndSetEffectiveStartDate(effectiveDateTime, timePeriod);
        }
		// Set user id data
		userSecurityGroupId.setSecurityGroup(securityGroupName);
		userSecurityGroupId.setUserid(targetObject.getUserId().getId());

		userSecurityGroup.setId(userSecurityGroupId);
		userSecurityGroup.setEffectiveEndDate(endDateTime);
		userSecurityGroup.setEffectiveStartDate(effectiveDateTime);
	}

	/**
	 * Returns null when the name element is missing or blank, for example "   ", so callers may
	 * get a record whose group name is null.
	 */
	protected String getSecurityGroupName(PropertyType securityGroup) {
        String securityGroupName = null;
		if (securityGroup.getNameValue() != null
				&& StringUtils.isNotBlank(securityGroup.getNameValue().getStringValue())) {
			securityGroupName = securityGroup.getNameValue().getStringValue();
		} else {
            securityGroupName = null;
		}
        return securityGroupName;
	}

	/**
	 * Returns the start date of the period, or null when it is unset or holds the placeholder date.
	 */
	protected Date validateAndSetEffectiveStartDate( Date effectiveDateTime, TimePeriodType timePeriod) {
		if (timePeriod.isSetStartDateTime()) {
			effectiveDateTime = timePeriod.getStartDateTime().getTime();

			// The match is on formatted text at second precision, so any instant that formats to
			// exactly this string, milliseconds included, is treated as no start date.
			if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(effectiveDateTime))){
				effectiveDateTime = null;
			}

		}
		// Null when the period has no start date.
		return effectiveDateTime;
	}

	/**
	 * Returns the end date of the period, defaulting to 01/01/9999 when it is unset or holds the placeholder date.
	 */
	protected Date validateAndSetEffectiveEndDate( Date endDateTime, TimePeriodType timePeriod) {
		if (timePeriod.isSetEndDateTime()) {
			endDateTime = timePeriod.getEndDateTime().getTime();
            // A sent end equal to this formatted value is swapped for the far-future end date, the
            // same default used when no end is sent.
            if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(endDateTime))){
                try {
                    endDateTime = SoluminaUtils.parseDate("01/01/9999");
                } catch (ParseException e) {
                    // When parsing fails, the error is raised and endDateTime keeps the incoming
                    // date it already held.
                    message.raiseBISError("MFI_9764E7FBD13C492D817526733B21D44F", "01/01/9999", e.toString());
                }
            }
		} else { // set default value
            try {
                endDateTime = SoluminaUtils.parseDate("01/01/9999");
            } catch (ParseException e) {
                message.raiseBISError("MFI_9764E7FBD13C492D817526733B21D44F", "01/01/9999", e.toString());
            }
        }
		return endDateTime;
	}

    public void setMessage(IMessage m) {
        this.message = m;
    }

}
