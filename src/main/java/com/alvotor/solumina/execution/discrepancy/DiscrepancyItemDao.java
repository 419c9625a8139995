/*
 * Declares a single lookup that resolves a DiscItemID key to one DiscrepancyItem.
 */
package com.alvotor.solumina.execution.discrepancy;

import com.alvotor.solumina.execution.qa.DiscItemID;
import com.alvotor.solumina.execution.qa.DiscrepancyItem;

public interface DiscrepancyItemDao
{
    DiscrepancyItem selectDiscrepancyItem(DiscItemID discItemId);
}
