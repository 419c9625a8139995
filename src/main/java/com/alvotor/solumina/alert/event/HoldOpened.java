/*
 * Time alert for holds that are still open a configured number of days after the checked window.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.sfwid.domain.Holds;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HoldOpened extends DayEventSubscription {

    public static final String EVENT_TYPE = "Hold Is Still Open Alert";

    public HoldOpened(AlertService svc, AlertNameDef sub) throws SQLException {
        super(svc, sub);
    }

    @Override
    public void checkEvent(Date fromDate, Date toDate) {

        // Moves the window back by days: with days = 3, a check from the 20th to the 21st selects
        // open holds for the 17th to the 18th.
        Date checkFrom = new Date(fromDate.getTime() - ( days * MS_IN_DAY ) );
        Date checkTo = new Date(toDate.getTime() - ( days * MS_IN_DAY ) );
        List holds = HoldUtils.selectOpenHolds( getDao(), checkFrom, checkTo );
        
        int sz = holds.size();
        
        for(int i=0 ; i<sz ; i++){
            Holds h = (Holds)holds.get(i);
            // Parameters are loaded separately for each hold, so several holds in one window can
            // each log their own alert.
            Map testParams = HoldUtils.loadParameters(getDao(), null, h);
        
            if( compare(testParams)){
                logAlert(testParams);
            }
        }
    }

}
