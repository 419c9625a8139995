/*
 * Maps inbound OAGIS Record nouns onto operation type objects. getOperationTypeId reads the
 * OperType record key so callers can group actions by id. map then applies each action's code to
 * the operation type, decides whether the result is a delete or an add, and copies attributes and
 * user configurable fields from the XML. Both methods report errors through the injected IMessage
 * and rely on the injected IOAGIUtils, so both setters must run before either method is called.
 */
package com.alvotor.solumina.systemadmin.opertype.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.oagis.RecordUserAreaType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.opertype.OperType;
import com.alvotor.solumina.systemadmin.opertype.OperationTypeId;
import com.alvotor.solumina.systemadmin.opertype.impl.OperTypeImpl;
import com.alvotor.solumina.systemadmin.opertype.integration.OperTypeMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.RecordType;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class OperTypeMapperImpl implements OperTypeMapper {
	
	/** Local attributes */
	private IMessage message = null;
	/**
	 * Used to extract the Record noun from a whole document and to read the Record user area and
	 * its user configurable fields.
	 */
	private IOAGIUtils oagiUtils;	

	public OperationTypeId getOperationTypeId(XmlObject xmlObject) throws MappingException {
		OperationTypeId operationTypeId = null;
		String operationTypeIdString = null;
		RecordType recordType = null;

		try {
			// Accepts either a bare Record or a larger document; in the second case the Record is
			// pulled out as the root noun.
			if(xmlObject instanceof RecordType) {
				recordType = (RecordType) xmlObject;
			} else {
				recordType = (RecordType) oagiUtils.getRootNoun(xmlObject, RecordType.class);		
			}
			
			// A Record with no keys cannot name an operation type, so the error includes the
			// record's XML text.
			if (recordType.getKeys().sizeOfRecordKeyArray() == 0) {
				message.raiseBISError("MFI_A21DD316F3554C8D85DD5BFE79ACFF82", recordType.toString());
			}
						
			// Keys become a name-to-value map, and only the "OperType" entry is used. Keys with
			// other names are ignored.
			Map<String, String> recordKeys = OAGIToSolumina.parseNameValuePair(recordType.getKeys().getRecordKeyList());
			operationTypeIdString = recordKeys.get("OperType");
			
			// A missing OperType key raises the same error as an out-of-bounds read below;
			// otherwise the string is wrapped as the id.
			if ( (operationTypeIdString == null)  ) {
				message.raiseBISError("MFI_D9602446841843C2A1BEFC4C39CCDCC0");
			} else {
				operationTypeId = new OperationTypeId(operationTypeIdString);
			}
			
		} catch (RuntimeException e) {
			// Only ArrayIndexOutOfBoundsException is converted into the missing-id error; every
			// other runtime exception is rethrown unchanged.
			if(e instanceof ArrayIndexOutOfBoundsException) {
				message.raiseBISError("MFI_D9602446841843C2A1BEFC4C39CCDCC0");
			} else {
				throw e;
			}
		}	
		
		return operationTypeId;
}
		
	/**
	 * Applies all actions for one operation type in order. The return value is "DELETE-OPERTYPE",
	 * "ADD-OPERTYPE" or null; null means no branch set a value. A later action never clears a
	 * value set earlier. For example, actions [ADD on a new type, CHANGE] give "ADD-OPERTYPE",
	 * because the CHANGE on an existing type sets nothing. The caller puts null results into its
	 * modified list.
	 */
	public String map(MappingAction[] actions, OperType operType) throws Exception {
		String returnvalue = null;
		for (int i = 0; i < actions.length; i++) {
			MappingAction operTypeAction = actions[i];
			ActionCode actionCode = operTypeAction.getActionCode();
			Object sourceObject = operTypeAction.getSourceObject();					
			
			// Only Record sources are mapped; any other source type ends in the
			// ValidationException below.
			if (sourceObject instanceof RecordType) {
				RecordType recordType = (RecordType) sourceObject;
				
				// The code is stored before branching, so even a delete leaves its action code on
				// the operation type.
				operType.setActionCode(actionCode.toString());
				
				// A delete returns early for this action without reading header fields from the
				// XML.
				if (actionCode.isDelete()) {
					returnvalue = "DELETE-OPERTYPE";
				} else {
					OperTypeImpl operTypeImpl = (OperTypeImpl) operType;
					
					// CHANGE on a type not yet stored is rewritten to ADD, both on the action and
					// on the operation type. actionCode is reloaded so the REPLACE check below
					// sees ADD, not CHANGE.
					if (!actionCode.isAdd()) {
						// a change or replace of an operType that is not in the database becomes an add
						if (actionCode.isChange()) {
							if (!operTypeImpl.existsInDataBase()) {
								// changing doesn't exist change to add
								operTypeAction.changeActionCode(ActionCode.ADD);
								actionCode = operTypeAction.getActionCode();
								operType.setActionCode(actionCode.toString());
								returnvalue = "ADD-OPERTYPE"; 
							}
						}
						
						// REPLACE on a stored type clears its header first, so the XML fully
						// redefines it. REPLACE on an unstored type is treated as an add.
						if (actionCode.isReplace()) {
							// Reset the OperType header only if it exists in the DB
							if (operTypeImpl.existsInDataBase()) {
								// Just reset to replace an existing OperType
								operType.resetOperTypeHeader();
							} else {
								// Nothing to replace. So just add it.
								returnvalue = "ADD-OPERTYPE";
							}
						}
					} else {
						// You cannot add more than one OperType with the same OperTypeID
						if (operTypeImpl.existsInDataBase()) {
							// An ADD for an id already stored is rejected: a BindException carries
							// the id and the built message text, and is wrapped in a
							// ValidationException.
							Errors e = new BindException(operType, "Operation Type [" + operType.getOperationTypeId().getId() + "]");
							String messageToPass = this.message.buildMessage("", "MFI_5C2496270C7546ADAC70CAD939D2852F");
							e.reject(messageToPass);
							throw new ValidationException(e);
						}
						
						if (!operTypeImpl.existsInDataBase()) {
							// operType does not exist, so normal processing
							returnvalue = "ADD-OPERTYPE";
						} 
					}
					
					// fill in header fields from the XML record 
					this.extractOperationTypeHeaderFromXml(recordType, operType);
				}
			} else {				
				// The BindException targets the non-Record source with an empty object name.
				Errors e = new BindException(sourceObject, "");
	            String messageToPass = this.message.buildMessage("", "MFI_253ADD19D960411296AF716FAD659ED9");
	            e.reject(messageToPass);
	            throw new ValidationException(e);
			}
		}
		// Holds the value set by the last action that set one, or null.
		return returnvalue;
	}

	/**
	 * Extracts the OperType data from the <Record> noun and fills in the corresponding header fields
	 *  in OperType.
	 *  
	 * @param recordType
	 * @param operType
	 * @throws Exception
	 */
	private void extractOperationTypeHeaderFromXml(RecordType recordType, OperType operType) throws Exception {
		// Without an attributes element nothing is read, not even user configurable fields.
		if (recordType.getAttributes() != null) {
			// extract the required attributes from first level nvps of Record
			List<NameValuePairType> nameValuePairList = recordType.getAttributes().getAttributeList();
			
			RecordUserAreaType recordUserAreaType = (RecordUserAreaType)oagiUtils.getObjectFromAnyTypeByType(recordType.getUserArea(), RecordUserAreaType.type);

			for(NameValuePairType nameValuePair : nameValuePairList) {
				// The empty-name check comes before the equals calls below; a null name would
				// otherwise fail on getName().equals.
				if (StringUtils.isEmpty(nameValuePair.getName())){
					message.raiseBISError("MFI_0D5CD8FEA0A34FEF9EB6266944549966");
				}
				
				// Names match exactly and case-sensitively. Unrecognised names are ignored.
				if (nameValuePair.getName().equals("OperTypeDesc")) {
					operType.changeOperTypeDesc(nameValuePair.getStringValue());
				} 
				else if (nameValuePair.getName().equals("ObsoleteFlag")) {
					// Only "Y", in any case, gives true; every other value, such as "N" or "yes",
					// gives false.
					operType.changeObsoleteRecordFlag(nameValuePair.getStringValue().equalsIgnoreCase("Y") ? true : false);
				}
				// Operation Type role (Default to Manufacturing role if the role is not supplied)
				else if (nameValuePair.getName().equals("OperTypeRole")) {
					// An empty or missing role falls back to "Manufacturing".
					operType.changeOperTypeRole(StringUtils.defaultIfEmpty(nameValuePair.getStringValue(), "Manufacturing"));					
				}
			}

			// The following sets the values for the UCF on Operation Type.
			if (recordUserAreaType != null && recordUserAreaType.getUserConfigurableFields() != null) {
				
				// Used only to compare dates with the null-date marker string, so the pattern must
				// match that string exactly.
				SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
								
                //field is an "any type": need to map.
			    HashMap ucfList = oagiUtils.getUserConfigurableFields(recordUserAreaType.getUserConfigurableFields());
		
				// Each field changes only when its key is present, so keys missing from the
				// message keep the current values. A VarChar key present with a null value sets
				// the field to null.
				if (ucfList.size() > 0) {
					if (ucfList.containsKey("OperTypeVarChar1")) {
						operType.changeUcfOperTypeVch1((String)ucfList.get("OperTypeVarChar1"));	
					} 
					if (ucfList.containsKey("OperTypeVarChar2")) {
						operType.changeUcfOperTypeVch2((String)ucfList.get("OperTypeVarChar2"));	
					} 
					if (ucfList.containsKey("OperTypeVarChar3")) {
						operType.changeUcfOperTypeVch3((String)ucfList.get("OperTypeVarChar3"));	
					} 
					if (ucfList.containsKey("OperTypeVarChar4")) {
						operType.changeUcfOperTypeVch4((String)ucfList.get("OperTypeVarChar4"));	
					} 
					if (ucfList.containsKey("OperTypeVarChar5")) {
						operType.changeUcfOperTypeVch5((String)ucfList.get("OperTypeVarChar5"));	
					} 
					
					// Flags (i.e. single chars) are converted with a character check
					if (ucfList.containsKey("OperTypeFlag1") && 
							ucfList.get("OperTypeFlag1") != null) {
						// Flags are skipped when their value is null, unlike the VarChar fields. A
						// non-null value goes through the character check first.
						operType.changeUcfOperTypeFlag1(ConversionUtils.toCharacterCheck(ucfList.get("OperTypeFlag1").toString()));
					}
					if (ucfList.containsKey("OperTypeFlag2") && 
							ucfList.get("OperTypeFlag2") != null) {
						operType.changeUcfOperTypeFlag2(ConversionUtils.toCharacterCheck(ucfList.get("OperTypeFlag2").toString()));
					}
					if (ucfList.containsKey("OperTypeFlag3") &&
							ucfList.get("OperTypeFlag3") != null) {
						operType.changeUcfOperTypeFlag3(ConversionUtils.toCharacterCheck(ucfList.get("OperTypeFlag3").toString()));
					}
					
					if (ucfList.containsKey("OperTypeVCh255_1")) {

						operType.changeUcfOperTypeVch2551((String)ucfList.get("OperTypeVCh255_1"));	
					} 
					if (ucfList.containsKey("OperTypeVCh255_2")) {
						operType.changeUcfOperTypeVch2552((String)ucfList.get("OperTypeVCh255_2"));	
					} 
			
					if (ucfList.containsKey("OperTypeNumber1")) {
						// Number fields are converted to BigDecimal from whatever object type the
						// map holds.
						operType.changeUcfOperTypeNum1(ConversionUtils.toBigDecimal(ucfList.get("OperTypeNumber1")));	
					}					
					if (ucfList.containsKey("OperTypeNumber2")) {
						operType.changeUcfOperTypeNum2(ConversionUtils.toBigDecimal(ucfList.get("OperTypeNumber2")));	
					}					
					if (ucfList.containsKey("OperTypeNumber3")) {
						operType.changeUcfOperTypeNum3(ConversionUtils.toBigDecimal(ucfList.get("OperTypeNumber3")));	
					}
					
					if (ucfList.containsKey("OperTypeDate1")) {
						// The converted date is formatted with the pattern above. January 3 of
						// year 1 at midnight gives "01/03/0001 00:00:00", which clears the field.
						Date itemDate1 = ConversionUtils.toDate(ucfList.get("OperTypeDate1"));

						// A date of 01/03/0001 00:00:00 stands for a null UCF date, so leave it null
						if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate1))) {
							operType.changeUcfOperTypeDate1(null);							
						} else {
							operType.changeUcfOperTypeDate1(itemDate1);	
						}
					}					
					if (ucfList.containsKey("OperTypeDate2")) {
						// Same marker handling as OperTypeDate1.
						Date itemDate2 = ConversionUtils.toDate(ucfList.get("OperTypeDate2"));

						if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate2))) {
							operType.changeUcfOperTypeDate2(null);							
						} else {
							operType.changeUcfOperTypeDate2(itemDate2);	
						}
					}
				}
		
			}

		}
			
	}
	
	/**
	 * Must be set before either public method runs, since both raise or build errors through it.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}
	
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}
