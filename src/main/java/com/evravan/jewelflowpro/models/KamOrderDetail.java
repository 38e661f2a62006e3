/*
 * Models one order record as strings: numbering parts, category, dates, client and status ids and
 * names, quantity and unit, and display flags. It also holds a weight range with lower and upper
 * variation percents. It has a list of image strings, a list of selected field values and a list
 * of status log entries. The whole record, including both nested types, is Parcelable so it can
 * cross Android component boundaries. writeToParcel and the Parcel constructor share one fixed
 * field order, and each nested list is rebuilt through that type's own CREATOR. No value is parsed
 * or validated, so ids, dates, quantities and weights stay strings.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class KamOrderDetail implements Parcelable {
    /**
     * Leaves every string null and the three lists empty, ready for setters or direct additions to
     * the public lists.
     */
    public KamOrderDetail() {

    }

    /**
     * All scalar fields are plain strings with no defaults. Numeric-looking ones such as quantity,
     * from_wt, to_wt and the variation percents are kept unparsed.
     */
    private String id;
    private String order_no_prefix;
    private String order_no;
    private String order_no_suffix;
    private String cat_id;
    private String cat_name;
    private String order_date;
    private String client_due_date;
    private String karigar_due_date;
    private String client_master_id;
    private String order_status_id;
    private String karigar_status_id;
    private String reference_no;
    private String quantity;
    private String unit_of_measurement;
    private String from_wt;
    private String to_wt;
    private String device_type;
    private String show_default_order;
    private String show_share_button;
    /**
     * These flags and status names are also stored as text, with no conversion to boolean or
     * number.
     */
    private String is_in_Order_Default_status;
    private String is_in_karigar_Default_status;
    private String order_status_name;
    private String karigar_status_name;
    private String wt_variation_percent_lower;
    private String wt_variation_percent_upper;



    /**
     * The lists are public and start empty, so callers add to them directly. When an instance
     * comes from a parcel, they are replaced by the lists read from it.
     */
    public ArrayList<String> images = new ArrayList<>();
    public ArrayList<selectedValues> selectedValuesList = new ArrayList<>();
    public ArrayList<statusLog> logList = new ArrayList<>();

    /**
     * Reads twenty-six strings, then three lists, in the exact order writeToParcel writes them.
     * Adding a field means adding the read and the write at the same position, or later values
     * shift into the wrong fields.
     */
    protected KamOrderDetail(Parcel in) {
        id = in.readString();
        order_no_prefix = in.readString();
        order_no = in.readString();
        order_no_suffix = in.readString();
        cat_id = in.readString();
        cat_name = in.readString();
        order_date = in.readString();
        client_due_date = in.readString();
        karigar_due_date = in.readString();
        client_master_id = in.readString();
        order_status_id = in.readString();
        karigar_status_id = in.readString();
        reference_no = in.readString();
        quantity = in.readString();
        unit_of_measurement = in.readString();
        from_wt = in.readString();
        to_wt = in.readString();
        device_type = in.readString();
        show_default_order = in.readString();
        show_share_button = in.readString();

        is_in_Order_Default_status = in.readString();
        is_in_karigar_Default_status = in.readString();

        order_status_name = in.readString();
        karigar_status_name = in.readString();


        wt_variation_percent_lower = in.readString();
        wt_variation_percent_upper = in.readString();
        // Parcel list reads return null when null was written. If a caller set one of these lists
        // to null before writing, it comes back null instead of empty.
        images = in.createStringArrayList();
        // Each element is rebuilt with the nested type's CREATOR, so these two lists can only
        // carry selectedValues and statusLog instances respectively.
        selectedValuesList = in.createTypedArrayList(selectedValues.CREATOR);
        logList = in.createTypedArrayList(statusLog.CREATOR);
    }

    /**
     * Android looks up this exact field name to recreate KamOrderDetail from a parcel.
     */
    public static final Creator<KamOrderDetail> CREATOR = new Creator<KamOrderDetail>() {
        @Override
        public KamOrderDetail createFromParcel(Parcel in) {
            return new KamOrderDetail(in);
        }

        @Override
        public KamOrderDetail[] newArray(int size) {
            return new KamOrderDetail[size];
        }
    };

    public String getShow_default_order() {
        return show_default_order;
    }

    public void setShow_default_order(String show_default_order) {
        this.show_default_order = show_default_order;
    }

    public String getShow_share_button() {
        return show_share_button;
    }

    public void setShow_share_button(String show_share_button) {
        this.show_share_button = show_share_button;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no_prefix() {
        return order_no_prefix;
    }

    public void setOrder_no_prefix(String order_no_prefix) {
        this.order_no_prefix = order_no_prefix;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no_suffix() {
        return order_no_suffix;
    }

    public void setOrder_no_suffix(String order_no_suffix) {
        this.order_no_suffix = order_no_suffix;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getClient_due_date() {
        return client_due_date;
    }

    public void setClient_due_date(String client_due_date) {
        this.client_due_date = client_due_date;
    }

    public String getKarigar_due_date() {
        return karigar_due_date;
    }

    public void setKarigar_due_date(String karigar_due_date) {
        this.karigar_due_date = karigar_due_date;
    }

    public String getClient_master_id() {
        return client_master_id;
    }

    public void setClient_master_id(String client_master_id) {
        this.client_master_id = client_master_id;
    }

    public String getOrder_status_id() {
        return order_status_id;
    }

    public void setOrder_status_id(String order_status_id) {
        this.order_status_id = order_status_id;
    }

    public String getKarigar_status_id() {
        return karigar_status_id;
    }

    public void setKarigar_status_id(String karigar_status_id) {
        this.karigar_status_id = karigar_status_id;
    }

    public String getReference_no() {
        return reference_no;
    }

    public void setReference_no(String reference_no) {
        this.reference_no = reference_no;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnit_of_measurement() {
        return unit_of_measurement;
    }

    public void setUnit_of_measurement(String unit_of_measurement) {
        this.unit_of_measurement = unit_of_measurement;
    }

    public String getFrom_wt() {
        return from_wt;
    }

    public void setFrom_wt(String from_wt) {
        this.from_wt = from_wt;
    }

    public String getTo_wt() {
        return to_wt;
    }

    public void setTo_wt(String to_wt) {
        this.to_wt = to_wt;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getIs_in_Order_Default_status() {
        return is_in_Order_Default_status;
    }

    public void setIs_in_Order_Default_status(String is_in_Order_Default_status) {
        this.is_in_Order_Default_status = is_in_Order_Default_status;
    }

    public String getIs_in_karigar_Default_status() {
        return is_in_karigar_Default_status;
    }

    public void setIs_in_karigar_Default_status(String is_in_karigar_Default_status) {
        this.is_in_karigar_Default_status = is_in_karigar_Default_status;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    public String getKarigar_status_name() {
        return karigar_status_name;
    }

    public void setKarigar_status_name(String karigar_status_name) {
        this.karigar_status_name = karigar_status_name;
    }

    public String getWt_variation_percent_lower() {
        return wt_variation_percent_lower;
    }

    public void setWt_variation_percent_lower(String wt_variation_percent_lower) {
        this.wt_variation_percent_lower = wt_variation_percent_lower;
    }

    public String getWt_variation_percent_upper() {
        return wt_variation_percent_upper;
    }

    public void setWt_variation_percent_upper(String wt_variation_percent_upper) {
        this.wt_variation_percent_upper = wt_variation_percent_upper;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


        dest.writeString(id);
        dest.writeString(order_no_prefix);
        dest.writeString(order_no);
        dest.writeString(order_no_suffix);
        dest.writeString(cat_id);
        dest.writeString(cat_name);
        dest.writeString(order_date);
        dest.writeString(client_due_date);
        dest.writeString(karigar_due_date);
        dest.writeString(client_master_id);
        dest.writeString(order_status_id);
        dest.writeString(karigar_status_id);
        dest.writeString(reference_no);
        dest.writeString(quantity);
        dest.writeString(unit_of_measurement);
        dest.writeString(from_wt);
        dest.writeString(to_wt);
        dest.writeString(device_type);
        dest.writeString(show_default_order);
        dest.writeString(show_share_button);
        dest.writeString(is_in_Order_Default_status);
        dest.writeString(is_in_karigar_Default_status);
        dest.writeString(order_status_name);
        dest.writeString(karigar_status_name);
        dest.writeString(wt_variation_percent_lower);
        dest.writeString(wt_variation_percent_upper);
        dest.writeStringList(images);
        // writeTypedList calls each element's own writeToParcel. The nested classes' field order
        // must therefore stay matched to their Parcel constructors too.
        dest.writeTypedList(selectedValuesList);
        dest.writeTypedList(logList);
    }


    /**
     * One chosen value for an order field: its id, value, detail type, name and short code, all
     * strings. It is parcelled inside the parent's selectedValuesList.
     */
    public static class selectedValues implements Parcelable {
        public selectedValues() {

        }

        private String field_id;
        private String field_value;
        private String detail_type;
        private String field_name;
        private String short_code;

        /**
         * Reads the five strings in the order writeToParcel writes them.
         */
        protected selectedValues(Parcel in) {
            field_id = in.readString();
            field_value = in.readString();
            detail_type = in.readString();
            field_name = in.readString();
            short_code = in.readString();
        }

        /**
         * Passed as selectedValues.CREATOR to createTypedArrayList in the parent's Parcel
         * constructor.
         */
        public static final Creator<selectedValues> CREATOR = new Creator<selectedValues>() {
            @Override
            public selectedValues createFromParcel(Parcel in) {
                return new selectedValues(in);
            }

            @Override
            public selectedValues[] newArray(int size) {
                return new selectedValues[size];
            }
        };

        public String getField_id() {
            return field_id;
        }

        public void setField_id(String field_id) {
            this.field_id = field_id;
        }

        public String getField_value() {
            return field_value;
        }

        public void setField_value(String field_value) {
            this.field_value = field_value;
        }

        public String getDetail_type() {
            return detail_type;
        }

        public void setDetail_type(String detail_type) {
            this.detail_type = detail_type;
        }

        public String getField_name() {
            return field_name;
        }

        public void setField_name(String field_name) {
            this.field_name = field_name;
        }


        public String getShort_code() {
            return short_code;
        }

        public void setShort_code(String short_code) {
            this.short_code = short_code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(field_id);
            parcel.writeString(field_value);
            parcel.writeString(detail_type);
            parcel.writeString(field_name);
            parcel.writeString(short_code);
        }
    }

    /**
     * One entry in an order's status history, carried in logList: creation date, status id, type
     * and status text, all as strings.
     */
    public static class statusLog implements Parcelable {
        public statusLog() {

        }

        private String created_date;
        private String status_id;
        private String type;
        private String order_status;

        /**
         * Reads the four strings in the same order writeToParcel below writes them.
         */
        protected statusLog(Parcel in) {
            created_date = in.readString();
            status_id = in.readString();
            type = in.readString();
            order_status = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(created_date);
            dest.writeString(status_id);
            dest.writeString(type);
            dest.writeString(order_status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passed as statusLog.CREATOR to createTypedArrayList when the parent rebuilds logList.
         */
        public static final Creator<statusLog> CREATOR = new Creator<statusLog>() {
            @Override
            public statusLog createFromParcel(Parcel in) {
                return new statusLog(in);
            }

            @Override
            public statusLog[] newArray(int size) {
                return new statusLog[size];
            }
        };

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getStatus_id() {
            return status_id;
        }

        public void setStatus_id(String status_id) {
            this.status_id = status_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }


    }
}
