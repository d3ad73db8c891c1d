package com.talritix.assistant.model.entity.pda;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LineSugInfo {
	
	@SerializedName("id")
    public String id; // 路线 ID
	@SerializedName("key")
    public String key; // 用于查询的关键词
    @SerializedName("line_type")
    public String lineType; // 路线类型
    @SerializedName("line_name")
    public String lineName; // 路线名称
    @SerializedName("line_nick")
    public String lineNick; // 路线简称
    @SerializedName("line_nodes")
    public ArrayList<LineNodesBean> lineNodes; // 线路的途经站点
    
    public static class LineNodesBean {
        @SerializedName("company_id")
        public String companyId;
        @SerializedName("node_name")
        public String nodeName; // 途经站点名称
    }
    
    public static ArrayList<LineSugInfo> arrayLineSugInfoFromData(String str) {
        Type listType = new TypeToken<ArrayList<LineSugInfo>>() {}.getType();
        return new Gson().fromJson(str, listType);
    }
}
