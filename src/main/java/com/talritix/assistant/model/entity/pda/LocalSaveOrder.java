package com.talritix.assistant.model.entity.pda;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import com.activeandroid.query.Delete;

/**
 * 临时保存运单
 */

@Table(name = "scan_local_save_order")
public class LocalSaveOrder extends Model {

    @Column(name = "uuid")
    public String uuid;

    @Column(name = "type")
    public String type;

    @Column(name = "batch_id")
    public String batchId;

    @Column(name = "count_type")
    public int countType;

    @Column(name = "input_type")
    public int inputType;

    @Column(name = "orders")
    public String orders;

    @Column(name = "ext")
    public String ext;

    public static void saveLocalData(String batchId, String type, int countType, int inputType, ArrayList<ScanVehicleData> mData, String ext) {
        String uuid = SettingsStore.getString("", "", "", new int[0]);
        // 获取历史记录
        LocalSaveOrder localSaveOrder = new Select()
                .from(LocalSaveOrder.class).where("", uuid, batchId, type)
                .executeSingle();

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
        return (LocalSaveOrder) new Select().from(LocalSaveOrder.class).where("", uuid, batchId, type).executeSingle();
    }

    public static void clearData(String batchId, String type) {
        String uuid = SettingsStore.getString("", "", "", new int[0]);
        new Delete().from(LocalSaveOrder.class).where("", uuid, batchId, type).execute();
    }
}
