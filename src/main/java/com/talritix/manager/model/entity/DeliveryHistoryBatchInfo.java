/*
 * Delivery history batch record that is built from JSON through objectFromData and passed between
 * Android components as a Parcelable. Most fields are strings; receive_object_img is a nested
 * Parcelable, and cert_no and order_num are string lists. The parcel constructor and writeToParcel
 * must handle the same fields in the same order, so a new field has to be added at the matching
 * position in both methods. Otherwise, every value read after that point lands in the wrong field.
 */
package com.talritix.manager.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.List;

public class DeliveryHistoryBatchInfo extends MMModel implements Parcelable {

    private String batch_no;
    private String delivery;
    private String pay_co_delivery;
    private String co_delivery_fee;
    private String delivery_advance;
    private String receive_object;
    private String receive_object_ID;
    private ReceiveObjectImgEntity receive_object_img;
    private String order_count;
    private String op_time;
    private String point_id;
    private String total_delivery;
    private String point_name;
    /**
     * Both lists cross the parcel through writeList and readArrayList; a null list comes back as
     * null after the round trip.
     */
    private List<String> cert_no;
    private List<String> order_num;

    public DeliveryHistoryBatchInfo() {
    }

    /**
     * Parses JSON with the Gson from GsonProvider; the nested image object and both string arrays
     * are filled during the same parse.
     */
    public static DeliveryHistoryBatchInfo objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, DeliveryHistoryBatchInfo.class);
    }

    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getPay_co_delivery() {
        return pay_co_delivery;
    }

    public void setPay_co_delivery(String pay_co_delivery) {
        this.pay_co_delivery = pay_co_delivery;
    }

    public String getCo_delivery_fee() {
        return co_delivery_fee;
    }

    public void setCo_delivery_fee(String co_delivery_fee) {
        this.co_delivery_fee = co_delivery_fee;
    }

    public String getDelivery_advance() {
        return delivery_advance;
    }

    public void setDelivery_advance(String delivery_advance) {
        this.delivery_advance = delivery_advance;
    }

    public String getReceive_object() {
        return receive_object;
    }

    public void setReceive_object(String receive_object) {
        this.receive_object = receive_object;
    }

    public String getReceive_object_ID() {
        return receive_object_ID;
    }

    public void setReceive_object_ID(String receive_object_ID) {
        this.receive_object_ID = receive_object_ID;
    }

    public ReceiveObjectImgEntity getReceive_object_img() {
        return receive_object_img;
    }

    public void setReceive_object_img(ReceiveObjectImgEntity receive_object_img) {
        this.receive_object_img = receive_object_img;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOp_time() {
        return op_time;
    }

    public void setOp_time(String op_time) {
        this.op_time = op_time;
    }

    /**
     * point_id has a setter but no getter in this class; its value still appears in toString and
     * crosses the parcel.
     */
    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getTotal_delivery() {
        return total_delivery;
    }

    public void setTotal_delivery(String total_delivery) {
        this.total_delivery = total_delivery;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    /**
     * cert_no likewise has no getter here; it is exposed only through toString and the parcel.
     */
    public void setCert_no(List<String> cert_no) {
        this.cert_no = cert_no;
    }

    public List<String> getOrder_num() {
        return order_num;
    }

    public void setOrder_num(List<String> order_num) {
        this.order_num = order_num;
    }

    @Override
    public String toString() {
        // Lists every field. String fields are wrapped in quotes, so a null batch_no prints as
        // batch_no='null', while the image and the lists use their own toString and print as bare
        // null when absent.
        return "DeliveryHistoryBatchInfo{" +
                "batch_no='" + batch_no + '\'' +
                ", delivery='" + delivery + '\'' +
                ", pay_co_delivery='" + pay_co_delivery + '\'' +
                ", co_delivery_fee='" + co_delivery_fee + '\'' +
                ", delivery_advance='" + delivery_advance + '\'' +
                ", receive_object='" + receive_object + '\'' +
                ", receive_object_ID='" + receive_object_ID + '\'' +
                ", receive_object_img=" + receive_object_img +
                ", order_count='" + order_count + '\'' +
                ", op_time='" + op_time + '\'' +
                ", point_id='" + point_id + '\'' +
                ", total_delivery='" + total_delivery + '\'' +
                ", point_name='" + point_name + '\'' +
                ", cert_no=" + cert_no +
                ", order_num=" + order_num +
                '}';
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it. batch_no is read after
     * point_id rather than first, because that is where it is written. Reading out of order shifts
     * later values; for example, swapping the op_time and point_id reads would put each value into
     * the other field.
     */
    protected DeliveryHistoryBatchInfo(Parcel in) {
        delivery = in.readString();
        pay_co_delivery = in.readString();
        co_delivery_fee = in.readString();
        delivery_advance = in.readString();
        receive_object = in.readString();
        receive_object_ID = in.readString();
        // Uses the nested type's class loader so the image class can be resolved; a null written
        // by writeParcelable comes back as null.
        receive_object_img = in.readParcelable(ReceiveObjectImgEntity.class.getClassLoader());
        order_count = in.readString();
        op_time = in.readString();
        point_id = in.readString();
        batch_no = in.readString();
        total_delivery = in.readString();
        point_name = in.readString();
        // Strings are stored natively in the parcel, so the String loader is enough to rebuild
        // both lists.
        cert_no = in.readArrayList(String.class.getClassLoader());
        order_num = in.readArrayList(String.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling;
     * createFromParcel delegates to the protected constructor above.
     */
    public static final Creator<DeliveryHistoryBatchInfo> CREATOR = new Creator<DeliveryHistoryBatchInfo>() {
        @Override
        public DeliveryHistoryBatchInfo createFromParcel(Parcel in) {
            return new DeliveryHistoryBatchInfo(in);
        }

        @Override
        public DeliveryHistoryBatchInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new DeliveryHistoryBatchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the parcel constructor depends on: delivery first,
        // then batch_no after point_id, then the two lists last.
        dest.writeString(delivery);
        dest.writeString(pay_co_delivery);
        dest.writeString(co_delivery_fee);
        dest.writeString(delivery_advance);
        dest.writeString(receive_object);
        dest.writeString(receive_object_ID);
        // Passes the same flags on, so the nested image is written under the conditions the caller
        // requested.
        dest.writeParcelable(receive_object_img, flags);
        dest.writeString(order_count);
        dest.writeString(op_time);
        dest.writeString(point_id);
        dest.writeString(batch_no);
        dest.writeString(total_delivery);
        dest.writeString(point_name);
        dest.writeList(cert_no);
        dest.writeList(order_num);
    }

    /**
     * Image entry held in receive_object_img, with file name, original name and path strings; it
     * is JSON-parsed and parcelled the same way as the outer class.
     */
    public static class ReceiveObjectImgEntity extends MMModel implements Parcelable {

        private String filename;
        private String origin_name;
        private String path;

        public ReceiveObjectImgEntity() {
        }

        public static ReceiveObjectImgEntity objectFromData(String str) {

            return GsonProvider.getGson().fromJson(str, ReceiveObjectImgEntity.class);
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        /**
         * origin_name has a setter but no getter; it is exposed only through toString and the
         * parcel.
         */
        public void setOrigin_name(String origin_name) {
            this.origin_name = origin_name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            return "ReceiveObjectImgEntity{" +
                    "filename='" + filename + '\'' +
                    ", origin_name='" + origin_name + '\'' +
                    ", path='" + path + '\'' +
                    '}';
        }

        /**
         * Reads filename, origin_name and path in the same order writeToParcel writes them.
         */
        protected ReceiveObjectImgEntity(Parcel in) {
            filename = in.readString();
            origin_name = in.readString();
            path = in.readString();
        }

        public static final Creator<ReceiveObjectImgEntity> CREATOR = new Creator<ReceiveObjectImgEntity>() {
            @Override
            public ReceiveObjectImgEntity createFromParcel(Parcel in) {
                return new ReceiveObjectImgEntity(in);
            }

            @Override
            public ReceiveObjectImgEntity[] newArray(int size) {
                return new ReceiveObjectImgEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(filename);
            dest.writeString(origin_name);
            dest.writeString(path);
        }
    }
}
