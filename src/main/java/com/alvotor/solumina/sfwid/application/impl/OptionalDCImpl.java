package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfwid.application.IOptionalDC;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Skips the optional data collections of an order operation or step for a unit: the unit's
 * result of every data collection authored as optional (OPTIONAL_FLAG Y) that is still PENDING is
 * closed as SKIP with the value N/A, so that the unit may go on without collecting it.
 */
public class OptionalDCImpl implements IOptionalDC {

	private final Log logger = LogFactory.getLog(OptionalDCImpl.class);

	/** The status of a unit result that is still to be collected. */
	private static final String PENDING = "PENDING";

	/** The status and value of a skipped optional data collection. */
	private static final String SKIP = "SKIP";

	private static final String NOT_APPLICABLE = "N/A";

	@Reference
	private IDataCollectionDao dataCollectionDao;

	@Reference
	private IOperationDao operationDao;

	/**
	 * Skips the pending optional data collections of the step for the unit (serial id and lot id;
	 * a null one does not narrow the units). calledFrom only tells where the skip comes from.
	 */
	@Override
	public void optionalDataCollection(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String calledFrom) {
		Map<String, Map<String, Object>> dataCollections = dataCollectionDao.selectOperationDataCollections(orderId, operationKey,
				stepKey);
		List<Map> unitResults = dataCollectionDao.selectSerialOperationDatCollections(orderId, operationKey, stepKey);
		String userName = ContextUtil.getUsername();
		int skipped = 0;
		for (Iterator<Map> iterator = unitResults.iterator(); iterator.hasNext();) {
			Map unitResult = iterator.next();
			String unitSerialId = (String) unitResult.get("SERIAL_ID");
			String unitLotId = (String) unitResult.get("LOT_ID");
			if ((serialId != null && !StringUtils.equals(serialId, unitSerialId))
					|| (lotId != null && !StringUtils.equals(lotId, unitLotId))) {
				continue;
			}
			String dataCollectionId = (String) unitResult.get("DAT_COL_ID");
			Map<String, Object> dataCollection = dataCollections.get(dataCollectionId);
			if (dataCollection == null || !StringUtils.equalsIgnoreCase((String) dataCollection.get("OPTIONAL_FLAG"), "Y")
					|| !StringUtils.equals((String) unitResult.get("DAT_COL_STATUS"), PENDING)) {
				continue;
			}
			skipped += operationDao.updateSerialOperationDataCollection(NOT_APPLICABLE, null, userName, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, orderId, operationKey, stepKey, dataCollectionId,
					unitSerialId, unitLotId, null, null, null, null, null, SKIP, (Number) unitResult.get("COMPLETE_QTY"));
		}
		if (logger.isDebugEnabled()) {
			logger.debug(skipped + " optional data collection result(s) of order " + orderId + ", operation " + operationKey
					+ ", step " + stepKey + " skipped (" + calledFrom + ")");
		}
	}

	/* ---------------------------------------------------------------- methods without a caller */

	@Override
	public void implicitSkipOptionalDataCollectionsAndNotify(String orderId, Number operationKey, String serialNo, String lotNo, String calledFrom) {
		throw new UnsupportedOperationException("IOptionalDC.implicitSkipOptionalDataCollectionsAndNotify has no caller");
	}

	@Override
	public void optionalDataCollectionPriorToBuyoff(String orderId, Number operationKey, Number stepKey, String serialNo, String lotNo, String buyoffId, String calledFrom) {
		throw new UnsupportedOperationException("IOptionalDC.optionalDataCollectionPriorToBuyoff has no caller");
	}
}
