/*
 * Looks up, inserts and updates as-worked item records keyed by part, serial and lot, checking and
 * normalising arguments before passing each read and write to the asWorkedDao field. The lookup
 * picks one of two DAO modes, depending on whether a real serial number, a lot number or the "N/A"
 * placeholder was supplied. Each short insert or update overload fills the extra user-defined
 * fields with nulls and forwards to its full overload. The full update reads the stored row first,
 * reports an error through the message field when none matches, then derives flags and a security
 * group before writing.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.dao.IAsWorkedItemDao;

import java.util.Date;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

public class AsWorkedItemMainImpl implements IAsWorkedItemMain {
    @Reference
    private IAsWorkedItemDao asWorkedDao;

    @Reference
    private IValidator validator;

    @Reference
    private IMessage message;

    @SuppressWarnings( "unchecked" )
    @Override
    public Map getAsWorkedItem(String partNumber, String serialNumber, String lotNumber) {
        // Stays null when partNumber is empty, or when serial and lot numbers are both empty; in
        // both cases the DAO is never called.
        Map asWorkedItem = null;
        if(StringUtils.isNotEmpty(partNumber)) {
            // Only a real serial number, neither empty nor "N/A", reaches this branch, which
            // queries with the last argument true.
            if(StringUtils.isNotEmpty(serialNumber) && !"N/A".equals(serialNumber)) {
                asWorkedItem = asWorkedDao.selectAsWorkedItem(partNumber, serialNumber, lotNumber, true);
            }
            else {
                if(StringUtils.isNotEmpty(lotNumber)) {
                    // An empty serial is replaced by the placeholder, so ("P1", "", "L7") queries
                    // as ("P1", "N/A", "L7"); a serial already set to "N/A" passes through
                    // unchanged.
                    serialNumber = StringUtils.defaultIfEmpty(serialNumber, "N/A");
                    asWorkedItem = asWorkedDao.selectAsWorkedItem(partNumber, serialNumber, lotNumber, true);
                }
                else if("N/A".equals(serialNumber)) {
                    // Reached only when the serial is exactly "N/A" and no lot number is given;
                    // this is the one lookup that passes false.
                    asWorkedItem = asWorkedDao.selectAsWorkedItem(partNumber, serialNumber, lotNumber, false);
                }
            }
        }
        return asWorkedItem;
    }

    @Override
    public void insertAsWorkedItem(String partNumber, String partChange, String lotId, String serialId,
        String lotNumber, String serialNumber, String status, String orderId, String orderType,
        String scrapFlag, Number lotQuantity, String serialFlag, String lotFlag, String splitFlag, String parentLotId,
        String originalLotId) {

        // Fixes multiOrderOpenFlag to "N" and passes null for every user-defined column after
        // originalLotId.
        insertAsWorkedItem(partNumber, partChange, lotId, serialId, lotNumber, serialNumber, status, orderId,
            orderType, scrapFlag, lotQuantity, "N", serialFlag, lotFlag, splitFlag, parentLotId, originalLotId, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public void insertAsWorkedItem(String partNumber, String partChange, String lotId, String serialId,
        String lotNumber, String serialNumber, String status, String orderId, String orderType,
        String scrapFlag, Number lotQuantity, String multiOrderOpenFlag, String serialFlag, String lotFlag,
        String splitFlag, String parentLotId, String originalLotId, String ucfAsWorkedItemVch1,
        String ucfAsWorkedItemVch2, String ucfAsWorkedItemVch3, String ucfAsWorkedItemVch4, String ucfAsWorkedItemVch5,
        String ucfAsWorkedItemVch6, String ucfAsWorkedItemVch7, String ucfAsWorkedItemVch8, String ucfAsWorkedItemVch9,
        String ucfAsWorkedItemVch10, String ucfAsWorkedItemVch11, String ucfAsWorkedItemVch12, String ucfAsWorkedItemVch13,
        String ucfAsWorkedItemVch14, String ucfAsWorkedItemVch15, Number ucfAsWorkedItemNum1, Number ucfAsWorkedItemNum2,
        Number ucfAsWorkedItemNum3, Number ucfAsWorkedItemNum4, Number ucfAsWorkedItemNum5, Date ucfAsWorkedItemDate1,
        Date ucfAsWorkedItemDate2, Date ucfAsWorkedItemDate3, Date ucfAsWorkedItemDate4, Date ucfAsWorkedItemDate5,
        String ucfAsWorkedItemFlag1, String ucfAsWorkedItemFlag2, String ucfAsWorkedItemFlag3, String ucfAsWorkedItemFlag4,
        String ucfAsWorkedItemFlag5, String ucfAsWorkedItemVch2551, String ucfAsWorkedItemVch2552,
        String ucfAsWorkedItemVch2553, String ucfAsWorkedItemVch40001, String ucfAsWorkedItemVch40002
    ) {

        // Only the part number and the serial and lot ids are checked; serialNumber and lotNumber
        // may be empty. These checks run before any DAO call.
        validator.checkMandatoryField("Part No", partNumber);

        validator.checkMandatoryField("Serial Id", serialId);

        validator.checkMandatoryField("Lot Id", lotId);

        // partChange is used only here; the security group found for the part and change is
        // written with the new row.
        String securityGroup = asWorkedDao.selectPartSecurityGroup(partNumber, partChange);

        // A null or empty flag is stored as "N", so the row never receives a blank value from this
        // argument.
        multiOrderOpenFlag = StringUtils.defaultIfEmpty(multiOrderOpenFlag, "N");

        // The DAO expects its arguments in a different order from this method's parameters, with
        // serialId first and orderId after the flag, so any change must follow the DAO's order.
        asWorkedDao.insertAsWorkedItem(serialId, lotId, partNumber, lotNumber,
            serialNumber, status, orderType, scrapFlag, lotQuantity,
            multiOrderOpenFlag, orderId, lotFlag, serialFlag, splitFlag,
            parentLotId, originalLotId, ucfAsWorkedItemVch1, ucfAsWorkedItemVch2,
            ucfAsWorkedItemVch3, ucfAsWorkedItemVch4, ucfAsWorkedItemVch5,
            ucfAsWorkedItemVch6, ucfAsWorkedItemVch7, ucfAsWorkedItemVch8,
            ucfAsWorkedItemVch9, ucfAsWorkedItemVch10, ucfAsWorkedItemVch11,
            ucfAsWorkedItemVch12, ucfAsWorkedItemVch13, ucfAsWorkedItemVch14,
            ucfAsWorkedItemVch15, ucfAsWorkedItemNum1, ucfAsWorkedItemNum2,
            ucfAsWorkedItemNum3, ucfAsWorkedItemNum4, ucfAsWorkedItemNum5,
            ucfAsWorkedItemDate1, ucfAsWorkedItemDate2, ucfAsWorkedItemDate3,
            ucfAsWorkedItemDate4, ucfAsWorkedItemDate5, ucfAsWorkedItemFlag1,
            ucfAsWorkedItemFlag2, ucfAsWorkedItemFlag3, ucfAsWorkedItemFlag4,
            ucfAsWorkedItemFlag5, ucfAsWorkedItemVch2551, ucfAsWorkedItemVch2552,
            ucfAsWorkedItemVch2553, ucfAsWorkedItemVch40001, ucfAsWorkedItemVch40002,
            securityGroup);
    }

    @Override
    public void updateAsWorkedItem(String partNumber, String partChange, String lotId, String serialId,
        String status, String serialNumber, String lotNumber, String orderType,
        String scrapFlag, String multipleOrderOpenFlag, Number lotQuantity, Number lotCompleteQuantity,
        Number lotScrapQuantity, Number lotStopQuantity, String orderId, String lotFlag, String serialFlag,
        String splitFlag, String parentLotId, String originalLotId) {

        // Passes a null condition to the full update.
        updateAsWorkedItem(partNumber,partChange,lotId,serialId,status,serialNumber,lotNumber,orderType,
            scrapFlag,multipleOrderOpenFlag,lotQuantity,lotCompleteQuantity,lotScrapQuantity,lotStopQuantity,
            orderId,lotFlag,serialFlag, splitFlag,parentLotId,originalLotId,null);

    }

    @Override
    public void updateAsWorkedItem(String partNumber, String partChange, String lotId, String serialId,
        String status, String serialNumber, String lotNumber, String orderType,
        String scrapFlag, String multipleOrderOpenFlag, Number lotQuantity, Number lotCompleteQuantity,
        Number lotScrapQuantity, Number lotStopQuantity, String orderId, String lotFlag, String serialFlag,
        String splitFlag, String parentLotId, String originalLotId, String condition) {

        // Finds the stored row by serialId and lotId, not by the serial and lot numbers that the
        // error message reports.
        Map record = asWorkedDao.selectAsWorkedItemStatusAndScrapFlag(partNumber, serialId, lotId, true);

        if(MapUtils.isEmpty(record)) {
            message.raiseError("MFI_50244", partNumber, serialNumber, lotNumber, "");
        }
        // Defaulted before the comparison below, so a null argument compares as "N".
        multipleOrderOpenFlag = StringUtils.defaultIfEmpty(multipleOrderOpenFlag, "N");

        String tempMultiOrderOpenFlag = (String) record.get("MULTI_ORDER_OPEN_FLAG");

        String tempOrderId =  (String) record.get("ORDER_ID");

        // Stays empty unless the order id changes, and the empty value is what reaches the DAO in
        // that case.
        String securityGroup = "";
        if(StringUtils.isNotEmpty(orderId)) {
            // When the new order differs from the stored ORDER_ID, for example "WO2" against
            // "WO1", the lot and serial flags come from that order and replace the caller's
            // values, and the security group is fetched again.
            if(!SoluminaUtils.stringEquals(orderId, tempOrderId)) {
                Map orderMap = asWorkedDao.selectSerialLotFlag(orderId);

                lotFlag = (String) orderMap.get("LOT_FLAG");

                serialFlag = (String) orderMap.get("SERIAL_FLAG");

                securityGroup = asWorkedDao.selectPartSecurityGroup(partNumber,partChange);
            }
        }

        // A flag equal to the stored one is sent as "", so a stored "N" with a null argument
        // becomes "N" and then "".
        if(SoluminaUtils.stringEquals(tempMultiOrderOpenFlag, multipleOrderOpenFlag)) {
            multipleOrderOpenFlag = "";
        }

        // lotCompleteQuantity and partChange are not passed, and every user-defined field is null;
        // the arguments follow the DAO's order, not this method's parameter order.
        asWorkedDao.updateAsWorkedItem(lotNumber, serialNumber,
            status, orderType, scrapFlag, multipleOrderOpenFlag,
            lotQuantity, lotScrapQuantity, lotStopQuantity, orderId,
            splitFlag,parentLotId,originalLotId,partNumber,
            lotId,serialId, condition, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, serialFlag,
            lotFlag,securityGroup);
    }
}
