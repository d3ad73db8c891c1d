package com.talritix.assistant.model.entity.pda;

import assistant.common.settings.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.a.e_2;
import com.a.a.a_2;
import com.a.a.b_2;
import com.a.d.d_2;

import java.util.ArrayList;

/**
 * 临时保存运单
 */

@b_2(a = "scan_local_save_order")
public class LocalSaveOrder extends e_2 {

    @a_2(a = "uuid")
    public String uuid;

    @a_2(a = "type")
    public String type;

    @a_2(a = "batch_id")
    public String batchId;

    @a_2(a = "count_type")
    public int countType;

    @a_2(a = "input_type")
    public int inputType;

    @a_2(a = "orders")
    public String orders;

    @a_2(a = "ext")
    public String ext;

    public static void saveLocalData(String batchId, String type, int countType, int inputType, ArrayList<ScanVehicleData> mData, String ext) {
        String uuid = SettingsStore.getString("", "", "", new int[0]);
        // 获取历史记录
        LocalSaveOrder localSaveOrder = (LocalSaveOrder) new d_2()
                .a(LocalSaveOrder.class).a("", uuid, batchId, type)
                .e();

        if (localSaveOrder == null) {   // 初次创建
            localSaveOrder = new LocalSaveOrder();

            localSaveOrder.uuid = uuid;
            localSaveOrder.batchId = batchId;
            localSaveOrder.type = type;
        }

        localSaveOrder.countType = countType;
        localSaveOrder.inputType = inputType;
        localSaveOrder.orders = GsonProvider.get().toJson(mData);
        localSaveOrder.ext = ext;

        localSaveOrder.save();
    }

    public static LocalSaveOrder getLocalData(String batchId, String type) {
        String uuid = SettingsStore.getString("", "", "", new int[0]);
        return (LocalSaveOrder) new d_2().a(LocalSaveOrder.class).a("", uuid, batchId, type).e();
    }

    public static void clearData(String batchId, String type) {
        String uuid = SettingsStore.getString("", "", "", new int[0]);
        new com.a.d.a_2().a(LocalSaveOrder.class).a("", uuid, batchId, type).d();
    }
}
