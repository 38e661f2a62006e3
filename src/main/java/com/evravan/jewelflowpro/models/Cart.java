/*
 * Groups the cart data models. The outer Cart holds display strings and many ArrayLists. The
 * nested Product and Material classes are Parcelable, so they can be passed between Android
 * components. Cart itself is not Parcelable; only its nested classes are. Each Product owns a list
 * of Material entries and writes that list after its own strings, so rebuilding a Product also
 * rebuilds its materials through Material.CREATOR.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Cart {

    /**
     * Only the names followed by = "" start as empty strings. designMasterId, parentId, status and
     * user_expired have no initializer and start as null.
     */
    public String indexGrossWt = "", indexNetWt = "", indexSize = "", indexKarat = "", indexKaratRate = "", indexGoldCharges = "",
            indexLabourCharges = "", indexTotalCost = "", which_master = "", quantity = "", ref_no = "", remarks = "",
            selectedSize = "", selectedKarat = "", selectedDiamond = "",designMasterId,parentId,status,user_expired;

    /**
     * None of these lists is created here, so each stays null until a caller assigns it.
     */
    public ArrayList<String> values, labels, karatArr, sizeArr, diamondArr;
    public ArrayList<String>short_code,materialTypes,materialPiecesTotal,materialWeightTotal,materialCTSTotal,materialGrandTotal;
    public ArrayList<Product>checkboxes,productList;
    public String search_item_code,id,category,background_color,foreground_color;
    public ArrayList<String>catalogueKeys;
    public ArrayList<Material> allMaterials;
    public String designFiles;

    public static class Product implements Parcelable{
        /**
         * id, price, user_expired and cat_alias are not written to the parcel, so a Product
         * rebuilt from a Parcel has them null. Every other field here round-trips.
         */
        public String id,product_id,product_name,in_cart,quantity,price,piece,search_item_code,
                category,mfg_code,tone,remarks,ref_no,diamond,sizee,karat,grossWt,netWt,ccLength,random,certi,hallmark,json, user_expired,cat_alias;
        public ArrayList<Material> materialList;
        public Product(){

        }
        /**
         * Reads in writeToParcel's order, which differs from declaration order (search_item_code
         * and mfg_code come before category, for example). The material list is read last because
         * it is written last.
         */
        public Product(Parcel in) {
            product_id = in.readString();
            product_name = in.readString();
            in_cart = in.readString();
            search_item_code = in.readString();
            mfg_code = in.readString();
            category = in.readString();
            grossWt = in.readString();
            netWt = in.readString();
            sizee = in.readString();
            tone = in.readString();
            piece=in.readString();
            karat = in.readString();
            quantity = in.readString();
            remarks= in.readString();
            ref_no = in.readString();
            ccLength = in.readString();
            diamond = in.readString();
            random = in.readString();
            certi = in.readString();
            hallmark = in.readString();
            json = in.readString();
            // A null materialList is written as an absent list and comes back as null, not as an
            // empty list.
            materialList = in.createTypedArrayList(Material.CREATOR);
        }

        public static final Creator<Product> CREATOR = new Creator<Product>() {
            @Override
            public Product createFromParcel(Parcel in) {
                return new Product(in);
            }

            @Override
            public Product[] newArray(int size) {
                return new Product[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(product_id);
            dest.writeString(product_name);
            dest.writeString(in_cart);
            dest.writeString(search_item_code);
            dest.writeString(mfg_code);
            dest.writeString(category);
            dest.writeString(grossWt);
            dest.writeString(netWt);
            dest.writeString(sizee);
            dest.writeString(tone);
            dest.writeString(piece);
            dest.writeString(karat);
            dest.writeString(quantity);
            dest.writeString(remarks);
            dest.writeString(ref_no);
            dest.writeString(ccLength);
            dest.writeString(diamond);
            dest.writeString(random);
            dest.writeString(certi);
            dest.writeString(hallmark);
            dest.writeString(json);
            dest.writeTypedList(materialList);
        }
    }

    public static class Material implements Parcelable {

        /**
         * The = "" initializer covers only total; the other thirteen fields start as null.
         */
        public String id, cartId, materialTableId, materialId, weight,cts,pieces, shapeId,cutId,colorId,clarityId,sieveSizeId,material_type,total="";


        public Material() {

        }

        /**
         * Reads all fourteen fields in writeToParcel's order. The value read for total replaces
         * its empty-string default, so a total written as null comes back null.
         */
        public Material(Parcel in) {
            id = in.readString();
            cartId = in.readString();
            materialTableId = in.readString();
            materialId = in.readString();
            weight = in.readString();
            cts=in.readString();
            pieces=in.readString();
            shapeId=in.readString();
            cutId=in.readString();
            colorId=in.readString();
            clarityId=in.readString();
            sieveSizeId=in.readString();
            material_type=in.readString();
            total=in.readString();
        }

        public static final Creator<Material> CREATOR = new Creator<Material>() {
            @Override
            public Material createFromParcel(Parcel in) {
                return new Material(in);
            }

            @Override
            public Material[] newArray(int size) {
                return new Material[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(cartId);
            dest.writeString(materialTableId);
            dest.writeString(materialId);
            dest.writeString(weight);
            dest.writeString(cts);
            dest.writeString(pieces);
            dest.writeString(shapeId);
            dest.writeString(cutId);
            dest.writeString(colorId);
            dest.writeString(clarityId);
            dest.writeString(sieveSizeId);
            dest.writeString(material_type);
            dest.writeString(total);
        }
    }

}
