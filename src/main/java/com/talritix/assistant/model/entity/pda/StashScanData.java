package com.talritix.assistant.model.entity.pda;

import java.util.ArrayList;

/**
 * The truck and the points of a loading scan; its JSON is the key the scan is stashed under.
 */
public class StashScanData {

    public CarInfoModel carInfo;
    public ArrayList<ScanVehicleData.NetPointInfo> netPoints;
}
