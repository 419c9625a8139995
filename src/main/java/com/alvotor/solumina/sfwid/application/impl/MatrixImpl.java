package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfwid.application.IMatrix;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IMatrixDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

/**
 * Matrix utilities.
 */
@SuppressWarnings("unchecked")
public class MatrixImpl implements IMatrix {

	private IOrderDao orderDao            = null;

	private IMatrixDao matrixDao          = null;

	private IParse parse                  = null;

	private IOrderDetails orderDetails    = null;

	/**
	 * Parse a list of string values into a data collection table (list of Maps) with columns: TOOL_ID, OPTIONAL_FLAG.
	 */
	@Override
	public List parseDataCollection(String valueList,
	                                String recordDelimiterIn,
	                                String columnDelimiterIn) {
		// Empty or null input yields an empty list, never null.
		List resultList = new LinkedList();
		Map row = null;

		if (StringUtils.isNotEmpty(valueList)) {
			/*  Parse the string into tool ids using
			 *  the record delimiter. */
			List toolIdList = parse.parseFcn(valueList, recordDelimiterIn);
			/* Create a row for each tool id.
			 * Default is to NOT ignore the optional. */
			Iterator toolIdListIterator = toolIdList.listIterator();
			while (toolIdListIterator.hasNext()) {
				String toolId = (String)toolIdListIterator.next();
				// ListOrderedMap keeps the columns in insertion order: TOOL_ID, then
				// OPTIONAL_FLAG.
				row = new ListOrderedMap();
				row.put("TOOL_ID", toolId);
				row.put("OPTIONAL_FLAG", "N");
				resultList.add(row);
			}
		}
		return resultList;
	}

	/**
	 * Parse a list of serial numbers and select their description
	 * information, within the order or across work orders.
	 */
	public List parseDataCollectionSerials(String  valueList,
	                                       String  recordDelimiter,
	                                       String  orderId,
									       String  crossHierarchy) {
		/* Get order control value. */
		String  orderControl                    = orderDetails.orderControl(orderId);
		// A null or empty delimiter falls back to ";".
		recordDelimiter	        = StringUtils.defaultIfEmpty(recordDelimiter, ";");
		Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
		String  itemId  		= (String)orderDescriptionMap.get("ITEM_ID");

		/* Now, extract the list of serial numbers. */
		List<String> columnValueList = parse.parseFcn(valueList, recordDelimiter);

		if (StringUtils.equals(crossHierarchy, "Y")) {
			// "%" widens the lookup to every order, while the order id restricts it to this order
			// only.
			crossHierarchy = "%";
		} else {
			crossHierarchy = orderId;
		}
		return matrixDao.selectDescriptionInformation(itemId, crossHierarchy,
				orderControl, columnValueList);
	}

	/**
	 * Overloaded version of parseDataCollectionSerials using ";" as the record delimiter.
	 */
	public List parseDataCollectionSerials(String valueList,
	                                       String orderId,
	                                       String crossHierarchy) {
		// Equivalent to passing ";" explicitly to the four-argument form.
		return parseDataCollectionSerials(valueList,
	                                  ";",
	                                  orderId,
									  crossHierarchy);
	}

	/**
	 * Parses the list of string values [part no, part chg, ref des] into a
	 * data collection table (list of Maps) with columns PART_NO, PART_CHG,
	 * REF_DES, OPTIONAL_FLAG
	 */
	public List parsePartCollection(String valueList,
	                                String recordDelimiter, String columnDelimiter) {
		// Example with record ";" and column ",": "P1,A,R1;P2" yields {P1,A,R1,N} and a second row
		// holding only OPTIONAL_FLAG N, because "P2" has no column delimiter.
		List resultList = new LinkedList();
		int startPosition     = 0;
		boolean moreRecordsExist = true;

		if (StringUtils.isNotEmpty(valueList)) {
			/* Loop over the data collection value
			 * building rows until all done */
			while (moreRecordsExist) {
				Map row = new ListOrderedMap();
				int recordDelimiterIndex;
				int columnDelimiterIndex1;
				int columnDelimiterIndex2;
				String currentRecord = null;
				/* Extract the next record.  If no more delimiters
				 * then this was the last record. */
				recordDelimiterIndex = StringUtils.indexOf(valueList, recordDelimiter, startPosition);
				if (recordDelimiterIndex != -1) {
					currentRecord = StringUtils.substring(valueList, startPosition, recordDelimiterIndex);
					// Skips exactly one character, so the record delimiter is treated as a single
					// character.
					startPosition = recordDelimiterIndex + 1;
				} else {
					currentRecord = StringUtils.substring(valueList, startPosition);
					// A trailing record delimiter leaves an empty last record, which still
					// produces a row with just OPTIONAL_FLAG.
					moreRecordsExist = false;
				}
				/* Get the first delimiter in the current record. */
				columnDelimiterIndex1 = StringUtils.indexOf(currentRecord, columnDelimiter);
				if (columnDelimiterIndex1 != -1) {
					/* Parse the first part, the part number. */
					String partNumber = StringUtils.substring(currentRecord, 0, columnDelimiterIndex1);
					row.put("PART_NO", partNumber);
					// Moves past the first column delimiter. Only a one-character column delimiter
					// is skipped fully.
					columnDelimiterIndex1++;
					/* The part change runs up to the next delimiter. */
					columnDelimiterIndex2 = StringUtils.indexOf(currentRecord, columnDelimiter, columnDelimiterIndex1);
					// A record with just one column delimiter keeps PART_NO but gets no PART_CHG
					// or REF_DES. Everything after the second delimiter, including further
					// delimiters, becomes REF_DES.
					if (columnDelimiterIndex2 != -1) {
						String partChange = StringUtils.substring(currentRecord, columnDelimiterIndex1, columnDelimiterIndex2);
						row.put("PART_CHG", partChange);
						String referenceDesignator = StringUtils.substring(currentRecord, columnDelimiterIndex2 + 1);
						row.put("REF_DES", referenceDesignator);
					}
				}
				/* Post this row then loop for the next. */
				row.put("OPTIONAL_FLAG", "N");
				resultList.add(row);
			} /* Process each concatenated row. */
		}
		return resultList;
	}

	public void setMatrixDao(IMatrixDao matrixDaoIn) {
		matrixDao = matrixDaoIn;
	}

	public void setParse(IParse parseIn) {
		parse = parseIn;
	}

	public void setOrderDetails(IOrderDetails orderDetailsIn) {
		orderDetails = orderDetailsIn;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}



}
