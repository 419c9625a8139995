package com.alvotor.solumina.sfor.application;

/**
 * The getSubject overloads add a batch number and then a source system in turn.
 */
public interface ISfplSubject {
    String getSubject(String sProductId, Number nSerialNumber, String sLotNumber, Number nSequenceNumber, String sOpDocTitle);
    String getSubject(final String sProductId, final Number nSerialNumber, final String sLotNumber, final Number nSequenceNumber, final String sOpDocTitle, final Number nBachNumber);
    String getSubject(final String sProductId, final Number nSerialNumber, final String sLotNumber, final Number nSequenceNumber, final String sOpDocTitle, final Number nBachNumber, final String sFromSystem);
    /**
     * Copies a task group from the source item, serial, lot, sequence and title, passed as
     * Strings, to the new identifiers, passed mostly as Numbers.
     */
    void copyTaskGroup(final String sNewItemId, final Number nNewSerialNum, final Number nNewLotNum, final Number nNewSequenceNum, final String sNewOpnDocTitle, final Number nNewSubExt, final Number nNewSrcRev, final Number nNewSrcAl, final String sItemId, final String sSerialNum, final String sLotNum, final String sSequenceNum, final String sOpnDocTitle);
    void deleteTaskGroup(final String sNewTaskGroupId, final Number nNewTaskGroupRevision);
    void upgradeItemTypeNotMatchErrorRaise(String sNewAutoCreatedConfig, Number nNewItemId, Number nNewOperDocTitle, Number nNewBaseCfg, String sNewInspReq, Number nUgrSerNum, Number nUgrLotNum, Number nUgrSni, String sItemId, String sOperDocTitle, String sBaseCfg, String sInspReq, String sAltBillCode);
    /**
     * Adds a final auto-created-config argument alongside the new-value one.
     */
    void upgradeItemTypeNotMatchErrorRaise(String sNewAutoCreatedConfig, Number nNewItemId, Number nNewOperDocTitle, Number nNewBaseCfg, String sNewInspReq, Number nUgrSerNum, Number nUgrLotNum, Number nUgrSni, String sItemId, String sOperDocTitle, String sBaseCfg, String sInspReq, String sAltBillCode, String sAutoCreatedConf);
}
