/*
 * Top-level Gson model of a batch tracking response: a summary of the vehicle record, a station
 * list and a list of CarBatchTrackItem entries, plus a timestamp kept as text. Only getters are
 * declared at this level, so the object is read-only after parsing.
 */
package com.talritix.manager.model.entity.vehicle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarBatchTrackResponseInfo{

	@SerializedName("car_record_info")
	private CarRecordInfoModel carRecordInfo;

	@SerializedName("station_info")
	private List<StationInfoModel> stationInfo;

	/**
	 * Gson keeps the order of the JSON array, so entries appear in the order the response lists
	 * them; the field is null when the key is missing.
	 */
	@SerializedName("track_list")
	private List<CarBatchTrackItem> trackList;

	@SerializedName("timestamp")
	private String timestamp;

	public CarRecordInfoModel getCarRecordInfo(){
		return carRecordInfo;
	}

	public List<StationInfoModel> getStationInfo(){
		return stationInfo;
	}

	public List<CarBatchTrackItem> getTrackList(){
		return trackList;
	}

	public String getTimestamp(){
		return timestamp;
	}

	/**
	 * Route and state summary of the vehicle record. batch_state and arrival_time are parsed but
	 * have no getters, while the display form batchStateDisp can be read.
	 */
	public static class CarRecordInfoModel{

		@SerializedName("batch_state")
		private String batchState;

		@SerializedName("start_city")
		private String startCity;

		@SerializedName("car_batch")
		private String carBatch;

		@SerializedName("to_city")
		private String toCity;

		@SerializedName("batch_state_disp")
		private String batchStateDisp;

		@SerializedName("arrival_time")
		private String arrivalTime;

		@SerializedName("truck_time")
		private String truckTime;

		public String getStartCity(){
			return startCity;
		}

		public String getCarBatch(){
			return carBatch;
		}

		public String getToCity(){
			return toCity;
		}

		public String getBatchStateDisp(){
			return batchStateDisp;
		}

		public String getTruckTime(){
			return truckTime;
		}

        public void setCarBatch(String carBatch) {
            this.carBatch = carBatch;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public void setTruckTime(String truckTime) {
            this.truckTime = truckTime;
        }
    }
}
