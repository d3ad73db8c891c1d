package com.talritix.manager.view.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpSmokeTest {
    @Test
    public void open() throws Exception {
        String[] names = {"AbnormalVerifyActivity","AccountDriverListActivity","AccountTradeDetailVehicleActivity","AccountWithdrawActivity","AccountWithdrawSuccessActivity","AddBatchTransitActivity","AddConsignorVipActivity","AgentCollectionModifyFeeActivity","AgentFilterExchangeActivity","AgentFilterExchangeHistoryActivity","BillCheckActivity","BillDetailActivity","BillForShareActivity","CollectionListActivity","CollectionQRCodeActivity","ContactEditFriendInfoActivity","ContactFriendProfileActivity","ContactFriendSetRemarkNameActivity","ContactLocalListActivity","ContactNewFriendActivity","ContactSearchFriendActivity","CustomHostActivity","DeveloperDebugSettingActivity","DistributeCollectingActionActivity","DriverListChooseActivity","DriverModifyRemarkActivity"};
        for (String n : names) {
            try {
                Class c = Class.forName("com.talritix.manager.view.activity." + n);
                Robolectric.buildActivity(c).setup();
                System.out.println("SMOKE OK " + n);
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StackTraceElement at = null; for (StackTraceElement s : r.getStackTrace()) if (s.getClassName().startsWith("com.talritix") || s.getClassName().startsWith("talritix") || s.getClassName().startsWith("assistant")) { at = s; break; }
                System.out.println("SMOKE FAIL " + n + " " + r + " @ " + at);
            }
        }
    }
}
