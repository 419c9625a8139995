/*
 * Computes U-chart statistics (defects per unit) for a part number and part change, stores them on
 * an operation record, and flags out-of-control conditions. checkSufficientPopulation decides
 * whether enough closed operations exist; getUbar gives the centre line; the control limits are
 * ubar ± 3·sqrt(ubar / order quantity), with the lower limit clamped at zero. setUChartValues and
 * resetUChartValues chain these calls after a discrepancy changes, then write the values through
 * the DAO and either raise or clear the out-of-control state. Report level "P" or "S" works on a
 * given operation number; any other level works on each order's first operation. All collaborators
 * are injected through setters and must be set before any method runs.
 */
package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfrpt.application.IReport;
import com.alvotor.solumina.sfrpt.application.IUChartPackage;
import com.alvotor.solumina.sfrpt.dao.IUChartDao;
import com.alvotor.solumina.sfrpt.dao.IUChartPackageDao;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IOoc;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.math.util.MathUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * 
 * Implementation for U Chart Package.
 * 
 */
public class UChartPackageImpl implements IUChartPackage {

	/**
	 * Source of the counts and quantities behind the chart, and the target of every write of ubar,
	 * limits and out-of-control fields.
	 */
	private IUChartPackageDao uChartPackageDao = null;
	private IUChartDao uChartDao = null;
	private IReport report = null;
	private IEvent event = null;
	private IOoc ooc = null;
	private IHold hold = null;
	private IValidator validator = null;
	private IOperationDao operationDao = null;
	private IOrderDao orderDao = null;

	@Reference
	private IWrapUtils wrapUtils = null;

	/**
	 * Returns "Y" only when the DAO counts at least five operations with status "CLOSE" in the
	 * window; otherwise returns "N".
	 */
	@Override
	public String checkSufficientPopulation(String partNumber, String partChange, String operationNumber,
			Date uChartStartDate, String reportLevel) {
		String sufficientPopulation = "N";

		if (uChartStartDate != null) {
			// The start date is cut to midnight and then moved back one day, so a start of 14:30
			// on some day reaches the DAO as midnight of the day before. getUbar shifts the date
			// the same way, so both methods query the same window.
			uChartStartDate = DateUtils.truncate(uChartStartDate, Calendar.DAY_OF_MONTH);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(uChartStartDate);
			calendar.add(Calendar.DATE, -1);
			uChartStartDate = calendar.getTime();
		}
		
		// "P" and "S" count per operation number; every other level uses the overload that takes
		// no operation number.
		if (StringUtils.equals(reportLevel, "P") || 
				StringUtils.equals(reportLevel, "S")) {
			int uChartOperationCount = uChartPackageDao.selectUChartOperationCount(partNumber, partChange, uChartStartDate,
					operationNumber, "CLOSE");
			// Four closed operations give "N"; five or more give "Y".
			if (uChartOperationCount >= 5) {
				sufficientPopulation = "Y";
			}
		} else {
			int uChartOperationCount = uChartPackageDao.selectUChartOperationCount(partNumber, partChange, "CLOSE", uChartStartDate);
			if (uChartOperationCount >= 5) {
				sufficientPopulation = "Y";
			}
		}

		return sufficientPopulation;
	}

	/**
	 * Divides the order's affected quantity by its order quantity. For example, 3 affected units
	 * on an order of 12 give 0.25. An empty DAO result yields null, and a zero order quantity
	 * throws ArithmeticException to the caller.
	 */
	public Number getDefectPerUnit(String orderId, String operationNumber, String reportLevel)
	{
		Number retVal = null;
		Number totalDefectCount = null;
		Number orderQuantity = null;

		try
		{
			orderQuantity = orderDao.selectOrderQuantity(orderId);
			if (StringUtils.equals(reportLevel, "P") || 
					StringUtils.equals(reportLevel, "S")) {
				// -1 is the same value this class uses as the step key for operation-level rows.
				totalDefectCount = uChartPackageDao.selectTotalAffectedQuantity(orderId, operationNumber, NumberUtils.INTEGER_MINUS_ONE, "CANCEL");
			} else {
				totalDefectCount = uChartPackageDao.selectTotalAffectedQuantity(orderId, "CANCEL");
			}
			// Double division by zero would quietly give Infinity or NaN, so a zero quantity is
			// turned into an exception here.
			if( orderQuantity.doubleValue() == 0 ) throw new ArithmeticException();
			retVal = new Double(totalDefectCount.doubleValue() / orderQuantity.doubleValue());
		}
		catch(EmptyResultDataAccessException e)
		{
			retVal = null;
		}
		return retVal;
	}

	/**
	 * Returns total defects divided by total order quantity over the population. For example, 6
	 * defects across orders totalling 40 units give a ubar of 0.15. A zero population throws
	 * ArithmeticException.
	 */
	@Override
	public Number getUbar(String partNumber, String partChange, String operationNumber, Date uChartStartDate, String reportLevel)
	{
		Number populationQuantity = null;
		Number defectiveQuantity = NumberUtils.INTEGER_ZERO;

		if (uChartStartDate != null) {
			uChartStartDate = DateUtils.truncate(uChartStartDate, Calendar.DAY_OF_MONTH);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(uChartStartDate);
			calendar.add(Calendar.DATE, -1);
			uChartStartDate = calendar.getTime();
		}

		if (StringUtils.equals(reportLevel, "P") || 
				StringUtils.equals(reportLevel, "S")) {
			populationQuantity = uChartPackageDao.selectTotalOrderQuantity(partNumber, partChange, operationNumber, uChartStartDate);
			defectiveQuantity = uChartPackageDao.selectTotalAffectedQuantity(partNumber, partChange, operationNumber, uChartStartDate, "N", "CANCEL");
		} else {
			// At levels other than "P" and "S", defects are summed only from discrepancy rows
			// whose OPER_KEY matches their order's first operation; rows on later operations add
			// nothing.
			populationQuantity = uChartPackageDao.selectTotalOrderQuantity(partNumber, partChange, uChartStartDate);
			List uChartOperationAndDiscrepancyItemList = uChartPackageDao.selectUChartOperationAndDiscrepancyItem(partNumber, partChange, uChartStartDate,
					"CANCEL", "N");

			for (Iterator uChartOperationAndDiscrepancyItemIterator = uChartOperationAndDiscrepancyItemList
					.listIterator(); uChartOperationAndDiscrepancyItemIterator.hasNext();) {
				Map uChartOperationAndDiscrepancyItemMap = (Map) uChartOperationAndDiscrepancyItemIterator
						.next();

				String orderId = (String) uChartOperationAndDiscrepancyItemMap.get("ORDER_ID");
				Number operationKey = (Number) uChartOperationAndDiscrepancyItemMap.get("OPER_KEY");
				Number defectCount = (Number) uChartOperationAndDiscrepancyItemMap.get("DEFECT_COUNT");

				Number firstOperationKey = getFirstOperation(orderId);
				// The keys are compared as doubles because the two Number values may be of
				// different concrete types.
				if (firstOperationKey != null && operationKey != null && firstOperationKey.doubleValue() == operationKey.doubleValue()) {
					if (defectCount != null) {
						defectiveQuantity = new Double(defectiveQuantity.doubleValue() + defectCount.doubleValue());
					}
				}
			}
		}

		if (populationQuantity.doubleValue() == 0) {
			throw new ArithmeticException();
		} else {
			return new Double(defectiveQuantity.doubleValue() / populationQuantity.doubleValue());
		}

	}

	/**
	 * UCL = ubar + 3·sqrt(ubar / n). With ubar 0.15 and n 10: sqrt(0.015) ≈ 0.1225, times 3 ≈
	 * 0.367, so UCL ≈ 0.517. A null input gives null, and n of zero throws.
	 */
	public Number getUpperControlLimit(Number orderQuantity, Number ubar)
	{
		Number upperControlLimit = null;

		if (orderQuantity != null && orderQuantity.doubleValue() == 0) {
			throw new ArithmeticException();
		} else {
			if (ubar != null && orderQuantity != null) {
				upperControlLimit = new Double(ubar.doubleValue()
						+ 3 * Math.sqrt(ubar.doubleValue() / orderQuantity.doubleValue()));
			}
		}
		
		return upperControlLimit;
	}
	
	/**
	 * LCL = ubar − 3·sqrt(ubar / n), raised to 0 when negative. With ubar 0.15 and n 10: 0.15 −
	 * 0.367 = −0.217, which becomes 0.
	 */
	public Number getLowerControlLimit(Number orderQuantity, Number ubar) {
		Number lowerControlLimit = null;

		if (orderQuantity != null && orderQuantity.doubleValue() == 0) {
			throw new ArithmeticException();
		} else {
			if (ubar != null && orderQuantity != null) {
				lowerControlLimit = new Double(ubar.doubleValue()
						- 3 * Math.sqrt(ubar.doubleValue() / orderQuantity.doubleValue()));
				
				if (lowerControlLimit.doubleValue() < 0) {
					lowerControlLimit = NumberUtils.INTEGER_ZERO;
				}
			}
		}
		
		return lowerControlLimit;
	}
	
	/**
	 * Takes part number, part change and order quantity from the order record. Returns null unless
	 * the population is sufficient, then applies the same formula as the Number overload.
	 */
	public Number getUpperControlLimit(String orderId, String operationNumber, Date uChartStartDate, String reportLevel) {
		Number upperControlLimit = null;
		
		Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
		String partNumber = (String) orderDescriptionMap.get("PART_NO");
		String partChange = (String) orderDescriptionMap.get("PART_CHG");
		Number orderQuantity = (Number) orderDescriptionMap.get("ORDER_QTY");
		
		String sufficientPopulation = checkSufficientPopulation(partNumber, partChange,
				operationNumber, uChartStartDate, reportLevel);

		if (StringUtils.equals(sufficientPopulation, "Y")) {
			Number ubar = getUbar(partNumber, partChange, operationNumber, uChartStartDate, reportLevel);
			
			if (orderQuantity != null && orderQuantity.doubleValue() == 0) {
				throw new ArithmeticException();
			} else {
				if (ubar != null && orderQuantity != null) {
					upperControlLimit = new Double(ubar.doubleValue()
							+ 3 * Math.sqrt(ubar.doubleValue() / orderQuantity.doubleValue()));
				}
			}
		}
		
		return upperControlLimit;

	}

	/**
	 * Same lookup and population check as the upper-limit overload, with the lower formula and its
	 * clamp at zero.
	 */
	public Number getLowerControlLimit(String orderId, String operationNumber, Date uChartStartDate, String reportLevel) {
		Number lowerControlLimit = null;

		Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
		String partNumber = (String) orderDescriptionMap.get("PART_NO");
		String partChange = (String) orderDescriptionMap.get("PART_CHG");
		Number orderQuantity = (Number) orderDescriptionMap.get("ORDER_QTY");
		
		String sufficientPopulation = checkSufficientPopulation(partNumber, partChange,
				operationNumber, uChartStartDate, reportLevel);
		
		if (StringUtils.equals(sufficientPopulation, "Y")) {
			Number ubar = getUbar(partNumber, partChange, operationNumber, uChartStartDate, reportLevel);
			
			if (orderQuantity != null && orderQuantity.doubleValue() == 0) {
				throw new ArithmeticException();
			} else {
				if (ubar != null && orderQuantity != null) {
					lowerControlLimit = new Double(ubar.doubleValue()
							- 3 * Math.sqrt(ubar.doubleValue() / orderQuantity.doubleValue()));
					
					if (lowerControlLimit.doubleValue() < 0) {
						lowerControlLimit = NumberUtils.INTEGER_ZERO;
					}
				}
			}
		}

		return lowerControlLimit;

	}

	/**
	 * Returns ubar and writes the limits into element 0 of the two arrays, so callers must pass
	 * arrays of length at least one. When the population is insufficient it returns null and
	 * leaves the arrays untouched.
	 */
	public Number getUChartValues(String orderId, String operationNumber, Date uChartStartDate, String reportLevel,
			Number[] upperControlLimit, Number[] lowerControlLimit) {
		Number returnValue = null;

		Map orderDescriptionMap = orderDao
				.selectOrderDetails(orderId);
		String partNumber = (String) orderDescriptionMap.get("PART_NO");
		String partChange = (String) orderDescriptionMap.get("PART_CHG");
		Number orderQuantity = (Number) orderDescriptionMap.get("ORDER_QTY");

		String sufficientPopulation = checkSufficientPopulation(partNumber, partChange, operationNumber,
				uChartStartDate, reportLevel);

		if (StringUtils.equals(sufficientPopulation, "Y")) {
			Number ubar = getUbar(partNumber, partChange, operationNumber, uChartStartDate, reportLevel);
			returnValue = ubar;

			if (orderQuantity != null && orderQuantity.doubleValue() == 0) {
				throw new ArithmeticException();
			} else {
				if (ubar != null && orderQuantity != null) {
					upperControlLimit[0] = new Double(ubar.doubleValue()
							+ 3 * Math.sqrt(ubar.doubleValue() / orderQuantity.doubleValue()));
					lowerControlLimit[0] = new Double(ubar.doubleValue()
							- 3 * Math.sqrt(ubar.doubleValue() / orderQuantity.doubleValue()));

					if (lowerControlLimit[0].doubleValue() < 0) {
						lowerControlLimit[0] = NumberUtils.INTEGER_ZERO;
					}
				}
			}
		}

		return returnValue;
	}

	/**
	 * Passes a null caller, so no message text is chosen in the out-of-control prompt.
	 */
	public void setUChartValues(String discrepancyId, Number discrepancyLineNumber) {
		setUChartValues(discrepancyId, discrepancyLineNumber, null);
	}

	@Override
	public void setUChartValues(String discrepancyId, Number discrepancyLineNumber, String calledFrom) {
		Map discrepancyItemInformationMap = uChartPackageDao
				.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);
		String orderId = (String) discrepancyItemInformationMap.get("ORDER_ID");
		String operationNumber = (String) discrepancyItemInformationMap.get("OPER_NO");
		String partNumber = (String) discrepancyItemInformationMap.get("PART_NO");
		String partChange = (String) discrepancyItemInformationMap.get("PART_CHG");
		String caId = (String) discrepancyItemInformationMap.get("CA_ID");

		Date uChartStartDate = null;
		if (StringUtils.isNotEmpty(orderId)) {
			List uChartStartDateList = this.uChartDao.selectUChartStartDate(partNumber, partChange);
			if (uChartStartDateList != null) {
				// Only the first row of the start-date list is read.
				Map m = (Map) uChartStartDateList.iterator().next();
				uChartStartDate = (Date) m.get("UCHART_START_DATE");
			}

			Map reportMap = this.report.getReportDefinition();
			String reportLevel = (String) reportMap.get("REPORT_LEVEL");
			String oocOperatorControlFlag = (String) reportMap.get("OOC_OPERATOR_CONTROL_FLAG");

			Number operationKey = null;
			boolean continueExectuion = true;
			// "P" and "S" need an operation number; without one the method does nothing further.
			// Other levels use the order's first operation key.
			if (StringUtils.equals(reportLevel, "P") || 
					StringUtils.equals(reportLevel, "S")) {

				if (StringUtils.isEmpty(operationNumber)) {
					continueExectuion = false;
				} else {
					operationKey = this.uChartPackageDao.selectOperationKey(orderId, operationNumber);
				}
			} else {
				operationKey = getFirstOperation(orderId);
			}

			if (continueExectuion) {

				String sufficientPopulation = checkSufficientPopulation(partNumber,
						partChange, operationNumber, uChartStartDate, reportLevel);

				if (StringUtils.equals(sufficientPopulation, "Y")) {
					Number[] upperControlLimit = new Number[1];
					Number[] lowerControlLimit = new Number[1];
					// Step key -1 addresses the operation-level row rather than a step.
					Number stepKey = NumberUtils.INTEGER_MINUS_ONE;

					Number ubar = getUChartValues(orderId, operationNumber, uChartStartDate,
							reportLevel, upperControlLimit, lowerControlLimit);

					// The values are stored before the limits are tested, so in-control results
					// are saved as well.
					this.uChartPackageDao.updateOperationDescription(ubar, upperControlLimit[0],
							lowerControlLimit[0], orderId, operationKey, stepKey);

					String oocCauseFlag = null;
					Number oocReasonNumber = null;

					if (StringUtils.isEmpty(caId)) {
						Number defectPerUnit = this.getDefectPerUnit(orderId, operationNumber, reportLevel);

						// The upper limit is tested first and gives reason 0; the lower limit
						// gives reason 1. With UCL 0.517, a defects-per-unit of 0.6 sets cause "D"
						// with reason 0.
						if (upperControlLimit[0] != null && defectPerUnit.doubleValue() > upperControlLimit[0].doubleValue()) {
							oocCauseFlag = "D";
							oocReasonNumber = NumberUtils.INTEGER_ZERO;
						} else {
							if (lowerControlLimit[0] != null && defectPerUnit.doubleValue() < lowerControlLimit[0].doubleValue()) {
								oocCauseFlag = "D";
								oocReasonNumber = NumberUtils.INTEGER_ONE;
							}
						}

						if (StringUtils.isNotEmpty(oocCauseFlag)) {
							// When OOC_OPERATOR_CONTROL_FLAG is "Y", an update UDV is shown with
							// the details packed as comma-separated key=value pairs. Otherwise
							// setOoc records the condition directly with response "Y".
							if (StringUtils.equals(oocOperatorControlFlag, "Y")) {
								String messageText = "";
								// Callers other than "DISCREPANCY" or "Defect" get an empty
								// message text.
								if (StringUtils.equals(calledFrom, "DISCREPANCY")) {
									messageText = "A new reject buyoff/discrepancy has caused an Out-of-Control condition to occur.";
								} else if (StringUtils.equals(calledFrom, "Defect")) {
									messageText = "Inserted/Updated Defect counts caused an Out-of-Control condition to occur.";
								}

								StringBuffer parameters = new StringBuffer();
								parameters.append("ORDER_ID=").append(orderId)
										.append(",OPER_KEY=").append(operationKey)
										.append(",STEP_KEY=").append(stepKey)
										.append(",REF_ID1=").append(discrepancyId)
										.append(",REF_ID2=").append(discrepancyLineNumber)
										.append(",OOC_CAUSE_FLAG=").append(oocCauseFlag)
										.append(",OOC_REASON_NUM=").append(oocReasonNumber)
										.append(",RESPONSE=").append("Y")
										.append(",MSG_TEXT=").append(messageText)
										.append(",CALLED_FROM=").append(calledFrom);

								event.showUdv("MFI_33801", StringUtils.upperCase("Update"), LanguageUtils.getMessage("out.of.control.prompt"), 
										null, parameters.toString());
							} else {
								ooc.setOoc(orderId, operationKey, stepKey, discrepancyId,
											  discrepancyLineNumber.toString(), oocCauseFlag, oocReasonNumber, "Y", calledFrom);
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public void resetUChartValues(String orderId, String operationNumber, String partNumber, String partChange, String calledFrom) {

		if (StringUtils.isNotEmpty(orderId)) {
			List uChartStartDateList = this.uChartDao.selectUChartStartDate(partNumber, partChange);
			Date uChartStartDate = null;
			if (uChartStartDateList != null) {
				Map m = (Map) uChartStartDateList.iterator().next();
				uChartStartDate = (Date) m.get("UCHART_START_DATE");
			}

			Map reportMap = this.report.getReportDefinition();
			String reportLevel = (String) reportMap.get("REPORT_LEVEL");
			String oocAutoWorkOrderRemovalFlag = (String) reportMap.get("OOC_AUTO_WO_REMOVAL_FLAG");

			Number operationKey = null;
			boolean continueExectuion = true;
			if (StringUtils.equals(reportLevel, "P") || 
					StringUtils.equals(reportLevel, "S")) {

				if (StringUtils.isEmpty(operationNumber)) {
					continueExectuion = false;
				} else {
					operationKey = this.uChartPackageDao.selectOperationKey(orderId, operationNumber);
				}
			} else {
				operationKey = getFirstOperation(orderId);
			}

			if (continueExectuion) {
				String sufficientPopulation = checkSufficientPopulation(partNumber,
						partChange, operationNumber, uChartStartDate, reportLevel);

				if (StringUtils.equals(sufficientPopulation, "Y")) {
					Number[] upperControlLimit = new Number[1];
					Number[] lowerControlLimit = new Number[1];
					Number stepKey = NumberUtils.INTEGER_MINUS_ONE;

					Number ubar = getUChartValues(orderId, operationNumber, uChartStartDate,
							reportLevel, upperControlLimit, lowerControlLimit);

					this.uChartPackageDao.updateOperationDescription(ubar, upperControlLimit[0],
							lowerControlLimit[0], orderId, operationKey, stepKey);

					// An empty flag means the operation was not out of control, and nothing more
					// is done.
					String oldOocCauseFlag = this.uChartPackageDao.selectOocCauseFlag(orderId, operationKey, stepKey);

					if (StringUtils.isNotEmpty(oldOocCauseFlag)) {
						Number defectPerUnit = this.getDefectPerUnit(orderId, operationNumber, reportLevel);

						String oocCauseFlag = null;
						Number oocReasonNumber = null;

						if (upperControlLimit[0] != null && defectPerUnit.doubleValue() > upperControlLimit[0].doubleValue()) {
							oocCauseFlag = "D";
							oocReasonNumber = NumberUtils.INTEGER_ZERO;
						} else {
							if (lowerControlLimit[0] != null && defectPerUnit.doubleValue() < lowerControlLimit[0].doubleValue()) {
								oocCauseFlag = "D";
								oocReasonNumber = NumberUtils.INTEGER_ONE;
							}
						}

						if (StringUtils.isEmpty(oocCauseFlag)) {

							// Null cause, reason number and reason text clear the out-of-control
							// fields.
							this.uChartPackageDao.updateOperationDescriptionInformation(null, null, null,
									orderId, operationKey, stepKey);

							// With OOC_AUTO_WO_REMOVAL_FLAG "Y", each hold returned for "OOC" /
							// "ORDER STOP" is closed with a resolution note.
							if (StringUtils.equals(oocAutoWorkOrderRemovalFlag,
									"Y")) {
								List holdsList = this.uChartPackageDao.selectHoldId(orderId, "OOC", "ORDER STOP");

								String holdId;
								for (Iterator holdIdIterator = holdsList
										.listIterator(); holdIdIterator.hasNext();) {
									Map holdIdMap = (Map) holdIdIterator.next();
									holdId = (String) holdIdMap.get("HOLD_ID");
									// Turns a null caller into "" so the note never ends in
									// "null".
									calledFrom = StringUtils.defaultIfEmpty(calledFrom, "");
									hold.closeHold(orderId, null, holdId, "OOC Condition Resolved - " + calledFrom);
								}
							}
						} else {
							String oocReason = null;

							// A missing reason description is ignored; the update below still
							// runs, with a null reason text if the lookup itself failed.
							try {
								oocReason = this.uChartPackageDao.selectOocReasonDescription(oocCauseFlag, oocReasonNumber);
								oocReason = StringUtils.defaultIfEmpty(oocReason, "");

								if (oocReasonNumber != null
										&& oocReasonNumber.intValue() == 0
										&& upperControlLimit[0] != null) {
									// The breached limit is appended to the reason, rounded to
									// three decimals, for example 0.51742 becomes 0.517.
									oocReason = oocReason + MathUtils.round(upperControlLimit[0].doubleValue(), 3);
								} else {
									if (oocReasonNumber != null
											&& oocReasonNumber.intValue() == 1
											&& lowerControlLimit[0] != null) {
										oocReason = oocReason + MathUtils.round(lowerControlLimit[0].doubleValue(), 3);
									}
								}
							} catch (EmptyResultDataAccessException e) {
								;
							}

							this.uChartPackageDao.updateOperationDescriptionInformation(oocCauseFlag, oocReasonNumber, oocReason,
									orderId, operationKey, stepKey);
						}
					}
				}
			}
		}
	}

	/**
	 * Nulls the stored ubar and limits on the operation-level row. When no operation key is given,
	 * the order's first operation is used.
	 */
	public void clearUChartValues(String oldOrderId, Number oldOperationKey) {

		if (StringUtils.isNotEmpty(oldOrderId)) {
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			if (oldOperationKey != null) {
				this.uChartPackageDao.updateOperationDescription(null, null, null,
						oldOrderId, oldOperationKey, stepKey);
			} else {
				oldOperationKey = getFirstOperation(oldOrderId);
				this.uChartPackageDao.updateOperationDescription(null, null, null,
						oldOrderId, oldOperationKey, stepKey);
			}
		}
	}

	/**
	 * Changes the row in place: it appends the UCL to ORDER_NO, adds DPU (0 when the lookup gives
	 * null), and assigns a SUBSET label. The outlier flag is checked first, then ≤ LCL, then >
	 * UCL. With the LCL clamped to 0, a DPU of 0 is labelled "3 - Under LCL". The key columns are
	 * read before they are removed at the end.
	 */
	private void modifyRow(Number ubar, String reportLevel, Map row) {
		String orderNo = (String)row.get("ORDER_NO");
		Number orderQty = (Number)row.get("ORDER_QTY");

		String upperControlLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(getUpperControlLimit(orderQty, ubar).toString());
		row.put("ORDER_NO", orderNo + "(UCL=" + upperControlLimit + ")");

		String orderId = (String) row.get("ORDER_ID");
		String operationNo = (String) row.get("OPER_NO");
		Number dpu = getDefectPerUnit(orderId, operationNo, reportLevel);
		dpu = (dpu == null) ? new Integer(0) : dpu;
		row.put("DPU", dpu);

		String of = (String) row.get("OUTLIER_FLAG");
		String subset = null;
		if (StringUtils.equals(of,"Y"))
			subset = "4 - Outlier";
		else if (validator.isLessOrEqualNumber(dpu, getLowerControlLimit(orderQty, ubar), Double.class))
			subset = "3 - Under LCL";
		else if (validator.isGreaterNumber(dpu, getUpperControlLimit(orderQty, ubar), Double.class))
			subset = "2 - Over UCL";
		else
			subset = "1 - In Control";
		row.put("SUBSET", subset);

		// Remove the key columns from the row
		row.remove("ORDER_QTY");
		row.remove("ORDER_ID");
		row.remove("OPER_NO");
		row.remove("OUTLIER_FLAG");
	}
	
	/**
	 * Every row returned by the DAO is changed in place, and the same list is returned.
	 */
	public List getUChartOperationReport(Number ubar, String reportLevel,
			String partNo, String partChg, String operNo, Date uchartStartDate)
	{
		List result = uChartPackageDao.selectUChartOperationReport(partNo, partChg, operNo, uchartStartDate);

		Iterator iter = result.iterator();
		while (iter.hasNext())
		{
			Map row = (Map) iter.next();
			modifyRow(ubar, reportLevel, row);
		}
		return result;
	}

	/**
	 * Keeps only rows on their order's first operation. Rows to drop are collected and removed
	 * after the loop, because removing them during iteration would raise
	 * ConcurrentModificationException.
	 */
	public List getUChartOrderReport(Number ubar, String reportLevel,
			String partNo, String partChg, Date uchartStartDate)
	{
		List result = uChartPackageDao.selectUChartOrderReport(partNo, partChg, uchartStartDate);
		Iterator iter = result.iterator();
		List deleteList = new ArrayList();
		while (iter.hasNext()) {
			Map row = (Map) iter.next();
			Number operKey = (Number) row.get("OPER_KEY");
			String orderId = (String) row.get("ORDER_ID");
			if (validator.isEqualDouble(operKey, getFirstOperation(orderId)))
			{
				modifyRow(ubar, reportLevel, row);
			}
			else
				deleteList.add(row);
		}

		result.removeAll(deleteList);
		// When no rows remain, one placeholder row is added with null columns and ORDER_QTY 0, so
		// the report is never empty. Unlike processed rows, it keeps the key columns.
		if (result.size() == 0) {
			Map record = new ResultSetMetaDataHashMap();
			record.put("ORDER_NO", (String) null);
			record.put("ORDER_QTY", new Float(0));
			record.put("PART_NO", (String) null);
			record.put("ACTUAL_START_DATE", (String) null);
			record.put("ORDER_ID", (String) null);
			record.put("OPER_NO", (String) null);
			record.put("OPER_KEY", (String) null);
			record.put("OUTLIER_FLAG", (String) null);
			record.put("SECURITY_GROUP", (String) null);
			result.add(record);
		}

		return result;
	}

	/**
	 * @param orderId
	 *            The Order Id
	 * @return the operation key of the first operation.
	 */
	protected Number getFirstOperation(String orderId)
	{
		// This is the only use of operationDao; both report-level branches rely on it for the
		// "first operation" key.
		return this.operationDao.selectOperationKey(orderId);

	}

	/**
	 * @param report
	 *            the report to set
	 */
	public void setReport(IReport report) {
		this.report = report;
	}

	/**
	 * @param uChartPackageDao
	 *            the uChartPackageDao to set
	 */
	public void setUChartPackageDao(IUChartPackageDao uChartPackageDao) {
		this.uChartPackageDao = uChartPackageDao;
	}

	/**
	 * @param uChartDao the uChartDao to set
	 */
	public void setUChartDao(IUChartDao uChartDao) {
		this.uChartDao = uChartDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * Sets the OutOfControl Bean
	 * 
	 * @param ooc
	 */
	public void setOoc(IOoc ooc) {
		this.ooc = ooc;
	}

	/**
	 * Sets the hold Bean
	 * 
	 * @param hold
	 */
	public void setHold(IHold hold) {
		this.hold = hold;
	}

	/**
	 * @param validator
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}
}
