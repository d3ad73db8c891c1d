/*
 * Describes one vehicle batch as a tree mapped by Gson: the top level holds unit labels, a station
 * list, batch and vehicle data, order totals and fee data, each in its own nested class. Gson
 * fills the private fields directly by reflection using the SerializedName keys, so the setters
 * are not needed for parsing and fields without a getter are still filled. A key absent from the
 * JSON leaves its field null, and every amount is kept as a string.
 */
package com.talritix.manager.model.entity.vehicle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarBatchDetailItem{

	/**
	 * The SerializedName value, not the field name, decides which snake_case key fills each field.
	 * A Java field can be renamed without affecting parsing, but editing the annotation changes
	 * which key it reads.
	 */
	@SerializedName("unit")
	private UnitModel unit;

	@SerializedName("station_info")
	private List<StationInfoModel> stationInfo;

	@SerializedName("batch_info")
	private BatchInfoModel batchInfo;

	@SerializedName("order_info")
	private OrderInfoModel orderInfo;

	@SerializedName("fee_info")
	private FeeInfoModel feeInfo;

	public UnitModel getUnit() {
		return unit;
	}

	public void setUnit(UnitModel unit) {
		this.unit = unit;
	}

	public List<StationInfoModel> getStationInfo(){
		return stationInfo;
	}

	public BatchInfoModel getBatchInfo(){
		return batchInfo;
	}

	public OrderInfoModel getOrderInfo(){
		return orderInfo;
	}

	public FeeInfoModel getFeeInfo(){
		return feeInfo;
	}

	/**
	 * Fee breakdown for the batch, with amounts and flags arriving as strings; each entry of
	 * payArrivalDriverAll carries its own point, contact, price and paid and unpaid amounts.
	 */
	public static class FeeInfoModel{

		@SerializedName("pay_receipt_driver")
		private String payReceiptDriver;

		@SerializedName("pay_billing_fuel_card_flag")
		private String payBillingFuelCardFlag;

		@SerializedName("pay_insurance_driver")
		private String payInsuranceDriver;

		@SerializedName("handling_price")
		private String handlingPrice;

        /**
         * Read from trans_price. Unlike most fee fields it also has a setter, so calling code can
         * replace it after parsing.
         */
        @SerializedName("trans_price")
        private String transPrice;

		@SerializedName("pay_billing_fuel_card")
		private String payBillingFuelCard;

		@SerializedName("misc_price")
		private String miscPrice;

		/**
		 * Declared as Object so Gson accepts any JSON type here. Gson turns a number into a
		 * Double, a string into a String and an object into a map, so code reading this field must
		 * check the runtime type.
		 */
		@SerializedName("pay_insurance_flag")
		private Object payInsuranceFlag;

		@SerializedName("pay_billing_flag")
		private String payBillingFlag;

		@SerializedName("pay_receipt_flag")
		private String payReceiptFlag;

		@SerializedName("pay_billing_driver")
		private String payBillingDriver;

		@SerializedName("pay_arrival_driver_all")
		private List<PayArrivalFeeModel> payArrivalDriverAll;

		public String getPayReceiptDriver(){
			return payReceiptDriver;
		}

		public String getPayBillingFuelCard(){
			return payBillingFuelCard;
		}

		public String getHandlingPrice(){
			return handlingPrice;
		}

        public String getTransPrice() {
            return transPrice;
        }

        public void setTransPrice(String transPrice) {
            this.transPrice = transPrice;
        }

        public String getPayInsuranceDriver(){
			return payInsuranceDriver;
		}

		public String getMiscPrice(){
			return miscPrice;
		}

		public String getPayBillingDriver(){
			return payBillingDriver;
		}

		public List<PayArrivalFeeModel> getPayArrivalDriverAll(){
			return payArrivalDriverAll;
		}

		/**
		 * One fee entry of the arrival list. Only price, telephone and the point code are exposed,
		 * and price and telephone can also be replaced after parsing.
		 */
		public static class PayArrivalFeeModel{
			@SerializedName("netpoint_name")
			private String netpointName;

			@SerializedName("arrival_address")
			private String arrivalAddress;

			@SerializedName("to_uid")
			private String toUid;

			@SerializedName("price_flag")
			private String priceFlag;

			@SerializedName("point_code")
			private String pointCode;

			@SerializedName("telephone")
			private String telephone;

			@SerializedName("price_paid")
			private String pricePaid;

			/**
			 * These two keys are camel case in the JSON, unlike the other keys of this entry.
			 */
			@SerializedName("sCity")
			private String sCity;

			@SerializedName("sName")
			private String sName;

			@SerializedName("arrival_date")
			private String arrivalDate;

			@SerializedName("price")
			private String price;

			@SerializedName("price_unpaid")
			private String priceUnpaid;

			@SerializedName("contacts")
			private String contacts;

            public String getPrice() {
                return price;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getPointCode() {
                return pointCode;
            }
        }
	}

	/**
	 * Order totals for the batch, all kept as strings: the order count, pieces, volume, weight and
	 * several prices.
	 */
	public static class OrderInfoModel{

		@SerializedName("order_count")
		private String orderCount;

		/**
		 * The JSON key is co_delivery, while the field and its accessors are named delivery.
		 */
		@SerializedName("co_delivery")
		private String delivery;

		@SerializedName("numbers")
		private String numbers;

		@SerializedName("volume")
		private String volume;

		@SerializedName("pay_arrival")
		private String payArrival;

		@SerializedName("total_price")
		private String totalPrice;

		@SerializedName("actual_price")
		private String actualPrice;

		@SerializedName("weight")
		private String weight;

		public String getOrderCount(){
			return orderCount;
		}

		public String getDelivery(){
			return delivery;
		}

		public String getNumbers(){
			return numbers;
		}

		public String getVolume(){
			return volume;
		}

		public String getPayArrival(){
			return payArrival;
		}

		public String getTotalPrice(){
			return totalPrice;
		}

		public String getWeight(){
			return weight;
		}

		public String getActualPrice() {
			return actualPrice;
		}

		public void setDelivery(String delivery) {
			this.delivery = delivery;
		}

		public void setNumbers(String numbers) {
			this.numbers = numbers;
		}

		public void setPayArrival(String payArrival) {
			this.payArrival = payArrival;
		}

		public void setTotalPrice(String totalPrice) {
			this.totalPrice = totalPrice;
		}

		public void setVolume(String volume) {
			this.volume = volume;
		}

		public void setWeight(String weight) {
			this.weight = weight;
		}
	}

	/**
	 * Vehicle, driver and record data for the batch. origin_carrecord_id, car_record_flag,
	 * truck_id and duser_id are parsed but have no getters here.
	 */
	public static class BatchInfoModel{

		@SerializedName("car_number")
		private String carNumber;

		@SerializedName("batch_state_disp")
		private String batchStateDisp;

		@SerializedName("car_type")
		private String carType;

		@SerializedName("car_batch")
		private String carBatch;

		@SerializedName("truck_time")
		private String truckTime;

		@SerializedName("remark")
		private String remark;

		@SerializedName("car_length")
		private String carLength;

		@SerializedName("driver_name")
		private String driverName;

		@SerializedName("origin_carrecord_id")
		private String originCarrecordId;

		@SerializedName("car_record_flag")
		private String carRecordFlag;

		@SerializedName("car_record_id")
		private String carRecordId;

		@SerializedName("truck_id")
		private String truckId;

		@SerializedName("duser_id")
		private String duserId;

		@SerializedName("driver_phone")
		private String driverPhone;

		public String getCarNumber(){
			return carNumber;
		}

		public String getBatchStateDisp(){
			return batchStateDisp;
		}

		public String getCarType(){
			return carType;
		}

		public String getCarBatch(){
			return carBatch;
		}

		public String getTruckTime(){
			return truckTime;
		}

		public String getRemark(){
			return remark;
		}

		public String getCarLength(){
			return carLength;
		}


		public String getCarRecordId(){
			return carRecordId;
		}

		public String getDriverName(){
			return driverName;
		}

		public String getDriverPhone(){
			return driverPhone;
		}

		public void setCarType(String carType) {
			this.carType = carType;
		}

		public void setCarBatch(String carBatch) {
			this.carBatch = carBatch;
		}

		public void setTruckTime(String truckTime) {
			this.truckTime = truckTime;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setCarLength(String carLength) {
			this.carLength = carLength;
		}

		public void setDriverName(String driverName) {
			this.driverName = driverName;
		}

		public void setDriverPhone(String driverPhone) {
			this.driverPhone = driverPhone;
		}

		public void setCarRecordId(String carRecordId) {
			this.carRecordId = carRecordId;
		}
	}

    /**
     * Unit labels for volume and weight; only getters are declared, so these values are read-only
     * after parsing.
     */
    public static class UnitModel {

        @SerializedName("volume_unit")
        private String volumeUnit;

        @SerializedName("weight_unit")
        private String weightUnit;

        public String getVolumeUnit() {
            return volumeUnit;
        }

        public String getWeightUnit() {
            return weightUnit;
        }
    }

}
