package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.HoldModel;
import com.alvotor.solumina.api.model.UnitAsWorkedBomModel;
import com.alvotor.solumina.api.model.UnitInfoModel;

import java.util.List;

/**
 * Contract for unit lookups, holds, as-worked BOM and hold resolution.
 */
public interface IUnitInfoService {

    List<UnitInfoModel> getSelectedUnitDetails(String siteId, String orderId, String stepId);
    UnitInfoModel getUnitInfo(String siteId, String orderId, String unitId);
    public List<HoldModel> getHolds(String siteId, String unitSerialKey);

    /**
     * Takes int ids, unlike the Number and String ids used elsewhere in this service.
     */
    public List<UnitInfoModel> getUnitsFromLocationDepartmentCent(int orderId, int operationId);
    /**
     * Paged search; pageNo and pageSize select the slice of matching units.
     */
    List<UnitInfoModel> searchUnitList(String siteId, int pageNo, int pageSize, String searchText);
    public List<UnitAsWorkedBomModel> getAsWorkedBom(String siteId, String orderId, String unitSerialKey);
    public List<UnitInfoModel> scanUnitList(String siteId);
    public void resolveHold(HoldModel hold);
}
