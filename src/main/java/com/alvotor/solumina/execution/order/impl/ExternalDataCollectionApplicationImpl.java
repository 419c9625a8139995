/*
 * Takes external data collection values, validates and stores each record, then posts its value
 * into every matching open data collection. File payloads are uploaded before the record is stored
 * so the returned object id is saved with it. postEDC and postEDCFromDispatch both post through
 * executeDataCollection, write a detail row per match and then call updateEDCStatus, which rolls
 * every stored detail into SUCCESS, PARTIAL or FAILURE on the record. DetailStatus carries a
 * per-thread processing message that executeDataCollection sets on failure and its caller reads
 * straight after. Helpers also list the details with error links and open an attached file.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.execution.order.ExternalDataCollectionApplication;
import com.alvotor.solumina.execution.order.ExternalDataCollectionApplicationDao;
import com.alvotor.solumina.execution.order.ExternalDataValue;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.domain.ExternalDatCol;
import com.alvotor.solumina.sfwid.domain.ExternalDatColDetail;
import com.alvotor.solumina.sfwid.domain.SerialOperDatCol;
import com.alvotor.solumina.sfwid.domain.SerialOperDatColId;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;

public class ExternalDataCollectionApplicationImpl implements
		ExternalDataCollectionApplication {

	private ExternalDataCollectionApplicationDao dao = null;
	private ExternalDataCollectionValidator externalDataCollectionValidator = null;
	protected IEvent event = null;
	protected IWrapUtils wrapUtils = null;
	protected IMessage message = null;
	private WorkOrderDao workOrderApplicationDao = null;
	@Reference
	private IFileDataCollection fileDataCollection;
	@Reference
	private IParametricDataCollection parametricDataCollection;

	/**
	 * Overall result stored on the external record by updateEDCStatus, or directly by postEDC when
	 * nothing matches.
	 */
	enum EDCStatus {
		SUCCESS, PARTIAL, FAILURE
	}

	/**
	 * successIncrement counts POSTED and OVERRIDE as one success and ERROR as none, so
	 * updateEDCStatus can total a record's details by summing increments.
	 */
	enum DetailStatus {
		POSTED(1), OVERRIDE(1), ERROR(0);

		/**
		 * Enum constants are single JVM-wide instances, so the message is held per thread to keep
		 * concurrent postings from seeing each other's text.
		 */
		private final ThreadLocal<String> threadProcessingMessage = new ThreadLocal<String>();
		private int successIncrement = 0;

		DetailStatus(int successIncrement) {
			this.successIncrement = successIncrement;
		}

		public String getProcessingMessage() {
			return threadProcessingMessage.get();
		}

		public void setProcessingMessage(String processingMessage) {
			this.threadProcessingMessage.set(processingMessage);
		}

		public int getSuccessIncrement() {
			return successIncrement;
		}
	}

	/**
	 * executable lists statuses that accept data as they are; needOverride lists completed
	 * statuses that accept data only when the caller allows an override. Example: operation
	 * "CLOSE" is accepted with allowOverride true and rejected with false.
	 */
	enum Status {
		ORDER_STATUS(Arrays.asList("IN QUEUE", "ACTIVE"), Arrays
				.asList("CLOSE")), OPERATION_STATUS(Arrays.asList("IN QUEUE",
				"ACTIVE"), Arrays.asList("CLOSE")), SERIAL_STATUS(Arrays
				.asList("IN QUEUE", "ACTIVE", "IN PROCESS"), Arrays
				.asList("COMPLETE"));

		private List executableStatuses = Arrays.asList("");
		private List completedStatuses = Arrays.asList("");

		Status(List executableStatuses, List completedStatuses) {
			this.executableStatuses = executableStatuses;
			this.completedStatuses = completedStatuses;
		}

		public boolean executable(String status) {
			return executableStatuses.contains(status);
		}

		public boolean needOverride(String status) {
			return completedStatuses.contains(status);
		}
	}

	/**
	 * Message used by postEDCFromDispatch to raise a failed posting's processing message as an
	 * error.
	 */
	static String GENERIC_MESSAGE_ID = "MFI_50400";

	private DAO hibernateDao = null;

	public ExternalDataValue newExternalDataCollection() {
		return new ExternalDataValueImpl();
	}

	public List<ProcessingMessage> insertExternalDataCollections(
			final List<ExternalDataValue> externalDatValueList) {
		return insertExternalDataCollections(externalDatValueList, null);
	}

	/**
	 * Records from every value are flattened into one list, and validation runs over the whole
	 * batch before anything is inserted, so one invalid record stops every insert. out, when
	 * given, receives that list after posting, with statuses already set.
	 */
	public List<ProcessingMessage> insertExternalDataCollections(
			final List<ExternalDataValue> externalDatValueList,
			OutputParameter out) {
		List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
		if (CollectionUtils.isNotEmpty(externalDatValueList)) {
			List<ExternalDatCol> edcList = new ArrayList<ExternalDatCol>();
			for (ExternalDataValue externalDataValue : externalDatValueList) {
				// The cast requires values built by newExternalDataCollection; any other
				// ExternalDataValue implementation fails here with ClassCastException.
				edcList.addAll(((ExternalDataValueImpl) externalDataValue)
						.getExternalDatColList());
			}
			validateExternalDataCollection(edcList);
			insertExternalDatCol(edcList);
			postEDC(edcList);
			if (out != null) {
				out.setValue(edcList);
			}
		}
		return messageList;
	}

	protected void insertExternalDatCol(
			final List<ExternalDatCol> externalDataColList) {
		for (ExternalDatCol externalDatCol : externalDataColList) {
			if (StringUtils.equals(externalDatCol.getDataFormat(), "FILE")) {
				// The upload happens before the insert so the row is stored with its file object
				// id.
				String objectId = fileDataCollection.insertAttachedFileInMMObject(externalDatCol.getDataObjectReference(),
						externalDatCol.getDataBinaryData(), null, null);
				externalDatCol.setFileObjectId(objectId);
			}
			dao.insertExternalDatCol(externalDatCol);
		}
	}

	/**
	 * Gathers the Errors of every failing record and throws one ValidationException holding them
	 * all; a null or empty list passes silently.
	 */
	protected void validateExternalDataCollection(
			List<ExternalDatCol> externalDatColList) {
		List<Errors> errorList = new ArrayList<Errors>();
		if (CollectionUtils.isNotEmpty(externalDatColList)) {
			for (ExternalDatCol externalDatCol : externalDatColList) {
				Errors e = externalDataCollectionValidator
						.validate(externalDatCol);
				if (e != null && e.hasErrors()) {
					errorList.add(e);
				}
			}
		}
		if (errorList != null && errorList.size() > 0) {
			throw new ValidationException(errorList.toArray(new Errors[errorList
					.size()]));
		}
	}

	public void postEDC(List<ExternalDatCol> externalDatColList) {
		for (ExternalDatCol edc : externalDatColList) {
			// Each returned map is one available data collection matching the record; a detail row
			// is written for every match.
			List<Map> matchDatColList = dao.selectAvailableDataCollections(edc);
			if (CollectionUtils.isNotEmpty(matchDatColList)) {
				for (Map matchDatCol : matchDatColList) {
					ExternalDatColDetail detailRecord = new ExternalDatColDetail();
					detailRecord.setOrderNo((String) matchDatCol
							.get("ORDER_NO"));
					detailRecord.setOperNo((String) matchDatCol.get("OPER_NO"));
					detailRecord.setStepNo((String) matchDatCol.get("STEP_NO"));
					detailRecord.setDatColTitle((String) matchDatCol
							.get("DAT_COL_TITLE"));
					detailRecord.setOrderId((String) matchDatCol
							.get("ORDER_ID"));
					detailRecord.setOperKey(ConversionUtils
							.toBigDecimal(matchDatCol.get("OPER_KEY")));
					detailRecord.setStepKey(ConversionUtils
							.toBigDecimal(matchDatCol.get("STEP_KEY")));
					detailRecord.setDatColId((String) matchDatCol
							.get("DAT_COL_ID"));
					detailRecord.setSerialId((String) matchDatCol
							.get("SERIAL_ID"));
					detailRecord.setLotId((String) matchDatCol.get("LOT_ID"));
					detailRecord.setExternalDatColId(edc.getExternalDatColId());
					// This lock check sits outside executeDataCollection's try block, so whatever
					// raiseBISError does here is not turned into an ERROR detail.
					String operationLockFlag = workOrderApplicationDao.selectLockFlag((String)matchDatCol.get("ORDER_ID"), 
							ConversionUtils.toBigDecimal(matchDatCol.get("OPER_KEY")));
					if(StringUtils.equalsIgnoreCase(operationLockFlag, "Y")) {
						message.raiseBISError("MFI_9EAA8EC1EA7A4A23BD6BDDA6635C9923", (String) matchDatCol.get("OPER_NO"));
					}
					// allowOverride is false, so an operation or serial already in a completed
					// status ends as an ERROR detail.
					DetailStatus detailStatus = executeDataCollection(
							matchDatCol, edc, false);
					detailRecord.setDatColStatus(detailStatus.toString());
					detailRecord.setProcessingDate(new Date());
					// Only the ERROR path of executeDataCollection sets a message; when present it
					// is stored as a CLOB.
					if (StringUtils.isNotEmpty(detailStatus
							.getProcessingMessage())) {
						detailRecord.setProcessingMsg(hibernateDao
								.createClob(detailStatus.getProcessingMessage()));
					}
					dao.insertExternalDatColDetail(detailRecord);
				}
			} else {
				// updateEDCStatus below recomputes the status from stored details anyway, and with
				// no details it also gives FAILURE.
				edc.setStatus(EDCStatus.FAILURE.toString());
			}
			updateEDCStatus(edc);
		}
	}

    /**
     * Re-posts a single existing detail by id, checking first that its data collection still
     * agrees with the external record, then updates that detail and the record's status.
     */
    public void postEDCFromDispatch(String detailId) 
    {
        ExternalDatColDetail detailRecord = dao.selectExternalDatColDetail(detailId);
        Map datColInfo = null;
        List datCol = dao.selectDataCollectionInfo(detailId);
        if (CollectionUtils.isNotEmpty(datCol)) 
        {
        	datColInfo = (Map) datCol.get(0);
        }
        else 
        {
            message.raiseError("MFI_4A2D3AD0185C4534ADAB600CA1A0AF80");
        }
        
        ExternalDatCol edc = dao.selectExternalDatCol(detailRecord.getExternalDatColId());
        if(edc == null || datColInfo == null)
        {
          message.raiseError("MFI_FCE9F73A9EA641D3B14B52070DB96477");
        }
        else 
        {
        	String[] datColValues = new String[] {
            		(String)datColInfo.get("PART_NO"),
            		(String)datColInfo.get("SERIAL_NO"),
            		(String)datColInfo.get("LOT_NO"),
            		(String)datColInfo.get("VARIABLE_NAME")
            };
          String partNo = edc.getPartNo();
          // Serial and lot fall back to the data collection's own values when the record has none,
          // so a missing one never counts as a mismatch. Example: record serial null and lot "L1"
          // against collection serial "S9" and lot "L1" gives serial "S9", which matches.
          String serialNo = (edc.getSerialNo() == null ? (String)datColInfo.get("SERIAL_NO") : edc.getSerialNo());
          String lotNo = (edc.getLotNo() == null ? (String)datColInfo.get("LOT_NO") : edc.getLotNo());
          String dataPoint = edc.getDataPoint();
            
          String[] edcValues = new String[] {
            		partNo,
            		serialNo,
            		lotNo,
            		dataPoint
            };
           
          int i=0;
          boolean isConsistent = true;
          // Compares part, serial, lot and data point pairwise and stops at the first difference;
          // StringUtils.equals treats two nulls as equal.
          while(isConsistent && i < datColValues.length)
          {
        	  if(!StringUtils.equals(datColValues[i], edcValues[i]))
        	  {
        		  isConsistent = false;
        	  }
        	  i++;
          }
          if(!isConsistent)
          {
        	  message.raiseError("MFI_AC377192F81D439F8C5DFB061D3CACF2");
          }
        }       
        DetailStatus status = executeDataCollection(datColInfo, edc, false);
        // ERROR is raised with its processing message; POSTED and OVERRIDE fall through to update
        // the detail.
        switch(status)
        {
        	case ERROR:
        		message.raiseError(GENERIC_MESSAGE_ID, status.getProcessingMessage());
        		break;
        	default:
        		break;
        }
        detailRecord.setDatColStatus(status.toString());
        detailRecord.setProcessingDate(new Date());
        if(StringUtils.isNotEmpty(status.getProcessingMessage()))
        {
            detailRecord.setProcessingMsg(hibernateDao.createClob(status.getProcessingMessage()));
        }
        dao.updateExternalDatColDetail(detailRecord);
        updateEDCStatus(edc);
    }

	/**
	 * Checks operation and serial status, builds the data collection key from the match, notes
	 * whether a value was already recorded, then posts the record's value and updates file format
	 * and machine info. Returns OVERRIDE if a value existed before, POSTED if not, and ERROR with
	 * a message for any exception, including the status checks, which run inside the try.
	 */
	protected DetailStatus executeDataCollection(final Map matchDatCol,
			final ExternalDatCol edc, boolean allowOverride) {
		DetailStatus status = null;
		try {
			String operationStatus = (String) matchDatCol.get("OPER_STATUS");
			// Example: OPER_STATUS "CLOSE" with allowOverride false is not executable, and
			// needOverride alone does not pass, so the error is raised and ends as ERROR.
			if (!Status.OPERATION_STATUS.executable(operationStatus)
					&& !(Status.OPERATION_STATUS.needOverride(operationStatus) && allowOverride)) {
				message.raiseBISError("MFI_1878EE0DD3FA4E479C80AB5E10F8BCE8", operationStatus);
			}
			String serialStatus = (String) matchDatCol.get("SERIAL_STATUS");
			if (!Status.SERIAL_STATUS.executable(serialStatus)
					&& !(Status.SERIAL_STATUS.needOverride(serialStatus) && allowOverride)) {
				message.raiseBISError("MFI_0F92653389AD4B11AA7177D46E168B3D", serialStatus);
			}
			SerialOperDatColId serialOperDatColId = new SerialOperDatColId();
			serialOperDatColId.setOrderId((String) matchDatCol.get("ORDER_ID"));
			serialOperDatColId.setOperKey(ConversionUtils
					.toBigDecimal(matchDatCol.get("OPER_KEY")));
			serialOperDatColId.setStepKey(ConversionUtils
					.toBigDecimal(matchDatCol.get("STEP_KEY")));
			serialOperDatColId.setDatColId((String) matchDatCol
					.get("DAT_COL_ID"));
			serialOperDatColId.setSerialId((String) matchDatCol
					.get("SERIAL_ID"));
			serialOperDatColId.setLotId((String) matchDatCol.get("LOT_ID"));
			// Read before posting, because afterwards the value always exists and could no longer
			// tell a first posting from a replacement.
			boolean hasDcValue = false;
			SerialOperDatCol serialOperDatCol = dao
					.selectSerialOperationDataCollection(serialOperDatColId);
			if (serialOperDatCol != null
					&& StringUtils.isNotEmpty(serialOperDatCol.getDcvalue())) {
				hasDcValue = true;
			}
			// The flag is set only around the posting call, and the finally clears it even on
			// failure, so later work on this user context does not see it.
			ContextUtil.getUser().getContext()
					.set("CALLED_FROM", "EXTERNAL_FILE_DC");
			try {
				parametricDataCollection.updateDataCollectionExecution(serialOperDatColId.getOrderId(),
								serialOperDatColId.getOperKey(),
								serialOperDatColId.getStepKey(),
								serialOperDatColId.getDatColId(),
								(String) matchDatCol.get("SERIAL_NO"),
								edc.getDataValue(), "Posted from BIS", null,
								null, allowOverride ? StringUtils.upperCase("Override")
										: "Collect Data".toUpperCase(), null,
								null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null,
								null, null,
								edc.getDataObjectReference(),
								edc.getDataBinaryData(), null, null, null, null,
								null, null, null, null, null, null, null);
			} finally {
				ContextUtil.getUser().getContext().set("CALLED_FROM", null);
			}
			// The stored value is read back after posting and used as the key whose file format is
			// updated.
			String dcvalue = dao.selectDcvalue(serialOperDatColId);
			if (StringUtils.equalsIgnoreCase(edc.getDataFormat(), "File")) {
				dao.updateFileFormat(dcvalue, edc.getDataFileFormat());
			}
			dao.updateMachineInfo(serialOperDatColId, edc.getMachineId(), edc
					.getMachineNo());
			if (hasDcValue) {
				status = DetailStatus.OVERRIDE;
			} else {
				status = DetailStatus.POSTED;
			}
		} catch (Exception e) {
			status = DetailStatus.ERROR;
			// DetailStatus is an enum, so this message is shared by every caller on this thread
			// until it is set again.
			if (e instanceof SoluminaException
					|| e instanceof SoluminaApplicationException) {
				status.setProcessingMessage(e.getMessage());
			} else {
				Writer result = new StringWriter();
				PrintWriter printWriter = new PrintWriter(result);
				e.printStackTrace(printWriter);
				status.setProcessingMessage(result.toString());
			}
		}
		return status;
	}

	/**
	 * Counts all stored details of the record, not only those written in this call. Example: 2
	 * POSTED and 1 ERROR gives 2 of 3, so PARTIAL; 0 of 3 gives FAILURE. valueOf throws if a
	 * stored status is not one of the three names.
	 */
	protected void updateEDCStatus(final ExternalDatCol edc) {
		List<ExternalDatColDetail> detailList = dao
				.selectExternalDatColDetailList(edc);
		if (detailList.size() == 0) {
			edc.setStatus(EDCStatus.FAILURE.toString());
		} else {
			int successCount = 0;
			for (ExternalDatColDetail detail : detailList) {
				successCount += DetailStatus.valueOf(detail.getDatColStatus())
						.getSuccessIncrement();
			}
			if (successCount == detailList.size()) {
				edc.setStatus(EDCStatus.SUCCESS.toString());
			} else if (successCount == 0) {
				edc.setStatus(EDCStatus.FAILURE.toString());
			} else {
				edc.setStatus(EDCStatus.PARTIAL.toString());
			}
		}
		dao.updateExternalDatCol(edc);
	}

	/**
	 * Adds BIS_NOTE and DC_APPLIED to each detail row: ERROR gets a red hypertext link carrying
	 * the error text, while POSTED and OVERRIDE get their plain status. Rows with any other status
	 * are returned unchanged.
	 */
	public List selectExternalDataCollectionDetails(
			final String externalDatColId) {
		List returnList = new ArrayList();
		List list = dao.selectExternalDataCollectionDetails(externalDatColId);

		ListIterator iter = list.listIterator();

		while (iter.hasNext()) {
			String nlsRow = "";
			String udvName = null;
			Map map = (Map) iter.next();
			String bisNote;
			String status = (String) map.get("datColStatus");
			String errorText = (String) map.get("processingMsg");
			if (StringUtils.equals(status, "ERROR")) {
				bisNote = status;
				// StringUtils.substring keeps at most the first 4000 characters and returns null
				// for null text.
				nlsRow = "TEXT=" + wrapUtils.wrapValue(StringUtils.substring(errorText, 0, 4000));
				udvName = event.linkUdv("MFI_E605DAA67383433E916F99883E18DED7","Insert",bisNote,"HYPERTEXT","","RED",nlsRow);
				map.put("BIS_NOTE", udvName);
				map.put("DC_APPLIED", "Error");				
			} else if (StringUtils.equals(status, "POSTED")
					|| StringUtils.equals(status, "OVERRIDE")) {
				bisNote = status;
				map.put("BIS_NOTE", bisNote);
				if (StringUtils.equals(status, "POSTED")) {
					map.put("DC_APPLIED", "Posted");
				} else if (StringUtils.equals(status, "OVERRIDE")) {
					map.put("DC_APPLIED", "Override");
				} 
			}
			returnList.add(map);
		}
		return returnList;
	}

	/**
	 * Opens the record's attached file in the side panel; nothing happens when no file object id
	 * is stored.
	 */
	public void showExternalDataCollectionFileInSidePanel(
			final String externalDatColId) {
		Map map = dao.selectExternalDataCollectionFile(externalDatColId);
		String objectId = (String) map.get("FILE_OBJECT_ID");
		if (objectId != null) {
			String command = "LinkInvoke(SideNotes(@SubConfig=Slide,OBJECT_ID="
					+ objectId + "))";
			event.launchTool(command);
		}
	}

	public ExternalDataCollectionValidator getExternalDataCollectionValidator() {
		return externalDataCollectionValidator;
	}

	public void setExternalDataCollectionValidator(
			ExternalDataCollectionValidator machineDataCollectionValidator) {
		this.externalDataCollectionValidator = machineDataCollectionValidator;
	}

	public ExternalDataCollectionApplicationDao getExternalDataCollectionApplicationDao() {
		return dao;
	}

	public void setExternalDataCollectionApplicationDao(
			ExternalDataCollectionApplicationDao machineDataCollectionApplicationDao) {
		this.dao = machineDataCollectionApplicationDao;
	}

	/**
	 * Sets the same field as setExternalDataCollectionApplicationDao, so whichever runs last wins.
	 */
	public void setDao(ExternalDataCollectionApplicationDao dao) {
		this.dao = dao;
	}

	public IEvent getEvent() {
		return event;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public IWrapUtils getWrapUtils() {
		return wrapUtils;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public IMessage getMessage() {
		return message;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setWorkOrderApplicationDao(
			WorkOrderDao workOrderApplicationDao) {
		this.workOrderApplicationDao = workOrderApplicationDao;
	}

	public DAO getHibernateDao() {
		return hibernateDao;
	}

	public void setHibernateDao(DAO hibernateDao) {
		this.hibernateDao = hibernateDao;
	}

}
