package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.sfwid.domain.ExternalDatCol;
import com.alvotor.solumina.sfwid.domain.ExternalDatColDetail;
import com.alvotor.solumina.sfwid.domain.SerialOper;
import com.alvotor.solumina.sfwid.domain.SerialOperDatCol;
import com.alvotor.solumina.sfwid.domain.SerialOperDatColId;
import com.alvotor.solumina.sfwid.domain.SerialOperId;

import java.util.List;
import java.util.Map;

/**
 * Data access for external data collections, their detail rows and the serial operation data they
 * feed.
 */
public interface ExternalDataCollectionApplicationDao
{
    public void insertExternalDatCol(ExternalDatCol externalDatCol);
    public void updateExternalDatCol(ExternalDatCol externalDatCol);
    public ExternalDatCol selectExternalDatCol(String externalDatColId);
    public void insertExternalDatColDetail( ExternalDatColDetail externalDatColDetail );
    public void updateExternalDatColDetail( ExternalDatColDetail externaldatColDetail );
    public ExternalDatColDetail selectExternalDatColDetail(String externalDatColDetailId);
    public List<ExternalDatColDetail> selectExternalDatColDetailList(ExternalDatCol externalDatCol);

    /**
     * Rows are untyped maps keyed by column name, so callers depend on the query's column aliases.
     */
    List<Map> selectAvailableDataCollections(ExternalDatCol externalDatCol);
    public List<Map> selectDataCollectionInfo(String dataCollectionId);
    public List<Map> selectExternalDataCollectionDetails(String dataCollectionId);

    public SerialOperDatCol selectSerialOperationDataCollection(SerialOperDatColId serialOperDatColId);
    /**
     * The column to set is passed by name, so callers choose which machine column is written;
     * returns the number of rows updated.
     */
    public int updateMachineInfo(SerialOperDatColId serialOperDatColId, String machineId, String columnName);
    /**
     * Returns the number of rows updated; zero means no data collection matched the given id.
     */
    public int updateFileFormat(String dataCollectionId, String after);
    public SerialOper selectSerialOperation(SerialOperId serialOperId);
    public String selectDcvalue( SerialOperDatColId serialOperDatColId);
    List<Map<String,String>> selectValidMachineUserInfo();
    /**
     * Takes an array of data collection ids checked together for one user.
     */
    boolean isUserAssignedWithMachineLicense(String userId, String [] datCollIds);
    Map selectExternalDataCollectionFile(String datColId);
}
