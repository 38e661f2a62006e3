/*
 * All picked images arrive together in one list of the picker's Image type.
 */
package com.evravan.jewelflowpro.interfaces;

import com.esafirm.imagepicker.model.Image;
import java.util.ArrayList;

/**
 * Images picked with the image picker.
 */
public interface OnImagePikedListener {
    void onImagePicked(ArrayList<Image> images);
}
