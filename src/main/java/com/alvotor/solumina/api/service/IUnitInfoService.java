/*
 * Looks up units by part, serial and lot, lists and searches them in pages, reads their holds and
 * as-worked BOM, and resolves holds.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.HoldModel;
import com.alvotor.solumina.api.model.UnitAsWorkedBomModel;
import com.alvotor.solumina.api.model.UnitInfoModel;

import java.util.List;

public interface IUnitInfoService {

    List<UnitInfoModel> getSelectedUnitDetails(String partNo, String serialNo, String lotNo);
    UnitInfoModel getUnitInfo(String partNo, String serialNo, String lotNo);
    public List<HoldModel> getHolds(String serialId, String lotId);

    /**
     * Paged by index and limit like the search below, but takes no search term.
     */
    public List<UnitInfoModel> getUnitsFromLocationDepartmentCent(int index, int limit);
    /**
     * Paged search; index and limit select the slice of matching units.
     */
    List<UnitInfoModel> searchUnitList(String term, int index, int limit, String searchFor);
    public List<UnitAsWorkedBomModel> getAsWorkedBom(String serialNo, String lotNo, String partNo);
    /**
     * The scan lookup takes only the scanned term and has no paging.
     */
    public List<UnitInfoModel> scanUnitList(String scanterm);
    public void resolveHold(HoldModel holdModel);
}
