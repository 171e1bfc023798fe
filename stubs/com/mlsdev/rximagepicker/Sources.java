// Stand-in for RxImagePicker's Sources.
package com.mlsdev.rximagepicker;

public enum Sources {
    GALLERY
}
