/*
 * Maps the six SMS recipient labels shown to users to their type codes, and back again. Two
 * parallel arrays hold labels and codes at matching indexes, and a TreeMap built once in the
 * constructor maps each label to its code. A single lazily created instance serves all callers.
 */
package com.talritix.manager.config;

import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

public class SmsTemplateManager {
    private static SmsTemplateManager instance;
    /**
     * labels[i] pairs with smsTypes[i], so both arrays need the same length and order; the
     * constructor and indexOfType rely on the indexes matching.
     */
    private String [] labels = {"所有客户","托运人","收货人","某一车货的所有客户","某一车货的托运人","某一车货的收货人"};

    private String [] smsTypes = {"sms_all","sms_cor","sms_cee","sms_car_batch","sms_car_batch_cor","sms_car_batch_cee"};

    /**
     * Keyed by label, with the type code as the value; a TreeMap orders entries by label text, not
     * by array position.
     */
    private TreeMap<String,String> keyToLabelMap;

    private SmsTemplateManager(){
        keyToLabelMap = new TreeMap<>();
        keyToLabelMap.clear();
        keyToLabelMap.put(labels[0],smsTypes[0]);
        keyToLabelMap.put(labels[1],smsTypes[1]);
        keyToLabelMap.put(labels[2],smsTypes[2]);
        keyToLabelMap.put(labels[3],smsTypes[3]);
        keyToLabelMap.put(labels[4],smsTypes[4]);
        keyToLabelMap.put(labels[5],smsTypes[5]);
    }

    /**
     * Double-checked creation: the first call builds the instance, and every later call returns
     * that same one.
     */
    public static SmsTemplateManager getInstance(){
        if(instance == null){
            synchronized (SmsTemplateManager.class){
                if(instance == null){
                    instance = new SmsTemplateManager();
                }
            }
        }
        return instance;
    }

    public int indexOfType(String type){

        int index = -1;
        // The search starts at 0, so "sms_all" returns index 0; an unknown type returns -1.
        for(int i = 0; i < smsTypes.length; i++){
            if(smsTypes[i].equals(type)){
                index = i;
                break;
            }
        }
        return index;
    }

    public Object[] getLabels(){
        // Returns the internal array itself rather than a copy, so writing into it changes the
        // labels every caller sees.
        return labels;
    }

    public String getLabelForType(String type){
        String label = "";

        // type must not be null, because type.equals throws on null; a type that matches nothing
        // yields "".
        if(type.equals(smsTypes[0])){
            label = labels[0];
        }else if(type.equals(smsTypes[1])){
            label = labels[1];
        } else if(type.equals(smsTypes[2])){
            label = labels[2];
        } else if(type.equals(smsTypes[3])){
            label = labels[0];
        } else if(type.equals(smsTypes[4])){
            label = labels[1];
        } else if(type.equals(smsTypes[5])){
            label = labels[2];
        }

        return label;
    }

    public String findKeyForLabel(String label){
        // Returns null for an unknown label, whereas findLabelForKey returns "" for an unknown
        // key.
        return keyToLabelMap.containsKey(label) == true ? keyToLabelMap.get(label):null;
    }


    public String findLabelForKey(String key){
        String label = "";
        // A reverse lookup that scans the entries and stops at the first value equal to key.
        for (Map.Entry<String,String> entity : keyToLabelMap.entrySet()){
            if(entity.getValue() != null && entity.getValue().equals(key)){
                label = entity.getKey();
                break;
            }
        }

        return label;
    }

    public boolean isCarBatchType(String type){
        // Accepts either a car-batch label or its type code; null or empty input returns false.
        if(!TextUtils.isEmpty(type) &&
                (type.equals("某一车货的所有客户") || type.equals("sms_car_batch")||
                        type.equals("某一车货的托运人")|| type.equals("sms_car_batch_cor")||
                        type.equals("某一车货的收货人")|| type.equals("sms_car_batch_cee"))){
            return true;
        }
        return false;
    }
}
