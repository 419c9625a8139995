/*
 * Validates a data collection for statistical process control (SPC), asks the data-collection
 * service to compute X-bar/R statistics, and launches an X-bar, R, or combined X-bar-and-R chart
 * report. Each public entry point checks the SPC flag, triggers the calculation, and reads control
 * limits and capability indices from the DAO, replacing nulls with zero. It then reads the plotted
 * minimum and maximum, widens them to cover the control limits, and resolves the report object id
 * for the chart type. A launch helper builds a comma-separated KEY=value parameter string and
 * passes it to the event service. An EmptyResultDataAccessException from any lookup ends the call
 * without a report.
 */
package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfrpt.application.IDataCollection;
import com.alvotor.solumina.sfrpt.application.IOrder;
import com.alvotor.solumina.sfrpt.dao.IOrderDao;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * this component represents the OrderImpl
 *
 */
public class OrderImpl implements IOrder {

	/**
	 * Collaborators are injected through the setters at the end of the class; every public method
	 * dereferences them, so all five must be set before use.
	 */
	private IOrderDao orderDao = null;
	private IMessage message = null;
	private IDataCollection dataCollection = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;

	/**
	 * getXbarRbarChart method
	 */
	@Override
	public void getXbarRbarChart(String stdDataCollectionId, String reportType, String chartType,
			String partNumber) {

		// The uppercased id is used for DAO lookups, while the calculation and the report
		// parameters receive the id as passed in.
		String stdDataCollectionIdUpper = StringUtils.upperCase(stdDataCollectionId);
		String reportTypeDb = "";

		try {
			String spcFlag = orderDao.selectSpcFlag(stdDataCollectionIdUpper);

			// A null flag also fails this check, since only the exact string "Y" passes.
			if (!StringUtils.equals(spcFlag, "Y")) {
				message.raiseError("MFI_4FC3713CA09B5D0BE0440003BA041A64");
			}

			// The calculation must run before the limits are selected below, so the reads return
			// values produced for this report type.
			dataCollection.calculateXbarRbar(stdDataCollectionId, StringUtils.upperCase("Report"), reportType,
					"DISPLAY_CHART");

			Map dataCollectionTypeInformation = orderDao.selectDataCollectionTypeInformation(stdDataCollectionIdUpper);
			Number ucl = (Number) dataCollectionTypeInformation.get("UCL");
			Number lcl = (Number) dataCollectionTypeInformation.get("LCL");
			Number cpuValue = (Number) dataCollectionTypeInformation.get("CPU");
			Number cplValue = (Number) dataCollectionTypeInformation.get("CPL");
			Number cpkIndex = (Number) dataCollectionTypeInformation.get("CPK");
			Number sigma = (Number) dataCollectionTypeInformation.get("STD_DEV");
			Number uclr = (Number) dataCollectionTypeInformation.get("UCLR");
			Number lclr = (Number) dataCollectionTypeInformation.get("LCLR");
			String dataCollectionType = (String) dataCollectionTypeInformation.get("DAT_COL_TYPE");

			// After these calls no limit or index is null, which lets the launch helper call
			// doubleValue on them directly; a missing UCL becomes Integer 0.
			ucl = returnZeroIfNull(ucl);
			lcl = returnZeroIfNull(lcl);
			cpuValue = returnZeroIfNull(cpuValue);
			cplValue = returnZeroIfNull(cplValue);
			cpkIndex = returnZeroIfNull(cpkIndex);
			sigma = returnZeroIfNull(sigma);
			uclr = returnZeroIfNull(uclr);
			lclr = returnZeroIfNull(lclr);

			Number maximumDatapoint = null;
			Number minimumDatapoint = null;
			String objectId = null;
			String reportName = "";

			// Only the exact uppercase "RBAR" selects the R chart; any other reportType, including
			// null, falls to the X-bar branch.
			if (StringUtils.equals(reportType, StringUtils.upperCase("Rbar"))) {
				reportTypeDb = "Rchart".toUpperCase();
				// The R chart plots ranges, so its limits replace the X-bar limits for the axis
				// widening, mean, and UCL/LCL parameters that follow.
				ucl = uclr;
				lcl = lclr;

				Map rbarDataPointMap = orderDao.selectMaximumAndMinimumRbarDatapoint(stdDataCollectionIdUpper);
				maximumDatapoint = (Number) rbarDataPointMap.get("MAX_RBAR_DATAPOINT");
				minimumDatapoint = (Number) rbarDataPointMap.get("MIN_RBAR_DATAPOINT");

				try {
					objectId = orderDao.selectObjectId(reportTypeDb, chartType);
					reportName = "R-Chart - " + chartType;
				} catch (EmptyResultDataAccessException exception) {
					message.raiseError("MFI_87313", chartType);
				}
			} else {
				reportTypeDb = "Xbar".toUpperCase();
				Map xbarDataPointMap = orderDao.selectMaximumAndMinimumXbarDatapoint(stdDataCollectionIdUpper);
				maximumDatapoint = (Number) xbarDataPointMap.get("MAX_XBAR_DATAPOINT");
				minimumDatapoint = (Number) xbarDataPointMap.get("MIN_XBAR_DATAPOINT");

				try {
					objectId = orderDao.selectObjectId(StringUtils.upperCase("Xbar"), chartType);
					reportName = "Xbar - " + chartType;
				} catch (EmptyResultDataAccessException exception) {
					message.raiseError("MFI_3A7DEE9EE6C64EA09C6D33B89623C7AD", chartType);
				}
			}

			// The axis bounds are widened after the branch so they use whichever limits the branch
			// kept; a null bound stays null and leads to the no-data message.
			maximumDatapoint = setMaxDataPoint(ucl, maximumDatapoint);
			minimumDatapoint = setMinDataPoint(lcl, minimumDatapoint);

			launchXbarRbarChartOrShowMessage(stdDataCollectionId, partNumber, ucl, lcl, cpuValue, cplValue, cpkIndex,
					sigma, dataCollectionType, maximumDatapoint, minimumDatapoint, objectId, reportName, reportTypeDb,
					chartType);
		} catch (EmptyResultDataAccessException e) {

		}
	}

	/**
	 * Returns the shared Integer zero for null, and otherwise returns the same Number unchanged.
	 */
	protected Number returnZeroIfNull(Number value) {
		return (value == null) ? NumberUtils.INTEGER_ZERO : value;
	}

	/**
	 * Does nothing when objectId is null or empty, shows a message naming the report when either
	 * axis bound is null, and otherwise launches the report.
	 */
	protected void launchXbarRbarChartOrShowMessage(String stdDataCollectionId, String partNumber, Number ucl,
			Number lcl, Number cpuValue,
			Number cplValue, Number cpkIndex, Number sigma, String dataCollectionType, Number maximumDatapoint,
			Number minimumDatapoint,
			String objectId, String reportName, String reportTypeDb, String chartType) {
		if (StringUtils.isNotEmpty(objectId)) {
			if ((maximumDatapoint == null) || (minimumDatapoint == null)) {
				message.showMessage("MFI_5A184B9B3F374FA4BB8D7A651F9628F5", reportName);
			} else {
				// The centre line is the midpoint of the limits: UCL 50 and LCL 20 give a MEAN of
				// 35.0.
				Number mean = new Double((ucl.doubleValue() + lcl.doubleValue()) / 2);
				String reportSubTitle = getReportSubTitleForXbarRbarChart(partNumber, cpuValue, cplValue, cpkIndex,
						sigma, dataCollectionType, reportTypeDb, chartType);

				//Build parameter string
				String stringValue = "";
				// CPK, SIGMA, CPU and CPL are rounded to three places before localisation; the
				// limits, mean and axis bounds are localised from their string form without
				// rounding.
				stringValue += "DAT_COL_TYPE=" + dataCollectionType + ",STD_DATCOL_ID=" + stdDataCollectionId + ",CPK="
						+ wrapUtils.wrapValue(SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(cpkIndex, 3))
						+
						",UCL=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(ucl + "")) +
						",LCL=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(lcl + "")) +
						",MEAN=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(mean + "")) +
						",PART_NO=" + partNumber +
						",SIGMA="
						+ wrapUtils.wrapValue(
								SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(sigma, 3)) +
						",CPU=" + wrapUtils.wrapValue(
								SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(cpuValue, 3)) +
						",CPL=" + wrapUtils.wrapValue(
								SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(cplValue, 3)) +
						",UPDT_USERID=" + ContextUtil.getUsername() +
						",YMAX=" + wrapUtils.wrapValue(
								SoluminaUtils.parseNumberGeneralToLocaleSpecific(maximumDatapoint + "")) +
						",YMIN=" + wrapUtils.wrapValue(
								SoluminaUtils.parseNumberGeneralToLocaleSpecific(minimumDatapoint + "")) +
						",SUB_TITLE="
						+ wrapUtils.wrapValue(reportSubTitle);
				event.launchReport(objectId, reportName, stringValue);
			}
		}
	}

	/**
	 * Keeps the lower axis bound at or below the LCL: a minimum of 25 with LCL 20 becomes 20 - 2 =
	 * 18.0, leaving a 10 percent margin. A null minimum is returned unchanged.
	 */
	protected Number setMinDataPoint(Number lcl, Number minimumDatapoint) {
		if ((minimumDatapoint != null) && (minimumDatapoint.doubleValue() > lcl.doubleValue())) {
			minimumDatapoint = new Double((lcl.doubleValue()) - (lcl.doubleValue() * 0.1));
		}
		return minimumDatapoint;
	}

	/**
	 * Keeps the upper axis bound at or above the UCL: a maximum of 40 with UCL 50 becomes 50 + 5 =
	 * 55.0. A maximum already above the UCL, or a null maximum, is returned unchanged.
	 */
	protected Number setMaxDataPoint(Number ucl, Number maximumDatapoint) {
		if ((maximumDatapoint != null) && (maximumDatapoint.doubleValue() < ucl.doubleValue())) {
			maximumDatapoint = new Double((ucl.doubleValue()) + (ucl.doubleValue() * 0.1));
		}
		return maximumDatapoint;
	}

	/**
	 * getDualXbarRbarChart method
	 */
	@Override
	public void getDualXbarRbarChart(String stdDataCollectionId, String reportType, String chartType,
			String partNumber) {

		// Follows the same steps as getXbarRbarChart but prepares both charts for one combined
		// report; reportType is not read.
		String stdDataCollectionIdUpper = StringUtils.upperCase(stdDataCollectionId);
		String reportTypeDb = "";

		try {
			String spcFlag = orderDao.selectSpcFlag(stdDataCollectionIdUpper);

			if (!StringUtils.equals(spcFlag, "Y")) {
				message.raiseError("MFI_4FC3713CA09B5D0BE0440003BA041A64");
			}

			// Both statistic sets are calculated, X-bar first and then the R chart, because the
			// combined report reads both limit pairs and both datapoint ranges.
			dataCollection.calculateXbarRbar(stdDataCollectionId, StringUtils.upperCase("Report"),
					StringUtils.upperCase("Xbar"), "DISPLAY_CHART");
			dataCollection.calculateXbarRbar(stdDataCollectionId, StringUtils.upperCase("Report"),
					StringUtils.upperCase("Rchart"), "DISPLAY_CHART");

			Map dataCollectionTypeInformation = orderDao.selectDataCollectionTypeInformation(stdDataCollectionIdUpper);
			Number ucl = (Number) dataCollectionTypeInformation.get("UCL");
			Number lcl = (Number) dataCollectionTypeInformation.get("LCL");
			Number cpuValue = (Number) dataCollectionTypeInformation.get("CPU");
			Number cplValue = (Number) dataCollectionTypeInformation.get("CPL");
			Number cpkIndex = (Number) dataCollectionTypeInformation.get("CPK");
			Number sigma = (Number) dataCollectionTypeInformation.get("STD_DEV");
			Number uclr = (Number) dataCollectionTypeInformation.get("UCLR");
			Number lclr = (Number) dataCollectionTypeInformation.get("LCLR");
			String dataCollectionType = (String) dataCollectionTypeInformation.get("DAT_COL_TYPE");

			ucl = returnZeroIfNull(ucl);
			lcl = returnZeroIfNull(lcl);
			cpuValue = returnZeroIfNull(cpuValue);
			cplValue = returnZeroIfNull(cplValue);
			cpkIndex = returnZeroIfNull(cpkIndex);
			sigma = returnZeroIfNull(sigma);
			uclr = returnZeroIfNull(uclr);
			lclr = returnZeroIfNull(lclr);

			Number maximumDatapointR = null;
			Number minimumDatapointR = null;
			Number maximumDatapointX = null;
			Number minimumDatapointX = null;
			String objectId = null;
			String reportName = "";

			try {
				// reportTypeDb is assigned only after the object id is found, so it stays empty if
				// the lookup fails.
				objectId = orderDao.selectObjectId("XBAR RCHART", chartType);
				reportTypeDb = "XBAR RCHART";
			} catch (EmptyResultDataAccessException exception) {
				message.raiseError("MFI_C0CCF4EB6EEE49859A0BFF3C641DD5CE", chartType);
			}

			// Only the exact value "LINE CHART" gives the line-chart title; any other chartType is
			// labelled as a bar chart.
			if (StringUtils.equals(chartType, "LINE CHART")) {
				reportName = "X-BAR and R Line Chart";
			} else {
				reportName = "X-BAR and R Bar Chart";
			}

			Map rbarDataPointMap = orderDao.selectMaximumAndMinimumRbarDatapoint(stdDataCollectionIdUpper);
			maximumDatapointR = (Number) rbarDataPointMap.get("MAX_RBAR_DATAPOINT");
			minimumDatapointR = (Number) rbarDataPointMap.get("MIN_RBAR_DATAPOINT");

			Map xbarDataPointMap = orderDao.selectMaximumAndMinimumXbarDatapoint(stdDataCollectionIdUpper);
			maximumDatapointX = (Number) xbarDataPointMap.get("MAX_XBAR_DATAPOINT");
			minimumDatapointX = (Number) xbarDataPointMap.get("MIN_XBAR_DATAPOINT");

			// Each pair of bounds is widened against its own limits: X-bar against UCL/LCL, and R
			// against UCLR/LCLR.
			maximumDatapointX = setMaxDataPoint(ucl, maximumDatapointX);
			maximumDatapointR = setMaxDataPoint(uclr, maximumDatapointR);
			minimumDatapointX = setMinDataPoint(lcl, minimumDatapointX);
			minimumDatapointR = setMinDataPoint(lclr, minimumDatapointR);

			launchDualXbarRbarChartOrShowMessage(stdDataCollectionId, partNumber, ucl, lcl, cpuValue, cplValue,
					cpkIndex, sigma, uclr, lclr,
					dataCollectionType, maximumDatapointR, minimumDatapointR, maximumDatapointX, minimumDatapointX,
					objectId, reportName,
					reportTypeDb, chartType);
		} catch (EmptyResultDataAccessException e) {

		}
	}

	/**
	 * Requires all four axis bounds to be non-null before launching; if any one is null, the same
	 * no-data message as the single-chart case is shown.
	 */
	protected void launchDualXbarRbarChartOrShowMessage(String stdDataCollectionId, String partNumber, Number ucl,
			Number lcl, Number cpuValue, Number cplValue,
			Number cpkIndex, Number sigma, Number uclr, Number lclr, String dataCollectionType,
			Number maximumDatapointR, Number minimumDatapointR, Number maximumDatapointX, Number minimumDatapointX,
			String objectId, String reportName,
			String reportTypeDb, String chartType) {
		if (StringUtils.isNotEmpty(objectId)) {
			if ((maximumDatapointX == null) || (minimumDatapointX == null) || (maximumDatapointR == null)
					|| (minimumDatapointR == null)) {
				message.showMessage("MFI_5A184B9B3F374FA4BB8D7A651F9628F5", reportName);
			} else {
				Number mean_X = new Double((ucl.doubleValue() + lcl.doubleValue()) / 2);
				// Gives the R chart's centre line from its own limits: UCLR 12 and LCLR 0 give
				// MEAN_R 6.0.
				Number mean_R = new Double((uclr.doubleValue() + lclr.doubleValue()) / 2);

				String reportSubTitle = getReportSubTitleForXbarRbarChart(partNumber, cpuValue, cplValue, cpkIndex,
						sigma, dataCollectionType, reportTypeDb, chartType);

				//Build parameter string
				String stringValue = "";
				// Parameter keys carry _X or _R suffixes so the combined report can tell the two
				// charts' limits, means and axis bounds apart.
				stringValue += "DAT_COL_TYPE=" + dataCollectionType +
						",STD_DATCOL_ID=" + stdDataCollectionId +
						",CPK=" + wrapUtils.wrapValue(SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(cpkIndex, 3)) +
						",UCL_X=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(ucl + "")) +
						",LCL_X=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(lcl + "")) +
						",MEAN_X=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(mean_X + "")) +
						",UCL_R=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(uclr + "")) +
						",LCL_R=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(lclr + "")) +
						",MEAN_R=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(mean_R + "")) +
						",PART_NO=" + partNumber +
						",SIGMA=" + wrapUtils.wrapValue(SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(sigma, 3)) +
						",CPU=" + wrapUtils.wrapValue(SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(cpuValue, 3)) +
						",CPL=" + wrapUtils.wrapValue(SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(cplValue, 3)) +
						",UPDT_USERID=" + ContextUtil.getUsername() +
						",YMAX_X=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(maximumDatapointX + "")) +
						",YMIN_X=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(minimumDatapointX + "")) +
						",YMAX_R=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(maximumDatapointR + "")) +
						",YMIN_R=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(minimumDatapointR + "")) +
						",SUB_TITLE=" + wrapUtils.wrapValue(reportSubTitle);
				event.launchReport(objectId, reportName, stringValue.toString());
			}
		}
	}

	/**
	 * Chooses the subtitle template by reportTypeDb and chartType. The R and combined reports join
	 * two messages, and X-bar uses one template per chart type. Any other combination returns an
	 * empty string.
	 */
	protected String getReportSubTitleForXbarRbarChart(String partNumber, Number cpuValue, Number cplValue,
			Number cpkIndex, Number sigma,
			String dataCollectionType, String reportTypeDb, String chartType) {
		String reportSubTitle = "";
		if ("Rchart".toUpperCase().equals(reportTypeDb) || "XBAR RCHART".toUpperCase().equals(reportTypeDb)) {
			reportSubTitle = message.buildUnformattedMessage("", "MFI_848511291E4A4934B95A4E700F709796",
					dataCollectionType,
					partNumber, SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(sigma, 3),
					SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(cpkIndex, 3), false);

			// The second message is built with a single-space first argument, while the first uses
			// an empty one; the result is appended directly after the first.
			String extraLines1 = message.buildUnformattedMessage(" ", "MFI_55895E95ADC74431B61CB70B3FDA4674",
					SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(cpuValue, 3),
					SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(cplValue, 3), null, null, false);
			reportSubTitle += extraLines1;
		} else if ("Xbar".toUpperCase().equals(reportTypeDb)) {
			// For X-bar, a chartType other than "BAR CHART" or "LINE CHART" leaves the subtitle
			// empty.
			if ("BAR CHART".equals(chartType)) {
				reportSubTitle = message.buildUnformattedMessage("", "MFI_848511291E4A4934B95A4E700F709796",
						dataCollectionType,
						partNumber, SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(sigma, 3),
						SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(cpkIndex, 3), false);
			} else if ("LINE CHART".equals(chartType)) {
				reportSubTitle = message.buildUnformattedMessage("", "MFI_E0B34EB129DE4C54949B1375B89B3B68",
						dataCollectionType, partNumber, SoluminaUtils.getRoundedParsedNumberGeneralToLocaleSpecific(
								cpkIndex, 3), null, false);
			}
		}
		return reportSubTitle;
	}

	/**
	 * setOrderDao method
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	/**
	 * setMessage method
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * setEvent method
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setDataCollection(IDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}
}
