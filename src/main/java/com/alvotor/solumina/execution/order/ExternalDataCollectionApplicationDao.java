/*
 * Declares data access for external data collection headers, their detail rows, and the serial
 * operation data collections they link to. Header and detail each get insert, update and
 * select-by-id operations, and the detail list is fetched by passing the parent ExternalDatCol
 * itself. Several queries return raw Maps, so callers rely on whatever keys the implementation
 * puts in them.
 */
package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.sfwid.domain.ExternalDatCol;
import com.alvotor.solumina.sfwid.domain.ExternalDatColDetail;
import com.alvotor.solumina.sfwid.domain.SerialOper;
import com.alvotor.solumina.sfwid.domain.SerialOperDatCol;
import com.alvotor.solumina.sfwid.domain.SerialOperDatColId;
import com.alvotor.solumina.sfwid.domain.SerialOperId;

import java.util.List;
import java.util.Map;

public interface ExternalDataCollectionApplicationDao
{
    public void insertExternalDatCol(ExternalDatCol externalDatCol);
    public void updateExternalDatCol(ExternalDatCol edc);
    public ExternalDatCol selectExternalDatCol(String externalDataCollectionId);
    public void insertExternalDatColDetail( ExternalDatColDetail edcDetail );
    public void updateExternalDatColDetail( ExternalDatColDetail edcDetail );
    public ExternalDatColDetail selectExternalDatColDetail(String detailId);
    /**
     * Takes the parent record object rather than an id string, unlike the single-row selects
     * above.
     */
    public List<ExternalDatColDetail> selectExternalDatColDetailList(ExternalDatCol edc);

    List<Map> selectAvailableDataCollections(ExternalDatCol edc);
    public List<Map> selectDataCollectionInfo(String edcDetailId);
    public List<Map> selectExternalDataCollectionDetails(String externalDatColId);

    public SerialOperDatCol selectSerialOperationDataCollection(SerialOperDatColId serialOperDatColId);
    /**
     * Unlike the void insert and update methods above, both updates here return an int to the
     * caller.
     */
    public int updateMachineInfo(SerialOperDatColId serialOperDatColId, String machineId, String machineNo);
    public int updateFileFormat(String objectId, String format);
    public SerialOper selectSerialOperation(SerialOperId serialOperId);
    public String selectDcvalue( SerialOperDatColId serialOperDatColId);
    List<Map<String,String>> selectValidMachineUserInfo();
    boolean isUserAssignedWithMachineLicense(String userName, String [] validLicenses);
    Map selectExternalDataCollectionFile(String externalDatColId);
}
