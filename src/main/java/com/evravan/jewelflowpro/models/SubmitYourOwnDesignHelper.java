/*
 * Holds one custom-design order or enquiry record as public String fields, plus a list of image
 * paths, and passes it through a Parcel. writeToParcel and the private Parcel constructor go
 * through the same 29 strings and then the image list in one fixed order. That order, not the
 * order of the field declarations, decides what is written. The no-argument constructor leaves
 * everything null except order_type and category, which start as "".
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubmitYourOwnDesignHelper implements Parcelable {
    public String id, enquiry_name, item_name, piece, qty_type, weight, total_weight;
    public String size, length, due_date, order_ref_no, karigar_approval, order_status;
    public String remarks, created_stamp, user_id, diamond, karat, ref_code, stamp;
    /**
     * Only order_type gets an initializer on this line; design_no starts null.
     */
    public String design_no, order_type = "";

    /**
     * Starts as "" on a new instance, but after unparceling it holds whatever was written, which
     * may be null.
     */
    public String category = "";
    public String party_name, karigar_company, karigar_name, omsa_order_no, distributor, retailer;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(enquiry_name);
        parcel.writeString(item_name);
        parcel.writeString(piece);
        parcel.writeString(qty_type);
        parcel.writeString(weight);
        parcel.writeString(total_weight);
        parcel.writeString(size);
        parcel.writeString(length);
        parcel.writeString(due_date);
        parcel.writeString(order_ref_no);
        parcel.writeString(karigar_approval);
        parcel.writeString(order_status);
        parcel.writeString(remarks);
        parcel.writeString(created_stamp);
        parcel.writeString(user_id);
        // karat is written before diamond, the reverse of the declaration order; the Parcel
        // constructor reads karat first as well. Changing one side alone would swap the two
        // values.
        parcel.writeString(karat);
        parcel.writeString(diamond);
        parcel.writeString(ref_code);
        parcel.writeString(stamp);
        parcel.writeString(design_no);
        parcel.writeString(order_type);
        parcel.writeString(party_name);
        parcel.writeString(karigar_company);
        parcel.writeString(karigar_name);
        parcel.writeString(omsa_order_no);
        parcel.writeString(distributor);
        parcel.writeString(retailer);
        parcel.writeString(category);
        // The image list is written last and read last; a null list comes back null.
        parcel.writeStringList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubmitYourOwnDesignHelper> CREATOR = new Creator<SubmitYourOwnDesignHelper>() {
        @Override
        public SubmitYourOwnDesignHelper createFromParcel(Parcel parcel) {
            return new SubmitYourOwnDesignHelper(parcel);
        }

        @Override
        public SubmitYourOwnDesignHelper[] newArray(int i) {
            return new SubmitYourOwnDesignHelper[i];
        }
    };

    /**
     * Private, so a Parcel can only be turned into an instance through CREATOR.
     */
    private SubmitYourOwnDesignHelper(Parcel parcel) {
        id = parcel.readString();
        enquiry_name = parcel.readString();
        item_name = parcel.readString();
        piece = parcel.readString();
        qty_type = parcel.readString();
        weight = parcel.readString();
        total_weight = parcel.readString();
        size = parcel.readString();
        length = parcel.readString();
        due_date = parcel.readString();
        order_ref_no = parcel.readString();
        karigar_approval = parcel.readString();
        order_status = parcel.readString();
        remarks = parcel.readString();
        created_stamp = parcel.readString();
        user_id = parcel.readString();
        // Reading karat before diamond mirrors the write order exactly, even though the fields are
        // declared the other way round.
        karat = parcel.readString();
        diamond = parcel.readString();
        ref_code = parcel.readString();
        stamp = parcel.readString();
        design_no = parcel.readString();
        order_type = parcel.readString();
        party_name = parcel.readString();
        karigar_company = parcel.readString();
        karigar_name = parcel.readString();
        omsa_order_no = parcel.readString();
        distributor = parcel.readString();
        retailer = parcel.readString();
        category = parcel.readString();
        // This is the last read. It must stay last so that it lines up with writeStringList in
        // writeToParcel.
        images = parcel.createStringArrayList();
    }

    public SubmitYourOwnDesignHelper() {
    }

    /**
     * Declared at the end of the class but used by both parcel methods; it starts null on a new
     * instance.
     */
    public ArrayList<String> images;
}
