/*
 * Time alert for holds that are behind schedule, with the check window shifted back by the
 * configured number of days.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.sfwid.domain.Holds;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HoldBehindSchedule extends DayEventSubscription {

    public static final String EVENT_TYPE = "Hold Is Behind Schedule Alert";

    public HoldBehindSchedule(AlertService svc, AlertNameDef sub) throws SQLException {
        super(svc, sub);
    }

    @Override
    public void checkEvent(Date fromDate, Date toDate) {

        // Shifts both window ends back by days. For days = 2 and a window of the 10th to the 11th,
        // holds are selected for the 8th to the 9th. The multiplication is done in long, so large
        // day counts do not overflow int.
        Date checkFrom = new Date(fromDate.getTime() - ( days * MS_IN_DAY ) );
        Date checkTo = new Date(toDate.getTime() - ( days * MS_IN_DAY ) );
        List holds = HoldUtils.selectBehindScheduleHolds( getDao(), checkFrom, checkTo );
        
        int sz = holds.size();
        
        for(int i=0 ; i<sz ; i++){
            Holds h = (Holds)holds.get(i);
            // Each hold's own column values are tested separately against the subscription
            // conditions, and each hold that passes logs its own alert.
            Map testParams = HoldUtils.loadParameters(getDao(), null, h);
        
            if( compare(testParams)){
                logAlert(testParams);
            }
        }
    }

}
