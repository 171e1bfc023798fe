/*
 * Gives typed, non-null access to the views of the dialog_save_memes layout and provides static
 * ways to get an instance. The inflate overloads inflate the layout through DataBindingUtil, with
 * or without a parent ViewGroup. When no DataBindingComponent is passed, they fall back to
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view tree that is already
 * inflated. A subclass supplies each view to the protected constructor, so callers read views as
 * fields instead of calling findViewById.
 */
package com.pridatia.dslrforvivocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridatia.dslrforvivocamera.R;

public abstract class DialogSaveMemesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnSave1o5X;

  @NonNull
  public final LinearLayout btnSave2X;

  @NonNull
  public final LinearLayout btnSaveDefault;

  @NonNull
  public final LinearLayout btnSaveImage;

  @NonNull
  public final ImageView ivSave1o5X;

  @NonNull
  public final ImageView ivSave2X;

  @NonNull
  public final ImageView ivSaveDefault;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutCloseDialog;

  @NonNull
  public final TextView tvSave1o5X;

  @NonNull
  public final TextView tvSave2X;

  @NonNull
  public final TextView tvSaveDefault;

  @NonNull
  public final TextView tvSaveExtraLarge;

  @NonNull
  public final TextView tvSaveLarge;

  @NonNull
  public final TextView tvSaveNormal;

  /**
   * Each argument is stored in the field of the same name. Several arguments share a type, such as
   * the six TextViews, so a subclass passing them in the wrong order would still compile but would
   * wire the wrong views.
   */
  protected DialogSaveMemesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnSave1o5X, LinearLayout btnSave2X,
      LinearLayout btnSaveDefault, LinearLayout btnSaveImage, ImageView ivSave1o5X,
      ImageView ivSave2X, ImageView ivSaveDefault, View layoutCloseDialog, TextView tvSave1o5X,
      TextView tvSave2X, TextView tvSaveDefault, TextView tvSaveExtraLarge, TextView tvSaveLarge,
      TextView tvSaveNormal) {
    // _localFieldCount goes to ViewDataBinding unchanged; it is the number of observable fields
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave1o5X = btnSave1o5X;
    this.btnSave2X = btnSave2X;
    this.btnSaveDefault = btnSaveDefault;
    this.btnSaveImage = btnSaveImage;
    this.ivSave1o5X = ivSave1o5X;
    this.ivSave2X = ivSave2X;
    this.ivSaveDefault = ivSaveDefault;
    this.layoutCloseDialog = layoutCloseDialog;
    this.tvSave1o5X = tvSave1o5X;
    this.tvSave2X = tvSave2X;
    this.tvSaveDefault = tvSaveDefault;
    this.tvSaveExtraLarge = tvSaveExtraLarge;
    this.tvSaveLarge = tvSaveLarge;
    this.tvSaveNormal = tvSaveNormal;
  }

  @NonNull
  public static DialogSaveMemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSaveMemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. The cast relies on
    // DataBindingUtil producing a binding for R.layout.dialog_save_memes.
    return (DialogSaveMemesBinding)DataBindingUtil.<DialogSaveMemesBinding>inflate(inflater, R.layout.dialog_save_memes, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogSaveMemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSaveMemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false means the tree is returned detached, and no parent
    // layout params are applied to it.
    return (DialogSaveMemesBinding)DataBindingUtil.<DialogSaveMemesBinding>inflate(inflater, R.layout.dialog_save_memes, null, false, bindingComponent);
  }

  /**
   * For a view tree already inflated from dialog_save_memes, using the default component.
   */
  public static DialogSaveMemesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSaveMemesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id passed here must match the layout the view came from, or the cast would not
    // hold.
    return (DialogSaveMemesBinding)bind(bindingComponent, view, R.layout.dialog_save_memes);
  }
}
