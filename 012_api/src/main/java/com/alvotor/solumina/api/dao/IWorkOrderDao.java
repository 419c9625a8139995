package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.api.model.OperationSearchModel;
import com.alvotor.solumina.api.model.OperationUnitsResponseModel;
import com.alvotor.solumina.api.model.StepDescResponseModel;
import com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel;

import java.util.List;

/**
 * This interface defines the various transactions getting
 * operation details, steps, units and operation searches.
 */
public interface IWorkOrderDao {

    /**
     * This method is used to get the details of an operation
     * @param orderId order ID.
     * @param operKey operation Key.
     * @return operation details.
     */
    WorkOrderViewResponseModel selectOperationDetails(String orderId, Number operKey);

    /**
     * One page of operation steps; offset and rowCount bound the page.
     */
    List<StepDescResponseModel> selectOperationSteps(String orderId, Number operKey,Integer offset,
                                                     Integer rowCount);

    /**
     * Total step count used to page selectOperationSteps.
     */
    List<Integer> selectOperationStepsTotalRowCount(String orderId, Number operKey);

    /**
     * Units allocated to the operation; srlAllocKey selects the allocation.
     */
    List<OperationUnitsResponseModel> selectOperationUnitDetails(String orderId, Number operKey, Number srlAllocKey);

    /**
     * Together with selectAllOperationCount this gives order progress, for example 3 of 8
     * operations complete.
     */
    int selectCompletedOperationCount(String orderNo);

    /**
     * Count of all operations on the order, the denominator for completion progress.
     */
    int selectAllOperationCount(String orderNo);


    /* Search Operations related data begins */

    Integer fetchTotalNumberOfHits(String searchText);

    /**
     * Each search by field has a matching total row count method; keep the two queries filtering
     * alike, or paging totals will not match the rows returned.
     */
    List<OperationSearchModel> searchOperationsForOrder(String searchValue, int startRow, int endRow);

    /**
     * Total hits for searchOperationsForOrder, used to page its results.
     */
    Number searchOperationsForOrderTotalRowCount(String searchValue);

    /**
     * Searches operations by build part, one page between startRow and endRow.
     */
    List<OperationSearchModel> searchOperationsForBuildPart(String searchValue, int startRow, int endRow);

    /**
     * Total hits for searchOperationsForBuildPart.
     */
    Number searchOperationsForBuildPartTotalRowCount(String searchValue);

    /**
     * Searches operations by component part, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForComponentPart(String searchValue, int startRow, int endRow);

    /**
     * Total hits for searchOperationsForComponentPart.
     */
    Number searchOperationsForComponentPartTotalRowCount(String searchValue);

    /**
     * Searches operations by unit serial number, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForSerialNumber(String searchValue,
        int startRow, int endRow);

    /**
     * Total hits for searchOperationsForSerialNumber.
     */
    Number searchOperationsForSerialNumberTotalRowCount(String searchValue);

    /**
     * Searches operations by component serial number, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForComponentSerialNumber(String searchValue,
        int startRow, int endRow);

    /**
     * Total hits for searchOperationsForComponentSerialNumber.
     */
    Number searchOperationsForComponentSerialNumberTotalRowCount(String searchValue);

    /**
     * Searches operations by lot number, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForLotNumber(String searchValue, int startRow, int endRow);

    /**
     * Total hits for searchOperationsForLotNumber.
     */
    Number searchOperationsForLotNumberTotalRowCount(String searchValue);

    /**
     * Searches operations by component lot number, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForComponentLotNumber(String searchValue,
        int startRow, int endRow);

    /**
     * Total hits for searchOperationsForComponentLotNumber.
     */
    Number searchOperationsForComponentLotNumberTotalRowCount(String searchValue);

    /**
     * Searches operations by work center, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForWorkCenter(String searchValue,
        int startRow, int endRow);

    /**
     * Total hits for searchOperationsForWorkCenter.
     */
    Number searchOperationsForWorkCenterTotalRowCount(String searchValue);

    /**
     * Searches operations by user, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForUser(String searchValue, int startRow, int endRow);

    /**
     * Total hits for searchOperationsForUser.
     */
    Number searchOperationsForUserTotalRowCount(String searchValue);

    /* Search Operations related data ends */

}
