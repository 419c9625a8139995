package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sfpl.application.IReqBomLoader;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Quantity and position helpers for the required BOM.
 *
 */
public class ReqBomLoaderImpl implements IReqBomLoader {
	/*
	 * Returns a null valued string.
	 */
        public String loadReqBom(String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId) {
		return null;
	}



	/**
	 * All lists are read by the same index and must be at least as long as operKeys.
	 */
	public int getItemReferenceDesignatorSum(String item,
			String referenceDesignator, List operKeys, List irecItems,
			List irecRefDes, List opt,
			List irecPartActions, List irecQuantity) {
		/* Define the q and mq counters. */
		int q = 0;
		int mq = 0;
		String itemId;
		String refDes;
		String optValue;
		String pact;
		Number quantity;
		/* Loop through the operation rows */
		for (int i = 0; i < operKeys.size(); i++) {
			/* Retrieve the next row of data from the lists. */
			itemId = (String) irecItems.get(i);
			refDes = (String) irecRefDes.get(i);
			optValue = (String) opt.get(i);
			pact = (String) irecPartActions.get(i);
			quantity = (Number) irecQuantity.get(i);
			/* If we are dealing with the same item and reference desg */
			if (StringUtils.equals(item, itemId)
					&& StringUtils.equals(referenceDesignator, refDes)) {
				/* If we are on an non-optional line, handle quantity */
				if (StringUtils.equals("N", optValue)) {
					/* Do we need to +/- contribution of this line? */
					if (StringUtils.equals("USE", pact)) {
						// Mandatory lines add USE quantities and subtract any other part action.
						// Example: USE 5 and REMOVE 2 give 3.
						q += quantity.intValue(); 
					} else {
						q -= quantity.intValue();
					}
					/* If we are on an optional line process max quantity */
				} else {
					/* If an optional USE line, check highest quantity */
					if (StringUtils.equals("USE", pact)
							&& quantity.intValue() > mq) {
						/* If this is the greatest quantity so far, set it */
						mq = quantity.intValue();
					}
				}
			}

		}
		/* Return the sum of the quantities */
		return q + mq;
	}

	public int getNumberOfEndNodes(List linksFrom) {
		int count = 0;
		for (int i = 0; i < linksFrom.size(); i++) {
			Number from = (Number) linksFrom.get(i);
			// A from count of 0 marks an end node.
			if (from.intValue() == 0) {
				count ++;
			}
		}
		return count;
	}

	public int getSumOfParallels(List linksFrom) {
		int count = 0;
		for (int i = 0; i < linksFrom.size(); i++) {
			Number from = (Number) linksFrom.get(i);
			// Only from counts above 1 are added, so single links add nothing.
			if (from.intValue() > 1) {
				count += from.intValue();
			}
		}
		return count;
	}

	public int getPreviousNodePosition(String nodeId, List nodeIds) {
		for (int i = 0; i < nodeIds.size(); i++) {
			String id = (String) nodeIds.get(i);
			if (StringUtils.equals(nodeId, id)) {
				return i;
			}
		}
		return -1;
	}
	
	public int getOperationPosition(Number operationKey, List operKeys) {
		for (int i = 0; i < operKeys.size(); i++) {
			Number okey = (Number) operKeys.get(i);
			// Keys are compared as ints, so fractional parts are ignored. Returns -1 when not
			// found.
			if (operationKey.intValue() == okey.intValue()) {
				return i;
			}
		}
		return -1;
	}
}
