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
     * One page of operation steps; index and limit bound the page.
     */
    List<StepDescResponseModel> selectOperationSteps(String orderId, Number operKey,Integer index,
                                                     Integer limit);

    /**
     * Total step count used to page selectOperationSteps.
     */
    List<Integer> selectOperationStepsTotalRowCount(String orderId, Number operKey);

    /**
     * Unit details of the operation step given by stepKey.
     */
    List<OperationUnitsResponseModel> selectOperationUnitDetails(String orderId, Number operKey, Number stepKey);

    /**
     * Together with selectAllOperationCount this gives order progress, for example 3 of 8
     * operations complete.
     */
    int selectCompletedOperationCount(String orderId);

    /**
     * Count of all operations on the order, the denominator for completion progress.
     */
    int selectAllOperationCount(String orderId);


    /* Search Operations related data begins */

    Integer fetchTotalNumberOfHits(String searchCriteria);

    /**
     * Each search by field has a matching total row count method; keep the two queries filtering
     * alike, or paging totals will not match the rows returned.
     */
    List<OperationSearchModel> searchOperationsForOrder(String term, int index, int limit);

    /**
     * Total hits for searchOperationsForOrder, used to page its results.
     */
    Number searchOperationsForOrderTotalRowCount(String term);

    /**
     * Searches operations by build part matching term; index and limit bound the page.
     */
    List<OperationSearchModel> searchOperationsForBuildPart(String term, int index, int limit);

    /**
     * Total hits for searchOperationsForBuildPart.
     */
    Number searchOperationsForBuildPartTotalRowCount(String term);

    /**
     * Searches operations by component part, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForComponentPart(String term, int index, int limit);

    /**
     * Total hits for searchOperationsForComponentPart.
     */
    Number searchOperationsForComponentPartTotalRowCount(String term);

    /**
     * Searches operations by unit serial number, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForSerialNumber(String term,
        int index, int limit);

    /**
     * Total hits for searchOperationsForSerialNumber.
     */
    Number searchOperationsForSerialNumberTotalRowCount(String term);

    /**
     * Searches operations by component serial number, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForComponentSerialNumber(String term,
        int index, int limit);

    /**
     * Total hits for searchOperationsForComponentSerialNumber.
     */
    Number searchOperationsForComponentSerialNumberTotalRowCount(String term);

    /**
     * Searches operations by lot number, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForLotNumber(String term, int index, int limit);

    /**
     * Total hits for searchOperationsForLotNumber.
     */
    Number searchOperationsForLotNumberTotalRowCount(String term);

    /**
     * Searches operations by component lot number, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForComponentLotNumber(String term,
        int index, int limit);

    /**
     * Total hits for searchOperationsForComponentLotNumber.
     */
    Number searchOperationsForComponentLotNumberTotalRowCount(String term);

    /**
     * Searches operations by work center, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForWorkCenter(String term,
        int index, int limit);

    /**
     * Total hits for searchOperationsForWorkCenter.
     */
    Number searchOperationsForWorkCenterTotalRowCount(String term);

    /**
     * Searches operations by user, one page at a time.
     */
    List<OperationSearchModel> searchOperationsForUser(String term, int index, int limit);

    /**
     * Total hits for searchOperationsForUser.
     */
    Number searchOperationsForUserTotalRowCount(String term);

    /* Search Operations related data ends */

}
