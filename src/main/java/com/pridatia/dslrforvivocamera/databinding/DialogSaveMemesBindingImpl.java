/*
 * Concrete binding for dialog_save_memes that finds each view with an id and hands it to the
 * parent constructor in that constructor's argument order. sViewsWithIds assigns the ids to array
 * slots 1 through 14 and leaves slot 0 for the root LinearLayout. mapBindings fills a 15-element
 * array by walking the root view. The layout has no variables or observed fields, so setVariable,
 * executeBindings and onFieldChange update no views. mDirtyFlags only records whether a rebind is
 * pending, guarded by synchronized(this).
 */
package com.pridatia.dslrforvivocamera.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridatia.dslrforvivocamera.R;

public class DialogSaveMemesBindingImpl extends DialogSaveMemesBinding {

    /**
     * No include tags are mapped, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots. Slot 0 is reserved for the root, which is why
     * the array size passed to mapBindings is 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_close_dialog, 1);
        sViewsWithIds.put(R.id.btn_save_default, 2);
        sViewsWithIds.put(R.id.iv_save_default, 3);
        sViewsWithIds.put(R.id.tv_save_normal, 4);
        sViewsWithIds.put(R.id.tv_save_default, 5);
        sViewsWithIds.put(R.id.btn_save_1o5_x, 6);
        sViewsWithIds.put(R.id.iv_save_1o5_x, 7);
        sViewsWithIds.put(R.id.tv_save_large, 8);
        sViewsWithIds.put(R.id.tv_save_1o5_x, 9);
        sViewsWithIds.put(R.id.btn_save_2_x, 10);
        sViewsWithIds.put(R.id.iv_save_2_x, 11);
        sViewsWithIds.put(R.id.tv_save_extra_large, 12);
        sViewsWithIds.put(R.id.tv_save_2_x, 13);
        sViewsWithIds.put(R.id.btn_save_image, 14);
    }
    /**
     * Held here because the parent class has no field for the root view.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSaveMemesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogSaveMemesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must agree with sViewsWithIds. For example, btn_save_1o5_x is put at slot
        // 6, so bindings[6] becomes btnSave1o5X. The 0 means no observable local fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag marks the root with the layout name, and setRootTag then attaches this binding
        // to root.
        this.mboundView0.setTag("layout/dialog_save_memes_0");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; 0x1L is the one bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so both arguments are ignored and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock that invalidateAll writes them under.
        // With nothing bound, no views change afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    /**
     * Starts with all bits set. Field initializers run before the constructor body, so
     * invalidateAll in the constructor then lowers it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
