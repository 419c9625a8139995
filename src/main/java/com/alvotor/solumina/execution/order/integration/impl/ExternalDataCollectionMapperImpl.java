/*
 * Maps one inbound OAGIS SyncRecord record into an ExternalDataValue for external data collection.
 * map first checks the sender: the first row from selectValidMachineUserInfo must exist, its
 * TOOL_NO must match the record's ReferenceID, and the current user must hold one of the listed
 * licenses. It then copies the record keys, converts the name/value attributes (normalising dates
 * and numeric precision) and copies the file attachments. Errors are raised through the injected
 * IMessage, so the setters for message, DAOs, operation and OAGIS utilities must all run before
 * map is called.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.ExternalDataCollectionApplicationDao;
import com.alvotor.solumina.execution.order.ExternalDataValue;
import com.alvotor.solumina.execution.order.integration.ExternalDataCollectionMapper;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfwid.application.IOperation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.xmlbeans.XmlCalendar;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.OpenAttachmentType;
import org.openapplications.oagis.x9.RecordType;
import org.openapplications.oagis.x9.SyncRecordDocument;

public class ExternalDataCollectionMapperImpl implements ExternalDataCollectionMapper {
	/**
	 * Every validation error in this class is raised through this object, which must be injected
	 * with setMessage before mapping.
	 */
	private IMessage message = null;
	@Reference
	private ExternalDataCollectionApplicationDao externalDataCollectionApplicationDao = null;
	/**
	 * These two collaborators are used only when an attribute carries a unit code. They are
	 * injected by setOperation and setInspectionOrderDataCollectionDao.
	 */
	IOperation operation;
	IInspectionOrderDataCollectionDao inspectionOrderDataCollectionDao;
	
	private IOAGIUtils oagiUtils;

	/**
	 * Used when the record keys have no PartChange value or an empty one.
	 */
	static final String DEFAULT_PART_CHANGE = "N/A";

	@Override
	public void map(MappingAction inboundAction, ExternalDataValue externalDataValue) throws MappingException {
		Object sourceObject = inboundAction.getSourceObject();
		// A source object that is not a RecordType, including null, is skipped without any error,
		// and externalDataValue is left unchanged.
		if(sourceObject != null && (sourceObject instanceof RecordType)) {
			RecordType datColRecord = (RecordType) sourceObject;
			
			// Keys come first because this step runs the user, machine and license checks. It also
			// checks that attributes or attachments exist before any values are read.
			mapRecordKeys(externalDataValue, sourceObject, datColRecord);
		
			mapAttributeList(externalDataValue, datColRecord);
			
			mapFileDataCollection(externalDataValue, datColRecord);
		}
	}

	/**
	 * Each name/value pair becomes one data value. The format defaults to STRING. Date, Time and
	 * DateTime values are parsed as XML schema calendar text and rewritten in place on the pair.
	 * Values with a unit code are reformatted through the operation service and checked against
	 * that unit's decimal places.
	 */
	protected void mapAttributeList(ExternalDataValue externalDataValue, RecordType datColRecord) {
		List<NameValuePairType> nameValuePairList = datColRecord.getAttributes().getAttributeList();
		
		for(Iterator iterator = nameValuePairList.iterator(); iterator.hasNext();) {
			NameValuePairType nameValuePair = (NameValuePairType)iterator.next();
			if(StringUtils.isEmpty(nameValuePair.getName())) {
				message.raiseBISError("MFI_F23920C5B50C4340948A274A1BE37C30");
			}
			
			ExternalDataValue.DataFormat dataFormat = ExternalDataValue.DataFormat.STRING;
			if(nameValuePair.isSetType()) {
				try {
					// The type text is passed through SoluminaUtils.toUpperCaseWithSpecialChars
					// and must then equal a DataFormat constant name. Otherwise valueOf throws
					// IllegalArgumentException, an error is raised, and the format stays STRING
					// because the assignment never happened.
					dataFormat = ExternalDataValue.DataFormat.valueOf(SoluminaUtils.toUpperCaseWithSpecialChars(nameValuePair.getType()));
				} catch(IllegalArgumentException e){
					message.raiseBISError("MFI_40EF5A5511A64B2D84918A20C95106DD");
				}
			}
			// This logic checks the date format fields and converts them into the standard format:
			//MM/dd/yyyy for the date fields and HH:mm:ss for the time fields 
			if(SoluminaUtils.stringEquals(dataFormat.toString(), StringUtils.upperCase("DateTime")) || SoluminaUtils.stringEquals(dataFormat.toString(), StringUtils.upperCase("Date")) || SoluminaUtils.stringEquals(dataFormat.toString(), StringUtils.upperCase("Time")))
			{
				// The raw value must be lexical XML schema date/time text, with the year first and
				// a T before the time for DateTime. XmlCalendar rejects any other text with
				// IllegalArgumentException, which is turned into an error below.
				String isoDateFormatConversion = nameValuePair.getStringValue();
				try 
				{
					XmlCalendar xmlCalendar = new XmlCalendar(isoDateFormatConversion);
				    Date toDateObject = xmlCalendar.getTime();
				    if (toDateObject != null)             
				    {
						// MM/dd/yyyy is kept for DATE, while TIME and DATETIME replace it below.
						// For example, a DateTime value is rewritten as MM/dd/yyyy HH:mm:ss.
						SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
						if(SoluminaUtils.stringEquals(dataFormat.toString(), StringUtils.upperCase("Time")))
						{
							sdf = new SimpleDateFormat("HH:mm:ss");
						}
						else if(SoluminaUtils.stringEquals(dataFormat.toString(), StringUtils.upperCase("DateTime")))
						{
							sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
						}
						String standardFormatConversion = sdf.format(toDateObject);
						// The formatted text overwrites the pair's own value, so the unit
						// conversion and the stored value below read the converted text.
						nameValuePair.setStringValue(standardFormatConversion);
				    }
				}
				catch(IllegalArgumentException illegalArgumentException) 
				{
					message.raiseBISError("MFI_A997E612E3B54220BEF48000519AD90D");
				}
			}
			
			// Starts as the possibly converted raw value and is replaced only when a unit code is
			// present.
			String targetValue =  nameValuePair.getStringValue();
			
			if(StringUtils.isNotEmpty(nameValuePair.getUnitCode()))
			{
				// The unit's configured decimal places drive both the general-format conversion
				// and the precision check. The converted text is read from the TARGET_VALUE entry
				// of the returned map.
				Number decimalplaces = inspectionOrderDataCollectionDao.selectDecimalPlaces(nameValuePair.getUnitCode());
				Map row = operation.parseNumberValueToGeneralFormat(null, null, nameValuePair.getStringValue(), nameValuePair.getUnitCode(), decimalplaces);
				targetValue = (String)row.get("TARGET_VALUE");
				// Only a numeric result with more fraction digits than the unit allows raises an
				// error.
				validateDCNumberDecimalFormat(decimalplaces, "Numeric", targetValue);				
			}
			// Name, final value, format and unit code are stored. The three file slots stay null
			// for plain attributes.
			externalDataValue.addDataValue(nameValuePair.getName(), targetValue, dataFormat, nameValuePair.getUnitCode(), null, null, null);
		}
	}
	
	/**
	 * Checks, in order, that a machine-user row exists, that its TOOL_NO matches the record's
	 * machine number, and that the current user has a machine license. It then requires at least
	 * one record key, copies the keys, and requires the record to carry at least one attribute or
	 * attachment. The first machine-user row is passed on so setRecordKeys can take the machine id
	 * from it.
	 */
	protected void mapRecordKeys(ExternalDataValue externalDataValue, Object sourceObject, RecordType datColRecord) {
		// The user comes from the security context, not from the message.
		String userName = ContextUtil.getUsername();
		// The machine number is the ReferenceID of the enclosing SyncRecord sender. It is null
		// when no SyncRecordDocument root is found.
		String machineNo = getMachineNoForRecordType(datColRecord);
		
		Map<String, String> validMachineUserInfoMap = checkMachineUserExistance(userName);
		
		checkLinkOfMachineUserAndMachineNo(userName, machineNo, validMachineUserInfoMap);
		
		checkUserHasMachineLicense(userName);
		
		if(datColRecord.getKeys().sizeOfRecordKeyArray() == 0) {
			message.raiseBISError("MFI_A21DD316F3554C8D85DD5BFE79ACFF82", sourceObject.toString());
		}

		setRecordKeys(externalDataValue, datColRecord, machineNo, validMachineUserInfoMap);
		
		// Passes only when attributes are set and at least one of the attribute or attachment
		// lists is non-empty. For example, two attachments and no attributes passes.
		if(!datColRecord.isSetAttributes() || (CollectionUtils.isEmpty(datColRecord.getAttributes().getAttributeList())
				&& CollectionUtils.isEmpty(datColRecord.getAttributes().getAttachmentList()))) {
			message.raiseBISError("MFI_4F46812AEC9540388FD8023D66E897B9", sourceObject.toString());
		}
	}

	/**
	 * Record keys are looked up by the exact names PartNumber, PartChange, SerialNumber and
	 * LotNumber. Absent keys give null, except PartChange, which falls back to N/A. The machine id
	 * is TOOL_SERIAL_NO from the machine-user row, while the machine number comes from the
	 * message.
	 */
	protected void setRecordKeys(ExternalDataValue externalDataValue, RecordType datColRecord, String machineNo, Map<String, String> validMachineUserInfoMap) {
		Map<String, String> recordKeys = OAGIToSolumina.parseNameValuePair(datColRecord.getKeys().getRecordKeyList());
		
		String machineId = validMachineUserInfoMap.get("TOOL_SERIAL_NO");
		externalDataValue.changeMachineId(machineId);
		externalDataValue.changeMachineNo(machineNo);
		externalDataValue.changePartNumber(recordKeys.get("PartNumber"));
		externalDataValue.changePartChange(
				StringUtils.defaultIfEmpty(recordKeys.get("PartChange"), DEFAULT_PART_CHANGE));
		externalDataValue.changeSerialNumber(recordKeys.get("SerialNumber"));
		externalDataValue.changeLotNumber(recordKeys.get("LotNumber"));
	}
	
	/**
	 * This function checks that a valid machine user exists. If none exists then raises an error.
	 * 
	 * @param userName 
	 */
	protected Map<String, String> checkMachineUserExistance(String userName){
		// The query takes no user argument. Only the first row returned is used, and userName
		// appears only in the error text.
		List<Map<String, String>> validMachineUserInfo = externalDataCollectionApplicationDao.selectValidMachineUserInfo();
		if(validMachineUserInfo.size() == 0) {
			message.raiseBISError("MFI_189B49390F684A1A934AED1FE63A420B", userName);
		}
		
		return validMachineUserInfo.get(0);
	}
	
	/**
	 * This function checks the given user is linked with the provided machine number,inorder to allow the user
	 * to make data collection on specific machine.
	 * 
	 * @param userName
	 * @param machineNo
	 * @param validMachineUserInfoMap
	 */
	protected void checkLinkOfMachineUserAndMachineNo(String userName, String machineNo,
			Map<String, String> validMachineUserInfoMap) {
		// The comparison ignores case, so machine number abc matches TOOL_NO ABC. A null machine
		// number matches only a null TOOL_NO.
		String userMachineNo = validMachineUserInfoMap.get("TOOL_NO");
		
		if(!StringUtils.equalsIgnoreCase(machineNo, userMachineNo)) {
			message.raiseBISError("MFI_6537A441C25645FD93A522BEA2DB07C5",machineNo, userName);
		}
	}

	protected void checkUserHasMachineLicense(String userName) {
		final String[] validLicenses = {"MACHINE USER", "FULL USER", "SUPPLIER USER"};
		// The user passes when the DAO reports an assignment for the listed license names; how the
		// names are matched is decided in the DAO.
		boolean userHasMachineLicense = externalDataCollectionApplicationDao.isUserAssignedWithMachineLicense(userName, validLicenses);
		if(!userHasMachineLicense){
			message.raiseBISError("MFI_A857DE1CA58647DF86EE2ECF52296CBA", userName);
		}
	}
	
	/**
	 * Each attachment becomes one data value with no text value. The bytes, file name and format
	 * come from the embedded data when it is present. The variable name comes from the first note,
	 * which must be typed DataCollectionVariableName and be non-empty. An unknown attachment type
	 * falls back to FILE instead of raising an error, unlike attribute types.
	 */
	protected void mapFileDataCollection(ExternalDataValue externalDataValue, RecordType datColRecord) {
		List<OpenAttachmentType> attachmentList = datColRecord.getAttributes().getAttachmentList();
		for(Iterator iterator = attachmentList.iterator(); iterator.hasNext();) {
			OpenAttachmentType attachment = (OpenAttachmentType)iterator.next();

			ExternalDataValue.DataFormat dataFormat = ExternalDataValue.DataFormat.FILE;
			if(attachment.isSetType()) {
				try {
					dataFormat = ExternalDataValue.DataFormat.valueOf(SoluminaUtils.toUpperCaseWithSpecialChars(attachment.getType()));
				} catch(IllegalArgumentException e){
					//don't throw error, fall back to FILE
					dataFormat = ExternalDataValue.DataFormat.FILE;
				}
			}

			// Empty strings and null bytes are stored when the attachment has no embedded data.
			String fileName = "";
			String fileType = "";
			byte[] binaryData = null;
			
			String variableName = "";
			
			if(attachment.getEmbeddedData() != null) {
				binaryData = attachment.getEmbeddedData().getByteArrayValue();
			
				if(attachment.getEmbeddedData().isSetFilename())
					fileName = attachment.getEmbeddedData().getFilename();
				
				if(attachment.getEmbeddedData().isSetFormat())
					fileType = SoluminaUtils.toUpperCaseWithSpecialChars(attachment.getEmbeddedData().getFormat());
			}
			
			// Only the first note is read. With no notes, the variable name stays empty and no
			// error is raised.
			if(CollectionUtils.isNotEmpty(attachment.getNoteList())) {
				String noteType = "";
				if(attachment.getNoteArray(0).isSetType()) 
					noteType = attachment.getNoteArray(0).getType();
				
				// The note type comparison ignores case. A note with any other type, or with an
				// empty value, raises an error.
				if(StringUtils.equalsIgnoreCase(noteType, "DataCollectionVariableName") && !StringUtils.isEmpty(attachment.getNoteArray(0).getStringValue()))
					variableName = attachment.getNoteArray(0).getStringValue();
				else
					message.raiseBISError("MFI_12169943B97D49A481494987DBD9BA42");
			}

			externalDataValue.addDataValue(variableName, null, dataFormat,
					null, fileName, fileType, binaryData);
		}
	}
	
	@Override
	public String getMachineId(XmlObject inboundBod) {
		// Reads Sender/AuthorizationID from a SyncRecord document by XPath and uses only the first
		// match. It returns null for a null BOD or when the path matches nothing.
		String machineId = null;
		if (inboundBod != null) {
			//need to query the bod to get the authorization id field
			XmlObject[] result = oagiUtils.getObjectFromXpath(inboundBod, "/SyncRecord/ApplicationArea/Sender/AuthorizationID");
			if (result != null && result.length > 0) {
				machineId = ((IdentifierType)result[0]).getStringValue();
			}
		}
		
		return machineId;
	}
	
	/**
	 * This method returns the machine id (authorization id) from the root BOD of the record
	 * @param datColRecord
	 * @return the machine id, or null if the root BOD is not found
	 */
	protected String getMachineIdForRecordType(RecordType datColRecord){
		String machineId = null;
		
		XmlObject result = oagiUtils.getRootNoun(datColRecord, SyncRecordDocument.class);
		if(result != null){
			SyncRecordDocument  syncRecordBOD = (SyncRecordDocument)result;
			machineId = this.getMachineId(syncRecordBOD);
		}
		
		return machineId;
	}
	
	
	/**
	 * Same lookup as getMachineId but on Sender/ReferenceID, which is the value mapRecordKeys
	 * compares with TOOL_NO.
	 */
	public String getMachineNo(XmlObject inboundBod) {
		String machineNo = null;
		if (inboundBod != null) {
			//need to query the bod to get the reference id field
			XmlObject[] result = oagiUtils.getObjectFromXpath(inboundBod, "/SyncRecord/ApplicationArea/Sender/ReferenceID");
			if (result != null && result.length > 0) {
				machineNo = ((IdentifierType)result[0]).getStringValue();
			}
		}
		
		return machineNo;
	}
	
	/**
	 * This method returns the machine no (reference id) from the root BOD of the record
	 * @param datColRecord
	 * @return the machine no, or null if the root BOD is not found
	 */
	protected String getMachineNoForRecordType(RecordType datColRecord){
		String machineNo = null;
		
		XmlObject result = oagiUtils.getRootNoun(datColRecord, SyncRecordDocument.class);
		if(result != null){
			SyncRecordDocument  syncRecordBOD = (SyncRecordDocument)result;
			machineNo = this.getMachineNo(syncRecordBOD);
		}
		
		return machineNo;
	}
	
//Validating the Numeric Decimals With Number of Decimal Place	
	public void validateDCNumberDecimalFormat(Number numericDecimalDigits, String format , String constantValue)
	{
			// Only numeric text containing a decimal point is checked. For example, 12.345 with 2
			// decimal places has 3 fraction digits, more than 2, so an error is raised. 12.3 with
			// 2 places passes, and so does any value when the places are null or 0.
			if(StringUtils.equalsIgnoreCase(format, "Numeric") && NumberUtils.isNumber(constantValue) && constantValue.indexOf('.') != -1)
			{
				String[] splitter = constantValue.split("\\.");
				
				int afterdecimalLength = splitter[1].length();
				if(numericDecimalDigits != null && numericDecimalDigits.intValue() !=0 )
				{
					if(afterdecimalLength != numericDecimalDigits.intValue())
					{
						if(afterdecimalLength > numericDecimalDigits.intValue())
						{
							// The error shows the value and the decimal places in locale form.
							constantValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(constantValue);
							message.raiseError("MFI_1093C4AB7B0047C19C12052C934B8F22",constantValue,SoluminaUtils.getNumberValueToLocaleSpecific(numericDecimalDigits));
						}
					}
				}
			}
	}
	
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setExternalDataCollectionApplicationDao(
			ExternalDataCollectionApplicationDao externalDataCollectionApplicationDao) {
		this.externalDataCollectionApplicationDao = externalDataCollectionApplicationDao;
	}
	
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
	
	public void setOperation(IOperation operation) {
		this.operation = operation;
	}
	
	public void setInspectionOrderDataCollectionDao(
			IInspectionOrderDataCollectionDao inspectionOrderDataCollectionDao) {
		this.inspectionOrderDataCollectionDao = inspectionOrderDataCollectionDao;
	}
	
}
