/*
 * Plain holder for a vehicle load summary and its goods rows. Its public fields start as empty
 * strings or empty lists, so readers see no null until a caller assigns one.
 */
package com.talritix.manager.model.entity.vehicle;

import java.util.ArrayList;

public class MMVehicleLoad {

		public String payArrival = "";  //货款
		public String payArrivalDriver = ""; //垫付款
		public String carBatch = "";


		public String startCity = "";  //出发地
		public ArrayList<String> endCity = new ArrayList<>();  //目的地

		public ArrayList<GoodsInfo> goodsInfos = new ArrayList<>();


    public static class GoodsInfo {

		public String orderNum = "";

		public String toCity = "";
		public String goodsName = "";
		public String goodsNumber = "";

	}
}
