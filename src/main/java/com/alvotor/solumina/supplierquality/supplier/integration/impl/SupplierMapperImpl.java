/*
 * Turns OAGIS PartyMaster supplier XML and its Contact children into Supplier and SupplierContact
 * entities, applying add, change, replace and delete action codes. The list-based mapSupplier
 * walks the mapping actions. It adjusts each action code according to whether the supplier already
 * has a timestamp and whether it is obsolete, clears fields on replace, and maps the supplier's
 * attributes. It then hands off to cascadeContacts, which builds contact ids through
 * getSupplierContactId and a work-location lookup, maps each contact, and on replace deletes
 * stored contacts that the XML omits. Validation problems go through the injected IMessage, so the
 * DAO, message and OAGI utility setters must be called before any mapping method.
 */
package com.alvotor.solumina.supplierquality.supplier.integration.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.oagis.ContactUserAreaType;
import com.alvotor.solumina.oagis.SupplierUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableDateTimeType;
import com.alvotor.solumina.oagis.UserConfigurableIdentifierType;
import com.alvotor.solumina.oagis.UserConfigurableNumberType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.supplierquality.supplier.Supplier;
import com.alvotor.solumina.supplierquality.supplier.SupplierContact;
import com.alvotor.solumina.supplierquality.supplier.SupplierContactId;
import com.alvotor.solumina.supplierquality.supplier.integration.SupplierMapper;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.location.WorkLocationDao;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlCalendar;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.CommunicationType;
import org.openapplications.oagis.x9.ContactType;
import org.openapplications.oagis.x9.NameType;
import org.openapplications.oagis.x9.PartyMasterType;

/**
 * Integration interface to handle Supplier XML processing. This interface is primarily responsible for converting the
 * contents of a Supplier XML document into Supplier entities. If the XML contains a top-level ReplaceSupplier action
 * then any contact that exists on the supplier but does not exist in the XML is deleted.
 */
public class SupplierMapperImpl implements SupplierMapper{

    /**
     * Workflow locations (also known in this module as "supplier sites") reside in the System Admin module
     */
    protected WorkLocationDao workLocationDao;

    /**
     * Stays null until setMessage is called; every validation path in this class calls
     * raiseBISError on it.
     */
    private IMessage message = null;
    /**
     * Used only to pull the typed supplier or contact user area out of an XML UserArea element; a
     * document without UserArea never touches it.
     */
    private IOAGIUtils oagiUtils;

    /**
     * Validates a telephone dial number and stores it as the business or office phone, chosen by
     * the OAGIS use code. Validation runs only for a non-empty number. Storing needs both a use
     * code and a dial number, and use codes other than "Business" and "Office" leave the contact
     * unchanged.
     */
    public void mapPhoneNumber(final SupplierContact contact,final CommunicationType communication)throws MappingException {

        // Null when no DialNumber element is present, which also skips the pattern check below.
        String phoneNo = communication.isSetDialNumber() ? communication.getDialNumber().getStringValue() : null;
        // Allows an optional leading plus, then 10 to 25 characters drawn from digits, dot, space,
        // parentheses and hyphen. For example, "+1 (555) 123-4567" has 16 characters after the
        // plus and matches, while "555-1234" has only 8 and fails.
        String format = "^\\+?[0-9. ()-]{10,25}$";
        // Compiled again on every call; mapFaxNo compiles the same pattern separately.
        Pattern pattern = Pattern.compile( format );
        String useCode = communication.isSetUseCode() ? communication.getUseCode().getStringValue() : null;
        if(!StringUtils.isEmpty(phoneNo)){
        	// contact telephone contains any illegal characters or is not 10 to 25 characters long then error
	    Matcher phoneNumber = pattern.matcher( phoneNo );
	        // matches() tests the whole string, so any other character anywhere (a letter, for
	        // example) fails.
	        if (!phoneNumber.matches()) {
	        	// The error's argument is the use code, which is null when no UseCode element was
	        	// sent.
	        	message.raiseBISError( "MFI_BE299CCE81BA487DA463E7C51200793F", useCode );
	        } 
        }
        // A DialNumber that is present but empty is not validated, yet it is still stored here as
        // an empty string.
        if (communication.isSetUseCode() && communication.isSetDialNumber()) {
			// The comparisons are exact and case-sensitive, so "business" maps nowhere.
			if ("Business".equals(useCode)) {// oagi business
				contact.changeBusinessPhone(phoneNo);
			} else if ("Office".equals(useCode)) {// oagi office
				contact.changeOfficePhone(phoneNo);
			}
		}
    }

    /**
     * Validates the fax dial number and maps it onto the contact.
     */
    
    public void mapFaxNo(final SupplierContact contact,final CommunicationType communication,String channelCode)throws MappingException {
        // Null when no DialNumber element is present, which skips validation.
        String faxNo = communication.isSetDialNumber() ? communication.getDialNumber().getStringValue() : null;
        // Same pattern as the telephone check: an optional plus, then 10 to 25 digits, dots,
        // spaces, parentheses or hyphens.
        String format = "^\\+?[0-9. ()-]{10,25}$";
        Pattern pattern = Pattern.compile( format );
        
        if(!StringUtils.isEmpty(faxNo)){
        	// contact fax number contains any illegal characters or is not 10 to 25 characters long then error
	    Matcher faxNumber = pattern.matcher( faxNo );
	        if (!faxNumber.matches()) {
	        	// The caller passes "Fax" as the channel code, so the error names the channel, not
	        	// the number.
	        	message.raiseBISError( "MFI_5920D4619F91480D9C40F7FB304C6FB3", channelCode );
	        } 
        }
        
        // oagi fax dialtone no
        if (communication.isSetDialNumber()) {
        	// Stored whenever DialNumber is present, including an empty value that skipped
        	// validation above.
        	contact.changeFax(faxNo);
        }
    }
    
    
    
    /**
     * Reads the supplier ID from the XML, raising an error if it is missing or given more than once.
     *
     * @param supplier
     * @return
     */
   
    @Override
    public String getSupplierId(PartyMasterType supplier) throws MappingException {
        // supplier code is mandatory
    	 if (!supplier.isSetPartyIDs() || supplier.getPartyIDs().sizeOfIDArray() < 1) {
            // Covers both an absent PartyIDs element and a PartyIDs with zero ID entries.
            message.raiseBISError("MFI_DC02137FE34F48FB9119E855507CA3B3");
        }
        // if supplier code occurs more than once above
        if (supplier.isSetPartyIDs() && supplier.getPartyIDs().sizeOfIDArray() > 1) {
            // More than one ID is rejected, so the supplier code is never ambiguous.
            message.raiseBISError("MFI_4395DFB927F245DF954BA9A9280F81D5");
        }
        // A single ID whose text is empty gets the same missing-code error as an absent ID.
        if (StringUtils.isEmpty(supplier.getPartyIDs().getIDArray(0).getStringValue())) {
            message.raiseBISError("MFI_DC02137FE34F48FB9119E855507CA3B3");
        }

        // The first ID's text is the supplier code; cascadeContacts also uses it for suppliers not
        // yet stored.
        return supplier.getPartyIDs().getIDArray(0).getStringValue();
    }

	/**
	 * Maps Supplier from XML action object to Supplier entity object.
	 * 
	 * @param mappingActions
	 * @param supplier
	 * @return boolean pertaining as to whether or not this supplier will be deleted
	 */
	@Override
	public boolean mapSupplier(final List<MappingAction> mappingActions, Supplier supplier) throws MappingException {
		// Becomes true if any supplier action in the list is a delete; later actions in the list
		// are still processed.
		boolean isDelete = false;
		// Actions are handled in list order. The local actionCode may be rewritten without
		// changing the MappingAction itself, except for the change-to-add case below.
		for (MappingAction mappingAction: mappingActions) {
			ActionCode actionCode = mappingAction.getActionCode();
			// Only PartyMasterType sources are handled here; any other source object in the list
			// is skipped.
			XmlObject actionObject = (XmlObject) mappingAction.getSourceObject();
			// inner most if loop is to handle the supplier actions.
			if (actionObject instanceof PartyMasterType) {
				// an add for an existing supplier is only allowed if it is obsolete, and then acts as a replace
				if (supplier.getTimeStamp() != null) {
					// A non-null timestamp is treated as a supplier that is already stored.
					if (actionCode.isAdd()) {
						if (supplier.getObsoleteRecordFlag()) {
							// Only the local code becomes REPLACE; the MappingAction keeps ADD.
							// From here on the supplier is cleared and its contacts are reconciled
							// as on a replace.
							actionCode = ActionCode.REPLACE;
						} else {
							// An add for a stored supplier that is not obsolete is reported with
							// the stored supplier code.
							message.raiseBISError("MFI_3B9DC32BCA824DE283EE49D5CB2C7E81", supplier.getSupplierCode());
						}
					}
				} else {
					if (actionCode.isChange()) {
						// Unlike the add-to-replace case, this rewrites the MappingAction itself,
						// so anything reading the action after this call sees ADD.
						mappingAction.changeActionCode(ActionCode.ADD);
						actionCode = mappingAction.getActionCode();
					}
				}

				// A delete maps no attributes and cascades nothing to contacts; the caller acts on
				// the returned flag.
				if (actionCode.isDelete()) {
					isDelete = true;
				} else {
					if (actionCode.isReplace()) {
						// Clearing before mapping means any field the XML omits ends at its
						// default or null, not its old stored value.
						clearSupplierForReplace(supplier);
					}

					// Calls the protected overload that copies name, location, status, company and
					// user-area fields.
					mapSupplier((PartyMasterType) actionObject, supplier);
					// contacts are cascaded unless a change targets an obsolete supplier
					if (actionCode.isReplace() || actionCode.isAdd() || actionCode.isChange() && !supplier.getObsoleteRecordFlag()) {
						// The condition groups as replace OR add OR (change AND not obsolete). The
						// obsolete flag is read after mapping, so an ObsoleteRecordIndicator of
						// true in this same change message stops the contact cascade.
						cascadeContacts(actionCode, (PartyMasterType) actionObject, supplier);
					}
				}
			}
		}

		return isDelete;
	}

	/**
	 * Cascades the supplier action to its contact(s); on replace, contacts missing from the XML are deleted.
	 * 
	 * @param actionCode
	 * @param supplierXml
	 * @param supplier
	 */
	protected void cascadeContacts(ActionCode actionCode, PartyMasterType supplierXml, Supplier supplier) throws MappingException {
		// Because the map is keyed by contact id, two XML contacts that produce equal ids collapse
		// into one entry, and the later contact wins.
		Map<SupplierContactId, ContactType> cascadeActions = new HashMap<SupplierContactId, ContactType>();

		if (supplierXml.sizeOfContactArray() > 0) {
			// A stored supplier uses its stored code. A new one takes the code from the XML
			// through getSupplierId, which repeats that method's ID checks.
			String supplierCode = "";
			if (supplier.getTimeStamp() != null) {
				supplierCode = supplier.getSupplierCode();
			} else {
				supplierCode = getSupplierId(supplierXml);
			}

			for (ContactType contactXml : supplierXml.getContactList()) {
				// getSupplierContactId may swap the supplier code for the matching work location's
				// id, and it raises errors for missing first or last names.
				cascadeActions.put(getSupplierContactId(supplierCode, contactXml), contactXml);
			}
		}

		// takes care of updating or adding SupplierContactType attributes
		for (Object key: cascadeActions.keySet()) {
			SupplierContactId contactId = (SupplierContactId)key;
			SupplierContact contact = null;
			// On add, every id gets a new contact without any lookup for an existing one.
			if (actionCode.isAdd()) {
				contact = supplier.addNewSupplierContact(contactId);
			} else if (actionCode.isReplace() || actionCode.isChange()) {
				// Replace and change reuse a stored contact when one exists for the id, and create
				// one otherwise.
				SupplierContact existingContact = supplier.findSupplierContact(contactId);
				if (existingContact == null) {
					contact = supplier.addNewSupplierContact(contactId);
				} else {
					contact = existingContact;
				}
			}

			// This is for updating or adding the attributes at this level. Creating or removing above here
			mapSupplierContact(cascadeActions.get(key), contact);
		}
		// This is only for deleting supplier contact for the ReplaceSupplier (topmost header)
		if (actionCode.isReplace()) {
			// Ids are collected first and deleted afterwards, so the supplier's contact map is not
			// modified while its key iterator is running.
			List<SupplierContactId> contactToDelete = new ArrayList<SupplierContactId>();
			// A null contact map means there is nothing left to delete.
			if (supplier.getSupplierContacts() != null) {
				for (Iterator iterator = supplier.getSupplierContacts().keySet().iterator(); iterator.hasNext(); ) {
					SupplierContactId supplierContactId = (SupplierContactId) iterator.next();
					// We need to delete the contact if it wasn't in the cascadeActions
					if(!cascadeActions.containsKey(supplierContactId))
						contactToDelete.add(supplierContactId);
				}
			}
			
			// Example: the stored contacts are A and B, and the XML names only A, so only B is
			// deleted.
			if(CollectionUtils.isNotEmpty(contactToDelete)){
				for (SupplierContactId supplierContactId : contactToDelete) {
					supplier.deleteContact(supplierContactId);
				}
			}
		}
	}

	/**
	 * Maps the Supplier attributes that are passed in through XML
	 * 
	 * @param xmlData
	 * @param supplier
	 */
	protected void mapSupplier(PartyMasterType xmlData, Supplier supplier) throws MappingException{
		// The name comes first and is the only mandatory attribute; each later setter changes a
		// field only when its element is present.
		setSupplierNameOrRaiseErrorIfEmpty(xmlData, supplier);
		setSupplierLocationAttributes(xmlData, supplier);
		setSupplierStatus(xmlData, supplier);
		setSupplierCompanyId(xmlData, supplier);
		// The location type is always forced to "SUPPLIER", whatever the XML contains.
		supplier.setLocationType("Supplier".toUpperCase());
		// Runs last, so the obsolete flag it may set is the one that the list-based mapSupplier
		// reads when deciding the contact cascade.
		setSupplierUserAreaAttributes(xmlData, supplier);
	}

	/**
	 * Copies the supplier user area: the obsolete and purchased-parts indicators, the rating
	 * timeframe, the category, and the owner user-configurable fields. Each element changes only
	 * its own field, unrecognised UCF names are ignored, and an omitted element leaves its field
	 * unchanged.
	 */
	protected void setSupplierUserAreaAttributes(PartyMasterType xmlData, Supplier supplier) {
		if (xmlData.isSetUserArea()) {
			// Returns null when the UserArea has no supplier user area element, and then nothing
			// is changed.
			SupplierUserAreaType ua = (SupplierUserAreaType) oagiUtils.getObjectFromAnyTypeByType(xmlData.getUserArea(), SupplierUserAreaType.type);
			if (ua != null) {
				if (ua.isSetObsoleteRecordIndicator()) {
					supplier.changeObsoleteRecordFlag(ua.getObsoleteRecordIndicator());
				}
				if (ua.isSetPurchasedPartsIndicator()) {
					supplier.changePurchasedPartsFlag(ua.getPurchasedPartsIndicator());
				}
				if (ua.isSetSupplierRatingTimeframe()) {
					// The timeframe is passed on as the element's BigDecimal value; when it is
					// omitted, a replace leaves the cleared default of 3 in place.
					supplier.changeSupplierRatingTimeframe(ua.getSupplierRatingTimeframe().getBigDecimalValue());
				}
				if (ua.isSetSupplierCategory()) {
					supplier.changeSupplierCategory(ua.getSupplierCategory().getStringValue());
				}
				if (ua.isSetUserConfigurableFields()) {
					// Identifier entries carry both the fifteen OwnerVarChar text fields and the
					// five OwnerFlag fields, told apart only by name.
					for (UserConfigurableIdentifierType identType : ua.getUserConfigurableFields().getUserConfigurableIdentifierList()) {
						String ucfName = identType.getName();
						if ("OwnerVarChar1".equals(ucfName)) {
							// Text values are stored exactly as sent, including an empty string.
							supplier.changeUcfOwnerVch1(identType.getStringValue());
						} else if ("OwnerVarChar2".equals(ucfName)) {
							supplier.changeUcfOwnerVch2(identType.getStringValue());
						} else if ("OwnerVarChar3".equals(ucfName)) {
							supplier.changeUcfOwnerVch3(identType.getStringValue());
						} else if ("OwnerVarChar4".equals(ucfName)) {
							supplier.changeUcfOwnerVch4(identType.getStringValue());
						} else if ("OwnerVarChar5".equals(ucfName)) {
							supplier.changeUcfOwnerVch5(identType.getStringValue());
						} else if ("OwnerVarChar6".equals(ucfName)) {
							supplier.changeUcfOwnerVch6(identType.getStringValue());
						} else if ("OwnerVarChar7".equals(ucfName)) {
							supplier.changeUcfOwnerVch7(identType.getStringValue());
						} else if ("OwnerVarChar8".equals(ucfName)) {
							supplier.changeUcfOwnerVch8(identType.getStringValue());
						} else if ("OwnerVarChar9".equals(ucfName)) {
							supplier.changeUcfOwnerVch9(identType.getStringValue());
						} else if ("OwnerVarChar10".equals(ucfName)) {
							supplier.changeUcfOwnerVch10(identType.getStringValue());
						} else if ("OwnerVarChar11".equals(ucfName)) {
							supplier.changeUcfOwnerVch11(identType.getStringValue());
						} else if ("OwnerVarChar12".equals(ucfName)) {
							supplier.changeUcfOwnerVch12(identType.getStringValue());
						} else if ("OwnerVarChar13".equals(ucfName)) {
							supplier.changeUcfOwnerVch13(identType.getStringValue());
						} else if ("OwnerVarChar14".equals(ucfName)) {
							supplier.changeUcfOwnerVch14(identType.getStringValue());
						} else if ("OwnerVarChar15".equals(ucfName)) {
							supplier.changeUcfOwnerVch15(identType.getStringValue());
						} else if ("OwnerFlag1".equals(ucfName)) {
							// Only the first character is kept, so "Yes" becomes 'Y'. An empty
							// value leaves the flag unchanged instead of clearing it.
							if (StringUtils.isNotEmpty(identType.getStringValue())) {
								supplier.changeUcfOwnerFlag1(identType.getStringValue().charAt(0));
							}
						} else if ("OwnerFlag2".equals(ucfName)) {
							if (StringUtils.isNotEmpty(identType.getStringValue())) {
								supplier.changeUcfOwnerFlag2(identType.getStringValue().charAt(0));
							}
						} else if ("OwnerFlag3".equals(ucfName)) {
							if (StringUtils.isNotEmpty(identType.getStringValue())) {
								supplier.changeUcfOwnerFlag3(identType.getStringValue().charAt(0));
							}
						} else if ("OwnerFlag4".equals(ucfName)) {
							if (StringUtils.isNotEmpty(identType.getStringValue())) {
								supplier.changeUcfOwnerFlag4(identType.getStringValue().charAt(0));
							}
						} else if ("OwnerFlag5".equals(ucfName)) {
							if (StringUtils.isNotEmpty(identType.getStringValue())) {
								supplier.changeUcfOwnerFlag5(identType.getStringValue().charAt(0));
							}
						}
					}

					// Date entries are matched by name to OwnerDate1 to OwnerDate5.
					for (UserConfigurableDateTimeType dateType : ua.getUserConfigurableFields().getUserConfigurableDateTimeList()) {
						String ucfName = dateType.getName();
						Date ucfDate = null;
						Object dateObj = dateType.getObjectValue();
						// Only an XmlCalendar value is converted; any other value leaves ucfDate
						// null, and the entry is skipped.
						if (dateObj instanceof XmlCalendar) {
							if (dateObj != null) {
								ucfDate = ((XmlCalendar) dateObj).getTime();
							}
						}
						// A date entry therefore cannot clear a field; only
						// clearSupplierForReplace sets these dates to null.
						if (ucfDate == null)
							continue;

						if ("OwnerDate1".equals(ucfName)) {
							supplier.changeUcfOwnerDate1(ucfDate);
						} else if ("OwnerDate2".equals(ucfName)) {
							supplier.changeUcfOwnerDate2(ucfDate);
						} else if ("OwnerDate3".equals(ucfName)) {
							supplier.changeUcfOwnerDate3(ucfDate);
						} else if ("OwnerDate4".equals(ucfName)) {
							supplier.changeUcfOwnerDate4(ucfDate);
						} else if ("OwnerDate5".equals(ucfName)) {
							supplier.changeUcfOwnerDate5(ucfDate);
						}
					}

					// Number entries OwnerNumber1 to OwnerNumber5 are passed on as their
					// BigDecimal value without checks.
					for (UserConfigurableNumberType numType : ua.getUserConfigurableFields().getUserConfigurableNumberList()) {
						String ucfName = numType.getName();
						if ("OwnerNumber1".equals(ucfName)) {
							supplier.changeUcfOwnerNum1(numType.getBigDecimalValue());
						} else if ("OwnerNumber2".equals(ucfName)) {
							supplier.changeUcfOwnerNum2(numType.getBigDecimalValue());
						} else if ("OwnerNumber3".equals(ucfName)) {
							supplier.changeUcfOwnerNum3(numType.getBigDecimalValue());
						} else if ("OwnerNumber4".equals(ucfName)) {
							supplier.changeUcfOwnerNum4(numType.getBigDecimalValue());
						} else if ("OwnerNumber5".equals(ucfName)) {
							supplier.changeUcfOwnerNum5(numType.getBigDecimalValue());
						}
					}
				}
			}
		}
	}

	protected void setSupplierCompanyId(PartyMasterType xmlData, Supplier supplier) {
		// Without a parent party the company id is left as it is; on replace it has already been
		// cleared to null. A parent whose first name is blank or missing gets "N/A".
		if (xmlData.sizeOfParentPartyArray() > 0) {
			// Only the first parent party and its first name are read.
			if (xmlData.getParentPartyArray(0).sizeOfNameArray() > 0
					&& StringUtils.isNotBlank(xmlData.getParentPartyArray(0).getNameArray(0).getStringValue())) {
				supplier.setCompanyId(xmlData.getParentPartyArray(0).getNameArray(0).getStringValue()); // ParentPartyName
			}else{
				// A parent party whose first name is missing or blank, for example "  ", sets the
				// company id to "N/A".
				supplier.setCompanyId("N/A");
			}
		}
	}

	protected void setSupplierStatus(PartyMasterType xmlData, Supplier supplier) {
		// The status changes only when a non-empty status code is sent. clearSupplierForReplace
		// does not reset the status, so a replace without a status keeps the stored one.
		if (xmlData.isSetStatus() && xmlData.getStatus() != null && xmlData.getStatus().getCode() != null 
				&& StringUtils.isNotEmpty(xmlData.getStatus().getCode().getStringValue())) {
			supplier.changeStatus(xmlData.getStatus().getCode().getStringValue());
		}
	}

	protected void setSupplierNameOrRaiseErrorIfEmpty(PartyMasterType xmlData, Supplier supplier) {

		// Only the count of Name elements is checked, so a single empty Name is accepted and
		// stored as empty.
		if (xmlData.getNameList().size() > 0) {
			// Only the first Name is used; any further names are ignored.
			supplier.changeSupplierName(xmlData.getNameArray(0).getStringValue());
		} else {
			// With no Name element the name is left unchanged on a change, and stays null after a
			// replace has cleared it.
			message.raiseBISError("MFI_773DF10EAB47487C860C754DE77C2120");
		}
	}

	protected void setSupplierLocationAttributes(PartyMasterType xmlData, Supplier supplier) {
		// Only the first Location's first Address is read; other locations and addresses are
		// ignored.
		if (xmlData.getLocationList().size() > 0 && xmlData.getLocationArray(0).getAddressList().size() > 0) {
			if (xmlData.getLocationArray(0).getAddressArray(0).getAddressLineList().size() > 0) {
				// Only the first address line is kept; further lines are dropped.
				supplier.changeAddress(xmlData.getLocationArray(0).getAddressArray(0).getAddressLineArray(0).getStringValue());
			}
			if (xmlData.getLocationArray(0).getAddressArray(0).isSetCityName()) {
				supplier.changeCity(xmlData.getLocationArray(0).getAddressArray(0).getCityName().getStringValue());
			}
			if (xmlData.getLocationArray(0).getAddressArray(0).getCountrySubDivisionCodeList().size() > 0) {
				// The first CountrySubDivisionCode becomes the state.
				supplier.changeState(xmlData.getLocationArray(0).getAddressArray(0).getCountrySubDivisionCodeArray(0).getStringValue());
			}
			if (xmlData.getLocationArray(0).getAddressArray(0).isSetPostalCode()) {
				supplier.changeZipcode(xmlData.getLocationArray(0).getAddressArray(0).getPostalCode().getStringValue());
			}
			if (xmlData.getLocationArray(0).getAddressArray(0).isSetCountryCode()) {
				supplier.changeCountryCode(xmlData.getLocationArray(0).getAddressArray(0).getCountryCode().getStringValue());
			}
		}
	}

	/**
	 * Leverages convention that if add, then UI field will exist in XML; if update and not in XML, it has been blanked
	 * out
	 *
	 * @param supplier
	 */
	protected void clearSupplierForReplace(Supplier supplier) {

		// Resets every field that mapSupplier can set from the XML, so a replace leaves omitted
		// fields at their defaults. The status and location type are not reset here; the location
		// type is set again by mapSupplier.
		supplier.changeSupplierName(null);
		// The defaults restored on replace are not obsolete, a rating timeframe of 3 and purchased
		// parts enabled; all other fields become null.
		supplier.changeObsoleteRecordFlag(Boolean.FALSE);
		supplier.changeSupplierRatingTimeframe(BigDecimal.valueOf(3));
		supplier.changePurchasedPartsFlag(Boolean.TRUE);
		supplier.changeAddress(null);
		supplier.changeCity(null);
		supplier.changeState(null);
		supplier.changeZipcode(null);
		supplier.changeCountryCode(null);
		supplier.changeSupplierCategory(null);

		// Do all the UserConfigurableFields
		supplier.changeUcfOwnerDate1(null);
		supplier.changeUcfOwnerDate2(null);
		supplier.changeUcfOwnerDate3(null);
		supplier.changeUcfOwnerDate4(null);
		supplier.changeUcfOwnerDate5(null);
		supplier.changeUcfOwnerFlag1(null);
		supplier.changeUcfOwnerFlag2(null);
		supplier.changeUcfOwnerFlag3(null);
		supplier.changeUcfOwnerFlag4(null);
		supplier.changeUcfOwnerFlag5(null);
		supplier.changeUcfOwnerNum1(null);
		supplier.changeUcfOwnerNum2(null);
		supplier.changeUcfOwnerNum3(null);
		supplier.changeUcfOwnerNum4(null);
		supplier.changeUcfOwnerNum5(null);
		supplier.changeUcfOwnerVch1(null);
		supplier.changeUcfOwnerVch2(null);
		supplier.changeUcfOwnerVch3(null);
		supplier.changeUcfOwnerVch4(null);
		supplier.changeUcfOwnerVch5(null);
		supplier.changeUcfOwnerVch6(null);
		supplier.changeUcfOwnerVch7(null);
		supplier.changeUcfOwnerVch8(null);
		supplier.changeUcfOwnerVch9(null);
		supplier.changeUcfOwnerVch10(null);
		supplier.changeUcfOwnerVch11(null);
		supplier.changeUcfOwnerVch12(null);
		supplier.changeUcfOwnerVch13(null);
		supplier.changeUcfOwnerVch14(null);
		supplier.changeUcfOwnerVch15(null);
		// Cleared through changeCompanyId, while setSupplierCompanyId later writes through
		// setCompanyId.
		supplier.changeCompanyId(null);

	}

	/**
	 * Returns a SupplierContactId object for a given ContactType. This method is a helper method that keeps track of all
	 * modifications required to read/validate from the XML document for the given object.
	 * <p/>
	 *
	 * @param supplierId
	 * @param contact
	 * @return SupplierContactId
	 */
	
	@Override
	public SupplierContactId getSupplierContactId(final String supplierId, final ContactType contact) throws MappingException {
        String firstName = null;
        String lastName = null;
        WorkLocation workLocation = null;
        // The supplier id is looked up as a work location before it is used in the contact id.
        WorkLocationId workLocationId = new WorkLocationId( supplierId );
        workLocation = workLocationDao.selectWorkLocationInfo(workLocationId);
        String supplierCode = supplierId;
        if (workLocation != null) {
            // When the lookup finds a location, that location's id replaces the raw id; otherwise
            // the id from the caller is kept.
            supplierCode = workLocation.getLocationId();
        }

        if(contact.sizeOfNameArray() > 0){
        	// we need to get first name and last name specifically
        	List<NameType> names = contact.getNameList();
        	for (NameType name: names) {
				// A numeric Sequence of 1 marks the first name and 2 the last name; any other
				// sequence number is ignored.
				if (name.isSetSequence()) {
					if (name.getSequence().intValue() == 1) {
						firstName = name.getStringValue();
					} else if (name.getSequence().intValue() == 2) {
						lastName = name.getStringValue();
					}
				}
				// SequenceName is checked after Sequence on the same Name. For example, Sequence 1
				// with SequenceName "LastName" sets both first and last name to that value. Later
				// Name elements overwrite earlier ones.
				if (name.isSetSequenceName()) {
					// Exact, case-sensitive match: "firstname" is not recognised.
					if (name.getSequenceName().equals("FirstName")) {
						firstName = name.getStringValue();
					} else if (name.getSequenceName().equals("LastName")) {
						lastName = name.getStringValue();
					}
				}
			}
        }
        // The first and last names are checked separately, so a contact missing both gets two
        // errors.
        if (StringUtils.isEmpty(firstName)) {
            message.raiseBISError("MFI_EEAA0A78BDC5443F9DC62442031BB650");
        }
        if (StringUtils.isEmpty(lastName)) {
            message.raiseBISError("MFI_C3D9A3C8998140B682D4ED98CB7ADFBA");
        }
        // The id is made of the resolved supplier code plus the first and last name, so renaming a
        // contact yields a different id.
        return SupplierContactId.forValues(supplierCode, firstName, lastName);
    }
	

    /**
     * Maps Supplier contact from XML action object to SupplierContact entity object.
     *
     * @param mappingActions
     * @param contact
     * @param supplier
     * @return
     */
    
    @Override
    public boolean mapSupplierContact(final List<MappingAction> mappingActions, final SupplierContact contact, final Supplier supplier) throws MappingException {
        // Becomes true if any ContactType action in the list is a delete.
        boolean isDelete = false;

        for (MappingAction mappingAction : mappingActions) {
            ActionCode action = mappingAction.getActionCode();
            Object actionObject = mappingAction.getSourceObject();
            if (actionObject instanceof ContactType) {
                // Whether a contact exists is judged only by its timestamp: null means not stored.
                if (action.isChange() //can't update something that doesn't exist
                        && contact.getTimeStamp() == null) {
                    message.raiseBISError("MFI_9F4297E02E6344E3925FEB08532B9A3C");
                } else if (action.isDelete() //can't delete something that doesn't exist
                        && contact.getTimeStamp() == null) {
                    message.raiseBISError("MFI_62BFF13E095C4F3BBCBE5B7024503005");
                } else if (action.isAdd() //can't add something that exists
                        && contact.getTimeStamp() != null) {
                    message.raiseBISError("MFI_6461287A34DA4B20ACBBE99BF49C80FA");
                }

                // A delete maps nothing; the caller acts on the returned flag.
                if (action.isDelete()) {
                    isDelete = true;
                } else {
                    if (action.isReplace() || action.isAdd()) {
                        // Add and replace both clear every contact field first, so anything the
                        // XML omits ends up null.
                        clearContactForReplace(contact);
                    }
                    // A change does not clear fields first, and it is skipped entirely while the
                    // owning supplier is obsolete.
                    if (action.isChange()) { // don't care about other change actions if supplier is obsolete
                        if (!supplier.getObsoleteRecordFlag()) {
                            mapSupplierContact((ContactType) actionObject, contact);
                        }
                    }
                    else {
                        // Add and replace always map, whether or not the supplier is obsolete.
                        mapSupplierContact((ContactType) actionObject, contact);
                    }

                }
            }
        }
        return isDelete;
    }

    /**
     * Maps ContactType attributes that are passing in from the XML.
     *
     * @param xmlData
     * @param contact
     */
    
    protected void mapSupplierContact(final ContactType xmlData, final SupplierContact contact) throws MappingException {
    	
        // The contact type is stored in upper case through the shared conversion helper.
        if (xmlData.isSetType()) {
    			String convertedStringToMeboDataBaseTable = SoluminaUtils.toUpperCaseWithSpecialChars(xmlData.getType());
    			contact.changeContactType(convertedStringToMeboDataBaseTable);
    	}
        // The OAGIS DepartmentName is stored as the contact's location division.
        if (xmlData.isSetDepartmentName())
        contact.changeLocationDivision(xmlData.getDepartmentName().getStringValue());
        // Communication channels are mapped before the user area; the two touch separate fields,
        // so their order does not affect the result.
        mapCommunicationChannelCodes(xmlData, contact);
        mapContactUserArea(xmlData, contact);
    }
    /**
     * map communication type attributes from the XML.
     *
     * @param xmlData
     * @param contact
     */
    
    protected void  mapCommunicationChannelCodes(ContactType xmlData, SupplierContact contact)throws MappingException {
    	 // maps email, telephone and fax communication channels if present
    	for (CommunicationType communication: xmlData.getCommunicationList()) {
    		// Communications without a ChannelCode are skipped. Codes are compared exactly, and
    		// codes other than Email, Telephone and Fax are ignored.
    		if(communication.isSetChannelCode()){
    		 // get the channel code
    			String channelCode  = communication.getChannelCode().getStringValue();
    			// When several communications share a channel, the later one overwrites the
    			// earlier.
    			if("Email".equals(channelCode)){
    				if(communication.isSetAddress() && communication.getAddress().getAddressLineList().size() > 0){
	    		 		// Only the first address line of the communication's address is taken as
	    		 		// the email address; no format check is applied.
	    		 		contact.changeEmailAddress(communication.getAddress().getAddressLineArray(0).getStringValue());
	                } 
                }else if("Telephone".equals(channelCode)){
	        
	                // The use code inside the communication decides between the business and
	                // office phone.
	                mapPhoneNumber(contact, communication);
	        
	                }else if("Fax".equals(channelCode)){
	                	// There is a single fax field, so the use code is not consulted here.
	                	mapFaxNo(contact, communication, channelCode);
	                }
    		}
    	}
    }
    /**
     * From the XML file, maps UserConfigurableFields for a SupplierContact.
     *
     * @param xmlData
     * @param contact
     */
    protected void mapContactUserArea(ContactType xmlData, SupplierContact contact) {
    	 if (xmlData.isSetUserArea()) {
                // Returns null when the UserArea holds no contact user area element; then nothing
                // is mapped.
                ContactUserAreaType userArea = (ContactUserAreaType) oagiUtils.getObjectFromAnyTypeByType(xmlData.getUserArea(), ContactUserAreaType.type);
                
               
                if (userArea != null && userArea.isSetUserConfigurableFields()) {
			
                    // The three helpers read separate lists and write separate fields, so their
                    // order does not matter.
                    mapUcfSupplierContactInfoVarCharsAndFlags(contact, userArea);
                    mapUcfSupplierContactInfoDates(contact, userArea);
                    mapUcfSupplierContactInfoNums(contact, userArea);
                }
    	 }
    }

    /**
     * Maps the SupplierContact user configurable fields that are varchar and flags.
     *
     * @param contact
     * @param userArea
     */
    
    protected void mapUcfSupplierContactInfoVarCharsAndFlags(SupplierContact contact, ContactUserAreaType userArea) {

        // Entries named SupplierContactInfoVarChar1 to SupplierContactInfoVarChar15 store their
        // text as sent; every other name is passed to the flag mapper.
        for(UserConfigurableIdentifierType identType : userArea.getUserConfigurableFields().getUserConfigurableIdentifierList() ){
            String ucfName=identType.getName();
            String ucfValue=identType.getStringValue();
            
            if ("SupplierContactInfoVarChar1".equals(ucfName)) {
                contact.changeUcfSupContactVch1(ucfValue);
            } else if ("SupplierContactInfoVarChar2".equals(ucfName)) {
                contact.changeUcfSupContactVch2(ucfValue);
            } else if ("SupplierContactInfoVarChar3".equals(ucfName)) {
                contact.changeUcfSupContactVch3(ucfValue);
            } else if ("SupplierContactInfoVarChar4".equals(ucfName)) {
                contact.changeUcfSupContactVch4(ucfValue);
            } else if ("SupplierContactInfoVarChar5".equals(ucfName)) {
                contact.changeUcfSupContactVch5(ucfValue);
            } else if ("SupplierContactInfoVarChar6".equals(ucfName)) {
                contact.changeUcfSupContactVch6(ucfValue);
            } else if ("SupplierContactInfoVarChar7".equals(ucfName)) {
                contact.changeUcfSupContactVch7(ucfValue);
            } else if ("SupplierContactInfoVarChar8".equals(ucfName)) {
                contact.changeUcfSupContactVch8(ucfValue);
            } else if ("SupplierContactInfoVarChar9".equals(ucfName)) {
                contact.changeUcfSupContactVch9(ucfValue);
            } else if ("SupplierContactInfoVarChar10".equals(ucfName)) {
                contact.changeUcfSupContactVch10(ucfValue);
            } else if ("SupplierContactInfoVarChar11".equals(ucfName)) {
                contact.changeUcfSupContactVch11(ucfValue);
            } else if ("SupplierContactInfoVarChar12".equals(ucfName)) {
                contact.changeUcfSupContactVch12(ucfValue);
            } else if ("SupplierContactInfoVarChar13".equals(ucfName)) {
                contact.changeUcfSupContactVch13(ucfValue);
            } else if ("SupplierContactInfoVarChar14".equals(ucfName)) {
                contact.changeUcfSupContactVch14(ucfValue);
            } else if ("SupplierContactInfoVarChar15".equals(ucfName)) {
                contact.changeUcfSupContactVch15(ucfValue);
            } else {
                // An empty value is skipped, which leaves that field unchanged. Unknown names
                // reach mapUcfSupplierContactInfoFlags, which ignores them.
                if (StringUtils.isNotEmpty(ucfValue)) {
                    // Only the first character is kept, so "No" becomes 'N'.
                    char ucfFlagValue = ucfValue.charAt(0);
                    mapUcfSupplierContactInfoFlags(contact, ucfName, ucfFlagValue);
                }
            }
        }
    }

    /**
     * Maps the SupplierContact user configurable fields that are flags.
     *
     * @param contact
     * @param ucfName
     * @param ucfFlagValue
     */
    protected void mapUcfSupplierContactInfoFlags(SupplierContact contact, String ucfName, char ucfFlagValue) {

        // Example: the name "SupplierContactInfoFlag2" with character 'N' sets flag 2 to 'N'.
        if ("SupplierContactInfoFlag1".equals(ucfName)) {
            contact.changeUcfSupContactFlag1(ucfFlagValue);
        } else if ("SupplierContactInfoFlag2".equals(ucfName)) {
            contact.changeUcfSupContactFlag2(ucfFlagValue);
        } else if ("SupplierContactInfoFlag3".equals(ucfName)) {
            contact.changeUcfSupContactFlag3(ucfFlagValue);
        } else if ("SupplierContactInfoFlag4".equals(ucfName)) {
            contact.changeUcfSupContactFlag4(ucfFlagValue);
        } else if ("SupplierContactInfoFlag5".equals(ucfName)) {
            contact.changeUcfSupContactFlag5(ucfFlagValue);
        }
    }

    /**
     * Maps the SupplierContact user configurable fields that are dates.
     *
     * @param contact
     * @param userArea
     */
    protected void mapUcfSupplierContactInfoDates(SupplierContact contact, ContactUserAreaType userArea) {

        // Date entries are matched by name to SupplierContactInfoDate1 to
        // SupplierContactInfoDate5.
        for (UserConfigurableDateTimeType dateType : userArea.getUserConfigurableFields().getUserConfigurableDateTimeList()) {
            String ucfName = dateType.getName();
            Date ucfDate = null;
            Object dateObj = dateType.getObjectValue();
            // Only an XmlCalendar value is converted; any other value leaves ucfDate null, and the
            // entry is skipped below.
            if (dateObj instanceof XmlCalendar) {
                if (dateObj != null) {
                    ucfDate = ((XmlCalendar) dateObj).getTime();
                }
            }
            // A date entry cannot clear a contact date; only clearContactForReplace sets them to
            // null.
            if (ucfDate == null)
                continue;

            if ("SupplierContactInfoDate1".equals(ucfName)) {
                contact.changeUcfSupContactDate1(ucfDate);
            } else if ("SupplierContactInfoDate2".equals(ucfName)) {
                contact.changeUcfSupContactDate2(ucfDate);
            } else if ("SupplierContactInfoDate3".equals(ucfName)) {
                contact.changeUcfSupContactDate3(ucfDate);
            } else if ("SupplierContactInfoDate4".equals(ucfName)) {
                contact.changeUcfSupContactDate4(ucfDate);
            } else if ("SupplierContactInfoDate5".equals(ucfName)) {
                contact.changeUcfSupContactDate5(ucfDate);
            }
        }
    }

    /**
     * Maps the SupplierContact user configurable fields that are numbers
     *
     * @param contact
     * @param userArea
     */
    protected void mapUcfSupplierContactInfoNums(SupplierContact contact, ContactUserAreaType userArea) {

        for (UserConfigurableNumberType numType : userArea.getUserConfigurableFields().getUserConfigurableNumberList()) {
            String ucfName = numType.getName();
            // The value is read before the name is matched and passed on without checks.
            BigDecimal ucfBigDecimal = numType.getBigDecimalValue();
            if ("SupplierContactInfoNumber1".equals(ucfName)) {
                contact.changeUcfSupContactNum1(ucfBigDecimal);
            } else if ("SupplierContactInfoNumber2".equals(ucfName)) {
                contact.changeUcfSupContactNum2(ucfBigDecimal);
            } else if ("SupplierContactInfoNumber3".equals(ucfName)) {
                contact.changeUcfSupContactNum3(ucfBigDecimal);
            } else if ("SupplierContactInfoNumber4".equals(ucfName)) {
                contact.changeUcfSupContactNum4(ucfBigDecimal);
            } else if ("SupplierContactInfoNumber5".equals(ucfName)) {
                contact.changeUcfSupContactNum5(ucfBigDecimal);
            }
        }
    }

    /**
     * Leverages convention that if add, then UI field will exist in XML; if update and not in XML, it has been blanked
     * out.
     *
     * @param contact
     */
    protected void clearContactForReplace(final SupplierContact contact) {
        // Resets every contact field that the mapping methods can set, so an add or replace stores
        // only what the XML supplies.
        contact.changeEmailAddress(null);
        contact.changeBusinessPhone(null);
        contact.changeOfficePhone(null);
        contact.changeFax(null);
        contact.changeLocationDivision(null);
        contact.changeContactType(null);

        // Do all the UserConfigurableFields
        contact.changeUcfSupContactDate1(null);
        contact.changeUcfSupContactDate2(null);
        contact.changeUcfSupContactDate3(null);
        contact.changeUcfSupContactDate4(null);
        contact.changeUcfSupContactDate5(null);
        contact.changeUcfSupContactFlag1(null);
        contact.changeUcfSupContactFlag2(null);
        contact.changeUcfSupContactFlag3(null);
        contact.changeUcfSupContactFlag4(null);
        contact.changeUcfSupContactFlag5(null);
        contact.changeUcfSupContactNum1(null);
        contact.changeUcfSupContactNum2(null);
        contact.changeUcfSupContactNum3(null);
        contact.changeUcfSupContactNum4(null);
        contact.changeUcfSupContactNum5(null);
        contact.changeUcfSupContactVch1(null);
        contact.changeUcfSupContactVch2(null);
        contact.changeUcfSupContactVch3(null);
        contact.changeUcfSupContactVch4(null);
        contact.changeUcfSupContactVch5(null);
        contact.changeUcfSupContactVch6(null);
        contact.changeUcfSupContactVch7(null);
        contact.changeUcfSupContactVch8(null);
        contact.changeUcfSupContactVch9(null);
        contact.changeUcfSupContactVch10(null);
        contact.changeUcfSupContactVch11(null);
        contact.changeUcfSupContactVch12(null);
        contact.changeUcfSupContactVch13(null);
        contact.changeUcfSupContactVch14(null);
        contact.changeUcfSupContactVch15(null);
    }

    /**
     * Injects the DAO that getSupplierContactId uses to resolve the supplier code; it must be set
     * before contacts are mapped.
     */
    public void setWorkLocationDao(WorkLocationDao workLocationDao) {
        this.workLocationDao = workLocationDao;
    }


	/**
	 * Injects the message sink for every validation error raised in this class.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}


	/**
	 * Injects the helper that extracts typed user areas; it is needed only when XML carries a
	 * UserArea.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}
