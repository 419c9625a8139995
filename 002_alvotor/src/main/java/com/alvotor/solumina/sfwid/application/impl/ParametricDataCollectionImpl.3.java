package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.UncategorizedSQLException;

public class ParametricDataCollectionImpl extends AbstractDataCollectionImpl implements
		IParametricDataCollection
{
	/** The data collection dao. */
	private IDataCollectionDao dataCollectionDao = null;

	protected Map<String, Map<String, Object>> setDCCentricDataCollectionInformationForGroupJob(String crossOrderFlag,
			ParametricDataCollectionBatch batch, Map<String, Map<String, Object>> operationDataCollectionInfos,
			Object[][] batchParameters)
	{
		Map<String, Map<String, Object>> orderSetMap = new HashMap<String, Map<String, Object>>();
		Map<String, Object> orderDetailsMap = new HashMap<String, Object>();
		List<Map<String, Object>> groupJobSerials = dataCollectionDao.getGroupJobSerials(batch.groupJobNo);
		// With no serials for the group job the size is 0, the new array is empty and the inner
		// loop never runs, so nothing is processed.
		batch.groupJobSize = groupJobSerials.size();
		int batchSize = batch.rows.length;
		int currentIndex = 0;
		// The incoming rows array is replaced by one sized for every input row times every group
		// job serial, so the original rows are discarded. Slots fill input-row-major: 3 input rows
		// and 4 serials give 12 rows, and input row i with serial j lands at i*4 + j.
		batch.rows = new ParametricDataCollectionRow[batchSize * batch.groupJobSize];
		for (int i = 0; i < batchSize; i++)
		{
			for (int j = 0; j < batch.groupJobSize; j++)
			{
				Map<String, Object> groupJobSerial = groupJobSerials.get(j);
				ParametricDataCollectionRow row = new ParametricDataCollectionRow();
				batch.rows[currentIndex++] = row;
				row.orderId = (String) groupJobSerial.get("ORDER_ID");
				row.operationKey = (Number) groupJobSerial.get("OPER_KEY");
				row.stepKey = (Number) batchParameters[i][2];

				// Rows sharing order, operation and step share one details map. A null part
				// becomes the text "null" in the key.
				String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
				HashSet<String> unitSet;
				OrderDesc order;
				// A cached entry reuses its unit set, so units from every row with the same key
				// accumulate in one set, and the order is loaded only once per key.
				if (orderSetMap.get(key) != null)
				{
					orderDetailsMap = orderSetMap.get(key);
					unitSet = (HashSet<String>) orderDetailsMap.get("UNIT_SET");
					order = (OrderDesc) orderDetailsMap.get("ORDER_DESC");
				}
				else
				{
					// The lookup and the reads below it sit outside the try, so a failure here
					// ends the whole method instead of being recorded on the row.
					order = (OrderDesc) dao.get(OrderDesc.class, row.orderId);
					String orderSerialFlag = order.getSerialFlag() ? "Y" : "N";
					String orderLocationId = (order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId());
					String externalErpOrderNo = order.getExternalErpNumber();
					String operationOverlapFlag = order.getOperationOverlapFlag() ? "Y" : "N";
					String orderPartNumber = order.getPartNo();
					String orderItemId = order.getItemId();
					Number orderQuantity = order.getOrderQty();
					Number orderScrapQuantity = order.getOrderScrapQty();
					String orderProgram = order.getProgram();
					orderDetailsMap = new HashMap<String, Object>();
					orderDetailsMap.put("ORDER_ID", row.orderId);
					orderDetailsMap.put("OPER_KEY", row.operationKey);
					orderDetailsMap.put("STEP_KEY", row.stepKey);
					orderDetailsMap.put("ORDER_DESC", order);
					orderDetailsMap.put("ORDER_SERIAL_FLAG", orderSerialFlag);
					orderDetailsMap.put("ORDER_LOCATION_ID", orderLocationId);
					orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", externalErpOrderNo);
					orderDetailsMap.put("OPER_OVERLAP_FLAG", operationOverlapFlag);
					orderDetailsMap.put("ORDER_PART_NUMBER", orderPartNumber);
					orderDetailsMap.put("ORDER_ITEM_ID", orderItemId);
					orderDetailsMap.put("ORDER_QTY", orderQuantity);
					orderDetailsMap.put("ORDER_SCRAP_QTY", orderScrapQuantity);
					orderDetailsMap.put("ORDER_PROGRAM", orderProgram);
					unitSet = new HashSet<String>();
				}
				try
				{
					// The control type must be set first, because it puts UNIT_SET into the
					// details map that later rows with the same key read back.
					setOrderControlAndPrepareUnitSetForGroupJob(crossOrderFlag, batch, order, unitSet, orderDetailsMap, groupJobSerial,
							row);

					// The map is stored only after unit handling succeeds, so a failed first row
					// for a key leaves it uncached and the next row loads the order again.
					orderSetMap.put(key, orderDetailsMap);
					setParametricDataCollectionRowFromBatch(batchParameters, i, row);
					Map operationDataCollectionInformation = operationDataCollectionInfos.get(row.dataCollectionId);
					row.dataCollectionInformation = operationDataCollectionInformation;
					// The reference id is overwritten by each row, so the batch keeps the last
					// processed row's value.
					batch.referenceId = (String) row.dataCollectionInformation.get("REF_ID");

					// The contains check compares maps by equality, which keeps each distinct data
					// collection info in the list once.
					if (!batch.operationDataCollectionInformations.contains(row.dataCollectionInformation))
					{
						batch.operationDataCollectionInformations.add(row.dataCollectionInformation);
					}

					// A skipped row's value becomes N/A before the locale step, so the check below
					// leaves it unconverted.
					if (StringUtils.equalsIgnoreCase(row.skipFlag, "Y"))
					{
						row.dcValue = "N/A";
						row.fileName = "N/A";
					}

					if (!StringUtils.equalsIgnoreCase(row.dcValue, "N/A"))
					{
						row.dcValue = assignValuesBasedOnLocale(operationDataCollectionInformation, row.dcValue);
					}
				}
				catch (SoluminaException e)
				{
					// Errors are kept per row instead of thrown, so one bad row does not stop the
					// remaining rows.
					row.error = e;
				}
				catch (UncategorizedSQLException ex)
				{
					// The wrapped SQL exception is passed on rather than the Spring wrapper.
					row.error = new SoluminaException(ex.getSQLException());
				}
				catch (Exception e)
				{
					// Only the message of other exceptions is kept.
					row.error = new SoluminaException(e.getMessage());
				}
				finally
				{
					// This runs for every row, whether it succeeded or failed.
					row.getResult();
				}
			}
		}
		return orderSetMap;
	}

	/**
	 * Picks the unit number source from the order's control type. Serial is tested before lot. The
	 * cross order flag matters only when the order is neither serial nor lot. The batch control
	 * type takes the value set by the last row processed.
	 */
	protected void setOrderControlAndPrepareUnitSetForGroupJob(String crossOrderFlag, ParametricDataCollectionBatch batch,
			OrderDesc order, HashSet<String> unitSet, Map<String, Object> orderDetailsMap, Map<String, Object> groupJobSerial,
			ParametricDataCollectionRow row)
	{
		if (order.isSerial())
		{
			batch.orderControlType = "SERIAL";
			row.unitNo = (String) groupJobSerial.get("SERIAL_NO");
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "SERIAL");
		}
		else if (order.isLot())
		{
			batch.orderControlType = "LOT";
			row.unitNo = (String) groupJobSerial.get("LOT_NO");
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "LOT");
		}
		else
		{
			batch.orderControlType = "NONE";
			if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y"))
			{
				// In cross order mode the order number itself serves as the unit.
				row.unitNo = order.getOrderNo();
			}
			else
			{
				row.unitNo = (String) groupJobSerial.get("LOT_NO");
			}
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "NONE");
		}
	}

	/**
	 * Builds one row per input row. The batch rows array must already be sized to match the
	 * parameters. Columns 0, 1 and 2 hold order id, operation key and step key.
	 */
	protected Map<String, Map<String, Object>> setOrderDetailsFromOrderBatchRow(String crossOrderFlag,
			ParametricDataCollectionBatch batch, Map<String, Map<String, Object>> operationDataCollectionInfos,
			Object[][] batchParameters)
	{
		Map<String, Map<String, Object>> orderSetMap = new HashMap<String, Map<String, Object>>();
		Map<String, Object> orderDetailsMap = new HashMap<String, Object>();

		for (int i = 0; i < batch.rows.length; i++)
		{

			ParametricDataCollectionRow row = new ParametricDataCollectionRow();
			batch.rows[i] = row;
			row.orderId = (String) batchParameters[i][0];
			row.operationKey = (Number) batchParameters[i][1];
			row.stepKey = (Number) batchParameters[i][2];
			String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
			HashSet<String> unitSet;
			OrderDesc order;
			if (orderSetMap.get(key) != null)
			{
				orderDetailsMap = orderSetMap.get(key);
				unitSet = (HashSet<String>) orderDetailsMap.get("UNIT_SET");
				order = (OrderDesc) orderDetailsMap.get("ORDER_DESC");
			}
			else
			{
				// The lookup sits outside the try, so a failure here ends the whole method instead
				// of marking one row.
				order = (OrderDesc) dao.get(OrderDesc.class, row.orderId);
				orderDetailsMap = new HashMap<String, Object>();
				orderDetailsMap.put("ORDER_ID", row.orderId);
				orderDetailsMap.put("OPER_KEY", row.operationKey);
				orderDetailsMap.put("STEP_KEY", row.stepKey);
				orderDetailsMap.put("ORDER_DESC", order);
				unitSet = new HashSet<String>();
			}
			try
			{
				checkAndSetOrderControlTypeAndUnitNo(crossOrderFlag, batch, batchParameters, order, unitSet, orderDetailsMap, i, row);
				// Unlike the group job path, order attributes are read for every row and put into
				// the details map again, even when it came from the cache.
				String orderSerialFlag = order.getSerialFlag() ? "Y" : "N";
				String orderLocationId = (order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId());
				String externalErpOrderNo = order.getExternalErpNumber();
				String operationOverlapFlag = order.getOperationOverlapFlag() ? "Y" : "N";
				String orderPartNumber = order.getPartNo();
				String orderItemId = order.getItemId();
				Number orderQuantity = order.getOrderQty();
				Number orderScrapQuantity = order.getOrderScrapQty();
				String orderProgram = order.getProgram();
				orderDetailsMap.put("ORDER_SERIAL_FLAG", orderSerialFlag);
				orderDetailsMap.put("ORDER_LOCATION_ID", orderLocationId);
				orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", externalErpOrderNo);
				orderDetailsMap.put("OPER_OVERLAP_FLAG", operationOverlapFlag);
				orderDetailsMap.put("ORDER_PART_NUMBER", orderPartNumber);
				orderDetailsMap.put("ORDER_ITEM_ID", orderItemId);
				orderDetailsMap.put("ORDER_QTY", orderQuantity);
				orderDetailsMap.put("ORDER_SCRAP_QTY", orderScrapQuantity);
				orderDetailsMap.put("ORDER_PROGRAM", orderProgram);
				// The map is stored only after the control type check succeeds, so a failure
				// leaves the key uncached.
				orderSetMap.put(key, orderDetailsMap);
				setParametricDataCollectionRowFromBatch(batchParameters, i, row);
				
				// Set the value and the file name to N/A when the row is skipped
				if (StringUtils.equalsIgnoreCase(row.skipFlag,"Y"))
				{
					row.dcValue = "N/A";
					row.fileName = "N/A";
				}
				
				Map<String, Object> operationDataCollectionInformation = operationDataCollectionInfos.get(row.dataCollectionId);
				row.dataCollectionInformation = operationDataCollectionInformation;
				batch.referenceId = (String) row.dataCollectionInformation.get("REF_ID");

				if (!StringUtils.equalsIgnoreCase(row.dcValue, "N/A"))
				{
					row.dcValue = assignValuesBasedOnLocale(operationDataCollectionInformation, row.dcValue);
				}
				
				if (!batch.operationDataCollectionInformations.contains(row.dataCollectionInformation))
				{
					batch.operationDataCollectionInformations.add(row.dataCollectionInformation);
				}
			}
			catch (SoluminaException e)
			{
				row.error = e;
			}
			catch (UncategorizedSQLException ex)
			{

				row.error = new SoluminaException(ex.getSQLException());
			}
			catch (Exception e)
			{
				row.error = new SoluminaException(e.getMessage());
			}
			finally
			{
				row.getResult();
			}
		}
		return orderSetMap;
	}

	/**
	 * Maps the fixed column layout of one parameter row. Indexes 3, 7 to 39, 41 to 47, 49, 50, 58,
	 * 59 and 62 are read here. Flags sit at 30 to 34 and dates at 35 to 39, so the assignment
	 * order does not follow column order. Columns 4 to 6 are read by the control type check.
	 */
	protected void setParametricDataCollectionRowFromBatch(Object[][] batchParameters, int i, ParametricDataCollectionRow row)
	{
		row.dataCollectionId = (String) batchParameters[i][3];
		row.dcValue = (String) batchParameters[i][7];
		row.comments = (String) batchParameters[i][8];
		row.dataCollectionCertification = (String) batchParameters[i][9];
		row.ucfSerialOperDataCollectionVch1 = (String) batchParameters[i][10];
		row.ucfSerialOperDataCollectionVch2 = (String) batchParameters[i][11];
		row.ucfSerialOperDataCollectionVch3 = (String) batchParameters[i][12];
		row.ucfSerialOperDataCollectionVch4 = (String) batchParameters[i][13];
		row.ucfSerialOperDataCollectionVch5 = (String) batchParameters[i][14];
		row.ucfSerialOperDataCollectionVch6 = (String) batchParameters[i][15];
		row.ucfSerialOperDataCollectionVch7 = (String) batchParameters[i][16];
		row.ucfSerialOperDataCollectionVch8 = (String) batchParameters[i][17];
		row.ucfSerialOperDataCollectionVch9 = (String) batchParameters[i][18];
		row.ucfSerialOperDataCollectionVch10 = (String) batchParameters[i][19];
		row.ucfSerialOperDataCollectionVch11 = (String) batchParameters[i][20];
		row.ucfSerialOperDataCollectionVch12 = (String) batchParameters[i][21];
		row.ucfSerialOperDataCollectionVch13 = (String) batchParameters[i][22];
		row.ucfSerialOperDataCollectionVch14 = (String) batchParameters[i][23];
		row.ucfSerialOperDataCollectionVch15 = (String) batchParameters[i][24];
		row.ucfSerialOperDataCollectionNumber1 = (Number) batchParameters[i][25];
		row.ucfSerialOperDataCollectionNumber2 = (Number) batchParameters[i][26];
		row.ucfSerialOperDataCollectionNumber3 = (Number) batchParameters[i][27];
		row.ucfSerialOperDataCollectionNumber4 = (Number) batchParameters[i][28];
		row.ucfSerialOperDataCollectionNumber5 = (Number) batchParameters[i][29];
		row.ucfSerialOperDataCollectionDate1 = (Date) batchParameters[i][35];
		row.ucfSerialOperDataCollectionDate2 = (Date) batchParameters[i][36];
		row.ucfSerialOperDataCollectionDate3 = (Date) batchParameters[i][37];
		row.ucfSerialOperDataCollectionDate4 = (Date) batchParameters[i][38];
		row.ucfSerialOperDataCollectionDate5 = (Date) batchParameters[i][39];
		row.ucfSerialOperDataCollectionFlag1 = (String) batchParameters[i][30];
		row.ucfSerialOperDataCollectionFlag2 = (String) batchParameters[i][31];
		row.ucfSerialOperDataCollectionFlag3 = (String) batchParameters[i][32];
		row.ucfSerialOperDataCollectionFlag4 = (String) batchParameters[i][33];
		row.ucfSerialOperDataCollectionFlag5 = (String) batchParameters[i][34];
		row.ucfSerialOperDataCollectionVch2551 = (String) batchParameters[i][41];
		row.ucfSerialOperDataCollectionVch2552 = (String) batchParameters[i][42];
		row.ucfSerialOperDataCollectionVch2553 = (String) batchParameters[i][43];
		row.ucfSerialOperDataCollectionVch40001 = (String) batchParameters[i][44];
		row.ucfSerialOperDataCollectionVch40002 = (String) batchParameters[i][45];
		row.fileName = (String) batchParameters[i][46];
		row.fileData = (byte[]) batchParameters[i][47];
		row.secondLoginUser = (String) batchParameters[i][49];
		row.skipFlag = (String) batchParameters[i][50];
		row.availableQty = (Number) batchParameters[i][58];
		row.completeQty = (Number) batchParameters[i][59];
		row.acceptReject = (String) batchParameters[i][62];
	}

	/**
	 * Column 5 holds the serial number, column 4 the lot number, and column 6 the cross order
	 * unit.
	 */
	protected void checkAndSetOrderControlTypeAndUnitNo(String crossOrderFlag, ParametricDataCollectionBatch batch, Object[][] batchParameters,
			OrderDesc order, HashSet<String> unitSet, Map orderDetailsMap, int i, ParametricDataCollectionRow row)
	{
		if (order.isSerial())
		{
			batch.orderControlType = "SERIAL";
			row.unitNo = (String) batchParameters[i][5];
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "SERIAL");

		}
		else if (order.isLot())
		{
			batch.orderControlType = "LOT";
			row.unitNo = (String) batchParameters[i][4];
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "LOT");
		}
		else
		{
			batch.orderControlType = "NONE";
			if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y"))
			{
				// In cross order mode an uncontrolled order takes its unit from column 6 instead
				// of the lot column.
				row.unitNo = (String) batchParameters[i][6];
			}
			else
			{
				row.unitNo = (String) batchParameters[i][4];
			}
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "NONE");
		}

	}

	/**
	 * Builds and checks a separate batch for the pre-CDC case, reusing the serial oper data collection infos of the given
	 * batch when both cover the same order, operation, step and reference.
	 */
	protected void exeForPreCDCFlagTrue(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String lotNumberList, String serialNumberList, String orderNumberList, String value, String comments,
			String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2,
			String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5,
			String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8,
			String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11,
			String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14,
			String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2,
			Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5,
			String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3,
			String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1,
			Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4,
			Date ucfSerialOperDataCollectionDate5, String calledFrom, String ucfSerialOperDataCollectionVch2551,
			String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553,
			String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData,
			String oldUserId, String secondLoginUser, String skip, String crossOrderFlag, String orientationFlag, Number availableQty,
			Number completeQty, boolean preCDCFlag, String acceptReject, ParametricDataCollectionBatch batch)
	{
		// A separate batch keeps the pre-CDC check from changing the rows and state of the given
		// batch.
		ParametricDataCollectionBatch batch1 = new ParametricDataCollectionBatch();

		HashSet<String> unitSet = setBatchValues(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, serialNumberList,
				orderNumberList, value, comments, dataCollectionCertification, ucfSerialOperDataCollectionVch1,
				ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4,
				ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7,
				ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10,
				ucfSerialOperDataCollectionVch11, ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13,
				ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15, ucfSerialOperDataCollectionNumber1,
				ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
				ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2,
				ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5,
				ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3,
				ucfSerialOperDataCollectionDate4, ucfSerialOperDataCollectionDate5, calledFrom, ucfSerialOperDataCollectionVch2551,
				ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001,
				ucfSerialOperDataCollectionVch40002, fileName, fileData, oldUserId, secondLoginUser, skip, crossOrderFlag, availableQty,
				completeQty, acceptReject, batch1);
		ArrayList<String> unitList = new ArrayList<String>();
		for (String s : unitSet)
		{
			String[] units = s.split(";");
			for (String ss : units)
			{
				unitList.add(ss);
			}
		}

		// Cross order batches take serial and lot data by data collection id and orientation.
		// Other batches take it from the parent order set map built by setBatchValues.
		if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y"))
		{
			selectCrossOrderSerialLotInfos(batch1, dataCollectionId, orientationFlag);
		}
		else
		{
			selectParentSerialLotInformations(batch1, batch1.ordersetMap);
		}

		// The given batch's infos are shared only when order id, operation key, step key and
		// reference id all match. A null key on either side prevents sharing. Keys are compared by
		// intValue, so fractional parts are ignored.
		if (batch != null && StringUtils.equalsIgnoreCase(batch1.currentOrderId, batch.currentOrderId) && batch1.stepKey != null
				&& batch.stepKey != null && batch1.operationKey != null && batch.operationKey != null
				&& batch1.stepKey.intValue() == batch.stepKey.intValue()
				&& StringUtils.equalsIgnoreCase(batch1.referenceId, batch.referenceId)
				&& batch1.operationKey.intValue() == batch.operationKey.intValue())
		{
			// This marks the pre-CDC batch as sharing the same data collection infos as the given
			// batch.
			batch1.isCDCVarInSameGrd = true;
			batch1.serialOperDataCollectionInfos = batch.serialOperDataCollectionInfos;
		}

		checkParametricDataCollectionBatch(batch1, preCDCFlag);
	}

}
