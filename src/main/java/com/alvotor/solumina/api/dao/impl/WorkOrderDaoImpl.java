/*
 * Reads work order and operation data for an API by passing parameters to a shared DAO bean. Most
 * methods run named queries and map the rows onto response models. Each paged search is paired
 * with a total-row-count query that takes the same pattern, so a caller can page through results.
 * Operation and order counts are built as ObjectQuery criteria and counted with selectCount. The
 * class keeps no state beyond the injected DAO.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IWorkOrderDao;
import com.alvotor.solumina.api.model.OperationSearchModel;
import com.alvotor.solumina.api.model.OperationUnitsResponseModel;
import com.alvotor.solumina.api.model.StepDescResponseModel;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialOper;
import com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class WorkOrderDaoImpl implements IWorkOrderDao {

  /**
   * The qualifier selects the DAO bean named hibernateDAO, and every query in the class goes
   * through it.
   */
  @Autowired
  @Qualifier("hibernateDAO")
  private DAO dao;

  @Override
  public WorkOrderViewResponseModel selectOperationDetails(String orderId, Number operKey) {
    var query = new NamedQuery("WorkOrder.selectOperationDetails");
    // Names and values pair up by position, so the two arrays must keep the same order and length.
    query.setParameterNames(new String[] {"ORDER_ID", "OPER_KEY"});
    query.setParameterValues(new Object[] {orderId, operKey});

    var operationDetails = dao.findByNamedQuery(query, WorkOrderViewResponseModel.class);
    // findFirst().get() throws NoSuchElementException when nothing matches, and any extra rows are
    // ignored.
    return operationDetails.stream().findFirst().get();
  }

  @Override
  public List<StepDescResponseModel> selectOperationSteps(String orderId, Number operKey, Integer index,
      Integer limit) {
    // Parameters are positional, orderId then operKey. index and limit are passed straight to the
    // DAO for paging.
    var operationSteps = dao.findByNamedQuery("WorkOrder.selectOperationSteps", new Object[] {orderId, operKey},
        StepDescResponseModel.class, index, limit);
    return operationSteps;
  }

  @Override
  public List<Integer> selectOperationStepsTotalRowCount(String orderId, Number operKey) {
    // This uses the overload with no result class and no paging, so the query's rows come back as
    // produced.
    var totalRowCount =
        dao.findByNamedQuery("WorkOrder.selectOperationStepsTotalRowCount", new Object[] {orderId, operKey});
    return totalRowCount;
  }

  @Override
  public List<OperationUnitsResponseModel> selectOperationUnitDetails(String orderId, Number operKey, Number stepKey) {
    // The step-level query takes a third named parameter, STEP_KEY, bound by position like the
    // two-key query above.
    var query = new NamedQuery("WorkOrder.selectOperationUnitDetails");
    query.setParameterNames(new String[] {"ORDER_ID", "OPER_KEY", "STEP_KEY"});
    query.setParameterValues(new Object[] {orderId, operKey, stepKey});
    return dao.findByNamedQuery(query, OperationUnitsResponseModel.class);
  }

  @Override
  public int selectCompletedOperationCount(String orderId) {
    // An operation in any of these statuses counts as finished. For an order whose operations are
    // COMPLETE, ACTIVE and CANCEL, the result is 2.
    var finalStatus = new String[] {"COMPLETE", "CANCEL", "EXCLUDE", "CLOSE"};
    var q = new ObjectQuery(SerialOper.class);
    q.and(q.eq("id.orderId", orderId));
    q.add(q.in("serialOperStatus", finalStatus));
    return dao.selectCount(q);
  }

  @Override
  public int selectAllOperationCount(String orderId) {
    // With no status filter, the same order counts 3, which can be set against
    // selectCompletedOperationCount.
    var q = new ObjectQuery(SerialOper.class);
    q.add(q.eq("id.orderId", orderId));
    return dao.selectCount(q);
  }

  @Override
  public Integer fetchTotalNumberOfHits(String searchCriteria) {
    var q = new ObjectQuery(OrderDesc.class);
    // Only orders in these three statuses are counted, whether or not a search text is given.
    q.and(q.in("orderStatus", new String[] {"PENDING", "IN QUEUE", "ACTIVE"}));
    // When the criteria is null or empty, the text filter is skipped and the count covers every
    // order in those statuses.
    if (StringUtils.isNotEmpty(searchCriteria)) {
      // This is a case-insensitive substring match on either order number or part number. For
      // example, "ab" becomes "%ab%". Any % or _ typed by the user also acts as a LIKE wildcard.
      q.add(q.or(q.ilike("orderNo", "%" + searchCriteria + "%"), q.ilike("partNo", "%" + searchCriteria + "%")));
    }
    return dao.selectCount(q);
  }

  @Override
  public List<OperationSearchModel> searchOperationsForOrder(String term, int index, int limit) {
    // The term is wrapped in % on both sides for a substring match. A null term becomes the
    // literal pattern "%null%" through string concatenation.
    var operationModelList = dao.findByNamedQuery("WorkOrder.searchOperationsForOrder",
        new Object[] {"%" + term + "%"}, OperationSearchModel.class, index, limit);
    return operationModelList;
  }

  @Override
  public Number searchOperationsForOrderTotalRowCount(String term) {
    // The untyped overload returns raw rows, so the first one is cast to Number. get() throws if
    // the query returns no row.
    return (Number) dao
        .findByNamedQuery("WorkOrder.searchOperationsForOrderTotalRowCount", new Object[] {"%" + term + "%"})
        .stream().findFirst().get();
  }

  @Override
  public List<OperationSearchModel> searchOperationsForBuildPart(String term, int index, int limit) {
    // Same paging pattern as the order search, run against a different named query.
    var operationModelList = dao.findByNamedQuery("WorkOrder.searchOperationsForBuildPart",
        new Object[] {"%" + term + "%"}, OperationSearchModel.class, index, limit);
    return operationModelList;
  }

  @Override
  public Number searchOperationsForBuildPartTotalRowCount(String term) {
    // The count pattern must match the one built in the paired search, or the totals will not
    // agree with the pages.
    return (Number) dao
        .findByNamedQuery("WorkOrder.searchOperationsForBuildPartTotalRowCount", new Object[] {"%" + term + "%"})
        .stream().findFirst().get();
  }

  @Override
  public List<OperationSearchModel> searchOperationsForComponentPart(String term, int index, int limit) {
    // Paged component-part search, using the same term wrapping as the other searches.
    var operationModelList = dao.findByNamedQuery("WorkOrder.searchOperationsForComponentPart",
        new Object[] {"%" + term + "%"}, OperationSearchModel.class, index, limit);
    return operationModelList;
  }

  @Override
  public Number searchOperationsForComponentPartTotalRowCount(String term) {
    return (Number) dao
        .findByNamedQuery("WorkOrder.searchOperationsForComponentPartTotalRowCount", new Object[] {"%" + term + "%"})
        .stream().findFirst().get();
  }

  @Override
  public List<OperationSearchModel> searchOperationsForSerialNumber(String term, int index, int limit) {
    // Paged serial-number search that takes a single wildcard parameter.
    var operationModelList = dao.findByNamedQuery("WorkOrder.searchOperationsForSerialNumber",
        new Object[] {"%" + term + "%"}, OperationSearchModel.class, index, limit);
    return operationModelList;
  }

  @Override
  public Number searchOperationsForSerialNumberTotalRowCount(String term) {
    return (Number) dao
        .findByNamedQuery("WorkOrder.searchOperationsForSerialNumberTotalRowCount", new Object[] {"%" + term + "%"})
        .stream().findFirst().get();
  }

  @Override
  public List<OperationSearchModel> searchOperationsForComponentSerialNumber(String term, int index, int limit) {
    // Paged component serial-number search.
    var operationModelList = dao.findByNamedQuery("WorkOrder.searchOperationsForComponentSerialNumber",
        new Object[] {"%" + term + "%"}, OperationSearchModel.class, index, limit);
    return operationModelList;
  }

  @Override
  public Number searchOperationsForComponentSerialNumberTotalRowCount(String term) {
    return (Number) dao
        .findByNamedQuery("WorkOrder.searchOperationsForComponentSerialNumberTotalRowCount",
            new Object[] {"%" + term + "%"})
        .stream().findFirst().get();
  }

  @Override
  public List<OperationSearchModel> searchOperationsForLotNumber(String term, int index, int limit) {
    // Paged lot-number search.
    var operationModelList = dao.findByNamedQuery("WorkOrder.searchOperationsForLotNumber",
        new Object[] {"%" + term + "%"}, OperationSearchModel.class, index, limit);
    return operationModelList;
  }

  @Override
  public Number searchOperationsForLotNumberTotalRowCount(String term) {
    return (Number) dao
        .findByNamedQuery("WorkOrder.searchOperationsForLotNumberTotalRowCount", new Object[] {"%" + term + "%"})
        .stream().findFirst().get();
  }

  @Override
  public List<OperationSearchModel> searchOperationsForComponentLotNumber(String term, int index, int limit) {
    // Paged component lot-number search.
    var operationModelList = dao.findByNamedQuery("WorkOrder.searchOperationsForComponentLotNumber",
        new Object[] {"%" + term + "%"}, OperationSearchModel.class, index, limit);
    return operationModelList;
  }

  @Override
  public Number searchOperationsForComponentLotNumberTotalRowCount(String term) {
    return (Number) dao
        .findByNamedQuery("WorkOrder.searchOperationsForComponentLotNumberTotalRowCount",
            new Object[] {"%" + term + "%"})
        .stream().findFirst().get();
  }

  @Override
  public List<OperationSearchModel> searchOperationsForWorkCenter(String term, int index, int limit) {
    // Paged work-center search.
    var operationModelList = dao.findByNamedQuery("WorkOrder.searchOperationsForWorkCenter",
        new Object[] {"%" + term + "%"}, OperationSearchModel.class, index, limit);
    return operationModelList;
  }

  @Override
  public Number searchOperationsForWorkCenterTotalRowCount(String term) {
    return (Number) dao
        .findByNamedQuery("WorkOrder.searchOperationsForWorkCenterTotalRowCount", new Object[] {"%" + term + "%"})
        .stream().findFirst().get();
  }

  @Override
  public List<OperationSearchModel> searchOperationsForUser(String term, int index, int limit) {
    // The same pattern is bound four times, once for each positional parameter of this query. The
    // array length must match the query's placeholders.
    var operationModelList =
        dao.findByNamedQuery("WorkOrder.searchOperationsForUser",
            new Object[] {"%" + term + "%", "%" + term + "%", "%" + term + "%", "%" + term + "%"},
            OperationSearchModel.class, index, limit);
    return operationModelList;
  }

  @Override
  public Number searchOperationsForUserTotalRowCount(String term) {
    // The count query takes the same four copies of the pattern as the paged user search, and the
    // first row is cast to Number.
    return (Number) dao
        .findByNamedQuery("WorkOrder.searchOperationsForUserTotalRowCount",
            new Object[] {"%" + term + "%", "%" + term + "%", "%" + term + "%", "%" + term + "%"})
        .stream().findFirst().get();
  }
}
