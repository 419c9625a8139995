/*
 * Declares operations view data access: a paged operation list and its total row count per user,
 * serial operation rows by order ids and statuses, and one operation's hold count.
 */
package com.alvotor.solumina.sfwid.dao;

import com.alvotor.solumina.sfwid.model.OperationsViewResponseModel;

import java.util.List;

public interface IOperationsViewDao {

    List<OperationsViewResponseModel> selectOperationsByAssignedWorkCenters(String userId, int pageNumber,
            int rowCountPerPage);

    List<Object[]> getSerialOperList(List<String> fullyQualifiedOrderIdList, List<String> serialStatusList);

    int selectOperatorViewTotalRowCount(String userId);

    int getHoldCount(String orderId, Number operKey);
}
